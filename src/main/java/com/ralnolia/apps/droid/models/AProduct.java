/*
 * Holds one product decoded from JSON, where @SerializedName maps snake_case keys such as
 * image_url and in_stock onto the fields. It nests its category, store, attribute pairs and
 * related products. DIFF_CALLBACK lets a list adapter compare old and new product lists: items
 * match by id, and contents match through equals, which looks only at id and title.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;


public class AProduct {

    private int id;
    private String title;
    private String description;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("default_category")
    private ACategory defaultCategory;
    private AStore store;
    private ArrayList<TitleValue> attributes;
    private int price;
    /**
     * Related products use this same type, so each one may carry its own nested related list.
     */
    private ArrayList<AProduct> related;
    @SerializedName("in_stock")
    private boolean inStock;


    /**
     * Static and shared. areItemsTheSame keys on id alone, so two rows with the same id count as
     * one item even if the title changed.
     */
    public static DiffUtil.ItemCallback<AProduct> DIFF_CALLBACK = new DiffUtil.ItemCallback<AProduct>() {
        @Override
        public boolean areItemsTheSame(AProduct oldItem, AProduct newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(AProduct oldItem, AProduct newItem) {
            // Delegates to equals. A product whose only change is price, stock or description,
            // with the same id and title, counts as unchanged content, so its row is not rebound.
            return oldItem.equals(newItem);
        }
    };

    /**
     * Compares titles with a null check, so a null title on either side is allowed.
     * hashCode is inherited and does not follow this comparison.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof AProduct) {
            AProduct model = (AProduct) obj;
            return id == model.getId() && (title == null ? model.getTitle() == null : title.equals(model.getTitle()));
        } else
            return false;
    }

    public ArrayList<TitleValue> getAttributes() {
        return attributes;
    }

    public ACategory getDefaultCategory() {
        return defaultCategory;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Concatenates without any check. For example, an imageUrl of "/p/3.jpg" gives the base
     * followed by "/p/3.jpg", and a null imageUrl appends the text null.
     */
    public String getImageUrlWithBaseUrl() {
        return "https://shop.example" + imageUrl;
    }

    public int getPrice() {
        return price;
    }

    public ArrayList<AProduct> getRelated() {
        return related;
    }

    public AStore getStore() {
        return store;
    }

    public String getTitle() {
        return title;
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setAttributes(ArrayList<TitleValue> attributes) {
        this.attributes = attributes;
    }

    public void setDefaultCategory(ACategory defaultCategory) {
        this.defaultCategory = defaultCategory;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRelated(ArrayList<AProduct> related) {
        this.related = related;
    }

    public void setStore(AStore store) {
        this.store = store;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
