/*
 * Carries a UniqueFormResult on top of BaseResponse, readable through getResult only.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.UniqueFormResult;

public class UniqueFormResponse extends BaseResponse{
    private UniqueFormResult result;

    public UniqueFormResult getResult() {
        return result;
    }
}
