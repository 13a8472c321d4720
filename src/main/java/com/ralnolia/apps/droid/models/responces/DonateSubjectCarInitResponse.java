/*
 * Extends BaseResponse with an ADonateSubjectCarInit result; the field is public, so code can also
 * reach it without the getter and setter.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.ADonateSubjectCarInit;

public class DonateSubjectCarInitResponse extends BaseResponse {
    public ADonateSubjectCarInit result;

    public ADonateSubjectCarInit getResult() {
        return result;
    }

    public void setResult(ADonateSubjectCarInit result) {
        this.result = result;
    }
}
