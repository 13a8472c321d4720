/*
 * Spinner choices: vehicle, transport, or notSelected when nothing is picked.
 */
package com.ralnolia.apps.droid.models.enums;

public enum SpinnerSelectType {
    vehicle,
    transport,
    notSelected
}
