/*
 * Describes a country either as a server row (id and title) or as a phone-dial entry (title, dial
 * code, ISO code), built by getCountriesWithDialCode from a string resource. All four fields are
 * parceled, so either kind survives passing between screens.
 */
package com.ralnolia.apps.droid.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.arbaeenapp.apps.android.R;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Locale;


/**
 * A country: its id and title as the server lists them, or, for phone numbers, its title, dial
 * code (such as "+98") and ISO code.
 */
public class Country implements Parcelable {
    private int id;
    private String title;
    @SerializedName("dial_code")
    private String dialCode;
    private String code;

    /**
     * Server form: dialCode and code stay null.
     */
    public Country(int id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Dial-code form: id stays 0.
     */
    public Country(String title, String dialCode, String code) {
        this.title = title;
        this.dialCode = dialCode;
        this.code = code;
    }

    /**
     * The countries of R.array.country_dial_codes, titled in the current language.
     */
    public static ArrayList<Country> getCountriesWithDialCode(Context context) {
        ArrayList<Country> countries = new ArrayList<>();
        for (String item : context.getResources().getStringArray(R.array.country_dial_codes)) {
            // Each entry is split on single spaces. The first part is taken as the ISO code and
            // the second as the dial code, and any further parts are ignored. An entry such as "IR
            // +98" yields code "IR" and dial code "+98". An entry without a space throws
            // ArrayIndexOutOfBoundsException.
            String[] parts = item.split(" ");
            // The title comes from the platform's locale data for that ISO code, not from the
            // resource text.
            countries.add(new Country(new Locale("", parts[0]).getDisplayCountry(), parts[1], parts[0]));
        }
        return countries;
    }

    public int getId() {
        return id;
    }

    /** What SelectorDialog shows and searches. */
    @Override
    public String toString() {
        return getTitle();
    }

    public String getTitle() {
        return title;
    }

    public String getDialCode() {
        return dialCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so the unset fields of either form round-trip as null. The
        // order id, title, dialCode, code must match the Parcel constructor.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(dialCode);
        dest.writeString(code);
    }

    public Country(Parcel in) {
        id = in.readInt();
        title = in.readString();
        dialCode = in.readString();
        code = in.readString();
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
