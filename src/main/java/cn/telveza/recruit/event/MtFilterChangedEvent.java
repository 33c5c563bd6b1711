/*
 * Mutable holder for six filter values: a profession ID, a nature and two salary bounds as
 * strings, plus scale and date as ints. No constructor assigns defaults, so unset strings stay
 * null and unset ints stay 0.
 */
package cn.telveza.recruit.event;

public class MtFilterChangedEvent {
    private String professionID;
    private String nature;
    /**
     * Both salary bounds are kept as strings, so nothing here parses them as numbers or compares
     * min with max.
     */
    private String minSalary;
    private String maxSalary;
    private int scale;
    private int date;

    public int getDate() {
        return date;
    }

    public String getMaxSalary() {
        return maxSalary;
    }

    public String getMinSalary() {
        return minSalary;
    }

    public String getNature() {
        return nature;
    }

    public String getProfessionID() {
        return professionID;
    }

    public int getScale() {
        return scale;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setMaxSalary(String maxSalary) {
        this.maxSalary = maxSalary;
    }

    public void setMinSalary(String minSalary) {
        this.minSalary = minSalary;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setProfessionID(String professionID) {
        this.professionID = professionID;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }
}
