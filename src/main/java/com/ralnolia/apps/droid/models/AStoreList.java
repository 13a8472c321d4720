/*
 * Pairs an integer count with a list of stores. The count is set on its own and is never computed
 * from the list.
 */
package com.ralnolia.apps.droid.models;

import java.util.ArrayList;

public class AStoreList {

    private int count;
    private ArrayList<AStore> list;

    public AStoreList() {
    }

    public int getCount() {
        return count;
    }

    public ArrayList<AStore> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<AStore> list) {
        this.list = list;
    }
}
