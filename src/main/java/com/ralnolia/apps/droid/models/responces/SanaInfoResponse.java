/*
 * Wraps a SanaInfoModel as the result of a response that also carries whatever BaseResponse
 * defines.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.SanaInfoModel;

public class SanaInfoResponse extends BaseResponse {

    public SanaInfoModel result;

    public SanaInfoModel getResult() {
        return result;
    }

    public void setResult(SanaInfoModel result) {
        this.result = result;
    }
}
