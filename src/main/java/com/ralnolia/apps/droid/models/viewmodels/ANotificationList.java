/*
 * Holds a list of ANotification items together with a count, both set and read through plain
 * accessors.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import com.ralnolia.apps.droid.models.ANotification;

import java.util.ArrayList;

public class ANotificationList {


    /**
     * Set separately from list; nothing here keeps it equal to list.size().
     */
    private int count ;

    private ArrayList<ANotification> list;


    public int getCount() {
        return count;
    }
    public ArrayList<ANotification> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }
    public void setList(ArrayList<ANotification> list) {
        this.list = list;
    }
}
