/*
 * Seven push notice kinds: Unknown first, then demand, feedback and comment events.
 */
package com.ralnolia.apps.droid.models.enums;

public enum PushAnnounceType {
    Unknown,
    DemandChanged,
    FeedbackAddAdmin,
    FeedbackAddUser,
    NewDemandComment,
    DemandCommentLike,
    DemandCommentDislike
}
