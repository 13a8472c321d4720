/*
 * Carries a form's local int id and server string id, its category, city and state as both objects
 * and numeric ids, its fields, attachments and form fields, and create, submit and map
 * coordinates. It also holds timestamps as longs and three separate pieces of sync status. Gson
 * fills it through the SerializedName keys, and fields without one are matched by their own names.
 * Lists are created lazily in some paths and not in others, so null checks depend on which getter
 * or setter was used. copy() gives a second Form that shares its lists and objects with the first.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;
import com.ralnolia.apps.droid.models.enums.FormSyncStates;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateSnapshot;

public class Form {
    public static final String FORM_ID = "FORM_ID";
    @SerializedName("id")
    private int id;
    /**
     * The server id is a String while the local id is an int; they are set separately, so a form
     * built locally has no server id until setServerId or a constructor supplies one.
     */
    @SerializedName("server_id")
    private String serverId;
    /**
     * The state, category and city objects sit beside stateId, categoryId and cityId, and nothing
     * in this class keeps them in step: setCategory does not change categoryId, nor the reverse.
     */
    private FormState state;
    private Category category;
    private City city;
    private ArrayList<Field> fields;
    private ArrayList<Attachment> attachments;
    private ArrayList<FormField> formFields;
    /**
     * An enum state distinct from the synced and syncing booleans; none of the three is derived
     * from another here, and each has its own setter.
     */
    private FormSyncStates syncState;
    @SerializedName("submit_date")
    private long submitDate;
    @SerializedName("upload_date")
    private long uploadDate;
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("lat_create")
    private double latitudeCreate;
    @SerializedName("long_create")
    private double longitudeCreate;
    @SerializedName("lat_submit")
    private double latitudeSubmit;
    @SerializedName("long_submit")
    private double longitudeSubmit;
    /**
     * The map coordinates carry no SerializedName, unlike the create and submit pairs, and are
     * kept apart from them.
     */
    private double latitudeMap;
    private double longitudeMap;
    @SerializedName("synced")
    private boolean synced;
    @SerializedName("state_id")
    private int stateId;
    private String note;
    @SerializedName("parent_id")
    private String parentId;
    private String title;
    @SerializedName("city_id")
    private int cityId;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("place_id")
    private long placeId;
    /**
     * syncing has no SerializedName and is separate from the synced flag.
     */
    private boolean syncing;

    public Form() {
    }

    /**
     * Creates the list on first use and then appends, so calling twice with the same items keeps
     * duplicates; the argument must not be null because ArrayList.addAll throws
     * NullPointerException on it.
     */
    public void addFields(List<Field> allFields) {
        if (fields == null)
            fields = new ArrayList<>();
        fields.addAll(allFields);
    }

    /**
     * Copies every field one by one, but the lists and objects are shared with the original rather
     * than duplicated, so adding a Field to the copy's list also changes this form's list. Only
     * the primitive and String values are independent.
     */
    public Form copy() {
        Form form = new Form();
        form.id = this.id;
        form.serverId = this.serverId;
        form.state = this.state;
        form.category = this.category;
        form.city = this.city;
        form.fields = this.fields;
        form.attachments = this.attachments;
        form.syncing = this.syncing;
        form.formFields = this.formFields;
        form.submitDate = this.submitDate;
        form.uploadDate = this.uploadDate;
        form.categoryId = this.categoryId;
        form.latitudeCreate = this.latitudeCreate;
        form.longitudeCreate = this.longitudeCreate;
        form.latitudeSubmit = this.latitudeSubmit;
        form.longitudeSubmit = this.longitudeSubmit;
        form.latitudeMap = this.latitudeMap;
        form.longitudeMap = this.longitudeMap;
        form.synced = this.synced;
        form.stateId = this.stateId;
        form.note = this.note;
        form.parentId = this.parentId;
        form.title = this.title;
        form.userId = this.userId;
        form.cityId = this.cityId;
        form.placeId = this.placeId;
        form.syncState = this.syncState;
        return form;
    }

    /**
     * Creates an empty list on the first call and keeps it, so callers can add to the returned
     * list and never get null, unlike getFields.
     */
    public ArrayList<Attachment> getAttachments() {
        if (attachments == null){
            attachments = new ArrayList<>();
        }
        return attachments;
    }

    /**
     * Starts at the list size and subtracts one per synced item: three attachments with one synced
     * gives 2. An empty list gives 0, while a list that was never set gives -1, so callers can
     * tell the two apart. It reads the field directly and so does not create the list the way
     * getAttachments does.
     */
    public int getNotSyncedAttachmentSize() {
        int float_count = -1;
        if (attachments != null){
            float_count = attachments.size();
            for (Attachment a: attachments){
                if (a.isSynced())
                    float_count--;
            }
        }
        return float_count;
    }

    /**
     * Marks only the first attachment whose id matches and stops; if none matches, all stay
     * unchanged. It walks the field directly, so the list must already exist, set by a setter or
     * constructor or created by getAttachments.
     */
    public void setAttachmentSynced(int attachmentId) {
        for (Attachment a: attachments){
            if (a.getId() == attachmentId){
                a.setSynced(true);
                return;
            }
        }
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in the form. A call
     * with an ArrayList picks this overload over the List one because it is more specific.
     */
    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setFields(ArrayList<Field> fields) {
        this.fields = fields;
    }

    public Form(Category category) {
        super();

        this.category = category;
    }

    /**
     * Builds a fresh ArrayList and copies the items in, so the form does not share the caller's
     * list; this overload is chosen only when the argument's static type is not ArrayList.
     */
    public void setAttachments(List<Attachment> allAttachments) {
        attachments = new ArrayList<>();
        attachments.addAll(allAttachments);
    }

    /**
     * Copies like the List overload of setAttachments, and replaces any existing fields instead of
     * appending as addFields does.
     */
    public void setFields(List<Field> allFields) {
        fields = new ArrayList<>();
        fields.addAll(allFields);
    }

    /**
     * Only id, server id and upload date are set; everything else keeps Java defaults, such as
     * null lists and 0 coordinates.
     */
    public Form(int id, String serverId, long uploadDate) {
        this.id = id;
        this.serverId = serverId;
        this.uploadDate = uploadDate;
    }


    public Form(int id, String serverId,
                Category category, FormState state,
                long submitDate, long uploadDate, boolean synced, String title) {
        this.id = id;
        this.serverId = serverId;
        this.category = category;
        this.state = state;
        this.submitDate = submitDate;
        this.uploadDate = uploadDate;
        this.synced = synced;
        this.title = title;
    }

    public Form(int userId, String title, boolean synced, FormState state, int cityId) {
        this.userId = userId;
        this.title = title;
        this.synced = synced;
        this.state = state;
        this.cityId = cityId;
    }

    /**
     * Sets categoryId and stateId but leaves the category and state objects null; the attachment
     * and field lists are stored as given, not copied.
     */
    public Form(int id, String serverId, ArrayList<Attachment> attachments, ArrayList<Field> fields,
                long submitDate, long uploadDate, int categoryId, int stateId,
                double latitudeCreate, double longitudeCreate, double latitudeSubmit,
                double longitudeSubmit, String note, String title, int userId) {
        this.id = id;
        this.serverId = serverId;
        this.attachments = attachments;
        this.fields = fields;
        this.submitDate = submitDate;
        this.uploadDate = uploadDate;
        this.categoryId = categoryId;
        this.stateId = stateId;
        this.latitudeCreate = latitudeCreate;
        this.longitudeCreate = longitudeCreate;
        this.latitudeSubmit = latitudeSubmit;
        this.longitudeSubmit = longitudeSubmit;
        this.note = note;
        this.title = title;
        this.userId = userId;
    }

    /**
     * The parameters give longitude before latitude for both the submit and create pairs, while
     * the fields are assigned by name, so callers must pass them in that order.
     */
    public Form(int id, int cityId, int userId, String title, String note, double longitudeSubmit,
                double latitudeSubmit, double longitudeCreate, double latitudeCreate, int categoryId,
                ArrayList<Field> fields, ArrayList<Attachment> attachments) {
        this.cityId = cityId;
        this.id = id;
        this.userId = userId;
        this.title = title;
        this.note = note;
        this.longitudeSubmit = longitudeSubmit;
        this.latitudeSubmit = latitudeSubmit;
        this.longitudeCreate = longitudeCreate;
        this.latitudeCreate = latitudeCreate;
        this.categoryId = categoryId;
        this.fields = fields;
        this.attachments = attachments;
    }

    public Category getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public City getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    /**
     * May return null when no constructor, setter or addFields call has supplied the list; only
     * getAttachments creates its list lazily.
     */
    public ArrayList<Field> getFields() {
        return fields;
    }

    public ArrayList<FormField> getFormFields() {
        return formFields;
    }

    public int getId() {
        return this.id;
    }

    public double getLatitudeCreate() {
        return latitudeCreate;
    }

    public double getLatitudeMap() {
        return latitudeMap;
    }

    public double getLatitudeSubmit() {
        return latitudeSubmit;
    }

    public double getLongitudeCreate() {
        return longitudeCreate;
    }

    public double getLongitudeMap() {
        return longitudeMap;
    }

    public double getLongitudeSubmit() {
        return longitudeSubmit;
    }

    public String getNote() {
        return note;
    }

    public String getParentId() {
        return parentId;
    }

    public long getPlaceId() {
        return placeId;
    }

    public String getServerId() {
        return serverId;
    }

    public FormState getState() {
        return state;
    }

    public int getStateId() {
        return stateId;
    }

    public DateSnapshot getSubmitDate() {
        return new DateSnapshot(submitDate);
    }

    public long getSubmitDateLong() {
        return submitDate;
    }

    public FormSyncStates getSyncState() {
        return syncState;
    }

    public String getTitle() {
        return title;
    }

    public DateSnapshot getUploadDate() {
        return new DateSnapshot(uploadDate);
    }

    public long getUploadDateLong() {
        return uploadDate;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isSynced() {
        return synced;
    }

    public boolean isSyncing() {
        return syncing;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setFormFields(ArrayList<FormField> formFields) {
        this.formFields = formFields;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitudeCreate(double latitudeCreate) {
        this.latitudeCreate = latitudeCreate;
    }

    public void setLatitudeMap(double latitudeMap) {
        this.latitudeMap = latitudeMap;
    }

    public void setLatitudeSubmit(double latitudeSubmit) {
        this.latitudeSubmit = latitudeSubmit;
    }

    public void setLongitudeCreate(double longitudeCreate) {
        this.longitudeCreate = longitudeCreate;
    }

    public void setLongitudeMap(double longitudeMap) {
        this.longitudeMap = longitudeMap;
    }

    public void setLongitudeSubmit(double longitudeSubmit) {
        this.longitudeSubmit = longitudeSubmit;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPlaceId(long placeId) {
        this.placeId = placeId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setState(FormState state) {
        this.state = state;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setSubmitDate(long submitDate) {
        this.submitDate = submitDate;
    }

    public void setSyncState(FormSyncStates syncState) {
        this.syncState = syncState;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUploadDate(long uploadDate) {
        this.uploadDate = uploadDate;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
