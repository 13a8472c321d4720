/*
 * Extends BaseResponse with a single DonatePayment result, exposed through getResult and
 * setResult.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.DonatePayment;

public class DonatePaymentResponse extends BaseResponse {

    private DonatePayment result;

    public DonatePayment getResult() {
        return result;
    }

    public void setResult(DonatePayment result) {
        this.result = result;
    }
}
