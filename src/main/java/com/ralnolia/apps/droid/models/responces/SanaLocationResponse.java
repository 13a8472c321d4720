/*
 * Carries a list of Loca entries as its result; the shown code gives only a getter, so nothing
 * here can set it.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.Loca;

import java.util.ArrayList;

public class SanaLocationResponse extends BaseResponse {
    private ArrayList<Loca> result;

    public ArrayList<Loca> getResult() {
        return result;
    }
}
