/*
 * Four states: waiting, verified, not sent and rejected.
 */
package com.ralnolia.apps.droid.models.enums;

public enum NationalCodeStatusType {
    WAITING,
    VERIFIED,
    NOT_SENT,
    REJECTED
}
