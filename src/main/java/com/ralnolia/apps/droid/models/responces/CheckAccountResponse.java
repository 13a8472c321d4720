/*
 * Adds nothing to BaseResponse; callers read only its status, error code, messages and success
 * flag.
 */
package com.ralnolia.apps.droid.models.responces;

public class CheckAccountResponse extends BaseResponse {
}
