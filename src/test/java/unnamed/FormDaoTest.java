/*
 * Exercises FormDao against the app's SQLite database, which emptyDatabase clears table by table
 * before each test. storeCategoryTree saves a two-level category tree with one field type, one
 * section and one field, and returns the leaf as read back through the DAO. filledForm builds a
 * form for user 9 from that leaf, with one answer and one image attachment. The tests then save
 * forms and read them back by user, through loadFormDetails and as unsynced forms. They also
 * follow a form through server ids and states, and prune categories by a JSON list of ids.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralnolia.apps.droid.models.Attachment;
import com.ralnolia.apps.droid.models.AttachmentType;
import com.ralnolia.apps.droid.models.Category;
import com.ralnolia.apps.droid.models.Field;
import com.ralnolia.apps.droid.models.FieldSection;
import com.ralnolia.apps.droid.models.FieldType;
import com.ralnolia.apps.droid.models.Form;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class FormDaoTest {

    private FormDao dao;

    @Before
    public void emptyDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // The helper hands out a shared writable database; this acquire is paired with the
        // releaseDatabase call below.
        SQLiteDatabase db = DatabaseHelper.getInstance(context).acquireWritableDatabase();
        // Deleting the rows of all eight tables keeps one test's categories, forms and answers out
        // of the next.
        for (String table : new String[]{"Forms", "FormFields", "Attachments", "Categories", "Fields", "FieldTypes", "FieldSections", "FieldValues"})
            db.delete(table, null, null);
        DatabaseHelper.getInstance(context).releaseDatabase();
        dao = new FormDao(context);
    }

    /** A category "Water" under "Health" with one text field in section 7. */
    private Category storeCategoryTree() {
        // The arguments give id, parent id and title: Health is id 1 under parent 0, and Water is
        // id 2 under Health, as the parent check in the first test confirms.
        Category root = new Category(1, 0, "Health");
        Category leaf = new Category(2, 1, "Water");
        dao.saveCategories(new ArrayList<>(Arrays.asList(root, leaf)));
        dao.saveFieldTypes(new ArrayList<>(Arrays.asList(new FieldType(3, "text"))));
        dao.saveFieldSections(new ArrayList<>(Arrays.asList(new FieldSection(7, "General"))));
        Field field = new Field(3, 2, 11, "Quality");
        field.setSectionId(7);
        dao.saveFields(new ArrayList<>(Arrays.asList(field)));
        // Top-level categories come first, so this is Water as read back from the database,
        // carrying its parent and its fields.
        return dao.getAllCategories().get(0).getChildren().get(0);
    }

    /**
     * Builds an unsaved form titled Well 4 for user 9 whose only answer is the given text, with
     * one image attachment.
     */
    private Form filledForm(Category category, String answer) {
        Form form = new Form(category);
        form.setTitle("Well 4");
        form.setUserId(9);
        Field field = category.getFields().get(0);
        field.setValue(answer);
        form.setFields(category.getFields());
        form.setAttachments(new ArrayList<>(Arrays.asList(new Attachment("/files/forms/1/a.jpg", new AttachmentType(4, "image")))));
        return form;
    }

    @Test
    public void categoriesComeBackAsATreeWithTheirFields() {
        Category water = storeCategoryTree();
        assertEquals("Water", water.getTitle());
        assertEquals("Health", water.getParent().getTitle());
        assertEquals(1, water.getFields().size());
        assertEquals("text", water.getFields().get(0).getType().getTitle());
        assertEquals("General", water.getFields().get(0).getSection().getTitle());
    }

    @Test
    public void aSavedFormIsReadBackWithItsAnswersAndAttachment() {
        // saveForm returns the new form's id, which getLastFormId then reports too.
        int id = dao.saveForm(filledForm(storeCategoryTree(), "clean"), null);
        assertTrue(id > 0);
        assertEquals(id, dao.getLastFormId());

        // The map is keyed by form id.
        TreeMap<Integer, Form> forms = dao.getFormsByUser(9);
        Form stored = forms.get(id);
        assertEquals("Well 4", stored.getTitle());
        assertEquals("Water", stored.getCategory().getTitle());
        // A newly saved form reads back with state 4.
        assertEquals(4, stored.getState().getId());
        assertEquals(1, stored.getAttachments().size());

        // The answers come back through loadFormDetails.
        Form details = dao.loadFormDetails(stored);
        assertEquals("clean", details.getFields().get(0).getValue());
    }

    @Test
    public void savingAgainReplacesTheAnswersAndKeepsStoredAttachments() {
        Form form = filledForm(storeCategoryTree(), "clean");
        int id = dao.saveForm(form, null);
        // With the id set, the second save updates the stored form and returns 1 instead of a new
        // id.
        form.setId(id);
        form.getFields().get(0).setValue("muddy");
        // An empty attachment list on resave leaves the stored attachment in place, as the last
        // check shows.
        form.setAttachments(new ArrayList<>());
        assertEquals(1, dao.saveForm(form, null));

        Form details = dao.loadFormDetails(dao.getFormsByUser(9).get(id));
        // Still one answer: the new value replaces the old one instead of being added beside it.
        assertEquals(1, details.getFields().size());
        assertEquals("muddy", details.getFields().get(0).getValue());
        assertEquals(1, details.getAttachments().size());
    }

    @Test
    public void aSentFormLeavesTheUnsyncedSetAndIsSyncedWhenItsAttachmentIs() {
        int id = dao.saveForm(filledForm(storeCategoryTree(), "clean"), null);
        // The just-saved form has no server id yet, so it is the one unsynced form.
        ArrayList<Form> unsynced = dao.getUnsyncedForms();
        assertEquals(1, unsynced.size());
        Attachment attachment = unsynced.get(0).getAttachments().get(0);

        // The reply carries the local form id, a server id, a time in milliseconds and state 2,
        // plus a server id for the stored attachment, which is matched by its local id.
        Form sent = new Form(id, "srv-1", 1700000000000L);
        sent.setStateId(2);
        sent.setAttachments(new ArrayList<>(Arrays.asList(new Attachment(attachment.getId(), "att-srv-000000001"))));
        assertEquals(1, dao.updateFormServerInfo(sent));
        // Once it has server info, the form leaves the unsynced set.
        assertEquals(0, dao.getUnsyncedForms().size());

        Form stored = dao.getFormsByUser(9).get(id);
        assertEquals("srv-1", stored.getServerId());
        assertEquals(2, stored.getState().getId());
        assertEquals("att-srv-000000001", stored.getAttachments().get(0).getServerId());
        // The attachment has a server id but is not yet marked synced, so it still counts.
        assertEquals(1, stored.getNotSyncedAttachmentSize());

        // Marking the attachment synced and moving the form to state 3 each change one row; after
        // that no attachment is unsynced and an upload date is set.
        assertEquals(1, dao.markAttachmentSynced(stored.getAttachments().get(0)));
        assertEquals(1, dao.updateFormState(id, 3));
        stored = dao.getFormsByUser(9).get(id);
        assertEquals(0, stored.getNotSyncedAttachmentSize());
        assertEquals(3, stored.getState().getId());
        assertTrue(stored.getUploadDateLong() > 0);
    }

    @Test
    public void aFormReadForTheSyncSheetCarriesItsCategorysFlags() {
        // The flags are saved on the category before the form is saved, so the form's category
        // read back from the database carries them.
        Category water = storeCategoryTree();
        water.setIsEditableForm(true);
        water.setIsAnswerTitleRequired(true);
        water.setTitleLabel("Well name");
        dao.saveCategories(new ArrayList<>(Arrays.asList(water)));
        int id = dao.saveForm(filledForm(water, "clean"), null);

        Category read = dao.getFormsByUser(9).get(id).getCategory();
        assertTrue(read.getIsEditableForm());
        assertTrue(read.getIsAnswerTitleRequired());
        assertEquals("Well name", read.getTitleLabel());
        // The online flag was never set and reads back false.
        assertFalse(read.getIsOnline());
    }

    @Test
    public void theUsersQuotedCategoryIdsPruneTheOthersAndOnlyNumbersReachTheSql() {
        storeCategoryTree();
        // An entry made of SQL text instead of an id does not widen the delete: Water is still a
        // child of Health afterwards.
        dao.deleteCategoriesExcept("[\"1\") OR (1=1\"]");
        assertEquals(1, dao.getAllCategories().get(0).getChildren().size());

        // The login hands the user's ids over as a JSON array of strings.
        dao.deleteCategoriesExcept(new JSONArray(Arrays.asList("1")).toString());
        // With only id 1 listed, Water (id 2) is pruned while Health stays first.
        assertEquals(0, dao.getAllCategories().get(0).getChildren().size());
    }
}
