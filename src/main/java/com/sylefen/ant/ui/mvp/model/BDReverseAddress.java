/*
 * Mirrors an address lookup reply: an int status plus a result holding a formatted address, an
 * address component breakdown, a lng/lat location and a list of nearby places, each with its own
 * x/y point. All nested types are static, so they can be built without an outer instance.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class BDReverseAddress {

    public ResultEntity result;
    public int status;

    public static class ResultEntity {
        public String formatted_address;
        public String business;
        public AddressComponentEntity addressComponent;
        /**
         * Typed List<?>, so its elements carry no declared type.
         */
        public List<?> poiRegions;
        public String sematic_description;
        /**
         * cityCode and country_code are ints, while adcode stays a string.
         */
        public int cityCode;
        public LocationEntity location;
        public List<PoisEntity> pois;

        public static class AddressComponentEntity {
            public String country;
            public String city;
            public String direction;
            public String adcode;
            public int country_code;
            public String province;
            public String street;
            public String distance;
            public String district;
            public String street_number;
        }

        public static class LocationEntity {
            /**
             * These doubles default to 0.0 when never set.
             */
            public double lng;
            public double lat;
        }

        public static class PoisEntity {
            public String addr;
            public String cp;
            /**
             * x : 13376859.040000001
             * y : 3581360.2300000004
             */

            public PointEntity point;
            public String direction;
            public String distance;
            public String poiType;
            public String tag;
            public String tel;
            public String uid;
            public String name;
            public String zip;

            public static class PointEntity {
                public double x;
                public double y;
            }
        }
    }
}
