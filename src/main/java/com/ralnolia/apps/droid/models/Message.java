/*
 * Holds a message text with its date, a string id, a Contact and a sent flag stored as an int
 * under the is_send JSON key. The four constructors each fill a different subset of these, leaving
 * the rest at Java defaults, and the sent flag can be set either as a boolean or as a raw int.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;


public class Message {
    private String message;
    @SerializedName("is_send")
    private int isSent;
    private long date;
    private String id;
    private Contact contact;
    /**
     * No SerializedName and no constructor sets it, so it stays 0 until setDbId runs.
     */
    private int dbId;

    public Message(String id, String message, Contact contact) {
        this.id = id;
        this.message = message;
        this.contact = contact;
    }

    public Message(String message, long date) {
        this.message = message;
        this.date = date;
    }

    public Message(String message, Contact contact, boolean isSent, long date) {
        this.message = message;
        this.contact = contact;
        // Stored as 1 or 0; getIsSent() and isSent() both test for greater than zero, so a
        // negative value passed to setIsSent or the int constructor reads as not sent.
        this.isSent = isSent ? 1: 0;
        this.date = date;
    }

    public Message(String id, String message, int isSent, long date) {
        this.id = id;
        this.message = message;
        this.isSent = isSent;
        this.date = date;
    }

    public Contact getContact() {
        return contact;
    }

    public long getDate() {
        return date;
    }

    public int getDbId() {
        return dbId;
    }

    public String getId() {
        return id;
    }

    public boolean getIsSent() {
        return isSent > 0;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Reads the same contact field as getContact; setUser and setContact also write that one
     * field.
     */
    public Contact getUser() {
        return contact;
    }

    public boolean isSent() {
        return isSent > 0;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSent(int isSent) {
        this.isSent = isSent;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSent(boolean isSent) {
        this.isSent = isSent ? 1 : 0;
    }

    public void setUser(Contact contact) {
        this.contact = contact;
    }
}
