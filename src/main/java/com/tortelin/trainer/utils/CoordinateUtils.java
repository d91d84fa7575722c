/*
 * Converts WGS-84 coordinates to GCJ-02. It offsets each point with two polynomial-plus-sine
 * series evaluated relative to a reference point, then turns those offsets into degrees using the
 * ellipsoid's radii of curvature at the given latitude. Points outside a rough bounding box for
 * China are returned unchanged.
 */
package com.tortelin.trainer.utils;

/**
 * 坐标系转换：GPS 的 WGS-84 转为国内地图使用的 GCJ-02（火星坐标）。
 */
public class CoordinateUtils {

    private static final double PI = Math.PI;
    // 克拉索夫斯基椭球长半轴
    private static final double A = 6378245.0;
    // 椭球第一偏心率的平方
    private static final double EE = 0.00669342162296594323;

    /**
     * @return {经度, 纬度}；中国境外的坐标原样返回
     */
    public static double[] wgs84ToGcj02(double lng, double lat) {
        if (outOfChina(lng, lat)) {
            return new double[]{lng, lat};
        }
        // Both series take the point relative to longitude 105 and latitude 35.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // The latitude offset is divided by the meridian radius of curvature, and the longitude
        // offset by the prime-vertical radius times cos(latitude). The factor 180/π then converts
        // each result to degrees.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{lng + dLng, lat + dLat};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    private static boolean outOfChina(double lng, double lat) {
        // The test is a plain rectangle, so some points just outside China's border still get
        // shifted.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }
}
