/*
 * Extends BaseResponse with one ANotificationList result from the viewmodels package, exposed
 * through getResult and setResult.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.viewmodels.ANotificationList;

public class NotificationListResponse extends BaseResponse {
    private ANotificationList result ;

    public ANotificationList getResult() {
        return result;
    }

    public void setResult(ANotificationList result) {
        this.result = result;
    }
}
