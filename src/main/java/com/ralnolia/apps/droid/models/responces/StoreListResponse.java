/*
 * Holds an AStoreList result on top of BaseResponse through a plain getter and setter pair.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.AStoreList;

public class StoreListResponse extends BaseResponse {
    private AStoreList result;


    public AStoreList getResult() {
        return result;
    }

    public void setResult(AStoreList result) {
        this.result = result;
    }
}
