/*
 * Offers car route planning to a destination through one of three external map apps.
 * getInstalledMapList reports which of the apps are present, using a package lookup. Each
 * openRoutePlanOf method fills that app's URI format string with the destination and fixed start
 * values, then fires an ACTION_VIEW intent. When the app is missing, or when building or starting
 * the intent throws, each method shows a toast instead of launching.
 */
package cn.telveza.recruit.ui2.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import cn.telveza.recruit.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * function：地图的工具类
 */
public class MapUtil {

    /**
     * 路由规划中驾车路线规划方式的值
     */
    private static final int BAIDU_MODE = 0;
    /**
     * Placeholders filled by openRoutePlanOfBaidu: 1 is the origin name, 2 the destination name, 3
     * and 4 the two values returned by GPSUtil.gcj02_To_Bd09, and 5 the sy value taken from
     * BAIDU_MODE.
     */
    private static final String BAIDU_ROUTE_URL_FORMAT = "baidumap://map/direction?origin=%1$s" +  //起点名称
            "&destination=name:%2$s|latlng:%3$s,%4$s" +     //终点名称 | lat,lng
            "&coord_type=bd09ll" +                  //百度经纬度坐标
            "&mode=driving" +                       //导航路线方式
            "&sy=%5$d" +                            //0：推荐路线
            "&src=cn.telveza.recruit";

    /**
     * These package names are used both to test whether the app is installed and, for Gaode and
     * Tencent, to pin the intent to that app.
     */
    public static final String PACKAGE_NAME_GAODE = "com.autonavi.minimap";
    public static final String PACKAGE_NAME_BAIDU = "com.baidu.BaiduMap";
    public static final String PACKAGE_NAME_TENCENT = "com.tencent.map";
    /**
     * Appended as the pkg parameter of the Gaode URI.
     */
    private static final String PACKAGE_NAME = "cn.telveza.recruit";
    /**
     * These labels double as keys. SelectMapDialog compares them against its own copies and
     * against NavigationInfoBean.appName, so the strings must stay identical in all three places.
     */
    public static final String GAODE_MAP_TEXT = "高德地图";
    public static final String BAIDU_MAP_TEXT = "百度地图";
    public static final String TENCENT_MAP_TEXT = "腾讯地图";

    /**
     * Values for the dev and t parameters of GAODE_ROUTE_URL_FORMAT.
     */
    public static class GaodeConst {

        //路线规划 dev=0表示lat & lon参数使用的是国测加密测坐标系，dev=1表示lat & lon参数使用的是GPS真实坐标系
        public static final int ROUTE_PLAN_DEV_ENCRYPTED = 0;    //不加密
        public static final int ROUTE_PLAN_DEV_NEED_ENCRYPT = 1;

        //t路线计算方式，0表示驾车；1表示公交；2表示步行；3表示骑行；4表示火车；5表示长途汽车。默认为0
        public static final int ROUTE_PLAN_T_DRIVING = 0;
        public static final int ROUTE_PLAN_T_TRANSIT = 1;
        public static final int ROUTE_PLAN_T_WALKING = 2;
        public static final int ROUTE_PLAN_T_BICYCLE = 3;
        public static final int ROUTE_PLAN_T_RAILWAY = 4;
        public static final int ROUTE_PLAN_T_INTERCITY_BUS = 5;

    }

    /**
     * The destination coordinates use %f, which prints six decimals, for example 31.2304 becomes
     * 31.230400. The start coordinates and IDs use %s and receive empty strings from
     * openRoutePlanOfGaode.
     */
    private static final String GAODE_ROUTE_URL_FORMAT = "amapuri://route/plan/?" +
            "sid=%1$s" +            //POI ID,起点POI的ID，一般这个参数是为了在进行算路及导航的时候，确保POI的位置准确
            "&slat=%2$s" +          //纬度, 起点的纬度
            "&slon=%3$s" +          //起点的经度
            "&sname=%4$s" +         //起点名称,如果传了起点则事先会计算该点到终点的距离并显示，如果不传起点，进入算路页面第一个 tab 为“我的位置”
            "&did=%5$s" +           //终点POI ID
            "&dlat=%6$f" +          //终点纬度
            "&dlon=%7$f" +          //终点经度
            "&dname=%8$s" +         //终点名称点"的POI ID、坐标点（经度/纬度）、POI 名称。POI ID 优先级最高， 当收到POI ID 时， 算路时直接用该POI 的ID 算路，
            //当没有POI ID 但同时收到起点的经度和纬度时，算路时直接用该经纬度，如果也没有起点坐标，则需要名称获取坐标。
            "&dev=%9$d" +           //0表示lat & lon参数使用的是国测加密测坐标系，1表示lat & lon参数使用的是GPS真实坐标系
            "&t=%10$d" +            //路线计算方式
            "&pkg=" + PACKAGE_NAME;    //	调用来源，对有二进制内容的参数进行base64URL编码,作用为校验调用来源

    /**
     * tocoord is formatted with %s, so the doubles appear in their default string form, for
     * example 39.9 stays 39.9.
     */
    private static final String TENCENT_ROUTE_URL_FORMAT = "qqmap://map/routeplan?" +
            "type=drive" +          //表示规划类型，默认为drive
            "&from=%1$s" +          //起点名称
            "&fromcoord=%2$s" +     //CurrentLocation 表示以当前位置为起点
            //或：纬度,经度（以逗号分隔的经纬度地址坐标）
            //或：该参数为空，则由地图自动进行 IP 定位获取起点
            "&to=%3$s" +            //终点名称
            "&tocoord=%4$s,%5$s" +  //纬度,经度（以逗号分隔的经纬度地址坐标）
            "&policy=%6$d" +        //策略类型
            "&referer=%7$s";        //调用来源标识，参数为申请 的 Key（key），仅使用 WebService API 时该参数即使留空，也请保留参数定义

    /**
     * Serializable so the list returned by getInstalledMapList can travel through a Bundle to
     * SelectMapDialog under "dialog_item_data".
     */
    public static class MapInfo implements Serializable {
        public String name;

        public MapInfo(String name) {
            this.name = name;
        }

    }

    /**
     * 返回本地已安装的地图应用列表
     */
    public static List<MapInfo> getInstalledMapList(final Context context) {
        // The order of the checks fixes the display order: Gaode, then Baidu, then Tencent. With
        // no app found the list is empty, never null.
        List<MapInfo> mapNameList = new ArrayList<>();

        if (isGaodeMapInstalled(context)) {
            mapNameList.add(new MapInfo(GAODE_MAP_TEXT));
        }

        if (isBaiduMapInstalled(context)) {
            mapNameList.add(new MapInfo(BAIDU_MAP_TEXT));
        }

        if (isTencentMapInstalled(context)) {
            mapNameList.add(new MapInfo(TENCENT_MAP_TEXT));
        }

        return mapNameList;
    }

    /**
     * getPackageInfo throws when the package is absent; that exception is caught here and turned
     * into false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return pInfo != null;
    }

    public static boolean isBaiduMapInstalled(Context context) {
        return isAppInstalled(context, PACKAGE_NAME_BAIDU);
    }

    public static boolean isGaodeMapInstalled(Context context) {
        return isAppInstalled(context, PACKAGE_NAME_GAODE);
    }

    public static boolean isTencentMapInstalled(Context context) {
        return isAppInstalled(context, PACKAGE_NAME_TENCENT);
    }

    /**
     * 使用百度地图完成路线规划
     *
     * @param endName 终点名称
     * @param endLat  终点的纬度
     * @param endLng  终点的经度
     */
    public static void openRoutePlanOfBaidu(Context context, double endLat, double endLng, String endName) {
        try {
            if (isBaiduMapInstalled(context)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The first two elements of the returned array become the destination's third and
                // fourth format arguments.
                double[] ds = GPSUtil.gcj02_To_Bd09(endLat, endLng);
                // Locale.CHINA keeps the decimal separator a dot whatever the device locale is.
                String url = String.format(
                        Locale.CHINA,
                        BAIDU_ROUTE_URL_FORMAT,
                        "我的位置",
                        endName,
                        ds[0],
                        ds[1],
                        BAIDU_MODE
                );
                // Unlike the other two methods, no target package is set, so the intent is
                // resolved by its URI scheme alone.
                intent.setData(Uri.parse(url));
                // NEW_TASK lets the launch work even when the context passed in is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent); //启动导航
            } else {
                ToastUtils.showToastShort("未安装百度地图！");
            }
        } catch (Exception e) {
            ToastUtils.showToastShort("未安装百度地图！");
        }
    }

    /**
     * 使用高德地图
     *
     * @param endName 终点名称
     * @param endLat  终点的纬度
     * @param endLng  终点的经度
     */
    public static void openRoutePlanOfGaode(Context context, double endLat, double endLng, String endName) {
        try {
            if (isGaodeMapInstalled(context)) {
                Intent intent = new Intent();
                // Argument order after the format: empty sid, slat and slon, then "我的位置" as sname,
                // empty did, then dlat, dlon, dname, dev and t. A route starting from the user's
                // own position is implied only by the name.
                String url = String.format(
                        Locale.CHINA,
                        GAODE_ROUTE_URL_FORMAT,
                        "",
                        "",
                        "",
                        "我的位置",
                        "",
                        endLat,
                        endLng,
                        endName,
                        GaodeConst.ROUTE_PLAN_DEV_NEED_ENCRYPT,   //表示lat & lon参数使用的是GPS真实坐标系
                        GaodeConst.ROUTE_PLAN_T_DRIVING          //路线计算方式，这边设置默认为0:驾车
                );
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setPackage(PACKAGE_NAME_GAODE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent); //启动导航
            } else {
                ToastUtils.showToastShort("未安装高德地图！");
            }
        } catch (Exception e) {
            ToastUtils.showToastShort("未安装高德地图！");
        }
    }

    /**
     * 使用腾讯地图完成路线规划
     *
     * @param endName 终点名称
     * @param endLat  终点的纬度
     * @param endLng  终点的经度
     */
    public static void openRoutePlanOfTencent(Context context,double endLat, double endLng, String endName) {
        try {
            if (isTencentMapInstalled(context)) {
                Intent intent = new Intent();
                // The origin is given as the name "我的位置" plus the CurrentLocation marker. The
                // destination name is followed by the latitude and longitude, then policy 0 and
                // the referer value.
                String url = String.format(
                        Locale.CHINA,
                        TENCENT_ROUTE_URL_FORMAT,
                        "我的位置",
                        "CurrentLocation",
                        endName,
                        endLat,
                        endLng,
                        0,                  //策略类型 默认值为：0
                        "YOUR_TENCENT_MAP_KEY"
                );

                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setPackage(PACKAGE_NAME_TENCENT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                ToastUtils.showToastShort("未安装腾讯地图！");
            }
        } catch (Exception e) {
            ToastUtils.showToastShort("未安装腾讯地图！");
        }
    }
}
