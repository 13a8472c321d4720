package com.ralnolia.apps.droid.models;

/**
 * A row of FormStates: 4 saved on the device, 2 sent with attachments pending, 3 fully synced.
 */
public class FormState {
    private int id;
    private String title;
    private boolean visible;
    private boolean editable;

    public FormState(int id, String title, boolean visible, boolean editable) {
        this.id = id;
        this.title = title;
        this.visible = visible;
        this.editable = editable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
