/*
 * Holds store query parameters: page, page size and title, plus category and store values kept as
 * two-dimensional string arrays. The size is sent under the JSON key page_size.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;


public class AStoreFilter1 {

    /**
     * Page starts at 1 and size at 20. The only constructor overwrites page with its argument,
     * null included, and leaves pageSize at 20.
     */
    private Integer page = 1;
    @SerializedName("page_size")
    private Integer pageSize = 20;
    private String[][] cat;
    private String[][] store;
    private String title;

    public AStoreFilter1(Integer page, String[][] cat, String[][] store, String title) {
        this.page = page;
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

    public void setStore(String[][] store) {
        this.store = store;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
