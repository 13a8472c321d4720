/*
 * Extends BaseResponse with one ALoginResult result, exposed through a getter and a setter.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.ALoginResult;

public class LoginAccountResponse extends BaseResponse {
    private ALoginResult result;

    public ALoginResult getResult() {
        return result;
    }

    public void setResult(ALoginResult result) {
        this.result = result;
    }
}
