/*
 * Extends BaseResponse with a private ADonateSubjectCar result, reachable only through getResult
 * and setResult.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.ADonateSubjectCar;

public class DonateSubjectCarResponse extends BaseResponse {
    private ADonateSubjectCar result;

    public ADonateSubjectCar getResult() {
        return result;
    }

    public void setResult(ADonateSubjectCar result) {
        this.result = result;
    }
}
