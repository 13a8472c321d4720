/*
 * Models a user account that Gson fills from server JSON and that Android passes between
 * components as a Parcelable. Gson matches fields by name, and @SerializedName maps the snake_case
 * keys. writeToParcel and the Parcel constructor copy every field in one fixed order that both
 * must share. The other constructors set only some fields for local use. The getters and setters
 * return and store each field unchanged, except getIdentityFileWithBaseUrl.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ralnolia.apps.droid.models.enums.NationalCodeStatusType;

import java.util.ArrayList;


public class User implements Parcelable {
    private int id;
    private String username;
    private String password;
    @SerializedName("fullname")
    private String fullName;
    private String city;
    private String province;
    private String mobileIran;
    private String mobileIraq;
    private boolean confirmed;
    @SerializedName("place_id")
    private int placeId;
    private int store_id;
    private ASana sana;
    private ArrayList<String> phones;
    private APlace place;
    private ArrayList<AUsername> usernames;
    @SerializedName("notification_unread")
    private int notificationUnread;
    @SerializedName("identity_number")
    private String identityNumber;
    @SerializedName("identity_file")
    private String identityFile;
    @SerializedName("identity_status")
    private NationalCodeStatusType identityStatus;

    public User() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only shifts every later read onto the wrong value.
     */
    public User(Parcel in) {
        id = in.readInt();
        username = in.readString();
        password = in.readString();
        fullName = in.readString();
        city = in.readString();
        province = in.readString();
        mobileIran = in.readString();
        mobileIraq = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false.
        confirmed = in.readByte() != 0;
        placeId = in.readInt();
        store_id = in.readInt();
        // Nested parcelables need a class loader so the Parcel can rebuild ASana and APlace. A
        // null written by writeParcelable reads back as null.
        sana = in.readParcelable(ASana.class.getClassLoader());
        phones = in.createStringArrayList();
        place = in.readParcelable(APlace.class.getClassLoader());
        // readList appends into an existing list, so a fresh list is made first. A null list
        // written by writeList therefore arrives here as an empty list, not null.
        usernames = new ArrayList<>();
        in.readList(usernames, AUsername.class.getClassLoader());
        notificationUnread = in.readInt();
        identityNumber = in.readString();
        identityFile = in.readString();
        // -1 marks a null status, and any other value is an ordinal. For example, 0 maps back to
        // NationalCodeStatusType.values()[0], so both ends must use the same constant order.
        int tmpIdentityStatus = in.readInt();
        identityStatus = tmpIdentityStatus == -1 ? null : NationalCodeStatusType.values()[tmpIdentityStatus];
    }

    /**
     * Every field is written, password included, in the same order the Parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(fullName);
        dest.writeString(city);
        dest.writeString(province);
        dest.writeString(mobileIran);
        dest.writeString(mobileIraq);
        dest.writeByte((byte) (confirmed ? 1 : 0));
        dest.writeInt(placeId);
        dest.writeInt(store_id);
        dest.writeParcelable(sana, flags);
        dest.writeStringList(phones);
        dest.writeParcelable(place, flags);
        dest.writeList(usernames);
        dest.writeInt(notificationUnread);
        dest.writeString(identityNumber);
        dest.writeString(identityFile);
        // Writes the ordinal, or -1 for null, to match the decode in the Parcel constructor.
        dest.writeInt(identityStatus == null ? -1 : identityStatus.ordinal());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild single Users and arrays of Users from a Parcel. Here it just
     * delegates to the Parcel constructor.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Each of these constructors sets only the fields it takes. The rest keep Java defaults (0,
     * false, null) until Gson or a setter fills them.
     */
    public User(int id, String username, String password) {
        this.id = id;
        this.username = username;
        this.password = password;
    }

    public User(int id, String username, String password, boolean confirmed, String mobileIran) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.confirmed = confirmed;
        this.mobileIran = mobileIran;
    }

    public User(int id, String username, String password, String mobileIran) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.mobileIran = mobileIran;
    }

    public User(int id, String username, String password, String fullName, String city, String province, String mobileIran, String mobileIraq, boolean confirmed) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.fullName = fullName;
        this.city = city;
        this.province = province;
        this.mobileIran = mobileIran;
        this.mobileIraq = mobileIraq;
        this.confirmed = confirmed;
    }

    public String getCity() {
        return this.city;
    }

    public String getFullName() {
        return this.fullName;
    }

    public int getId() {
        return this.id;
    }

    public String getIdentityFile() {
        return identityFile;
    }


    /**
     * Puts a fixed server base string in front of identityFile by plain concatenation, so
     * identityFile is expected to be a path. A null identityFile yields the base followed by the
     * text "null".
     */
    public String getIdentityFileWithBaseUrl() {
        return "https://app.example" + identityFile;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public NationalCodeStatusType getIdentityStatus() {
        return identityStatus;
    }

    public String getMobileIran() {
        return this.mobileIran;
    }

    public String getMobileIraq() {
        return this.mobileIraq;
    }

    public int getNotificationUnread() {
        return notificationUnread;
    }

    public String getPassword() {
        return this.password;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this User.
     */
    public ArrayList<String> getPhones() {
        return this.phones;
    }

    public APlace getPlace() {
        return this.place;
    }

    public int getPlaceId() {
        return this.placeId;
    }

    public String getProvince() {
        return this.province;
    }

    public ASana getSana() {
        return sana;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getUsername() {
        return this.username;
    }

    /**
     * Returns the stored list itself, which is empty rather than null after a Parcel round trip of
     * a null list.
     */
    public ArrayList<AUsername> getUsernames() {
        return usernames;
    }

    public boolean isConfirmed() {
        return this.confirmed;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentityFile(String identityFile) {
        this.identityFile = identityFile;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public void setIdentityStatus(NationalCodeStatusType identityStatus) {
        this.identityStatus = identityStatus;
    }

    public void setMobileIran(String mobileIran) {
        this.mobileIran = mobileIran;
    }

    public void setMobileIraq(String mobileIraq) {
        this.mobileIraq = mobileIraq;
    }

    public void setNotificationUnread(int notificationUnread) {
        this.notificationUnread = notificationUnread;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhones(ArrayList<String> phones) {
        this.phones = phones;
    }

    public void setPlace(APlace place) {
        this.place = place;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSana(ASana sana) {
        this.sana = sana;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsernames(ArrayList<AUsername> usernames) {
        this.usernames = usernames;
    }
}
