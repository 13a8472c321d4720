/*
 * Seven lowercase constants naming the kinds a banner can take.
 */
package com.ralnolia.apps.droid.models.enums;

public enum BannerType {
    link,
    donate,
    car_donate,
    place,
    article,
    demand,
    store
}
