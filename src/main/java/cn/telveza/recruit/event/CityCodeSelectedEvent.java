/*
 * Event wrapping one City2 from the city picker library; the constructor sets it and setCity2 can
 * replace it.
 */
package cn.telveza.recruit.event;

import com.zaaach.citypicker.model.City2;

public class CityCodeSelectedEvent {
    private City2 city2;

    public CityCodeSelectedEvent(City2 city2) {
        this.city2 = city2;
    }

    public City2 getCity2() {
        return city2;
    }

    public void setCity2(City2 city2) {
        this.city2 = city2;
    }
}
