/*
 * Collects product query parameters: page and page size, an optional price range, category and
 * store lists, and a title. @SerializedName gives the snake_case keys for the paging and price
 * fields. The boxed Integer fields let unset values stay null, and Gson's default settings leave
 * null fields out of serialized JSON.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;


public class AProductFilter {

    /**
     * Starts on page 1 with 20 items per page. The six-argument constructor replaces page, even
     * with null, but never touches pageSize.
     */
    private Integer page = 1;
    @SerializedName("page_size")
    private Integer pageSize = 20;
    @SerializedName("price_min")
    private Integer priceMin;
    @SerializedName("price_max")
    private Integer priceMax;
    /**
     * The constructor and setters store array references as given, so later changes to the
     * caller's array show here.
     */
    private String[] cat;
    private String[] store;
    private String title;

    public AProductFilter() {
    }

    public AProductFilter(Integer page, Integer priceMin, Integer priceMax, String[] cat, String[] store, String title) {
        this.page = page;
        this.priceMin = priceMin;
        this.priceMax = priceMax;
        this.cat = cat;
        this.store = store;
        this.title = title;
    }

    public String[] getCat() {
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

    public String[] getStore() {
        return store;
    }

    public String getTitle() {
        return title;
    }

    public void setCat(String[] cat) {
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

    public void setStore(String[] store) {
        this.store = store;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
