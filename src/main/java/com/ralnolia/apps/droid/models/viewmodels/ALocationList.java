/*
 * Holds a list of Loca entries together with a count, both set and read through plain accessors
 * with a no-argument constructor.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import com.ralnolia.apps.droid.models.Loca;

import java.util.ArrayList;

public class ALocationList {

    /**
     * Stored apart from list; nothing here ties it to the list's size.
     */
    private int count ;
    private ArrayList<Loca> list;

    public ALocationList() {
    }

    public int getCount() {
        return count;
    }

    public ArrayList<Loca> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<Loca> list) {
        this.list = list;
    }
}
