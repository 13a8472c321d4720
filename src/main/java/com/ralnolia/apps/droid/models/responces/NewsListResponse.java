/*
 * Extends BaseResponse with one ANewsList result object rather than a bare list.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.ANewsList;

public class NewsListResponse extends BaseResponse {
    private ANewsList result ;

    public ANewsList getResult() {
        return result;
    }

    public void setResult(ANewsList result) {
        this.result = result;
    }
}
