/*
 * Checks whether each of the three map apps named by the PN_ constants is installed and launches
 * its driving route planner with a VIEW intent built from a URI. Each launcher first checks
 * installation and, if the app is missing, shows a toast and returns; otherwise it appends an
 * optional origin and a destination to that app's URI scheme and pins the intent to the app's
 * package. Destination coordinates go through bdToGaoDe for openGaoDeNavi and openTencentMap and
 * are passed unchanged by openBaiDuNavi.
 */
package com.fenlarix.et_iov.newBase.navigator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.newBase.view.MToast;

/**
 * des：导航工具类
 */
public class NavigatorUtil {


    /**
     * Each package name serves twice, for the installed check and as the intent's target package,
     * so the URI opens only in that app.
     */
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";


    /**
     * 判断是否安装目标应用
     *
     * @return 是否已安装目标应用
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * 判断是否安装目标应用
     *
     * @return 是否已安装目标应用
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 判断是否安装目标应用
     *
     * @return 是否已安装目标应用
     */
    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }


    /**
     * getPackageInfo with flags 0 returns normally for an installed package and throws
     * NameNotFoundException otherwise; only that exception is caught.
     */
    private static boolean isInstallPackage(String packageName) {
        // Asks the package manager, since Android 11 hides other apps' /data/data folders.
        try {
            LWZG.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02)的转换算法 将 BD-09 坐标转换成GCJ-02 坐标
     * 百度->高德
     *
     * @param bd_lat
     * @param bd_lon
     * @return
     */
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        // PI is π scaled by 3000/180. The input is shifted by fixed offsets, then the radius and
        // angle of the shifted point are nudged by small sine and cosine terms before converting
        // back to Cartesian form.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        // Order is {latitude, longitude}; both callers read index 0 as latitude and index 1 as
        // longitude.
        return new double[]{gg_lat, gg_lng};
    }


    /**
     * 高德->百度
     *
     * @param gg_lat
     * @param gg_lon
     * @return
     */
    private static double[] gaoDeToBaidu(double gg_lat, double gg_lon) {
        // Runs the bdToGaoDe steps in reverse: the radius and angle nudges are added instead of
        // subtracted, and the offsets are added after converting back.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat, bd_lng};
    }

    /**
     * 打开高德导航
     *
     * @param context
     * @param startLat
     * @param startLng
     * @param startAddress
     * @param endLat
     * @param endLng
     * @param endAddress
     */
    public static void openGaoDeNavi(Context context, double startLat, double startLng, String startAddress, double endLat, double endLng, String endAddress) {
        // When the app is absent the user sees a toast joining two string resources and nothing is
        // launched.
        if (!isGdMapInstalled()) {
            MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.not_installed) + LWZG.getInstance().getStr(R.string.amap));
            return;
        }
        StringBuilder stringBuilder = new StringBuilder("amapuri://route/plan?sourceApplication=demoapp");
        // An exactly zero startLat means no origin, so sname, slat and slon are left out;
        // NavigatorBottomDialog always passes 0.
        if (startLat != 0) {
            stringBuilder.append("&sname=").append(Uri.encode(startAddress))
                    .append("&slat=").append(startLat)
                    .append("&slon=").append(startLng);
        }

        // Only the destination goes through bdToGaoDe; start coordinates are written as passed.
        double[] doubles = bdToGaoDe(endLat, endLng);

        String uri = stringBuilder.append("&dlat=").append(doubles[0])
                .append("&dlon=").append(doubles[1])
                .append("&dname=").append(Uri.encode(endAddress))
                .append("&dev=").append(0)
                .append("&t=").append(0)
                .toString();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(NavigatorUtil.PN_GAODE_MAP);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }


    /**
     * 打开腾讯地图导航
     *
     * @param context
     * @param startLat
     * @param startLng
     * @param startAddress
     * @param endLat
     * @param endLng
     * @param endAddress
     */
    public static void openTencentMap(Context context, double startLat, double startLng, String startAddress, double endLat, double endLng, String endAddress) {
        if (!isTencentMapInstalled()) {
            MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.not_installed) + LWZG.getInstance().getStr(R.string.tencent_maps));
            return;
        }

        StringBuilder stringBuilder = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=demoreferer");
        // Same zero test as openGaoDeNavi; the origin is written as from plus fromcoord in lat,lng
        // form.
        if (startLat != 0) {
            stringBuilder.append("&from=").append(Uri.encode(startAddress))
                    .append("&fromcoord=").append(startLat).append(",").append(startLng);
        }
        // tocoord takes the converted pair in the same lat,lng order.
        double[] doubles = bdToGaoDe(endLat, endLng);
        String uri = stringBuilder.append("&to=").append(Uri.encode(endAddress))
                .append("&tocoord=").append(doubles[0]).append(",").append(doubles[1])
                .toString();

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(NavigatorUtil.PN_TENCENT_MAP);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }


    /**
     * 打开百度导航
     *
     * @param context
     * @param startLat
     * @param startLng
     * @param startAddress
     * @param endLat
     * @param endLng
     * @param endAddress
     */
    public static void openBaiDuNavi(Context context, double startLat, double startLng, String startAddress, double endLat, double endLng, String endAddress) {
        if (!isBaiduMapInstalled()) {
            MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.not_installed) + LWZG.getInstance().getStr(R.string.baidu_maps));
            return;
        }

        StringBuilder stringBuilder = new StringBuilder("baidumap://map/direction?mode=driving&");
        // The origin is written as latlng:lat,lng followed by |name: and the address.
        if (startLat != 0) {
            stringBuilder.append("origin=latlng:").append(startLat).append(",")
                    .append(startLng)
                    .append("|name:")
                    .append(startAddress);
        }

        // Unlike the other two launchers, the destination coordinates are written without
        // bdToGaoDe conversion.
        String uri = stringBuilder.append("&destination=latlng:").append(endLat).append(",")
                .append(endLng)
                .append("|name:").append(endAddress)
                .toString();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(NavigatorUtil.PN_BAIDU_MAP);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);

    }

}
