/*
 * Pairs an integer count with a list of products. The count is stored on its own and is not
 * derived from the list size.
 */
package com.ralnolia.apps.droid.models;

import java.util.ArrayList;

public class AProductList {

    private int count;
    private ArrayList<AProduct> list;

    public int getCount() {
        return count;
    }

    public ArrayList<AProduct> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<AProduct> list) {
        this.list = list;
    }
}
