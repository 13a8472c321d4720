/*
 * Describes one vehicle trip: vehicle title, plate and color, passenger and cargo capacities, and
 * a departure timestamp string. It also holds ids for the vehicle type, cargo type, and origin and
 * destination city and country, with matching nested objects. Gson maps the fields through their
 * @SerializedName keys, Parcelable moves an instance between Android components, and
 * getDepartureDateFormatted turns the stored timestamp into display text. The public constructor
 * sets only the scalar and id fields; the nested objects come from Gson, the setters or the
 * parcel.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ralnolia.apps.droid.utils.JalaliCalendar;

import java.io.Serializable;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;


/**
 * Implements both Serializable and Parcelable. The two paths are separate, and the parcel methods
 * below define only the parcel format.
 */
public class AddNewDonate implements Serializable, Parcelable {

    @SerializedName("cargo_capacity")
    private int cargoCapacity;
    @SerializedName("vehicle_title")
    private String vehicleTitle;
    @SerializedName("vehicle_plate_number")
    private String vehiclePlateNumber;
    @SerializedName("vehicle_color")
    private String vehicleColor;
    @SerializedName("departure_date")
    private String departureDate;
    @SerializedName("passenger_capacity")
    private int passengerCapacity;
    @SerializedName("vehicle_type")
    private int vehicleTypeId;
    /**
     * cargo_type likewise holds the integer id, while the CargoType object uses the key cargoType.
     */
    @SerializedName("cargo_type")
    private int cargoTypeId;
    @SerializedName("origin_city_id")
    private int originCityId;
    @SerializedName("destination_city_id")
    private int destinationCityId;
    @SerializedName("origin_country_id")
    private int originCountryId;
    @SerializedName("destination_country_id")
    private int destinationCountryId;

    private VehicleType vehicleType;
    private CargoType cargoType;
    @SerializedName("origin_city")
    private City originCity;
    @SerializedName("origin_country")
    private Country originCountry;
    @SerializedName("destination_city")
    private City destinationCity;
    @SerializedName("destination_country")
    private Country destinationCountry;

    /**
     * Sets the twelve scalar and id fields. vehicleType, cargoType and the four City and Country
     * objects stay null until set separately.
     */
    public AddNewDonate(int cargoCapacity, String vehicleTitle, String vehiclePlateNumber, String vehicleColor, String departureDate,
                        int passengerCapacity, int vehicleTypeId, int cargoTypeId, int originCityId, int destinationCityId,
                        int originCountryId, int destinationCountryId) {
        this.cargoCapacity = cargoCapacity;
        this.vehicleTitle = vehicleTitle;
        this.vehiclePlateNumber = vehiclePlateNumber;
        this.vehicleColor = vehicleColor;
        this.departureDate = departureDate;
        this.passengerCapacity = passengerCapacity;
        this.vehicleTypeId = vehicleTypeId;
        this.cargoTypeId = cargoTypeId;
        this.originCityId = originCityId;
        this.destinationCityId = destinationCityId;
        this.originCountryId = originCountryId;
        this.destinationCountryId = destinationCountryId;
    }

    /**
     * Parses departureDate with the pattern yyyy-MM-dd'T'HH:mm:ss'Z', where T and Z are quoted
     * literals, so the text must match that shape exactly. The parsed instant goes into a
     * GregorianCalendar in the default zone and is converted by JalaliCalendar.fromGregorian. The
     * result prints as a four-digit year, the month string and a two-digit day; for example, year
     * 5 and day 7 give 0005, the month string, then 07.
     */
    public String getDepartureDateFormatted() {
        // Null input and unparsable input both return " - " with its spaces, so callers always get
        // a non-null string.
        if (departureDate != null) {
            try {
                DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
                DateTime dt = formatter.parseDateTime(departureDate);
                GregorianCalendar gregorianCalendar = new GregorianCalendar();
                // getMillis gives the parsed instant in epoch milliseconds, so the calendar holds
                // the same moment.
                gregorianCalendar.setTimeInMillis(dt.getMillis());
                JalaliCalendar jalaliCalendar = new JalaliCalendar();
                jalaliCalendar.fromGregorian(gregorianCalendar);
                // Formatting with Locale.getDefault() makes the year and day digits follow the
                // device locale's digit symbols.
                return String.format(Locale.getDefault(), "%04d %s %02d", jalaliCalendar.getYear(), jalaliCalendar.getMonthString(), jalaliCalendar.getDay());
            } catch (java.lang.Exception ignore) {
                return " - ";
            }
        } else
            return " - ";
    }

    /**
     * This field order is the parcel format. destinationCountryId sits fourth, right after the
     * plate number, and AddNewDonate(Parcel) reads it fourth too, so any change must be made the
     * same way in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cargoCapacity);
        dest.writeString(this.vehicleTitle);
        dest.writeString(this.vehiclePlateNumber);
        dest.writeInt(this.destinationCountryId);
        dest.writeString(this.vehicleColor);
        dest.writeString(this.departureDate);
        dest.writeInt(this.passengerCapacity);
        dest.writeInt(this.vehicleTypeId);
        // Nested Parcelables carry their class name and may be null. Each one is read back with
        // its own class's loader.
        dest.writeParcelable(this.vehicleType, flags);
        dest.writeParcelable(this.cargoType, flags);
        dest.writeInt(this.cargoTypeId);
        dest.writeInt(this.originCityId);
        dest.writeInt(this.destinationCityId);
        dest.writeInt(this.originCountryId);
        dest.writeParcelable(this.originCity, flags);
        dest.writeParcelable(this.originCountry, flags);
        dest.writeParcelable(this.destinationCity, flags);
        dest.writeParcelable(this.destinationCountry, flags);
    }

    /**
     * Reads every value in the same sequence that writeToParcel used. Any mismatch would shift
     * later values into the wrong fields.
     */
    public AddNewDonate(Parcel in) {
        this.cargoCapacity = in.readInt();
        this.vehicleTitle = in.readString();
        this.vehiclePlateNumber = in.readString();
        this.destinationCountryId = in.readInt();
        this.vehicleColor = in.readString();
        this.departureDate = in.readString();
        this.passengerCapacity = in.readInt();
        this.vehicleTypeId = in.readInt();
        this.vehicleType = in.readParcelable(VehicleType.class.getClassLoader());
        this.cargoType = in.readParcelable(CargoType.class.getClassLoader());
        this.cargoTypeId = in.readInt();
        this.originCityId = in.readInt();
        this.destinationCityId = in.readInt();
        this.originCountryId = in.readInt();
        this.originCity = in.readParcelable(City.class.getClassLoader());
        this.originCountry = in.readParcelable(Country.class.getClassLoader());
        this.destinationCity = in.readParcelable(City.class.getClassLoader());
        this.destinationCountry = in.readParcelable(Country.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel. newArray
     * supplies typed arrays for lists.
     */
    public static final Creator<AddNewDonate> CREATOR = new Creator<AddNewDonate>() {
        @Override
        public AddNewDonate createFromParcel(Parcel source) {
            return new AddNewDonate(source);
        }

        @Override
        public AddNewDonate[] newArray(int size) {
            return new AddNewDonate[size];
        }
    };

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getCargoCapacity() {
        return cargoCapacity;
    }

    public CargoType getCargoType() {
        return cargoType;
    }

    public int getCargoTypeId() {
        return cargoTypeId;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public City getDestinationCity() {
        return destinationCity;
    }

    public int getDestinationCityId() {
        return destinationCityId;
    }

    public Country getDestinationCountry() {
        return destinationCountry;
    }

    public int getDestinationCountryId() {
        return destinationCountryId;
    }

    public City getOriginCity() {
        return originCity;
    }

    public int getOriginCityId() {
        return originCityId;
    }

    public Country getOriginCountry() {
        return originCountry;
    }

    public int getOriginCountryId() {
        return originCountryId;
    }

    public int getPassengerCapacity() {
        return passengerCapacity;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public String getVehiclePlateNumber() {
        return vehiclePlateNumber;
    }

    public String getVehicleTitle() {
        return vehicleTitle;
    }

    public VehicleType getVehicleType() {
        return vehicleType;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setCargoCapacity(int cargoCapacity) {
        this.cargoCapacity = cargoCapacity;
    }

    public void setCargoType(CargoType cargoType) {
        this.cargoType = cargoType;
    }

    public void setCargoTypeId(int cargoTypeId) {
        this.cargoTypeId = cargoTypeId;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDestinationCity(City destinationCity) {
        this.destinationCity = destinationCity;
    }

    public void setDestinationCityId(int destinationCityId) {
        this.destinationCityId = destinationCityId;
    }

    public void setDestinationCountry(Country destinationCountry) {
        this.destinationCountry = destinationCountry;
    }

    public void setDestinationCountryId(int destinationCountryId) {
        this.destinationCountryId = destinationCountryId;
    }

    public void setOriginCity(City originCity) {
        this.originCity = originCity;
    }

    public void setOriginCityId(int originCityId) {
        this.originCityId = originCityId;
    }

    public void setOriginCountry(Country originCountry) {
        this.originCountry = originCountry;
    }

    public void setOriginCountryId(int originCountryId) {
        this.originCountryId = originCountryId;
    }

    public void setPassengerCapacity(int passengerCapacity) {
        this.passengerCapacity = passengerCapacity;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public void setVehiclePlateNumber(String vehiclePlateNumber) {
        this.vehiclePlateNumber = vehiclePlateNumber;
    }

    public void setVehicleTitle(String vehicleTitle) {
        this.vehicleTitle = vehicleTitle;
    }

    public void setVehicleType(VehicleType vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

}
