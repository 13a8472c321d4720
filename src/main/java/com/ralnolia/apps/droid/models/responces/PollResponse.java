/*
 * Extends BaseResponse with a public APoll result, also exposed through getResult and setResult.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.APoll;

public class PollResponse extends BaseResponse {
    public APoll result;

    public APoll getResult() {
        return result;
    }

    public void setResult(APoll result) {
        this.result = result;
    }
}
