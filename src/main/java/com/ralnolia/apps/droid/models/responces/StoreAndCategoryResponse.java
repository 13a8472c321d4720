/*
 * Holds an AStoreCategory result on top of BaseResponse, with a no-argument constructor that
 * leaves result null.
 */
package com.ralnolia.apps.droid.models.responces;

public class StoreAndCategoryResponse extends BaseResponse {

    private AStoreCategory result;

    public StoreAndCategoryResponse() {
    }


    public AStoreCategory getResult() {
        return result;
    }

    public void setResult(AStoreCategory result) {
        this.result = result;
    }
}
