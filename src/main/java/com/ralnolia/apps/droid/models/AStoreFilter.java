package com.ralnolia.apps.droid.models;

/**
 * Paging and filters of the store list: AStoreFilter1's page, page size (20) and title, with a
 * country id and a city id, each null when not set.
 */
public class AStoreFilter extends AStoreFilter1 {
    private Integer country;
    private Integer city;

    public AStoreFilter() {
        super(1, null, null, null);
    }

    public AStoreFilter(Integer page, String title, Integer country, Integer city) {
        super(page, null, null, title);
        this.country = country;
        this.city = city;
    }

    public Integer getCountry() {
        return country;
    }

    public Integer getCity() {
        return city;
    }

    public void setCountry(Integer country) {
        this.country = country;
    }

    public void setCity(Integer city) {
        this.city = city;
    }
}
