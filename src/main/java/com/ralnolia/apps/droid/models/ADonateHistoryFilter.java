/*
 * Query settings for a page of donation history: page, page size, price bounds, category and store
 * arrays, and a title, with snake_case JSON keys for page size and prices. One constructor sets
 * only paging; the other sets every filter and fixes the page size at 20.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

public class ADonateHistoryFilter {

    private Integer page = 1;
    @SerializedName("page_size")
    private Integer pageSize;

    @SerializedName("price_min")
    private Integer priceMin;
    @SerializedName("price_max")
    private Integer priceMax;

    private String[][] cat;
    private String[][] store;
    private String title;

    /**
     * Leaves the price bounds, cat, store and title null, and Gson skips null fields by default,
     * so only paging is serialized.
     */
    public ADonateHistoryFilter(Integer page, Integer pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    public ADonateHistoryFilter(Integer page, Integer priceMin, Integer priceMax, String[][] cat, String[][] store, String title) {
        // The page size is fixed at 20 here rather than passed in; call setPageSize afterwards for
        // another size.
        this.pageSize = 20;
        this.page = page;
        this.priceMin = priceMin;
        this.priceMax = priceMax;
        this.cat = cat;
        this.store = store;
        this.title = title;
    }

    public String[][] getCat() {
        return cat;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getPriceMax() {
        return priceMax;
    }

    public Integer getPriceMin() {
        return priceMin;
    }

    public String[][] getStore() {
        return store;
    }

    public String getTitle() {
        return title;
    }

    public void setCat(String[][] cat) {
        this.cat = cat;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPriceMax(Integer priceMax) {
        this.priceMax = priceMax;
    }

    public void setPriceMin(Integer priceMin) {
        this.priceMin = priceMin;
    }

    public void setStore(String[][] store) {
        this.store = store;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
