/*
 * Pairs a count with an ArrayList of ANews items for one response; list stays null until it is set
 * or filled by a parser.
 */
package com.ralnolia.apps.droid.models;

import java.util.ArrayList;

public class ANewsList {
    private int count;
    private ArrayList<ANews> list;

    public int getCount() {
        return count;
    }

    public ArrayList<ANews> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<ANews> list) {
        this.list = list;
    }
}
