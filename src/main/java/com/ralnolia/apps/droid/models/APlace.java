/*
 * Holds one place record, filled by Gson from JSON through the SerializedName keys, or rebuilt
 * from an Android Parcel, and exposed through plain getters and setters. writeToParcel and the
 * Parcel constructor form a pair that writes and reads every field in one fixed sequence, with
 * nested objects going through their own CREATORs or class loaders. DIFF_CALLBACK lets a
 * RecyclerView adapter match rows by id and detect changes through equals, which looks only at id
 * and title. Two kinds of getter derive values: the formatted dates, which go through
 * DateFormatHelper, and the QR link, which prefixes a fixed base to qrUrl.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;
import com.ralnolia.apps.droid.models.enums.PlaceType;
import com.ralnolia.apps.droid.utils.DateFormatHelper;

import java.util.ArrayList;


/**
 * Parcelable place model read from JSON through the SerializedName names below. The parcel write order in
 * writeToParcel must match the read order in APlace(Parcel) field for field.
 */
public class APlace implements Parcelable {

  public static final String PLACE = "PLACE";
  /**
   * Rows are matched by id first; for a matched pair, equals decides whether content changed.
   * Because equals checks only id and title, a place whose capacityMale goes from 10 to 12 under
   * the same id and title counts as unchanged and is not rebound.
   */
  public static DiffUtil.ItemCallback < APlace > DIFF_CALLBACK = new DiffUtil.ItemCallback < APlace >() {
    @Override
    public boolean areContentsTheSame(APlace oldPlace, APlace newPlace) {
      return oldPlace.equals(newPlace);
    }

    @Override
    public boolean areItemsTheSame(APlace oldPlace, APlace newPlace) {
      return oldPlace.getId() ==
          newPlace.getId();
    }
  };
  private long id;
  private String title;
  private String serial;
  private User manager;
  private ArrayList < APlaceGallery > gallery;
  /**
   * features starts as an empty list, but gallery and demands start as null, so their getters can
   * return null on a fresh object. After parcel reading, a list that was null when written comes
   * back null, because writeTypedList records null as -1 and createTypedArrayList returns null for
   * it.
   */
  private ArrayList < APlaceFeature > features = new ArrayList < >();
  private ArrayList < APlaceNeed > demands;

  /**
   * A missing lat or lng key leaves the Java default of 0.0, so 0.0 cannot be told apart from an
   * absent coordinate.
   */
  @SerializedName("lat")
  private double latitude;
  @SerializedName("lng")

  private double longitude;
  @SerializedName("image_url")

  private String imageUrl;
  private String description;
  private String path;
  @SerializedName("location_address")

  private String locationAddress;
  @SerializedName("capacity_male")

  private int capacityMale;
  @SerializedName("capacity_female")

  private int capacityFemale;
  @SerializedName("toilet")

  private int capacityToilet;
  @SerializedName("shower")

  private int capacityShower;

  /**
   * The four meal capacities map one JSON key each; mealCapLaunch takes the "meal_cap_noon" key.
   */
  @SerializedName("meal_cap_breakfast")
  private int mealCapBreakfast;

  @SerializedName("meal_cap_noon")
  private int mealCapLaunch;

  @SerializedName("meal_cap_dinner")
  private int mealCapDinner;

  @SerializedName("meal_cap_snack")
  private int mealCapSnack;
  private APlaceType type;
  /**
   * Both service dates are kept as the raw strings from JSON; the Formatted getters convert them
   * again on every call.
   */
  @SerializedName("service_start_date")
  private String dateStart;
  @SerializedName("service_end_date")
  private String dateEnd;
  @SerializedName("address")
  private String address;
  @SerializedName("is_active")
  private boolean isActive;
  @SerializedName("is_verified")
  private boolean isVerified;
  @SerializedName("qr_url")
  private String qrUrl;
  @SerializedName("place_identifier")
  private String placeIdentifier;
  private APlaceDonateAmounts progress;

  @SerializedName("contact_phone")
  private String contactPhone;
  /**
   * status is parceled by its enum ordinal, so reordering or inserting PlaceType constants changes
   * what a given written number decodes to.
   */
  private PlaceType status;
  @SerializedName("admin_message")
  private String adminMessage;

  /**
   * Gives serial and title a non-null empty value, so an object built here has non-null title and
   * serial until a setter, JSON or a parcel replaces them. Every other field keeps its Java
   * default (0, false or null), apart from features, which its own initializer sets.
   */
  public APlace() {
    this.serial =
        "";
    this.title =
        "";
  }

  /**
   * Only id and title count. Two places with id 7 and title "A" are equal even if every other
   * field differs.
   */
  @Override
  public boolean equals(Object o) {
    // Compares titles with a null check, since setTitle and parcel reading can both store null.
    if (o instanceof APlace) {
      APlace p = (APlace) o;
      return id == p.getId() && (title == null ? p.getTitle() == null : title.equals(p.getTitle()));
    }
    return false;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each write must have a matching read at the same position in APlace(Parcel). If capacityMale
    // and capacityFemale were swapped on only one side, the values would swap silently. If a
    // string and an int got out of step, every later field would be read from the wrong bytes.
    dest.writeLong(this.id);
    dest.writeString(this.title);
    dest.writeString(this.serial);
    dest.writeDouble(this.latitude);
    dest.writeDouble(this.longitude);
    dest.writeString(this.imageUrl);
    // writeParcelable also records the object's class (or null), which is why the reading side
    // passes User's class loader.
    dest.writeParcelable(this.manager, flags);
    dest.writeString(this.description);
    dest.writeString(this.path);
    dest.writeString(this.locationAddress);
    dest.writeInt(this.capacityMale);
    dest.writeInt(this.capacityFemale);
    dest.writeInt(this.capacityToilet);
    dest.writeInt(this.capacityShower);
    dest.writeInt(this.mealCapBreakfast);
    dest.writeInt(this.mealCapLaunch);
    dest.writeInt(this.mealCapDinner);
    dest.writeInt(this.mealCapSnack);
    // writeTypedList writes the element count followed by each element's own parcel data; the
    // reading side rebuilds the list with APlaceFeature.CREATOR.
    dest.writeTypedList(this.features);
    dest.writeParcelable(this.type, flags);
    dest.writeString(this.dateStart);
    dest.writeString(this.dateEnd);
    dest.writeString(this.address);
    // Each boolean takes one byte, 1 or 0. The reading side treats any nonzero byte as true.
    dest.writeByte(this.isActive ?
        (byte) 1 :
        (byte) 0);
    dest.writeByte(this.isVerified ?
        (byte) 1 :
        (byte) 0);
    dest.writeString(this.qrUrl);
    dest.writeString(this.placeIdentifier);
    dest.writeParcelable(this.progress, flags);
    dest.writeTypedList(this.demands);
    dest.writeString(this.contactPhone);
    dest.writeTypedList(this.gallery);
    // -1 stands for a missing status
    dest.writeInt(this.status == null ?
        -1 :
        this.status.ordinal());
    dest.writeString(this.adminMessage);
  }

  /**
   * Mirrors writeToParcel read for read; see the ordering note there before adding or moving a
   * field.
   */
  public APlace(Parcel in) {
    this.id = in.readLong();
    this.title = in.readString();
    this.serial = in.readString();
    this.latitude = in.readDouble();
    this.longitude = in.readDouble();
    this.imageUrl = in.readString();
    this.manager = in.readParcelable(User.class.getClassLoader());
    this.description = in.readString();
    this.path = in.readString();
    this.locationAddress = in.readString();
    this.capacityMale = in.readInt();
    this.capacityFemale = in.readInt();
    this.capacityToilet = in.readInt();
    this.capacityShower = in.readInt();
    this.mealCapBreakfast = in.readInt();
    this.mealCapLaunch = in.readInt();
    this.mealCapDinner = in.readInt();
    this.mealCapSnack = in.readInt();
    this.features = in.createTypedArrayList(APlaceFeature.CREATOR);
    this.type = in.readParcelable(APlaceType.class.getClassLoader());
    this.dateStart = in.readString();
    this.dateEnd = in.readString();
    this.address = in.readString();
    this.isActive = in.readByte() != 0;
    this.isVerified = in.readByte() != 0;
    this.qrUrl = in.readString();
    this.placeIdentifier = in.readString();
    this.progress = in.readParcelable(APlaceDonateAmounts.class.getClassLoader());
    this.demands = in.createTypedArrayList(APlaceNeed.CREATOR);
    this.contactPhone = in.readString();
    this.gallery = in.createTypedArrayList(APlaceGallery.CREATOR);
    // Example: a status whose ordinal is 2 was written as 2, and here becomes
    // PlaceType.values()[2]; a null status was written as -1 and comes back null. Any other value
    // outside the range of values() throws ArrayIndexOutOfBoundsException.
    int tmpStatus = in.readInt();
    this.status = tmpStatus == -1 ?
        null :
        PlaceType.values()[tmpStatus];
    this.adminMessage = in.readString();
  }

  /**
   * Parcelable needs this static CREATOR; createFromParcel delegates to the Parcel constructor,
   * and newArray returns an array filled with nulls.
   */
  public static final Creator < APlace > CREATOR = new Creator < APlace >() {
    @Override
    public APlace createFromParcel(Parcel source) {
      return new APlace(source);
    }

    @Override
    public APlace[] newArray(int size) {
      return new APlace[size];
    }
  };

  public String getAddress() {
    return address;
  }

  public String getAdminMessage() {
    return adminMessage;
  }

  public int getCapacityFemale() {
    return capacityFemale;
  }

  public int getCapacityMale() {
    return capacityMale;
  }

  public int getCapacityShower() {
    return capacityShower;
  }

  public int getCapacityToilet() {
    return capacityToilet;
  }

  public String getContactPhone() {
    return contactPhone;
  }

  public String getDateEnd() {
    return dateEnd;
  }

  /**
   * Converts the stored raw string on each call and caches nothing; a null dateEnd is passed on
   * unchanged to DateFormatHelper.
   */
  public String getDateEndFormatted() {
    return DateFormatHelper.getJalaliDateFormatted(dateEnd);
  }

  public String getDateStart() {
    return dateStart;
  }

  public String getDateStartFormatted() {
    return DateFormatHelper.getJalaliDateFormatted(dateStart);
  }

  public ArrayList < APlaceNeed > getDemands() {
    return demands;
  }

  public String getDescription() {
    return description;
  }

  public ArrayList < APlaceFeature > getFeatures() {
    return features;
  }

  public ArrayList < APlaceGallery > getGallery() {
    return gallery;
  }

  public long getId() {
    return id;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public double getLatitude() {
    return latitude;
  }

  public String getLocationAddress() {
    return locationAddress;
  }

  public double getLongitude() {
    return longitude;
  }

  public User getManager() {
    return manager;
  }

  public int getMealCapBreakfast() {
    return mealCapBreakfast;
  }

  public int getMealCapDinner() {
    return mealCapDinner;
  }

  public int getMealCapLaunch() {
    return mealCapLaunch;
  }

  public int getMealCapSnack() {
    return mealCapSnack;
  }

  public String getPath() {
    return path;
  }

  public String getPlaceIdentifier() {
    return placeIdentifier;
  }

  public APlaceDonateAmounts getProgress() {
    return progress;
  }

  public String getQrUrl() {
    return qrUrl;
  }

  /**
   * Built by plain string concatenation, so a null qrUrl yields the base followed by the text
   * "null", and a qrUrl without a leading slash is joined directly onto the base.
   */
  public String getQrUrlWithBaseUrl() {

    return "https://places.example" + qrUrl;
  }

  public String getSerial() {
    return serial;
  }

  public PlaceType getStatus() {
    return status;
  }

  public String getTitle() {
    return title;
  }

  public APlaceType getType() {
    return type;
  }

  public boolean isActive() {
    return isActive;
  }

  public boolean isVerified() {
    return isVerified;
  }

  public void setActive(boolean active) {
    isActive = active;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAdminMessage(String adminMessage) {
    this.adminMessage = adminMessage;
  }

  public void setCapacityFemale(int capacityFemale) {
    this.capacityFemale = capacityFemale;
  }

  public void setCapacityMale(int capacityMale) {
    this.capacityMale = capacityMale;
  }

  public void setCapacityShower(int capacityShower) {
    this.capacityShower = capacityShower;
  }

  public void setCapacityToilet(int capacityToilet) {
    this.capacityToilet = capacityToilet;
  }

  public void setContactPhone(String contactPhone) {
    this.contactPhone = contactPhone;
  }

  public void setDateEnd(String dateEnd) {
    this.dateEnd = dateEnd;
  }

  public void setDateStart(String dateStart) {
    this.dateStart = dateStart;
  }

  public void setDemands(ArrayList < APlaceNeed > demands) {
    this.demands = demands;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setFeatures(ArrayList < APlaceFeature > features) {
    this.features = features;
  }

  public void setGallery(ArrayList < APlaceGallery > gallery) {
    this.gallery = gallery;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public void setLocationAddress(String locationAddress) {
    this.locationAddress = locationAddress;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public void setManager(User manager) {
    this.manager = manager;
  }

  public void setMealCapBreakfast(int mealCapBreakfast) {
    this.mealCapBreakfast = mealCapBreakfast;
  }

  public void setMealCapDinner(int mealCapDinner) {
    this.mealCapDinner = mealCapDinner;
  }

  public void setMealCapLaunch(int mealCapLaunch) {
    this.mealCapLaunch = mealCapLaunch;
  }

  public void setMealCapSnack(int mealCapSnack) {
    this.mealCapSnack = mealCapSnack;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setProgress(APlaceDonateAmounts progress) {
    this.progress = progress;
  }

  public void setQrUrl(String qrUrl) {
    this.qrUrl = qrUrl;
  }

  public void setSerial(String serial) {
    this.serial = serial;
  }

  public void setStatus(PlaceType status) {
    this.status = status;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(APlaceType type) {
    this.type = type;
  }

  public void setVerified(boolean verified) {
    isVerified = verified;
  }

  /**
   * Returns the title, so a place from the no-arg constructor prints as an empty string, and one
   * whose title was set to null returns null.
   */
  @Override
  public String toString() {
    return getTitle();
  }
}
