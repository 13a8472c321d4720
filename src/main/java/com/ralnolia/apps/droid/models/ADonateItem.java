package com.ralnolia.apps.droid.models;

import java.math.BigDecimal;

/**
 * An item of a donation subject. selected and amount are what the user picks on the donate screen.
 */
public class ADonateItem {
    private long id;
    private String title;
    private String icon;
    private BigDecimal amount;
    private boolean selected;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * icon is a path beginning with "/", on the donations host as demand item icons are.
     */
    public String getIconUrlWithBaseUrl() {
        return "https://donations.example" + icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
