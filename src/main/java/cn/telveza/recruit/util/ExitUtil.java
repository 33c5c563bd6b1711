/*
 * Clears local user state on logout in a fixed order: login info, the search-history preference,
 * one platform's database search records, and then ImUtil.exitIm.
 */
package cn.telveza.recruit.util;

import android.content.Context;

import cn.telveza.recruit.db.DbConstants;
import cn.telveza.recruit.db.SearchHistoryOptions;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.util.SpUtil;

public class ExitUtil {

    public static void exitClearData(Context context, DbConstants.Platform platform) {
        // global
        SaveUserData.getInstance().clearLoginInfo(context);
        // search history
        SpUtil.getInstance(context).remove("COMM_SEARCH_HISTORY_RECORD");
        // db  C
        if (DbConstants.Platform.PLATFORM_C == platform) {
            SearchHistoryOptions.getInstance().clearRecords(DbConstants.Platform.PLATFORM_C);
        } else {
            // Any platform other than PLATFORM_C, including null, clears the PLATFORM_B records.
            SearchHistoryOptions.getInstance().clearRecords(DbConstants.Platform.PLATFORM_B);
        }
        // im
        ImUtil.exitIm();
    }

}
