/*
 * Adds a result list of AAttachmentRec items to BaseResponse's status, messages and success flag.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.AAttachmentRec;

import java.util.ArrayList;

public class AAttachmentResponse extends BaseResponse {
    public ArrayList<AAttachmentRec> result ;

    public ArrayList<AAttachmentRec> getResult() {
        return result;
    }
}
