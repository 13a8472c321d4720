/*
 * Extends BaseResponse with a public list of ANewsCategory results, which getResult returns as is
 * and setResult replaces.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.ANewsCategory;

import java.util.ArrayList;

public class NewsCategoryResponse extends BaseResponse {
    public ArrayList<ANewsCategory> result ;

    public ArrayList<ANewsCategory> getResult() {
        return result;
    }

    public void setResult(ArrayList<ANewsCategory> result) {
        this.result = result;
    }
}
