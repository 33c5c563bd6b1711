/*
 * Describes one work position as eight strings: a PK_WPID key, name, province, city, district,
 * work time, degree and salary. They are stored and returned unchanged, and a toString prints them
 * all.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class WorkPositionBean implements Serializable {

    private String PK_WPID;
    private String Name;
    private String Province;
    private String City;
    private String District;
    private String WorkTime;
    private String Degree;
    /**
     * Salary, Degree and WorkTime are plain strings, so no range or unit is enforced here.
     */
    private String Salary;



    public String getPK_WPID() {
        return PK_WPID;
    }

    public void setPK_WPID(String PK_WPID) {
        this.PK_WPID = PK_WPID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String District) {
        this.District = District;
    }

    public String getWorkTime() {
        return WorkTime;
    }

    public void setWorkTime(String WorkTime) {
        this.WorkTime = WorkTime;
    }

    public String getDegree() {
        return Degree;
    }

    public void setDegree(String Degree) {
        this.Degree = Degree;
    }

    public String getSalary() {
        return Salary;
    }

    public void setSalary(String Salary) {
        this.Salary = Salary;
    }

    @Override
    public String toString() {

        // String concatenation turns a null field into the text null, so every field always
        // appears, each wrapped in single quotes. For example, Name null and City Lisbon print as
        // Name='null', City='Lisbon'. A quote inside a value is not escaped.
        return "WorkPositionBean{" +
                "PK_WPID='" + PK_WPID + '\'' +
                ", Name='" + Name + '\'' +
                ", Province='" + Province + '\'' +
                ", City='" + City + '\'' +
                ", District='" + District + '\'' +
                ", WorkTime='" + WorkTime + '\'' +
                ", Degree='" + Degree + '\'' +
                ", Salary='" + Salary + '\'' +
                '}';
    }
}
