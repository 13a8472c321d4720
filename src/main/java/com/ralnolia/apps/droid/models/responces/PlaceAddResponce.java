package com.ralnolia.apps.droid.models.responces;

/**
 * Response envelope of adding or updating a place; only status and messages are read.
 */
public class PlaceAddResponce extends BaseResponse {
}
