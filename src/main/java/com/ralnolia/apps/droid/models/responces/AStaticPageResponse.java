/*
 * Extends BaseResponse with one AStaticPage result, set through setResult and read through
 * getResult.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.AStaticPage;

public class AStaticPageResponse extends BaseResponse {

    private AStaticPage result;

    public AStaticPage getResult() {
        return result;
    }

    public void setResult(AStaticPage result) {
        this.result = result;
    }
}
