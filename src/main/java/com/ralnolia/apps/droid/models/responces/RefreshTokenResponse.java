/*
 * Extends BaseResponse with one ARefreshToken result, exposed through getResult and setResult.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.ARefreshToken;

public class RefreshTokenResponse extends BaseResponse {
    private ARefreshToken result ;

    public ARefreshToken getResult() {
        return result;
    }

    public void setResult(ARefreshToken result) {
        this.result = result;
    }
}
