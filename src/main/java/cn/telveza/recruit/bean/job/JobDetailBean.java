/*
 * Describes one job posting in full. DataBean carries location, salary, timing, recruiting
 * numbers, coordinates and coded attributes with their display text, plus a nested EnterpriseBean
 * for the employer. The outer class only wraps one DataBean, reached through getData(). Each
 * accessor reads or writes one field with no conversion, so a salary range must be built by
 * callers from MinSalary, MaxSalary and SalaryType, or taken from the Salary string.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class JobDetailBean extends BaseBean {

    /**
     * Null until set, so any chain that starts with getData() needs a null check when the response
     * is empty.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String Address;
        private String CityName;
        private String CreateTime;
        private String DegreeName;
        private String DistrictName;
        private String EndTime;
        /**
         * Resolves to the EnterpriseBean nested below in this DataBean, not to the enterprise
         * types the other job beans use.
         */
        private EnterpriseBean Enterprise;
        /**
         * Primitive flags read as false when never set, so "not connected" and "no data" look the
         * same.
         */
        private boolean IsConnect;
        private boolean IsExistWorkPositionMarker;
        /**
         * MinSalary and MaxSalary are separate ints that are never compared here, so nothing
         * guarantees MinSalary <= MaxSalary, and an unset bound reads as 0.
         */
        private int MaxSalary;
        private int MinSalary;
        /**
         * Same key name as the PK_WPID that HrGetAllApplyPostListBean maps to pkWpid; here it is
         * kept as a String under its own name.
         */
        private String PK_WPID;
        private int RecruitNumber;
        /**
         * Salary is a separate string, not computed from MinSalary, MaxSalary or SalaryType, so
         * changing those numbers through their setters leaves this text unchanged.
         */
        private String Salary;
        private int SalaryType;
        private String ShareUrl;
        private int Status;
        private String WorkDescription;
        /**
         * Doubles default to 0.0, so an unset position reads as latitude 0 and longitude 0, which
         * is a real point on the map; callers that plot the job cannot tell it apart from an
         * actual location there.
         */
        private double WorkLat;
        private double WorkLng;
        /**
         * WorkNature, WorkSex and WorkTime are int codes whose matching Text fields are set
         * separately, so changing a code through its setter leaves the paired text as it was.
         */
        private int WorkNature;
        private String WorkNatureText;
        private String WorkPositionName;
        private int WorkSex;
        private String WorkSexText;
        private int WorkTime;
        private String WorkTimeText;

        public String getAddress() {
            return Address;
        }

        public String getCityName() {
            return CityName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDegreeName() {
            return DegreeName;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public String getEndTime() {
            return EndTime;
        }

        public EnterpriseBean getEnterprise() {
            return Enterprise;
        }

        public int getMaxSalary() {
            return MaxSalary;
        }

        public int getMinSalary() {
            return MinSalary;
        }

        public String getPK_WPID() {
            return PK_WPID;
        }

        public int getRecruitNumber() {
            return RecruitNumber;
        }

        public String getSalary() {
            return Salary;
        }

        public int getSalaryType() {
            return SalaryType;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public int getStatus() {
            return Status;
        }

        public String getWorkDescription() {
            return WorkDescription;
        }

        public double getWorkLat() {
            return WorkLat;
        }

        public double getWorkLng() {
            return WorkLng;
        }

        public int getWorkNature() {
            return WorkNature;
        }

        public String getWorkNatureText() {
            return WorkNatureText;
        }

        public String getWorkPositionName() {
            return WorkPositionName;
        }

        public int getWorkSex() {
            return WorkSex;
        }

        public String getWorkSexText() {
            return WorkSexText;
        }

        public int getWorkTime() {
            return WorkTime;
        }

        public String getWorkTimeText() {
            return WorkTimeText;
        }

        /**
         * isConnect() together with setConnect(boolean) forms a JavaBeans property named connect,
         * although the backing field is IsConnect.
         */
        public boolean isConnect() {
            return IsConnect;
        }

        public boolean isExistWorkPositionMarker() {
            return IsExistWorkPositionMarker;
        }

        /**
         * Returns the same field as isExistWorkPositionMarker(). Because of the two getter names
         * and the two setters, bean introspection lists both existWorkPositionMarker and
         * isExistWorkPositionMarker as properties backed by one value.
         */
        public boolean isIsExistWorkPositionMarker() {
            return IsExistWorkPositionMarker;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public void setConnect(boolean IsConnect) {
            this.IsConnect = IsConnect;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDegreeName(String DegreeName) {
            this.DegreeName = DegreeName;
        }

        public void setDistrictName(String DistrictName) {
            this.DistrictName = DistrictName;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setEnterprise(EnterpriseBean Enterprise) {
            this.Enterprise = Enterprise;
        }

        public void setExistWorkPositionMarker(boolean ExistWorkPositionMarker) {
            IsExistWorkPositionMarker = ExistWorkPositionMarker;
        }

        public void setMaxSalary(int MaxSalary) {
            this.MaxSalary = MaxSalary;
        }

        public void setMinSalary(int MinSalary) {
            this.MinSalary = MinSalary;
        }

        public void setPK_WPID(String PK_WPID) {
            this.PK_WPID = PK_WPID;
        }

        public void setRecruitNumber(int RecruitNumber) {
            this.RecruitNumber = RecruitNumber;
        }

        public void setSalary(String Salary) {
            this.Salary = Salary;
        }

        public void setSalaryType(int SalaryType) {
            this.SalaryType = SalaryType;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setWorkDescription(String WorkDescription) {
            this.WorkDescription = WorkDescription;
        }

        public void setWorkLat(double WorkLat) {
            this.WorkLat = WorkLat;
        }

        public void setWorkLng(double WorkLng) {
            this.WorkLng = WorkLng;
        }

        public void setWorkNature(int WorkNature) {
            this.WorkNature = WorkNature;
        }

        public void setWorkNatureText(String WorkNatureText) {
            this.WorkNatureText = WorkNatureText;
        }

        public void setWorkPositionName(String WorkPositionName) {
            this.WorkPositionName = WorkPositionName;
        }

        public void setWorkSex(int WorkSex) {
            this.WorkSex = WorkSex;
        }

        public void setWorkSexText(String WorkSexText) {
            this.WorkSexText = WorkSexText;
        }

        public void setWorkTime(int WorkTime) {
            this.WorkTime = WorkTime;
        }

        public void setWorkTimeText(String WorkTimeText) {
            this.WorkTimeText = WorkTimeText;
        }

        /**
         * Writes the same field as setExistWorkPositionMarker, so whichever of the two is called
         * last decides the stored value.
         */
        public void setIsExistWorkPositionMarker(boolean IsExistWorkPositionMarker) {
            this.IsExistWorkPositionMarker = IsExistWorkPositionMarker;
        }

        /**
         * Inside JobDetailBean the name EnterpriseBean means this nested class, which hides any
         * top-level type of the same name. It is a different type from
         * cn.telveza.recruit.bean.EnterpriseBean, so instances of one cannot be passed where the
         * other is expected.
         */
        public static class EnterpriseBean implements Serializable {

            private String EnterpriseID;
            private String LogoUrl;
            private String Name;
            /**
             * Nature and Scale are int codes with NatureText and ScaleText set separately. Unlike
             * ROEnterpriseBean in JobDetail2Bean, whose Scale is a String, this Scale reads as 0
             * when never set.
             */
            private int Nature;
            private String NatureText;
            private String Recommend;
            private int Scale;
            private String ScaleText;
            /**
             * Profession and Welfare are lists of strings that stay null when unset rather than
             * empty, so check them before iterating or reading their size.
             */
            private List<String> Profession;
            private List<String> Welfare;

            public String getEnterpriseID() {
                return EnterpriseID;
            }

            public String getLogoUrl() {
                return LogoUrl;
            }

            public String getName() {
                return Name;
            }

            public int getNature() {
                return Nature;
            }

            public String getNatureText() {
                return NatureText;
            }

            public List<String> getProfession() {
                return Profession;
            }

            public String getRecommend() {
                return Recommend;
            }

            public int getScale() {
                return Scale;
            }

            public String getScaleText() {
                return ScaleText;
            }

            public List<String> getWelfare() {
                return Welfare;
            }

            public void setEnterpriseID(String EnterpriseID) {
                this.EnterpriseID = EnterpriseID;
            }

            public void setLogoUrl(String LogoUrl) {
                this.LogoUrl = LogoUrl;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNature(int Nature) {
                this.Nature = Nature;
            }

            public void setNatureText(String NatureText) {
                this.NatureText = NatureText;
            }

            public void setProfession(List<String> Profession) {
                this.Profession = Profession;
            }

            public void setRecommend(String Recommend) {
                this.Recommend = Recommend;
            }

            public void setScale(int Scale) {
                this.Scale = Scale;
            }

            public void setScaleText(String ScaleText) {
                this.ScaleText = ScaleText;
            }

            public void setWelfare(List<String> Welfare) {
                this.Welfare = Welfare;
            }
        }
    }
}
