/*
 * Holds a donate subject car list together with a count, both set and read through plain
 * accessors.
 */
package com.ralnolia.apps.droid.models.viewmodels;

import com.ralnolia.apps.droid.models.ADonateSubjectCar;

import java.util.ArrayList;

public class ADonateCarList {


    /**
     * Set separately from list; nothing here keeps it equal to list.size().
     */
    private int count ;

    private ArrayList<ADonateSubjectCar> list;


    public int getCount() {
        return count;
    }
    public ArrayList<ADonateSubjectCar> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }
    public void setList(ArrayList<ADonateSubjectCar> list) {
        this.list = list;
    }
}
