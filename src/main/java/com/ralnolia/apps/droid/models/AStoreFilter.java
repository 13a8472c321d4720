package com.ralnolia.apps.droid.models;

import unnamed.j92;

/**
 * Paging and filters of the store list: title, country id and city id, each null when not set.
 */
public class AStoreFilter {
    private Integer page = 1;
    @j92("page_size")
    private Integer pageSize;
    private String title;
    private Integer country;
    private Integer city;

    public AStoreFilter() {
    }

    public AStoreFilter(Integer page, String title, Integer country, Integer city) {
        this.page = page;
        this.title = title;
        this.country = country;
        this.city = city;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getTitle() {
        return title;
    }

    public Integer getCountry() {
        return country;
    }

    public Integer getCity() {
        return city;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCountry(Integer country) {
        this.country = country;
    }

    public void setCity(Integer city) {
        this.city = city;
    }
}
