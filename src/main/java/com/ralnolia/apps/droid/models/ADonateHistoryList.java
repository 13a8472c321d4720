/*
 * Holder for a count and a list of donation history entries; the count is stored as given and is
 * not derived from the list's size.
 */
package com.ralnolia.apps.droid.models;

import java.util.ArrayList;

public class ADonateHistoryList {

    private int count;
    private ArrayList<ADonateHistory> list;

    public int getCount() {
        return count;
    }

    public ArrayList<ADonateHistory> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<ADonateHistory> list) {
        this.list = list;
    }
}
