/*
 * RelativeLayout that carries a uri string for callers through getUri and setUri; the layout
 * itself never reads it.
 */
package com.ralnolia.apps.droid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {

    public String uri;

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
