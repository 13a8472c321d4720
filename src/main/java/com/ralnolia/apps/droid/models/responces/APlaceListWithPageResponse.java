/*
 * Extends BaseResponse with one APlaceNeedList result object from the viewmodels package, rather
 * than a bare list.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.viewmodels.APlaceNeedList;

public class APlaceListWithPageResponse extends BaseResponse {

    private APlaceNeedList result;

    public APlaceNeedList getResult() {
        return result;
    }

    public void setResult(APlaceNeedList result) {
        this.result = result;
    }
}
