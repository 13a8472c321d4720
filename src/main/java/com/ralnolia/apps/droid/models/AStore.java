/*
 * Holds one store: its id and title, manager id, contact fields, relative logo and image paths,
 * country and city ids, and nested Country, City and AManager objects. Gson fills it from JSON
 * through the @SerializedName keys, and Parcelable lets it pass between Android components.
 * DIFF_CALLBACK compares lists of stores first by id and then by equals. The parcel writer and the
 * Parcel constructor share one fixed field order, so a new field must be inserted at the same
 * position in both.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;


public class AStore implements Parcelable {

    private int id;
    private String title;
    @SerializedName("manager_id")
    private int managerId;
    @SerializedName("contact_address")
    private String contactAddress;
    @SerializedName("contact_phone")
    private String contactPhone;
    @SerializedName("contact_mobile")
    private String contactMobile;
    @SerializedName("contact_website")
    private String contactWebsite;
    @SerializedName("contact_email")
    private String contactEmail;
    @SerializedName("logo_url")
    private String logoUrl;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("country_id")
    private int countryId;
    @SerializedName("city_id")
    private int cityId;
    /**
     * These nested objects are separate from the ids above. Nothing here keeps countryId equal to
     * the country's id, or cityId equal to the city's id.
     */
    private Country country;
    private City city;
    private AManager manager;

    /**
     * areItemsTheSame keys on id alone. areContentsTheSame uses equals, which checks only id and
     * title, so a store whose only change is a phone number or logo counts as unchanged and its
     * row is not redrawn.
     */
    public static DiffUtil.ItemCallback<AStore> DIFF_CALLBACK = new DiffUtil.ItemCallback<AStore>() {
        @Override
        public boolean areItemsTheSame(AStore oldItem, AStore newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(AStore oldItem, AStore newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Leaves every field at its default, zero or null, for Gson or the setters to fill.
     */
    public AStore() {
    }

    /**
     * Compares titles with a null check, so a null title on either side is allowed.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AStore) {
            AStore model = (AStore) obj;
            return id == model.getId() && (title == null ? model.getTitle() == null : title.equals(model.getTitle()));
        } else
            return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order that AStore(Parcel) reads back one for one: ints and
        // strings first, then the three nested Parcelables.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.managerId);
        dest.writeString(this.contactAddress);
        dest.writeString(this.contactPhone);
        dest.writeString(this.contactMobile);
        dest.writeString(this.contactWebsite);
        dest.writeString(this.contactEmail);
        dest.writeString(this.logoUrl);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.countryId);
        dest.writeInt(this.cityId);
        // writeParcelable records the nested object's class name before its data. A null object is
        // written as a null marker, so these fields may come back null.
        dest.writeParcelable(this.country, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.manager, flags);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Reading one field out of order would shift
     * every later value into the wrong field.
     */
    public AStore(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.managerId = in.readInt();
        this.contactAddress = in.readString();
        this.contactPhone = in.readString();
        this.contactMobile = in.readString();
        this.contactWebsite = in.readString();
        this.contactEmail = in.readString();
        this.logoUrl = in.readString();
        this.imageUrl = in.readString();
        this.countryId = in.readInt();
        this.cityId = in.readInt();
        // Each nested type's own class loader is passed so the unmarshaller can find that class
        // and its CREATOR.
        this.country = in.readParcelable(Country.class.getClassLoader());
        this.city = in.readParcelable(City.class.getClassLoader());
        this.manager = in.readParcelable(AManager.class.getClassLoader());
    }

    public static final Parcelable.Creator<AStore> CREATOR = new Parcelable.Creator<AStore>() {
        @Override
        public AStore createFromParcel(Parcel source) {
            return new AStore(source);
        }

        @Override
        public AStore[] newArray(int size) {
            return new AStore[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public City getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactWebsite() {
        return contactWebsite;
    }

    public Country getCountry() {
        return country;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Prefixes the fixed base address to the stored path. For example, "/s/9.png" becomes the base
     * followed by "/s/9.png", and a null imageUrl gives the base followed by the text null.
     */
    public String getImageUrlWithBaseUrl() {
        return "https://shop.example" + imageUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * Uses the same concatenation as getImageUrlWithBaseUrl, applied to logoUrl.
     */
    public String getLogoUrlWithBaseUrl() {
        return "https://shop.example" + logoUrl;
    }

    public AManager getManager() {
        return manager;
    }

    public int getManagerId() {
        return managerId;
    }

    public String getTitle() {
        return title;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContactWebsite(String contactWebsite) {
        this.contactWebsite = contactWebsite;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setManager(AManager manager) {
        this.manager = manager;
    }

    public void setManagerId(int managerId) {
        this.managerId = managerId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
