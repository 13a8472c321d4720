/*
 * Holds a list of APlaceNeed items with a count kept as a long, both set and read through plain
 * accessors.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import com.ralnolia.apps.droid.models.APlaceNeed;

import java.util.ArrayList;

public class APlaceNeedList {

    /**
     * A long here, where the other list holders in this package use int.
     */
    private long count;

    private ArrayList<APlaceNeed> list;

    public APlaceNeedList() {
    }

    public long getCount() {
        return count;
    }
    public ArrayList<APlaceNeed> getList() {return list;}

    public void setCount(long count) {
        this.count = count;
    }
    public void setList(ArrayList<APlaceNeed> list) {
        this.list = list;
    }
}
