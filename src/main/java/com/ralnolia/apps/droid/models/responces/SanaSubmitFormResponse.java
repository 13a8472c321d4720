/*
 * Holds a SanaSubmitFormModel result on top of BaseResponse; result is null until setResult
 * assigns it.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.SanaSubmitFormModel;

public class SanaSubmitFormResponse extends BaseResponse {
    private SanaSubmitFormModel result;

    public SanaSubmitFormModel getResult() {
        return result;
    }

    public void setResult(SanaSubmitFormModel result) {
        this.result = result;
    }
}
