/*
 * Shortens a code longer than four characters to its first four characters plus "00", so "123456"
 * becomes "123400". A null, empty or short code is returned unchanged.
 */
package cn.telveza.recruit.util;

import android.text.TextUtils;

public class CityCodeUtil
{
    public static String transToCityCode(String cityCode){
        if(!TextUtils.isEmpty(cityCode) && cityCode.length() > 4){
            cityCode = cityCode.substring(0, 4) + "00";
        }
        return cityCode;
    }
}
