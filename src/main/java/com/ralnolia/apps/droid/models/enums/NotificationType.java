/*
 * Two read states of a notification: unread and read.
 */
package com.ralnolia.apps.droid.models.enums;

public enum NotificationType {
    notRead,
    read
}
