/*
 * Adds nothing to BaseResponse and only gives that response its own type.
 */
package com.ralnolia.apps.droid.models.responces;

public class SanaRegisterResponse extends BaseResponse {
    public SanaRegisterResponse() {
    }
}
