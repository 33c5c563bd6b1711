/*
 * Holds a server response with a list of shift entries. Each entry carries a name, time text,
 * status text, type text, a numeric type, a sign-in time, a today marker and a list of addresses.
 * Each address gives a longitude, a latitude, address text and an integer range. The beans only
 * hold data: getters and setters read and write fields with no checks, so a field that is never
 * set stays null, 0 or false.
 */
package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GetUserShiftBean extends BaseBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * Serializable, so an entry and its address list can be put into an Intent or Bundle as an
     * extra. Java serialization then needs every list element to be serializable too, which
     * AddressBean is.
     */
    public static class DataBean implements Serializable {

        private String PK_SID;
        private String ShiftName;
        private String ShiftTime;
        private String StatusText;
        private int Type;
        private String TypeText;
        private String SignInTime;
        private boolean IsFieldShift;
        /**
         * IsToday is an int, unlike the boolean IsFieldShift, so callers compare it with a number
         * rather than test it as a flag.
         */
        private int IsToday;
        private List<AddressBean> Address;

        public List<AddressBean> getAddress() {
            return Address;
        }

        public int getIsToday() {
            return IsToday;
        }

        public String getPK_SID() {
            return PK_SID;
        }

        public String getShiftName() {
            return ShiftName;
        }

        public String getShiftTime() {
            return ShiftTime;
        }

        public String getSignInTime() {
            return SignInTime;
        }

        public String getStatusText() {
            return StatusText;
        }

        public int getType() {
            return Type;
        }

        public String getTypeText() {
            return TypeText;
        }

        /**
         * The IsFieldShift accessors are named isFieldShift and setFieldShift, the bean convention
         * for a boolean property called fieldShift.
         */
        public boolean isFieldShift() {
            return IsFieldShift;
        }

        public void setAddress(List<AddressBean> address) {
            Address = address;
        }

        public void setFieldShift(boolean fieldShift) {
            IsFieldShift = fieldShift;
        }

        public void setIsToday(int isToday) {
            IsToday = isToday;
        }

        public void setPK_SID(String PK_SID) {
            this.PK_SID = PK_SID;
        }

        public void setShiftName(String shiftName) {
            ShiftName = shiftName;
        }

        public void setShiftTime(String shiftTime) {
            ShiftTime = shiftTime;
        }

        public void setSignInTime(String signInTime) {
            SignInTime = signInTime;
        }

        public void setStatusText(String statusText) {
            StatusText = statusText;
        }

        public void setType(int type) {
            Type = type;
        }

        public void setTypeText(String typeText) {
            TypeText = typeText;
        }

    }

    /**
     * A static nested sibling of DataBean, not an inner class of it, so an address can be created
     * without any DataBean instance.
     */
    public static class AddressBean implements Serializable {

        private double Lng;
        private double Lat;
        private String Address;
        private int Range;

        public String getAddress() {
            return Address;
        }

        public double getLat() {
            return Lat;
        }

        public double getLng() {
            return Lng;
        }

        public int getRange() {
            return Range;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public void setLat(double lat) {
            Lat = lat;
        }

        public void setLng(double lng) {
            Lng = lng;
        }

        public void setRange(int range) {
            Range = range;
        }
    }
}
