// Stand-in for the CityPicker library (com.zaaach.citypicker): the city the device was located in (name may be null when unknown).
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
