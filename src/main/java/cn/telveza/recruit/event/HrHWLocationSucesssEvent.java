/*
 * Immutable event wrapping one LocatedCity from the city picker library, set once by the
 * constructor and read through getLocatedCity.
 */
package cn.telveza.recruit.event;

import com.zaaach.citypicker.model.LocatedCity;

public class HrHWLocationSucesssEvent {
    private final LocatedCity locatedCity;

    public HrHWLocationSucesssEvent( LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
    }
    public LocatedCity getLocatedCity() {
        return locatedCity;
    }
}
