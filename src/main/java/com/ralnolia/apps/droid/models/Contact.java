/*
 * Chat contact as received through Gson, with fullname and last_chat mapped to fullName and
 * lastMessage and every other field matched by its own name. Fields are public and also have
 * getters and setters, so code may read them either way with the same result.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;


public class Contact {

    public int id;
    public String username;
    @SerializedName("fullname")
    public String fullName;

    public String mobileIran;
    public String mobileIraq;

    /**
     * Holds the latest message object nested in the contact's JSON; the four-argument constructor
     * also sets it.
     */
    @SerializedName("last_chat")
    public Message lastMessage;

    public String serverId;

    public Contact(String username, String fullName, Message lastMessage, int id) {
        this.username = username;
        this.fullName = fullName;
        this.lastMessage = lastMessage;
        this.id = id;
    }

    /**
     * Leaves fullName, lastMessage, both phone numbers and serverId null.
     */
    public Contact(int id, String username) {
        this.id = id;
        this.username = username;
    }

    public Contact() {
    }

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public String getMobileIran() {
        return mobileIran;
    }

    public String getMobileIraq() {
        return mobileIraq;
    }

    public String getServerId() {
        return serverId;
    }

    public String getUsername() {
        return username;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setMobileIran(String mobileIran) {
        this.mobileIran = mobileIran;
    }

    public void setMobileIraq(String mobileIraq) {
        this.mobileIraq = mobileIraq;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
