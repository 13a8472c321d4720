/*
 * Two form layouts, each carrying an int code: singlePage 1, pager 2.
 */
package com.ralnolia.apps.droid.models.enums;

public enum FormDisplayModes {
    singlePage(1),
    pager(2);


    private final int value;

    FormDisplayModes(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
