// Stand-in of FlycoTabLayout's SegmentTabLayout (the library is not served): a row of text tabs
// over material's TabLayout, with the members its callers use.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.tabs.TabLayout;

public class SegmentTabLayout extends TabLayout {

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One tab for each title, in order; the first is selected. */
    public void setTabData(String[] titles) {
        removeAllTabs();
        for (String title : titles)
            addTab(newTab().setText(title));
    }

    public int getCurrentTab() {
        return getSelectedTabPosition();
    }

    public void setCurrentTab(int position) {
        selectTab(getTabAt(position));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        clearOnTabSelectedListeners();
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                listener.onTabSelect(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
                listener.onTabReselect(tab.getPosition());
            }
        });
    }
}
