/*
 * Describes a product by title, amount as text, image, an int icon, a category, size, colour and a
 * list of details, and passes it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must list the fields in the same order. The category is nested as its own
 * Parcelable and the details travel as a list, each read back with its class's class loader.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Product implements Parcelable {
    private String amount;
    private ArrayList<ProductDetails> details;
    private int icon;
    private int id;
    private String image;
    private String title;
    private ProductCategory category;
    private String size;
    private String color;

    /**
     * Leaves id at 0 and image, category, size, colour and details null.
     */
    public Product(String title, String amount, int icon) {
        this.title = title;
        this.icon = icon;
        this.amount = amount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, title, image, icon, amount, category, size, colour, details is the
        // contract with Product(Parcel); inserting or moving a write without the matching read
        // shifts every later value.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeInt(icon);
        dest.writeString(amount);
        // writeParcelable records the category's class so the reading side can rebuild it with
        // ProductCategory's class loader.
        dest.writeParcelable(category, flags);
        dest.writeString(size);
        dest.writeString(color);
        dest.writeList(details);
    }

    /**
     * Leaves icon at 0 and details null, unlike the Parcel constructor, which always creates the
     * list.
     */
    public Product(int id, String title, String image, String amount, ProductCategory category, String size, String color) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.amount = amount;
        this.category = category;
        this.size = size;
        this.color = color;
    }

    public Product(Parcel parcel){
        this.id = parcel.readInt();
        this.title = parcel.readString();
        this.image = parcel.readString();
        this.icon = parcel.readInt();
        this.amount = parcel.readString();
        this.category = parcel.readParcelable(ProductCategory.class.getClassLoader());
        this.size = parcel.readString();
        this.color = parcel.readString();
        // The list is created before readList fills it, so an unparcelled product always has a
        // non-null details list.
        this.details = new ArrayList<>();
        parcel.readList(details, ProductDetails.class.getClassLoader());
    }

    public Product(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public ProductCategory getCategory() {
        return category;
    }

    public String getColor() {
        return color;
    }

    public ArrayList<ProductDetails> getDetails() {
        return details;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCategory(ProductCategory category) {
        this.category = category;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDetails(ArrayList<ProductDetails> details) {
        this.details = details;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
