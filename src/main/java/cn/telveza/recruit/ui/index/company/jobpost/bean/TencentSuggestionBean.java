/*
 * Holds a parsed place-suggestion reply: a list of DataBean entries, each with name and address
 * text plus a LocationBean with latitude and longitude. Every class here implements Serializable
 * and exposes only getters.
 */
package cn.telveza.recruit.ui.index.company.jobpost.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the map place-suggestion service.
 */
public class TencentSuggestionBean implements Serializable {
    /**
     * getData returns this list as is, and it is null when the reply had no data list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String title;
        private String address;
        private String province;
        private String city;
        private String district;
        /**
         * An object field, so it is null when an entry has no location; check it before reading
         * coordinates.
         */
        private LocationBean location;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public LocationBean getLocation() {
            return location;
        }
    }

    public static class LocationBean implements Serializable {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
