/*
 * Extends BaseResponse with an int result that has no setter.
 */
package com.ralnolia.apps.droid.models.responces;

public class ADonatePlaceResponse extends BaseResponse {

    private int result;

    public int getResult() {
        return result;
    }

}
