/*
 * Plain serializable data: a province name with its cities, and each city with its list of area
 * names. Only getters exist, so nothing here sets the fields after construction.
 */
package com.elrolia.basic.dialog;

import java.io.Serializable;
import java.util.List;

/**
 * A province of the region list (assets province.json) with its cities.
 */
public class BeProvince implements Serializable {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    /**
     * Static, so a city holds no reference to an enclosing province and serializes on its own.
     */
    public static class CityBean implements Serializable {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
