package com.sylefen.ant.ui.mvp.model;

/**
 * A nearby place from the map suggestion search: city, district, name and its point.
 */
public class MyPosition {
    public String city;
    public String district;
    public String key;
    public PtBean pt;

    public MyPosition(String city, String district, String key, PtBean pt) {
        this.city = city;
        this.district = district;
        this.key = key;
        this.pt = pt;
    }

    public static class PtBean {
        public double latitude;
        public double longitude;

        public PtBean(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
