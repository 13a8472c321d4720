/*
 * Extends BaseResponse with a single ADemandReport result, read and written through its getter and
 * setter.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.ADemandReport;

public class ADemandReportResponse extends BaseResponse {
    private ADemandReport result;

    public ADemandReport getResult() {
        return result;
    }

    public void setResult(ADemandReport result) {
        this.result = result;
    }
}
