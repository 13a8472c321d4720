/*
 * Reads and writes the app's local SQLite tables for forms, their answers and attachments, the
 * category, field and section catalogue behind them, cities, countries and users. Each public
 * method that touches storage opens the shared database field with openReadableDatabase or
 * openWritableDatabase, runs its queries and releases the handle in a finally block through
 * closeDatabase. The helpers loadChildCategories, getCategoryById, getFieldValues,
 * getFieldsForCategory, getFieldsForForm, getAttachments and getFormFields open nothing and use
 * the handle their caller already holds. Catalogue saves share one pattern: update by key, then
 * insert with the key added when no row changed. Forms enter through saveForm with state_id 4,
 * come back out through getUnsyncedForms, and move on through updateFormState and
 * updateFormServerInfo; errors inside these methods are printed and become empty lists, null, 0 or
 * -1.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnolia.apps.droid.models.Attachment;
import com.ralnolia.apps.droid.models.AttachmentType;
import com.ralnolia.apps.droid.models.Category;
import com.ralnolia.apps.droid.models.City;
import com.ralnolia.apps.droid.models.Country;
import com.ralnolia.apps.droid.models.Field;
import com.ralnolia.apps.droid.models.FieldSection;
import com.ralnolia.apps.droid.models.FieldType;
import com.ralnolia.apps.droid.models.FieldValue;
import com.ralnolia.apps.droid.models.Form;
import com.ralnolia.apps.droid.models.FormField;
import com.ralnolia.apps.droid.models.FormState;
import com.ralnolia.apps.droid.models.User;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeMap;

/**
 * {@link Form} api
 */
@SuppressLint("Range")
public class FormDao {

    // db table columns
    public static final String[] idColumns = new String[]{"id"};
    /**
     * Projection for getAttachments; the Attachment constructor reads id, form_id, server_id,
     * synced, type_id and url from it.
     */
    public static final String[] attachmentColumns = new String[]{"form_id", "id", "url",
            "type_id", "file_size", "synced", "synced_size", "server_id"};
    /**
     * Projection shared by getAllCategories, getCategory, loadChildCategories and getCategoryById,
     * so every column those methods read must be listed here.
     */
    public static final String[] categoryColumns =
            new String[]{"id", "title", "parent_id", "is_deleted", "display_mode",
                    "is_answer_title_required", "is_editable_form", "show_for_place", "title_label",
                    "is_online"};
    /**
     * Projection for getCities, which reads id, title and country_id from it.
     */
    public static final String[] cityColumns = new String[]{"id", "title", "province_id", "country_id"};
    public static final String[] countryColumns = new String[]{"id", "title"};
    public static final String[] logColumns = new String[]{"id", "stack_trace", "synced"};
    /**
     * Projection for getFieldValues.
     */
    public static final String[] fieldValueColumns = new String[]{"id", "field_id", "value", "is_deleted", "is_other"};
    /**
     * Projection for getFormFields; these are the same columns saveForm writes for each answered
     * field.
     */
    public static final String[] formFieldColumns = new String[]{"field_id", "value", "form_id", "section_id", "order_section"};
    public static final String[] userColumns = new String[]{"id", "username", "password", "full_name", "city", "province", "iran_mobile", "iraq_mobile", "confirmed"};
    public static final String[] messageColumns = new String[]{"id", "date", "is_sent", "id_contact", "message", "server_id"};
    public static final String[] userSummaryColumns = new String[]{"id", "username", "full_name", "iran_mobile", "iraq_mobile", "server_id"};

    /**
     * Handle shared by every method. The open methods replace it, and the helpers that open
     * nothing read whatever was last set, so their caller must open before calling them and close
     * after.
     */
    public SQLiteDatabase database;
    /**
     * Obtained from DatabaseHelper.getInstance and also used as the lock around acquiring and
     * releasing the database.
     */
    public final DatabaseHelper dbHelper;

    public FormDao(Context context) {
        // The constructor opens nothing; the first database access happens when a method calls one
        // of the open methods.
        dbHelper = DatabaseHelper.getInstance(context);
    }

    /**
     * Sorting ids from high to low and reading only the first row gives the largest id. An empty
     * Forms table or any error leaves the result at 0. Example: ids 3, 9 and 5 come back as 9, 5,
     * 3, so 9 is returned.
     */
    public int getLastFormId() {
        int lastId = 0;
        Cursor c = null;
        try {
            openReadableDatabase();
            c = database.query("Forms", new String[]{"id"}, null, null, null, null, "id DESC");
            if (c.moveToFirst()) {
                lastId = c.getInt(c.getColumnIndex("id"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            closeDatabase();
        }
        return lastId;
    }

    /**
     * Expects a list like "{3, 8}" or "[3,8]" and returns the section ids of those fields in the
     * same brace form, e.g. "{1, 4}"; with no match it returns "{}". If anything throws before the
     * closing brace is added, the result is just "{", which toIdList still turns into an empty
     * list.
     */
    public String getSectionIdsForFields(String fieldList) {
        String sectionList = "{";
        try {
            String finalList = toIdList(fieldList);
            String query = String.format(Locale.getDefault(), "SELECT section_id FROM Fields WHERE id" +
                    " IN (%s) GROUP BY section_id", finalList);
            openReadableDatabase();
            // GROUP BY section_id yields each section once, even when many of the given fields
            // share it.
            Cursor c = database.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    // The separator is left off the last row by checking isLast, so rows 1, 4 and
                    // 7 build "{1, 4, 7" before the brace is closed.
                    if (!c.isLast()) {
                        sectionList += c.getInt(c.getColumnIndex("section_id")) + ", ";
                    } else {
                        sectionList += c.getInt(c.getColumnIndex("section_id"));
                    }
                } while (c.moveToNext());
            }
            c.close();
            sectionList += "}";
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeDatabase();
        }
        return sectionList;
    }

    /**
     * Loads every form whose state_id is 4, the state saveForm writes on every save, so a saved
     * form is returned here until updateFormState or updateFormServerInfo sets another state.
     * Category and state objects are left null and only category_id is kept.
     */
    public ArrayList<Form> getUnsyncedForms() {
        ArrayList<Form> formList = new ArrayList<>();
        Cursor c = null;
        try {
            openReadableDatabase();
            c = database.rawQuery("SELECT * FROM Forms WHERE state_id=4", null);
            if (c.moveToFirst()) {
                do {
                    Form f = new Form(c.getInt(c.getColumnIndex("id")),
                            c.getString(c.getColumnIndex("server_id")),
                            null,
                            null,
                            c.getLong(c.getColumnIndex("submit_date")),
                            c.getLong(c.getColumnIndex("upload_date")),
                            c.getInt(c.getColumnIndex("category_id")),
                            c.getInt(c.getColumnIndex("state_id")),
                            c.getDouble(c.getColumnIndex("lat_create")),
                            c.getDouble(c.getColumnIndex("long_create")),
                            c.getDouble(c.getColumnIndex("lat_submit")),
                            c.getDouble(c.getColumnIndex("long_submit")),
                            c.getString(c.getColumnIndex("note")),
                            c.getString(c.getColumnIndex("title")),
                            c.getInt(c.getColumnIndex("user_id")));
                    f.setLatitudeMap(c.getDouble(c.getColumnIndex("lat_map")));
                    f.setLongitudeMap(c.getDouble(c.getColumnIndex("long_map")));
                    f.setPlaceId(c.getLong(c.getColumnIndex("place_id")));
                    f.setParentId(c.getString(c.getColumnIndex("parent_id")));
                    // getAttachments and getFormFields run while the outer cursor is still open
                    // and rely on the handle opened at the start of this method.
                    f.setAttachments(getAttachments(f));
                    f.setFormFields(getFormFields(f));
                    formList.add(f);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            closeDatabase();
        }
        return formList;
    }

    /**
     * Stores the acquired handle in the shared database field; the lock on dbHelper keeps this
     * acquire from interleaving with another acquire or release through the same helper.
     */
    public final void openReadableDatabase() {
        synchronized (dbHelper) {
            database = dbHelper.acquireReadableDatabase();
        }
    }

    /**
     * Same as openReadableDatabase but for writes; every save, update and delete method calls it
     * before writing and calls closeDatabase in its finally block.
     */
    public final void openWritableDatabase() {
        synchronized (dbHelper) {
            database = dbHelper.acquireWritableDatabase();
        }
    }

    /**
     * Stores a form and its answers. Returns the row id of a new form, the updated row count (1 or
     * 0) for a form whose id is above 0, -1 when the insert is ignored, or 0 after any exception.
     * Every save sets synced to 0 and state_id to 4, which is what getUnsyncedForms selects. The
     * writes run as separate statements without a transaction, so an exception partway through
     * leaves the earlier writes in the database.
     */
    public int saveForm(Form data, ArrayList<Attachment> removedAttachments) {
        ContentValues formValues = new ContentValues();
        formValues.put("title", data.getTitle());
        // These puts run before the try block, so a null category throws straight to the caller,
        // not into the catch.
        formValues.put("category_id", data.getCategory().getId());
        formValues.put("lat_create", data.getLatitudeCreate());
        formValues.put("lat_submit", data.getLatitudeSubmit());
        formValues.put("long_create", data.getLongitudeCreate());
        formValues.put("long_submit", data.getLongitudeSubmit());
        formValues.put("synced", 0);
        formValues.put("state_id", 4);
        formValues.put("note", data.getNote());
        formValues.put("user_id", data.getUserId());
        formValues.put("city_id", data.getCityId());
        formValues.put("lat_map", data.getLatitudeMap());
        formValues.put("long_map", data.getLongitudeMap());
        formValues.put("place_id", data.getPlaceId());
        formValues.put("parent_id", data.getParentId());

        int formId = 0;
        try {
            openWritableDatabase();
            // An id above 0 means the form already has a row in this table; 0 or a negative id is
            // treated as a new form.
            if (data.getId() > 0) {
                // form already stored: update it and set synced=0 so it is synced again
                formId = database.updateWithOnConflict("Forms", formValues, "id=?", new String[]{"" + data.getId()}, SQLiteDatabase.CONFLICT_IGNORE);
                // delete old fields, they are re-added below
                database.delete("FormFields", "form_id=?", new String[]{"" + data.getId()});
            } else {
                // insert form data into db, get id as formId
                formValues.put("submit_date", new DateSnapshot().getTimeInMillis());
                formId = (int) database.insertWithOnConflict("Forms", null, formValues, SQLiteDatabase.CONFLICT_IGNORE);
            }
            // an update returns the row count, so stored forms keep their own id
            int rowFormId = data.getId() > 0 ? data.getId() : formId;
            // insert form fields
            for (Field field : data.getFields()) {
                // Each Field becomes one FormFields row. A field in a repeated section appears
                // once per repeat with its own order_section, which is how getFieldsForForm can
                // return the same field id several times.
                ContentValues fieldValues = new ContentValues();
                fieldValues.put("field_id", field.getId());
                fieldValues.put("form_id", rowFormId);
                fieldValues.put("value", field.getValue());
                // A field without a section throws here inside the try, and the method returns 0
                // after the form row has already been written.
                fieldValues.put("section_id", field.getSection().getId());
                fieldValues.put("order_section", field.getOrderRepeat());
                database.insertWithOnConflict("FormFields", null, fieldValues, SQLiteDatabase.CONFLICT_IGNORE);
            }
            // insert attachments
            for (Attachment a : data.getAttachments()) {
                // Only attachments with id 0 are new; those read back by getAttachments carry
                // their row id and are skipped, so saving again does not add them twice. New rows
                // start unsynced, with zero sizes and server_id 0.
                if (a.getId() == 0) {
                    ContentValues attachmentValues = new ContentValues();
                    attachmentValues.put("form_id", rowFormId);
                    attachmentValues.put("url", a.getUrl());
                    attachmentValues.put("type_id", a.getType().getId());
                    attachmentValues.put("synced", 0);
                    attachmentValues.put("synced_size", 0);
                    attachmentValues.put("file_size", 0);
                    attachmentValues.put("server_id", 0);
                    database.insertWithOnConflict("Attachments", null, attachmentValues, SQLiteDatabase.CONFLICT_IGNORE);
                }
            }
            // Deletions run after the inserts and match on the attachment row id alone, whatever
            // form_id the row has.
            if (removedAttachments != null && removedAttachments.size() > 0) {
                for (Attachment attachment : removedAttachments) {
                    database.delete("Attachments", "id=?", new String[]{"" + attachment.getId()});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            formId = 0;
        } finally {
            closeDatabase();
        }
        return formId;
    }

    /**
     * Sets synced on one attachment row by id; ContentValues binds the Boolean true as 1, which
     * getAttachments reads back as synced. Returns 1 when the row exists, 0 when it does not or on
     * error.
     */
    public int markAttachmentSynced(Attachment attachment) {

        ContentValues attachmentValues = new ContentValues();
        attachmentValues.put("synced", true);

        int rowsModified = 0;
        try {
            openWritableDatabase();

            rowsModified = database.updateWithOnConflict("Attachments", attachmentValues, "id=?", new String[]{"" + attachment.getId()}, SQLiteDatabase.CONFLICT_IGNORE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return rowsModified;
    }

    /**
     * Writes a new state_id for one form. Only for state 3 does it also set synced and stamp
     * upload_date from a new DateSnapshot. Returns the changed row count, 0 for an unknown id or
     * on error.
     */
    public int updateFormState(int formId, int state) {

        ContentValues attachmentValues = new ContentValues();
        attachmentValues.put("state_id", state);

        int rowsModified = 0;
        try {
            openWritableDatabase();
            if (state == 3) {
                attachmentValues.put("synced", true);
                attachmentValues.put("upload_date", new DateSnapshot().getTimeInMillis());
            }
            rowsModified = database.updateWithOnConflict("Forms", attachmentValues, "id=?", new String[]{"" + formId}, SQLiteDatabase.CONFLICT_IGNORE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return rowsModified;
    }

    /**
     * Copies the server's reply onto local rows: upload_date, server_id and state_id on the form,
     * then server_id on each attachment by row id. getUploadDate() is read before the try, so a
     * null date throws to the caller. Nothing is written when the form id is 0 or less. The
     * returned count comes from the last update run, so with attachments it reflects only the last
     * attachment row.
     */
    public int updateFormServerInfo(Form form) {

        ContentValues attachmentValues = new ContentValues();
        attachmentValues.put("upload_date", form.getUploadDate().getTimeInMillis());
        attachmentValues.put("server_id", form.getServerId());
        attachmentValues.put("state_id", form.getStateId());

        int rowsModified = 0;
        try {
            openWritableDatabase();
            if (form.getId() > 0) {
                int updated = database.updateWithOnConflict("Forms", attachmentValues, "id=?", new String[]{"" + form.getId()}, SQLiteDatabase.CONFLICT_IGNORE);

                if (form.getAttachments() != null) {
                    for (Attachment attachment : form.getAttachments()) {
                        ContentValues values = new ContentValues();
                        values.put("server_id", attachment.getServerId());
                        updated = database.updateWithOnConflict("Attachments", values, "id=?", new String[]{"" + attachment.getId()}, SQLiteDatabase.CONFLICT_IGNORE);
                    }
                }
                rowsModified = updated;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return rowsModified;
    }

    /**
     * Upserts attachment types by id: the title update runs first, and only when no row changed is
     * the id added and a row inserted. A null list throws inside the try and is only printed.
     */
    public void saveAttachmentTypes(ArrayList<AttachmentType> attachmentTypes) {
        try {
            openWritableDatabase();
            for (AttachmentType at : attachmentTypes) {
                ContentValues attachmentTypeValues = new ContentValues();
                attachmentTypeValues.put("title", at.getTitle());
                int rowsModified = database.updateWithOnConflict("AttachmentTypes", attachmentTypeValues, "id=?", new String[]{"" + at.getId()}, SQLiteDatabase.CONFLICT_IGNORE);
                if (rowsModified <= 0) {
                    attachmentTypeValues.put("id", at.getId());
                    database.insertWithOnConflict("AttachmentTypes", null, attachmentTypeValues, SQLiteDatabase.CONFLICT_IGNORE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Upserts each category by id with the same update-then-insert step. The result describes only
     * the last category: 1 if it was updated, its new row id if inserted, -1 if that insert was
     * ignored or anything threw, and 0 for an empty list. Example: for ids 5 (stored) and 9 (new),
     * the update of 9 changes 0 rows, so the insert runs and its row id is returned.
     */
    public int saveCategories(ArrayList<Category> categories) {
        int success = 0;
        try {
            openWritableDatabase();
            for (Category category : categories) {
                ContentValues categoryValues = new ContentValues();
                categoryValues.put("title", category.getTitle());
                categoryValues.put("parent_id", category.getParentId());
                // is_deleted is put as a Boolean, which binds as 1 or 0; is_online is turned into
                // 1 or 0 by hand. The readers compare both with != 0.
                categoryValues.put("is_deleted", category.isDeleted());
                categoryValues.put("display_mode", category.getDisplayMode().getValue());
                categoryValues.put("is_answer_title_required", category.getIsAnswerTitleRequiredValue());
                categoryValues.put("is_editable_form", category.getIsEditableFormValue());
                categoryValues.put("show_for_place", category.getShowForPlaceValue());
                categoryValues.put("title_label", category.getTitleLabel());
                categoryValues.put("is_online", category.getIsOnline() ? 1 : 0);
                // The update values carry no id, so an existing row keeps its key; the id is added
                // only for the insert below.
                success = database.updateWithOnConflict("Categories", categoryValues, "id=?", new String[]{"" + category.getId()}, SQLiteDatabase.CONFLICT_IGNORE);
                if (success <= 0) {
                    categoryValues.put("id", category.getId());
                    success = (int) database.insertWithOnConflict("Categories", null, categoryValues, SQLiteDatabase.CONFLICT_IGNORE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = -1;
        } finally {
            closeDatabase();
        }
        return success;
    }

    /**
     * Upserts cities by id with only title and country_id, so the province_id of an existing row
     * is left as it was and a new row gets no province_id from here.
     */
    public void saveCities(ArrayList<City> cities) {
        try {
            openWritableDatabase();
            for (City city : cities) {
                ContentValues cityValues = new ContentValues();
                cityValues.put("title", city.getTitle());
                cityValues.put("country_id", city.getCountryId());
                int rowsModified = database.updateWithOnConflict("Cities", cityValues, "id=?", new String[]{"" + city.getId()}, SQLiteDatabase.CONFLICT_IGNORE);
                if (rowsModified <= 0) {
                    cityValues.put("id", city.getId());
                    database.insertWithOnConflict("Cities", null, cityValues, SQLiteDatabase.CONFLICT_IGNORE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Same update-then-insert loop for countries; the result follows saveCategories: the last
     * update count or inserted row id, or -1 on an ignored insert or an error.
     */
    public int saveCountries(ArrayList<Country> countries) {
        int rows = 0;
        try {
            openWritableDatabase();
            for (Country country : countries) {
                ContentValues countryValues = new ContentValues();
                countryValues.put("title", country.getTitle());
                rows = database.updateWithOnConflict("Countries", countryValues, "id=?", new String[]{"" + country.getId()}, SQLiteDatabase.CONFLICT_IGNORE);
                if (rows <= 0) {
                    countryValues.put("id", country.getId());
                    rows = (int) database.insertWithOnConflict("Countries", null, countryValues, SQLiteDatabase.CONFLICT_IGNORE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            rows = -1;
        } finally {
            closeDatabase();
        }
        return rows;
    }

    /**
     * Upserts field sections with title, order_num and the repeatable flag as 1 or 0. order_num
     * decides the section order in getFieldsForCategory and getFieldsForForm.
     */
    public int saveFieldSections(ArrayList<FieldSection> sections) {
        int success = 0;
        try {
            openWritableDatabase();
            for (FieldSection section : sections) {
                ContentValues sectionValues = new ContentValues();
                sectionValues.put("title", section.getTitle());
                sectionValues.put("order_num", section.getOrderNum());
                sectionValues.put("is_repeatable", section.isRepeatable() ? 1 : 0);
                success = database.updateWithOnConflict("FieldSections", sectionValues, "id=?", new String[]{"" + section.getId()}, SQLiteDatabase.CONFLICT_IGNORE);
                if (success <= 0) {
                    sectionValues.put("id", section.getId());
                    success = (int) database.insertWithOnConflict("FieldSections", null, sectionValues, SQLiteDatabase.CONFLICT_IGNORE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = -1;
        } finally {
            closeDatabase();
        }
        return success;
    }

    /**
     * Upserts field types. getFieldsForCategory and getFieldsForForm inner-join on this table, so
     * a field whose type_id is not stored here is left out of both.
     */
    public void saveFieldTypes(ArrayList<FieldType> types) {
        try {
            openWritableDatabase();
            for (FieldType type : types) {
                ContentValues fieldTypeValues = new ContentValues();
                fieldTypeValues.put("title", type.getTitle());
                int rows = database.updateWithOnConflict("FieldTypes", fieldTypeValues, "id=?", new String[]{"" + type.getId()}, SQLiteDatabase.CONFLICT_IGNORE);
                if (rows <= 0) {
                    fieldTypeValues.put("id", type.getId());
                    database.insertWithOnConflict("FieldTypes", null, fieldTypeValues, SQLiteDatabase.CONFLICT_IGNORE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Upserts the selectable values of fields. getFieldValues returns only rows with is_deleted 0,
     * so saving a value with the deleted flag hides it there while keeping its row.
     */
    public int saveFieldValues(ArrayList<FieldValue> fieldValues) {
        int success = 0;
        try {
            openWritableDatabase();
            for (FieldValue fieldValue : fieldValues) {
                ContentValues fieldValueValues = new ContentValues();
                fieldValueValues.put("value", fieldValue.getValue());
                fieldValueValues.put("field_id", fieldValue.getFieldId());
                fieldValueValues.put("is_deleted", fieldValue.isDeleted());
                fieldValueValues.put("is_other", fieldValue.isOther());
                success = database.updateWithOnConflict("FieldValues", fieldValueValues, "id=?", new String[]{"" + fieldValue.getId()}, SQLiteDatabase.CONFLICT_IGNORE);
                if (success <= 0) {
                    fieldValueValues.put("id", fieldValue.getId());
                    success = (int) database.insertWithOnConflict("FieldValues", null, fieldValueValues, SQLiteDatabase.CONFLICT_IGNORE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = -1;
        } finally {
            closeDatabase();
        }
        return success;
    }

    /**
     * Upserts field definitions. category_id ties a field to getFieldsForCategory, section_id and
     * order_num set where and in what order it appears, and is_deleted 1 hides it from both field
     * queries. The return value follows saveCategories.
     */
    public int saveFields(ArrayList<Field> fields) {
        int success = 0;
        try {
            openWritableDatabase();
            for (Field field : fields) {
                ContentValues fieldValues = new ContentValues();
                fieldValues.put("title", field.getTitle());
                fieldValues.put("category_id", field.getCategoryId());
                fieldValues.put("type_id", field.getTypeId());
                fieldValues.put("section_id", field.getSectionId());
                fieldValues.put("required", field.isRequired());
                fieldValues.put("is_deleted", field.isDeleted());
                fieldValues.put("order_num", field.getOrderNum());
                fieldValues.put("min_select", field.getMinSelect());
                fieldValues.put("max_select", field.getMaxSelect());
                success = database.updateWithOnConflict("Fields", fieldValues, "id=?", new String[]{"" + field.getId()}, SQLiteDatabase.CONFLICT_IGNORE);
                if (success <= 0) {
                    fieldValues.put("id", field.getId());
                    success = (int) database.insertWithOnConflict("Fields", null, fieldValues, SQLiteDatabase.CONFLICT_IGNORE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = -1;
        } finally {
            closeDatabase();
        }
        return success;
    }

    /**
     * Upserts a user keyed by username rather than id; the insert adds no id, so the table assigns
     * one. Returns the update count or the new row id (-1 if ignored), and stays 0 if the update
     * throws. A null username is matched as the text "null" because of the string concatenation.
     */
    public int saveUser(User user) {
        ContentValues userValues = new ContentValues();
        userValues.put("password", user.getPassword());
        userValues.put("full_name", user.getFullName());
        userValues.put("city", user.getCity());
        userValues.put("province", user.getProvince());
        userValues.put("iran_mobile", user.getMobileIran());
        userValues.put("username", user.getUsername());
        userValues.put("iraq_mobile", user.getMobileIraq());
        userValues.put("confirmed", user.isConfirmed() ? 1 : 0);
        int success = 0;
        try {
            openWritableDatabase();
            success = database.updateWithOnConflict("Users", userValues, "username=?", new String[]{"" + user.getUsername()}, SQLiteDatabase.CONFLICT_IGNORE);
            if (success <= 0) {
                success = (int) database.insertWithOnConflict("Users", null, userValues, SQLiteDatabase.CONFLICT_IGNORE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return success;
    }

    /**
     * Clears all data that belongs to {@link com.ralnolia.apps.droid.models.Category}:
     * field sections, field values, fields and categories.
     *
     * @return number of deleted categories
     */
    public int clearCategoryData() {
        int success = 0;
        try {
            openWritableDatabase();
            // The dependent tables are emptied before Categories. Each delete commits on its own,
            // so an exception midway leaves the earlier tables already cleared.
            database.delete("FieldSections", null, null);
            database.delete("FieldValues", null, null);
            database.delete("Fields", null, null);
            // delete categories
            success += database.delete("Categories", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return success;
    }

    /**
     * Deletes all categories not in the given list, together with the fields,
     * field values and field sections of other categories.
     *
     * @param categoryIdList ids in the form [1,2,3]
     * @return always 0
     */
    public int deleteCategoriesExcept(String categoryIdList) {
        int success = 0;
        try {
            // The three id lists are built before the writable handle is opened;
            // getFieldIdsExcluding and getSectionIdsForFields each open and release their own
            // readable handle. Example: "[12,11]" keeps categories 12 and 11. Fields of other
            // categories, say {3, 8}, are found, then their sections, say {1}; section 1, the
            // values and fields 3 and 8, and every other category are then deleted in that order.
            // A list part that is not a number makes toIdList throw, and nothing is deleted.
            String categoryIds = toIdList(categoryIdList);
            String fieldIdList = getFieldIdsExcluding(categoryIdList);
            fieldIdList = toIdList(fieldIdList);
            String sectionIdList = getSectionIdsForFields(fieldIdList);
            sectionIdList = toIdList(sectionIdList);
            // If a list comes out empty, toIdList gives "" and the statement uses IN (), which
            // SQLite takes as an empty set: the first three deletes match nothing, and the NOT IN
            // of the last matches every category.
            openWritableDatabase();
            // delete fieldSections
            database.execSQL(String.format("DELETE FROM FieldSections WHERE id IN (%s);", sectionIdList));
            // delete fieldValues
            database.execSQL(String.format("DELETE FROM FieldValues WHERE field_id IN (%s);", fieldIdList));
            // delete fields
            database.execSQL(String.format("DELETE FROM Fields WHERE id IN (%s);", fieldIdList));
            // delete categories
            database.execSQL(String.format("DELETE FROM Categories WHERE id NOT IN (%s);", categoryIds));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return success;
    }

    /**
     * Turns "[12, 11,14]" into "12,11,14", "{3, 5}" into "3,5" and a JSON array of id strings,
     * ["1","2"], into "1,2" for an IN (...) list. Empty parts are skipped, so "{}" gives "". Every
     * part, without its quotes, goes through Long.parseLong, so only numbers reach the SQL text.
     * Any other part, such as "1 OR 1=1", throws NumberFormatException, which the callers catch
     * and print.
     */
    private static String toIdList(String ids) {
        StringBuilder sb = new StringBuilder();
        String stripped = ids.replace("[", "").replace("]", "").replace("{", "").replace("}", "")
                .replace("\"", "");
        for (String part : stripped.split(",")) {
            String trimmed = part.trim();
            if (trimmed.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            // Long.parseLong normalises each part, so " 007 " becomes "7" and "-3" stays "-3".
            sb.append(Long.parseLong(trimmed));
        }
        return sb.toString();
    }

    /**
     * Releases the handle through dbHelper under the same lock as the open methods. The database
     * field is not reset here, so it keeps the old handle until the next open call.
     */
    public final synchronized void closeDatabase() {
        synchronized (dbHelper) {
            dbHelper.releaseDatabase();
        }
    }

    /**
     * Returns the top-level categories (parent_id 0) that are not deleted, each with its fields
     * and its full tree of non-deleted children. Fields and children are loaded through the handle
     * opened here while the outer cursor stays open. After an error, the categories built before
     * it are returned.
     */
    public ArrayList<Category> getAllCategories() {
        ArrayList<Category> categories = new ArrayList<>();
        Cursor c = null;
        try {
            openReadableDatabase();
            // COLLATE UNICODE is a collator that Android registers with its SQLite, so titles sort
            // in Unicode-aware order rather than by raw bytes.
            c = database.query("Categories", categoryColumns, "parent_id=? AND is_deleted=0", new String[]{"0"}, null, null, "title COLLATE UNICODE ASC");
            if (c.moveToFirst()) {
                do {
                    Category category = new Category(c.getInt(c.getColumnIndex("id")),
                            c.getString(c.getColumnIndex("title")),
                            null,
                            c.getInt(c.getColumnIndex("display_mode")));
                    category.setDeleted(c.getInt(c.getColumnIndex("is_deleted")) != 0);
                    category.setIsAnswerTitleRequired(c.getInt(c.getColumnIndex("is_answer_title_required")) != 0);
                    category.setIsEditableForm(c.getInt(c.getColumnIndex("is_editable_form")) != 0);
                    category.setShowForPlace(c.getInt(c.getColumnIndex("show_for_place")) != 0);
                    category.setFields(getFieldsForCategory(category));
                    category.setChildren(loadChildCategories(category));
                    category.setTitleLabel(c.getString(c.getColumnIndex("title_label")));
                    category.setIsOnline(c.getInt(c.getColumnIndex("is_online")) != 0);
                    categories.add(category);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            closeDatabase();
        }
        return categories;
    }

    /**
     * Loads one non-deleted category by its id string, with the same fields and child tree as
     * getAllCategories. Returns null when no row matches or on error. Its parent is left null even
     * when parent_id is set.
     */
    public Category getCategory(String categoryId) {
        Category category = null;
        Cursor c = null;
        try {
            openReadableDatabase();
            c = database.query("Categories", categoryColumns, "id=? AND is_deleted=0", new String[]{categoryId}, null, null, null);
            if (c.moveToFirst()) {
                category = new Category(c.getInt(c.getColumnIndex("id")),
                        c.getString(c.getColumnIndex("title")),
                        null,
                        c.getInt(c.getColumnIndex("display_mode")));
                category.setDeleted(c.getInt(c.getColumnIndex("is_deleted")) != 0);
                category.setIsAnswerTitleRequired(c.getInt(c.getColumnIndex("is_answer_title_required")) != 0);
                category.setIsEditableForm(c.getInt(c.getColumnIndex("is_editable_form")) != 0);
                category.setShowForPlace(c.getInt(c.getColumnIndex("show_for_place")) != 0);
                category.setFields(getFieldsForCategory(category));
                category.setChildren(loadChildCategories(category));
                category.setTitleLabel(c.getString(c.getColumnIndex("title_label")));
                category.setIsOnline(c.getInt(c.getColumnIndex("is_online")) != 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            closeDatabase();
        }
        return category;
    }

    /**
     * Recursively builds the non-deleted children of a category. Each child points back to the
     * given category as its parent and carries its own children and fields. Uses the open handle
     * without opening or closing it, so it only works between a caller's open and close. Recursion
     * stops at a category with no children, so it relies on the parent_id links forming a tree.
     */
    public final ArrayList<Category> loadChildCategories(Category category) {
        ArrayList<Category> categories = new ArrayList<>();
        Cursor c = null;
        try {
            c = database.query("Categories", categoryColumns, "parent_id=? AND is_deleted=0",
                    new String[]{category.getId() + ""}, null, null, "title COLLATE UNICODE ASC");
            if (c.moveToFirst()) {
                do {
                    Category child = new Category(c.getInt(c.getColumnIndex("id")),
                            c.getString(c.getColumnIndex("title")),
                            category,
                            c.getInt(c.getColumnIndex("display_mode")));
                    child.setDeleted(c.getInt(c.getColumnIndex("is_deleted")) != 0);
                    child.setIsAnswerTitleRequired(c.getInt(c.getColumnIndex("is_answer_title_required")) != 0);
                    child.setIsEditableForm(c.getInt(c.getColumnIndex("is_editable_form")) != 0);
                    child.setShowForPlace(c.getInt(c.getColumnIndex("show_for_place")) != 0);
                    child.setChildren(loadChildCategories(child));
                    child.setFields(getFieldsForCategory(child));
                    child.setTitleLabel(c.getString(c.getColumnIndex("title_label")));
                    child.setIsOnline(c.getInt(c.getColumnIndex("is_online")) != 0);
                    categories.add(child);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return categories;
    }

    /**
     * Builds a category and, recursively, its parent chain from parent_id, including deleted rows;
     * only id, title, parent and display_mode are set. Example: category 7 with parent 3, whose
     * parent is 0, calls itself for 3 and then for 0. If no row has id 0, that query finds nothing
     * and the chain ends in null, so 7's parent is 3 and 3's parent is null. Needs the caller's
     * open handle.
     */
    public final Category getCategoryById(int id) {
        Category category = null;
        Cursor c = null;
        try {
            c = database.query("Categories", categoryColumns, "id=?", new String[]{id + ""}, null, null, null);
            if (c.moveToFirst()) {
                do {
                    category = new Category(c.getInt(c.getColumnIndex("id")),
                            c.getString(c.getColumnIndex("title")),
                            getCategoryById(c.getInt(c.getColumnIndex("parent_id"))),
                            c.getInt(c.getColumnIndex("display_mode")));
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return category;
    }

    /**
     * Returns all cities sorted by title; province_id is selected but not read.
     */
    public ArrayList<City> getCities() {
        ArrayList<City> cities = new ArrayList<>();
        Cursor c = null;
        try {
            openReadableDatabase();
            c = database.query("Cities", cityColumns, null, null, null, null, "title COLLATE UNICODE ASC");
            if (c.moveToFirst()) {
                do {
                    // The inner loop walks every row. Once it ends, the cursor is past the last
                    // row, so the outer moveToNext returns false and each city is added once.
                    if (c.moveToFirst()) {
                        do {
                            City city = new City(c.getInt(c.getColumnIndex("id")),
                                    c.getString(c.getColumnIndex("title")),
                                    c.getInt(c.getColumnIndex("country_id")));
                            cities.add(city);
                        } while (c.moveToNext());
                    }
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            closeDatabase();
        }
        return cities;
    }

    /**
     * Returns all countries sorted by title, or the ones read before an error.
     */
    public ArrayList<Country> getCountries() {
        ArrayList<Country> countries = new ArrayList<>();
        Cursor c = null;
        try {
            openReadableDatabase();
            c = database.query("Countries", countryColumns, null, null, null, null, "title COLLATE UNICODE ASC");
            if (c.moveToFirst()) {
                do {
                    // As in getCities, the inner loop reads all rows and the outer loop then ends.
                    if (c.moveToFirst()) {
                        do {
                            Country country = new Country(c.getInt(c.getColumnIndex("id")),
                                    c.getString(c.getColumnIndex("title")));
                            countries.add(country);
                        } while (c.moveToNext());
                    }
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            closeDatabase();
        }
        return countries;
    }

    /**
     * Returns the non-deleted selectable values of one field in table order. It needs the caller's
     * open handle and is called once per field row by both field queries.
     */
    public final ArrayList<FieldValue> getFieldValues(int fieldId) {
        ArrayList<FieldValue> fieldValues = new ArrayList<>();
        Cursor c = null;
        try {
            c = database.query("FieldValues", fieldValueColumns, "field_id=? AND is_deleted=0", new String[]{fieldId + ""}, null, null, null);
            if (c.moveToFirst()) {
                do {
                    // As in getCities, the inner loop reads all rows and the outer loop then ends.
                    if (c.moveToFirst()) {
                        do {
                            FieldValue fv = new FieldValue(c.getInt(c.getColumnIndex("id")),
                                    c.getInt(c.getColumnIndex("field_id")),
                                    c.getString(c.getColumnIndex("value")));
                            fv.setDeleted(c.getInt(c.getColumnIndex("is_deleted")) != 0);
                            fv.setIsOther(c.getInt(c.getColumnIndex("is_other")) != 0);
                            fieldValues.add(fv);
                        } while (c.moveToNext());
                    }
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return fieldValues;
    }

    /**
     * Returns the non-deleted fields of a category with their type, section and selectable values.
     * The inner join drops fields whose type_id has no FieldTypes row; fields without a section
     * stay, with null section columns. SQLite sorts NULL first, so fields without a section come
     * before those in sections, and within each section fields follow their own order_num. Needs
     * the caller's open handle.
     */
    public final ArrayList<Field> getFieldsForCategory(Category category) {
        ArrayList<Field> fields = new ArrayList<>();
        Cursor c = null;
        try {
            // The aliases type, section, fs_deleted, f_order and fs_order keep the joined title,
            // is_deleted and order_num columns apart, so getColumnIndex finds the right one.
            String query = "SELECT F.id,F.title,F.required,F.section_id,F.type_id,F.is_deleted," +
                    "F.min_select,F.max_select,FT.title type,FS.title section,FS.is_deleted fs_deleted," +
                    "FS.is_repeatable is_repeatable,F.order_num f_order ,FS.order_num fs_order " +
                    "FROM Fields F INNER JOIN FieldTypes FT ON F.type_id=FT.id LEFT JOIN FieldSections " +
                    "FS ON F.section_id=FS.id WHERE F.category_id=? AND F.is_deleted=0 " +
                    "ORDER BY FS.order_num, F.order_num";
            c = database.rawQuery(query, new String[]{category.getId() + ""});
            if (c.moveToFirst()) {
                do {
                    // As in getCities, the inner loop reads all rows and the outer loop then ends.
                    if (c.moveToFirst()) {
                        do {
                            FieldType ft = new FieldType(c.getInt(c.getColumnIndex("type_id")),
                                    c.getString(c.getColumnIndex("type")));
                            FieldSection fs = new FieldSection(c.getInt(c.getColumnIndex("section_id")),
                                    c.getString(c.getColumnIndex("section")));
                            fs.setOrderNum(c.getInt(c.getColumnIndex("fs_order")));
                            fs.setDeleted(c.getInt(c.getColumnIndex("fs_deleted")) != 0);
                            fs.setRepeatable(c.getInt(c.getColumnIndex("is_repeatable")) != 0);
                            // getFieldValues opens a second cursor on the same handle while this
                            // one is still open.
                            ArrayList<FieldValue> values = getFieldValues(c.getInt(c.getColumnIndex("id")));
                            Field field = new Field(c.getInt(c.getColumnIndex("id")),
                                    values,
                                    fs,
                                    ft,
                                    category,
                                    c.getString(c.getColumnIndex("title")));
                            field.setDeleted(c.getInt(c.getColumnIndex("is_deleted")) != 0);
                            field.setRequired(c.getInt(c.getColumnIndex("required")));
                            field.setOrderNum(c.getInt(c.getColumnIndex("f_order")));
                            field.setMinSelect(c.getInt(c.getColumnIndex("min_select")));
                            field.setMaxSelect(c.getInt(c.getColumnIndex("max_select")));
                            fields.add(field);
                        } while (c.moveToNext());
                    }
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return fields;
    }

    /**
     * Returns the category's fields merged with this form's stored answers. The LEFT JOIN on
     * FormFields gives one row per stored answer of a field, and one row with a null value for a
     * field never answered. Example: a field answered twice in a repeated section, with
     * order_section 0 and 1, comes back as two Field objects. Rows are ordered by section order,
     * then repeat index, then field order, which keeps each repeat of a section together.
     */
    public final ArrayList<Field> getFieldsForForm(Form form) {
        ArrayList<Field> fields = new ArrayList<>();
        Cursor c = null;
        try {
            String query = "SELECT F.id,F.title,F.required,F.section_id,F.type_id,F.min_select," +
                    "F.max_select,FT.title type,FS.title section,FF.value ,FF.order_section " +
                    "ffOrder ,FF.section_id ffSectionId ,F.order_num f_order ,FS.order_num fs_order," +
                    "FS.is_repeatable is_repeatable FROM Fields F INNER JOIN FieldTypes FT ON " +
                    "F.type_id=FT.id LEFT JOIN FieldSections FS ON F.section_id=FS.id LEFT JOIN " +
                    "FormFields FF ON FF.form_id=? AND FF.field_id=F.id WHERE " +
                    "F.category_id=? AND F.is_deleted=0 ORDER BY FS.order_num, ffOrder, F.order_num, f_order";
            // The form's category must be non-null: its id picks the fields, and the form id picks
            // the answers.
            c = database.rawQuery(query, new String[]{form.getId() + "", form.getCategory().getId() + ""});
            if (c.moveToFirst()) {
                do {
                    // As in getCities, the inner loop reads all rows and the outer loop then ends.
                    if (c.moveToFirst()) {
                        do {
                            FieldType ft = new FieldType(c.getInt(c.getColumnIndex("type_id")),
                                    c.getString(c.getColumnIndex("type")));
                            FieldSection fs = new FieldSection(c.getInt(c.getColumnIndex("section_id")),
                                    c.getString(c.getColumnIndex("section")));
                            // order_section from FormFields is copied to both the section and the
                            // field. saveForm writes the field's copy back as order_section, so
                            // the repeat index survives a load followed by a save.
                            fs.setOrderRepeat(c.getInt(c.getColumnIndex("ffOrder")));
                            fs.setOrderNum(c.getInt(c.getColumnIndex("fs_order")));
                            fs.setRepeatable(c.getInt(c.getColumnIndex("is_repeatable")) != 0);
                            ArrayList<FieldValue> values = getFieldValues(c.getInt(c.getColumnIndex("id")));
                            Field field = new Field(c.getInt(c.getColumnIndex("id")),
                                    values,
                                    fs,
                                    ft,
                                    form.getCategory(),
                                    c.getString(c.getColumnIndex("title")));
                            field.setRequired(c.getInt(c.getColumnIndex("required")));
                            // A null value means the field has no stored answer for this form.
                            field.setValue(c.getString(c.getColumnIndex("value")));
                            field.setOrderNum(c.getInt(c.getColumnIndex("f_order")));
                            field.setMinSelect(c.getInt(c.getColumnIndex("min_select")));
                            field.setMaxSelect(c.getInt(c.getColumnIndex("max_select")));
                            field.setOrderRepeat(c.getInt(c.getColumnIndex("ffOrder")));
                            fields.add(field);
                        } while (c.moveToNext());
                    }
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return fields;
    }

    /**
     * Takes a list like "[12,11,14,15]" and returns, in brace form, the ids of fields in all other
     * categories, e.g. "{3, 8}", or "{}" when there are none. Fields match whatever their
     * is_deleted flag. A list that cannot be parsed throws in toIdList, and the result is then
     * just "{".
     */
    public String getFieldIdsExcluding(String categoryIdList) {
        // ex: categories[12,11,14,15]
        String[] catIds = categoryIdList.replace("[", "").replace("]", "").split(",");
        String fieldList = "{";
        try {
            // ids without brackets
            String newList = toIdList(categoryIdList);
            String query = String.format(Locale.getDefault(), "SELECT id FROM Fields WHERE category_id NOT IN (%s)", newList);
            openReadableDatabase();
            Cursor c = database.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    if (!c.isLast()) {
                        fieldList += c.getInt(c.getColumnIndex("id")) + ", ";
                    } else {
                        fieldList += c.getInt(c.getColumnIndex("id"));
                    }
                } while (c.moveToNext());
            }
            c.close();
            fieldList += "}";
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeDatabase();
        }
        return fieldList;
    }

    /**
     * Fills in a form's attachments, its fields merged with their answers, and its raw FormFields
     * rows, all through the one readable handle that the three helpers share. It returns the same
     * Form object, with whatever was set before an error.
     */
    public Form loadFormDetails(Form form) {
        try {
            openReadableDatabase();
            form.setAttachments(getAttachments(form));
            form.setFields(getFieldsForForm(form));
            form.setFormFields(getFormFields(form));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return form;
    }

    /**
     * Returns all attachments of a form by form_id and needs the caller's open handle. Rows come
     * back with their row id, which lets saveForm skip them on the next save.
     */
    public final ArrayList<Attachment> getAttachments(Form form) {
        ArrayList<Attachment> attachments = new ArrayList<>();
        Cursor c = null;
        try {
            c = database.query("Attachments", attachmentColumns, "form_id=?", new String[]{form.getId() + ""}, null, null, null);
            if (c.moveToFirst()) {
                do {
                    Attachment a = new Attachment(c.getInt(c.getColumnIndex("id")),
                            c.getInt(c.getColumnIndex("form_id")),
                            c.getString(c.getColumnIndex("server_id")),
                            c.getInt(c.getColumnIndex("synced")) != 0,
                            c.getInt(c.getColumnIndex("type_id")),
                            c.getString(c.getColumnIndex("url")));
                    attachments.add(a);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return attachments;
    }

    /**
     * Returns the raw answer rows of a form. There is no ORDER BY, so the rows come in whatever
     * order SQLite returns them. Needs the caller's open handle.
     */
    public final ArrayList<FormField> getFormFields(Form form) {
        ArrayList<FormField> formFields = new ArrayList<>();
        Cursor c = null;
        try {
            c = database.query("FormFields", formFieldColumns, "form_id=?", new String[]{form.getId() + ""}, null, null, null);
            if (c.moveToFirst()) {
                do {
                    FormField fi = new FormField(c.getInt(c.getColumnIndex("field_id")),
                            c.getString(c.getColumnIndex("value")));
                    fi.setSectionId(c.getInt(c.getColumnIndex("section_id")));
                    fi.setOrderSection(c.getInt(c.getColumnIndex("order_section")));
                    formFields.add(fi);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return formFields;
    }

    /**
     * Returns the given user's forms keyed by form id, so iteration runs in ascending id order.
     * Each form gets its category with its parent chain, its state from FormStates, its
     * attachments and its map fields, but not its fields or answers; loadFormDetails adds those.
     * The inner join leaves out forms whose state_id has no FormStates row.
     */
    public TreeMap<Integer, Form> getFormsByUser(int id) {
        TreeMap<Integer, Form> forms = new TreeMap<>();
        Cursor c = null;
        try {
            openReadableDatabase();
            // The format builds the column list. The category title, the category parent and the
            // state title are aliased to cat_title, cat_parent_id and state_title so they do not
            // clash with F.title and F.parent_id. The %S conversions only upper-case the last five
            // column names, which SQLite matches regardless of case. Unqualified names such as
            // server_id and visible must exist in only one of the joined tables.
            String queryFormat = "SELECT " + String.format("%s,C.%s,C.%s cat_title,C.%s cat_parent_id,%s,FS.%s state_title,%s,%s,F.%s,%s,%s,%s,%s,F.%s,F.%S,F.%S,F.%S,F.%S,F.%S", "category_id", "display_mode", "title", "parent_id", "state_id", "title", "visible", "editable", "id", "server_id", "submit_date", "upload_date", "synced", "title", "note", "lat_map", "long_map", "place_id", "parent_id")
                    + ",C.is_answer_title_required,C.is_editable_form,C.show_for_place,C.title_label,C.is_online";

            String query = queryFormat + " FROM Forms F " +
                    "LEFT OUTER JOIN Categories C ON F.category_id=C.id " +
                    "INNER JOIN FormStates FS ON F.state_id=FS.id " +
                    "WHERE  F.user_id=" + id;
            c = database.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    Category category;
                    // category_id comes from Forms. When it is above 0, the category is built from
                    // the joined C columns, which are null if no Categories row matched.
                    if (c.getInt(c.getColumnIndex("category_id")) > 0) {
                        category = new Category(c.getInt(c.getColumnIndex("category_id")),
                                c.getString(c.getColumnIndex("cat_title")),
                                getCategoryById(c.getInt(c.getColumnIndex("cat_parent_id"))),
                                c.getInt(c.getColumnIndex("display_mode")));
                        // The flags the form screens read: editing, the answer title and its
                        // label, the place poll and the online uniqueness check.
                        category.setIsAnswerTitleRequired(c.getInt(c.getColumnIndex("is_answer_title_required")) != 0);
                        category.setIsEditableForm(c.getInt(c.getColumnIndex("is_editable_form")) != 0);
                        category.setShowForPlace(c.getInt(c.getColumnIndex("show_for_place")) != 0);
                        category.setTitleLabel(c.getString(c.getColumnIndex("title_label")));
                        category.setIsOnline(c.getInt(c.getColumnIndex("is_online")) != 0);
                    } else {
                        // A form without a category gets a placeholder with id 0 and title
                        // "empty", whose parent is a second such placeholder, so every returned
                        // form is given a category object with a parent.
                        category = new Category(0, "empty", new Category(0, "empty", null, 1), 1);
                    }
                    FormState state = new FormState(c.getInt(c.getColumnIndex("state_id")),
                            c.getString(c.getColumnIndex("state_title")),
                            c.getInt(c.getColumnIndex("visible")) == 0,
                            c.getInt(c.getColumnIndex("editable")) == 0);
                    Form form = new Form(c.getInt(c.getColumnIndex("id")),
                            c.getString(c.getColumnIndex("server_id")),
                            category,
                            state,
                            c.getLong(c.getColumnIndex("submit_date")),
                            c.getLong(c.getColumnIndex("upload_date")),
                            c.getInt(c.getColumnIndex("synced")) == 0,
                            c.getString(c.getColumnIndex("title")));
                    form.setLatitudeMap(c.getDouble(c.getColumnIndex("lat_map")));
                    form.setLongitudeMap(c.getDouble(c.getColumnIndex("long_map")));
                    // getAttachments uses the handle opened at the start of this method while the
                    // form cursor is still open.
                    form.setAttachments(getAttachments(form));
                    form.setNote(c.getString(c.getColumnIndex("note")));
                    form.setPlaceId(c.getLong(c.getColumnIndex("place_id")));
                    form.setParentId(c.getString(c.getColumnIndex("parent_id")));
                    // put replaces by id, so if an id appeared twice only its last row would be
                    // kept.
                    forms.put(form.getId(), form);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            closeDatabase();
        }
        return forms;
    }

}
