package com.ralnolia.apps.droid.models;

/**
 * An item of an ADonatePlaceRecord.
 */
public class ADonatePlaceItemRecord {
}
