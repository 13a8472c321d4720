/*
 * Models a vehicle offer attached to a donation subject, filled from JSON by Gson and passed
 * between Android components as a Parcelable. Raw server strings such as the cargo type are parsed
 * on read, with a fallback when parsing fails, and several getters compose display text from the
 * route and vehicle fields. The Parcel constructor and writeToParcel must keep the same field
 * order, and the DiffUtil callback relies on equals, which compares only id and title.
 */
package com.ralnolia.apps.droid.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;
import com.ralnolia.apps.droid.models.enums.CargoType;
import com.ralnolia.apps.droid.utils.DateFormatHelper;
import com.arbaeenapp.apps.android.R;

import java.util.Locale;


public class ADonateSubjectCar implements Parcelable {

    public static final String DONATE_CAR = "ADonateSubjectCar";
    public static final String IS_MY_DONATE = "IS_MY_DONATE";
    /**
     * Used by list adapters to diff pages: items match by id, and contents match through equals,
     * so a change in any field other than title is not seen as a content change.
     */
    public static DiffUtil.ItemCallback<ADonateSubjectCar> DIFF_CALLBACK = new DiffUtil.ItemCallback<ADonateSubjectCar>() {
        @Override
        public boolean areItemsTheSame(ADonateSubjectCar oldItem, ADonateSubjectCar newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(ADonateSubjectCar oldItem, ADonateSubjectCar newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Identity for diffing and equals; 0 when never set.
     */
    private long id;
    private User user;
    private long donateSubjectId;
    private String description;
    @SerializedName("cargo_type")
    private String cargoType;
    @SerializedName("vehicle_type")
    private String vehicleType;
    private Integer capacity;
    @SerializedName("vehicle_title")
    private String title;
    @SerializedName("vehicle_color")
    private String vehicleColor;
    @SerializedName("vehicle_plate_number")
    private String vehiclePlateNumber;
    @SerializedName("origin_country")
    private String originCountry;
    @SerializedName("origin_city")
    private String originCity;
    @SerializedName("destination_country")
    private String destinationCountry;
    @SerializedName("destination_city")
    private String destinationCity;
    @SerializedName("departure_date")
    private String departureDate;

    public ADonateSubjectCar() {
    }

    /**
     * user is not set here and stays null until setUser is called.
     */
    public ADonateSubjectCar(long id, long donateSubjectId, String cargoType, String vehicleType, Integer capacity, String title, String vehicleColor, String vehiclePlateNumber, String originCountry, String originCity, String destinationCountry, String destinationCity, String departureDate) {
        this.id = id;
        this.donateSubjectId = donateSubjectId;
        this.description = description;
        this.cargoType = cargoType;
        this.vehicleType = vehicleType;
        this.capacity = capacity;
        this.title = title;
        this.vehicleColor = vehicleColor;
        this.vehiclePlateNumber = vehiclePlateNumber;
        this.originCountry = originCountry;
        this.originCity = originCity;
        this.destinationCountry = destinationCountry;
        this.destinationCity = destinationCity;
        this.departureDate = departureDate;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any reordered or added field
     * must change both places or every later field will be misread.
     */
    public ADonateSubjectCar(Parcel in) {
        id = in.readLong();
        // User is read with its own class loader; a null written by writeParcelable comes back as
        // null.
        user = in.readParcelable(User.class.getClassLoader());
        donateSubjectId = in.readLong();
        description = in.readString();
        cargoType = in.readString();
        vehicleType = in.readString();
        // capacity is restored as a plain int, so a null capacity that was written as 0 comes back
        // as 0, not null.
        capacity = in.readInt();
        title = in.readString();
        vehicleColor = in.readString();
        vehiclePlateNumber = in.readString();
        originCountry = in.readString();
        originCity = in.readString();
        destinationCountry = in.readString();
        destinationCity = in.readString();
        departureDate = in.readString();
    }

    public static final Creator<ADonateSubjectCar> CREATOR = new Creator<ADonateSubjectCar>() {
        @Override
        public ADonateSubjectCar createFromParcel(Parcel in) {
            return new ADonateSubjectCar(in);
        }

        @Override
        public ADonateSubjectCar[] newArray(int size) {
            return new ADonateSubjectCar[size];
        }
    };

    public Integer getCapacity() {
        return capacity;
    }

    public String getCapacityTitle() {
        // Formats the capacity with a unit word chosen by cargo type, the person word for
        // passengers and the kilo word otherwise; the unit strings carry their own leading space,
        // so capacity 4 with passenger cargo gives the number, two spaces, then the word. A null
        // capacity is printed as the text null by the formatter.
        return String.format(Locale.getDefault(), "%d %s", getCapacity(), getCargoType() == CargoType.passenger ? " نفر" : " کیلو");
    }

    public CargoType getCargoType() {
        // Parses the stored string through a lowercased valueOf; a null string, or one that names
        // no constant, throws and is caught, so the result is never null and defaults to
        // passenger.
        try {
            return CargoType.valueOf(cargoType.toLowerCase());
        } catch (java.lang.Exception e) {
            return CargoType.passenger;
        }
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDescription() {
        return description;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public String getDestinationCountry() {
        return destinationCountry;
    }

    public long getDonateSubjectId() {
        return donateSubjectId;
    }

    public String getFormattedDate() {
        // Hands the raw departure string to DateFormatHelper for formatting; no parsing is done
        // here.
        return DateFormatHelper.getJalaliDateFormatted(departureDate);
    }

    public long getId() {
        return id;
    }

    public String getOriginCity() {
        return originCity;
    }

    public String getOriginCountry() {
        return originCountry;
    }

    public String getTitle() {
        // Does not return the stored title: it builds cargo type, origin city and destination city
        // into a Persian sentence, and falls back to the stored title only if formatting throws.
        // Null cities appear as the text null.
        try {
            return String.format(Locale.getDefault(), "%s از %s به %s", getCargoType().toString(),
                    getOriginCity(), getDestinationCity());
        } catch (java.lang.Exception e) {
            return title;
        }
    }

    /**
     * Builds the same sentence from string resources so it follows the app language; a failure
     * such as a null context or a missing resource returns the stored title instead.
     */
    public String getTitle(Context context) {
        try {
            String fromStr = context.getResources().getString(R.string.from);
            String toStr = context.getResources().getString(R.string.to);
            String cargoTypeTitle = getCargoType() == CargoType.passenger ? context.getResources().getString(R.string.carry_passneger) : context.getResources().getString(R.string.carry_cargo);

            return String.format(Locale.getDefault(), "%s %s %s %s %s", cargoTypeTitle, fromStr, getOriginCity(), toStr, getDestinationCity());
        } catch (java.lang.Exception e) {
            return title;
        }

    }

    /**
     * Unlike getTitle, this reads the title field directly, so it shows the server's vehicle title
     * after the vehicle type.
     */
    public String getTypeTitle() {
        return String.format(Locale.getDefault(), "%s %s", getVehicleType(), title);
    }

    /**
     * Same as getTypeTitle with the vehicle color appended last.
     */
    public String getTypeTitleColor() {
        return String.format(Locale.getDefault(), "%s %s %s", getVehicleType(), title,
                vehicleColor);
    }

    public User getUser() {
        return user;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public String getVehiclePlateNumber() {
        return vehiclePlateNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public void setDestinationCountry(String destinationCountry) {
        this.destinationCountry = destinationCountry;
    }

    public void setDonateSubjectId(long donateSubjectId) {
        this.donateSubjectId = donateSubjectId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public void setOriginCountry(String originCountry) {
        this.originCountry = originCountry;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public void setVehiclePlateNumber(String vehiclePlateNumber) {
        this.vehiclePlateNumber = vehiclePlateNumber;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ADonateSubjectCar) {
            ADonateSubjectCar item = (ADonateSubjectCar) obj;
            // Equality uses only id and a null-tolerant title comparison; two offers with the same
            // id and title but different routes or capacity are equal.
            return this.id == item.getId() && (this.title == null ? item.title == null : this.title.equals(item.title));
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeParcelable(user, flags);
        dest.writeLong(donateSubjectId);
        dest.writeString(description);
        dest.writeString(cargoType);
        dest.writeString(vehicleType);
        // Parcel gets a plain int here, so a null capacity is stored as 0.
        dest.writeInt(capacity == null ? 0 : capacity);
        dest.writeString(title);
        dest.writeString(vehicleColor);
        dest.writeString(vehiclePlateNumber);
        dest.writeString(originCountry);
        dest.writeString(originCity);
        dest.writeString(destinationCountry);
        dest.writeString(destinationCity);
        dest.writeString(departureDate);
    }
}
