/*
 * Two static pages that can be shown: about and contact.
 */
package com.ralnolia.apps.droid.models.enums;

public enum StaticPageType {
    about,
    contact
}
