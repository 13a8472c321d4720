// Stand-in of FlycoTabLayout's tab listener (the library is not served): the calls its callers make.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
