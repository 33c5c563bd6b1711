/*
 * Holds a paged result whose payload is a list of enterprise-account rows, each with location,
 * name, image and scale fields. The outer class extends BaseBean and adds one Data field. DataBean
 * carries the paging counts plus the Rows list, and RowsBean holds one row. No method validates or
 * transforms a value, and the only ordering is that a value must be set before it reads back as
 * anything but null or 0.
 */
package cn.telveza.recruit.bean.im;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only Data on top of what BaseBean declares; getData() returns null until setData has been
 * called.
 */
public class UserLookMeListBean extends BaseBean {

    /**
     * Field names here and in the nested classes start with a capital letter; any mapper that
     * binds by field name depends on these exact spellings, so renaming a field changes which key
     * fills it.
     */
    private DataBean Data;


    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Static nested, so a DataBean can be created without an outer instance; Java serialization of
     * it also needs the list held in Rows to be serializable, and RowsBean declares Serializable
     * for that.
     */
    public static class DataBean implements Serializable{

        /**
         * PageSize and Total are primitives, so they read 0 rather than null when never set.
         */
        private int PageSize;
        private int Total;
        private List<RowsBean> Rows;


        public int getPageSize() {
            return PageSize;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through it
         * changes this bean; it is null if setRows was never called.
         */
        public List<RowsBean> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }


        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public void setRows(List<RowsBean> rows) {
            Rows = rows;
        }

        public void setTotal(int total) {
            Total = total;
        }

        /**
         * One row; all fields are plain references stored and returned as given, with no null or
         * empty checks.
         */
        public static class RowsBean implements Serializable{


            private String Address;
            private String CityName;
            private String DistrictName;
            private String EnterpriseAccountID;
            private String EnterpriseAccountName;
            private String EnterpriseID;
            private String EnterpriseName;
            private String HeadPortrait;
            private String LogoUrl;
            private String PK_ERRID;
            private String ProvinceName;
            private String Scale;
            /**
             * The only collection in a row; like Rows, getProfession() hands out the same list
             * instance that setProfession stored.
             */
            private List<String> Profession;

            public String getAddress() {
                return Address;
            }

            public String getCityName() {
                return CityName;
            }

            public String getDistrictName() {
                return DistrictName;
            }

            public String getEnterpriseAccountID() {
                return EnterpriseAccountID;
            }

            public String getEnterpriseAccountName() {
                return EnterpriseAccountName;
            }

            public String getEnterpriseID() {
                return EnterpriseID;
            }

            public String getEnterpriseName() {
                return EnterpriseName;
            }

            public String getHeadPortrait() {
                return HeadPortrait;
            }

            public String getLogoUrl() {
                return LogoUrl;
            }

            public String getPK_ERRID() {
                return PK_ERRID;
            }

            public List<String> getProfession() {
                return Profession;
            }

            public String getProvinceName() {
                return ProvinceName;
            }

            public String getScale() {
                return Scale;
            }


            public void setAddress(String address) {
                Address = address;
            }

            public void setCityName(String cityName) {
                CityName = cityName;
            }

            public void setDistrictName(String districtName) {
                DistrictName = districtName;
            }

            public void setEnterpriseAccountID(String enterpriseAccountID) {
                EnterpriseAccountID = enterpriseAccountID;
            }

            public void setEnterpriseAccountName(String enterpriseAccountName) {
                EnterpriseAccountName = enterpriseAccountName;
            }

            public void setEnterpriseID(String enterpriseID) {
                EnterpriseID = enterpriseID;
            }

            public void setEnterpriseName(String enterpriseName) {
                EnterpriseName = enterpriseName;
            }

            public void setHeadPortrait(String headPortrait) {
                HeadPortrait = headPortrait;
            }

            public void setLogoUrl(String logoUrl) {
                LogoUrl = logoUrl;
            }

            /**
             * Needs this. because the parameter has the same name as the field; without it the
             * assignment would write the parameter to itself and leave the field null.
             */
            public void setPK_ERRID(String PK_ERRID) {
                this.PK_ERRID = PK_ERRID;
            }

            public void setProfession(List<String> profession) {
                Profession = profession;
            }

            public void setProvinceName(String provinceName) {
                ProvinceName = provinceName;
            }

            public void setScale(String scale) {
                Scale = scale;
            }

        }
    }
}
