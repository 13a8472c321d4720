/*
 * Builds one helper for the whole process, lazily and on the application context, and creates the
 * thirteen-table survey schema the first time the file is opened. Every acquire call must be
 * paired with one releaseDatabase. openCount decides when the single shared connection opens and
 * closes, and each method that touches it is synchronized on the helper.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The field-survey database, files/Database/setad.db (the file SanaActivity backs up). One helper
 * serves every FormDao: acquire counts the users of the open connection and releaseDatabase closes
 * it when the last one lets go, so a FormDao closing never cuts off another one still reading.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Built from the application context, so the static reference keeps no activity alive.
     */
    private static DatabaseHelper instance;
    private int openCount = 0;
    private SQLiteDatabase database;

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null)
            instance = new DatabaseHelper(context.getApplicationContext());
        return instance;
    }

    private DatabaseHelper(Context context) {
        // An absolute path under the app's files directory puts the database outside the default
        // databases folder. The schema version is 1.
        super(context, context.getFilesDir().getAbsolutePath() + "/Database/setad.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Categories (id INTEGER PRIMARY KEY, title TEXT, parent_id INTEGER DEFAULT 0,"
                + " is_deleted INTEGER DEFAULT 0, display_mode INTEGER, is_answer_title_required INTEGER,"
                + " is_editable_form INTEGER, show_for_place INTEGER, title_label TEXT, is_online INTEGER)");
        db.execSQL("CREATE TABLE FieldTypes (id INTEGER PRIMARY KEY, title TEXT)");
        db.execSQL("CREATE TABLE FieldSections (id INTEGER PRIMARY KEY, title TEXT, order_num INTEGER,"
                + " is_repeatable INTEGER DEFAULT 0, is_deleted INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE Fields (id INTEGER PRIMARY KEY, title TEXT, category_id INTEGER, type_id INTEGER,"
                + " section_id INTEGER, required INTEGER, is_deleted INTEGER DEFAULT 0, order_num INTEGER,"
                + " min_select INTEGER, max_select INTEGER)");
        db.execSQL("CREATE TABLE FieldValues (id INTEGER PRIMARY KEY, field_id INTEGER, value TEXT,"
                + " is_deleted INTEGER DEFAULT 0, is_other INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE AttachmentTypes (id INTEGER PRIMARY KEY, title TEXT)");
        db.execSQL("CREATE TABLE Cities (id INTEGER PRIMARY KEY, title TEXT, province_id INTEGER, country_id INTEGER)");
        db.execSQL("CREATE TABLE Countries (id INTEGER PRIMARY KEY, title TEXT)");
        db.execSQL("CREATE TABLE Users (id INTEGER PRIMARY KEY, username TEXT, password TEXT, full_name TEXT,"
                + " city TEXT, province TEXT, iran_mobile TEXT, iraq_mobile TEXT, confirmed INTEGER)");
        db.execSQL("CREATE TABLE FormStates (id INTEGER PRIMARY KEY, title TEXT, visible INTEGER, editable INTEGER)");
        db.execSQL("CREATE TABLE Forms (id INTEGER PRIMARY KEY, server_id TEXT, title TEXT, note TEXT,"
                + " category_id INTEGER, state_id INTEGER, user_id INTEGER, city_id INTEGER, place_id INTEGER,"
                + " parent_id TEXT, submit_date INTEGER, upload_date INTEGER, synced INTEGER,"
                + " lat_create REAL, long_create REAL, lat_submit REAL, long_submit REAL, lat_map REAL, long_map REAL)");
        db.execSQL("CREATE TABLE FormFields (form_id INTEGER, field_id INTEGER, value TEXT, section_id INTEGER,"
                + " order_section INTEGER)");
        db.execSQL("CREATE TABLE Attachments (id INTEGER PRIMARY KEY, form_id INTEGER, url TEXT, type_id INTEGER,"
                + " file_size INTEGER, synced INTEGER, synced_size INTEGER, server_id TEXT)");
        // The states a form goes through: saved on the device, sent with attachments pending, synced.
        db.execSQL("INSERT INTO FormStates (id, title, visible, editable) VALUES (4, 'saved', 1, 1),"
                + " (2, 'attachments pending', 1, 1), (3, 'synced', 1, 1)");
    }

    /**
     * This method is empty, so raising the version passed to the constructor would run it and
     * leave an existing file's tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized SQLiteDatabase acquireWritableDatabase() {
        // Only the acquirer that moves the count from 0 opens the connection. For example, two
        // FormDaos acquiring take the count 0 to 1 to 2 with a single getWritableDatabase call,
        // and both get the same object.
        if (openCount++ == 0)
            database = getWritableDatabase();
        return database;
    }

    /**
     * Reads go through the same connection as writes.
     */
    public synchronized SQLiteDatabase acquireReadableDatabase() {
        // This counts as an acquisition, so it needs its own matching releaseDatabase.
        return acquireWritableDatabase();
    }

    public synchronized void releaseDatabase() {
        // A release at count 0 is ignored rather than driving the count negative. The release that
        // reaches 0 closes the connection, and the next acquire opens a new one.
        if (openCount > 0 && --openCount == 0)
            database.close();
    }
}
