/*
 * Holds a list of Role entries as the result of a response built on BaseResponse, read and written
 * through a plain getter and setter.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.Role;

import java.util.ArrayList;

public class SanaRegisterInfoResponse extends BaseResponse {
    private ArrayList<Role> result;

    /**
     * No-argument constructor; result stays null until setResult assigns it.
     */
    public SanaRegisterInfoResponse() {
    }


    public ArrayList<Role> getResult() {
        return result;
    }

    public void setResult(ArrayList<Role> result) {
        this.result = result;
    }
}
