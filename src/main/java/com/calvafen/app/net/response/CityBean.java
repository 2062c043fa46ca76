/*
 * Gson fills a province's name and city list from the "name" and "city" keys, and each city's name
 * and area list from "name" and "area". The picker takes the province's label from
 * getPickerViewText and the city level from getCityList.
 */
package com.calvafen.app.net.response;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Province of the three-level address picker: its name and its cities, each with its areas.
 */
public class CityBean implements IPickerViewData {
    @SerializedName("name")
    private String name;
    @SerializedName("city")
    private List<CityChildBean> cityList;

    /**
     * The province has a setter for its name but no plain getter; getPickerViewText is how the
     * name is read.
     */
    public void setName(String name) {
        this.name = name;
    }

    public List<CityChildBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityChildBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * The picker shows the province name.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Does not implement IPickerViewData, so callers read a city's label through getName.
     */
    public static class CityChildBean {
        @SerializedName("name")
        private String name;
        @SerializedName("area")
        private List<String> area;

        /**
         * Lets callers build cities in code as well as through Gson.
         */
        public CityChildBean(String name, List<String> area) {
            this.name = name;
            this.area = area;
        }

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
