package com.ralnolia.apps.droid.models;

/**
 * A started payment: the payment page's path and the hash that identifies the payment.
 */
public class DonatePayment {
    private String url;
    private String hash;

    public String getUrl() {
        return url;
    }

    public String getHash() {
        return hash;
    }
}
