/*
 * Event carrying a city name, a city id and a district id in public fields that also have getters
 * and setters.
 */
package cn.telveza.recruit.event;

public class CommonSearchEvent {
    public String cityName;
    public String cityId;
    /**
     * Capitalised name; the constructor and setDistrictId assign it without "this.", which works
     * because their parameter is spelled districtId.
     */
    public String DistrictId;

    public CommonSearchEvent(String cityName, String cityId, String districtId) {
        this.cityName = cityName;
        this.cityId = cityId;
        DistrictId = districtId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictId(String districtId) {
        DistrictId = districtId;
    }
}
