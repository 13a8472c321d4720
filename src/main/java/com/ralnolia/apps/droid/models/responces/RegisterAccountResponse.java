/*
 * Extends BaseResponse with one ARegisterResult result, exposed through getResult and setResult.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.ARegisterResult;

public class RegisterAccountResponse extends BaseResponse {
    private ARegisterResult result;

    public ARegisterResult getResult() {
        return result;
    }

    public void setResult(ARegisterResult result) {
        this.result = result;
    }
}
