package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;


/**
 * Paging of the needs list; a null pageSize leaves the page size to the server.
 */
public class APlaceNeedListFilter {
    private Integer page;
    @SerializedName("page_size")
    private Integer pageSize;

    public APlaceNeedListFilter(Integer page, Integer pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPage(Integer page) {
        this.page = page;
    }
}
