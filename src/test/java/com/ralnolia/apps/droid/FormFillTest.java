/*
 * Drives the form screens through Robolectric against the app's local database, which the @Before
 * method empties and then seeds with a category tree of a root (1) and its leaf child (2), one
 * text field type, section 7 and a required field 11 in category 2. Each test opens FormActivity,
 * FormDetailsActivity or FormDetailsPagerActivity, fills inputs through the view bindings, taps
 * save or submit, and reads back through FormDao what got stored. The @Before method registers the
 * test on the default EventBus and the @After method unregisters it, so FormEvent posts made in
 * between land in the events list. AppSingleton carries the logged-in user 9 and the current Form
 * from setup into the activities. The photo picker and file helpers come from PlacesTest.
 */
package com.ralnolia.apps.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.ralnolia.apps.droid.models.ALoginResult;
import com.ralnolia.apps.droid.models.Attachment;
import com.ralnolia.apps.droid.models.AttachmentType;
import com.ralnolia.apps.droid.models.Category;
import com.ralnolia.apps.droid.models.Field;
import com.ralnolia.apps.droid.models.FieldSection;
import com.ralnolia.apps.droid.models.FieldType;
import com.ralnolia.apps.droid.models.FieldValue;
import com.ralnolia.apps.droid.models.Form;
import com.ralnolia.apps.droid.models.User;
import com.ralnolia.apps.droid.models.enums.FormDisplayModes;
import com.ralnolia.apps.droid.utils.AppSingleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import playservices.StandInMap;
import unnamed.CategoryButton;
import unnamed.DatabaseHelper;
import unnamed.FieldInputView;
import unnamed.FormDao;
import unnamed.FormEvent;
import unnamed.SectionView;

@RunWith(RobolectricTestRunner.class)
public class FormFillTest {
    /**
     * Filled by onEvent while this instance is registered on the default EventBus; a new test
     * instance starts with it empty, which the refusal test relies on when it asserts that no
     * event arrived.
     */
    private final ArrayList<FormEvent> events = new ArrayList<>();
    private FormDao dao;

    @Subscribe
    public void onEvent(FormEvent event) {
        events.add(event);
    }

    /**
     * Runs before each test, so each one starts with the same tables, the same logged-in user and
     * a fresh EventBus registration.
     */
    @Before
    public void loggedInWithACategoryTree() {
        Context context = RuntimeEnvironment.getApplication();
        // FirebaseApp.initializeApp throws if the default app already exists in this process,
        // hence the check on getApps.
        if (FirebaseApp.getApps(context).isEmpty())
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("local").setApiKey("local").build());
        // DatabaseHelper is a singleton, so rows left by an earlier test stay in it; all five
        // tables are emptied before anything is saved again.
        for (String table : new String[]{"Forms", "FormFields", "Attachments", "Categories", "Fields"})
            DatabaseHelper.getInstance(context).acquireWritableDatabase().delete(table, null, null);
        DatabaseHelper.getInstance(context).releaseDatabase();
        dao = new FormDao(context);
        // Category 1 has parent 0, which makes it a root; category 2 names 1 as its parent. Later
        // tests reach this child as getAllCategories().get(0).getChildren().get(0).
        dao.saveCategories(new ArrayList<>(Arrays.asList(new Category(1, 0, "Health"), new Category(2, 1, "Water"))));
        dao.saveFieldTypes(new ArrayList<>(Arrays.asList(new FieldType(3, "text"))));
        dao.saveFieldSections(new ArrayList<>(Arrays.asList(new FieldSection(7, "General"))));
        // The ids line up with those above: type 3 is the text type, category 2 the leaf, and 11
        // is this field's id. Section 7 gives its page the title "General" in the pager test.
        Field field = new Field(3, 2, 11, "Quality");
        field.setSectionId(7);
        // With the field required, a save that leaves it empty yields an error that starts with
        // its title "Quality", as the refusal test checks.
        field.setRequired(1);
        dao.saveFields(new ArrayList<>(Arrays.asList(field)));

        // The profile id 9 is the one the tests pass to dao.getFormsByUser, so saved forms are
        // looked up under this user.
        AppSingleton app = AppSingleton.getAppSingleton(context);
        ALoginResult login = new ALoginResult();
        User user = new User(9, "00989120000000", "secret1");
        login.setProfile(user);
        login.setAccessToken("token");
        app.setUser(login);
        // The activities read the tree from AppSingleton, so the categories are loaded back from
        // the DAO after saving, to carry the parent/child links.
        app.setCategories(dao.getAllCategories());
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Depth-first search in pre-order: the root itself counts, then each child subtree in index
     * order. Returns the first match or null when none exists.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Polls at most 200 times with 20 ms sleeps, about 4 s in all, idling the main looper each
     * round so that work posted by background loads runs. On timeout it returns quietly, and the
     * assertion that follows fails instead.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aLeafCategoryOpensItsFormWhichIsSavedFilled() throws Exception {
        FormActivity picker = Robolectric.buildActivity(FormActivity.class).setup().get();
        // Page 0 of the view flipper holds the root categories; clicking the root's button adds
        // page 1 with its children.
        LinearLayout rootPage = (LinearLayout) picker.binding.viewFlipper.getChildAt(0);
        ((CategoryButton) rootPage.getChildAt(0)).getButton().performClick();
        LinearLayout childPage = (LinearLayout) picker.binding.viewFlipper.getChildAt(1);
        ((CategoryButton) childPage.getChildAt(1)).getButton().performClick();
        // A leaf category opens FormDetailsActivity for a result and sets the current form in
        // AppSingleton to a Form of that category.
        Intent opened = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(FormDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Water", AppSingleton.getAppSingleton(picker).getForm().getCategory().getTitle());

        // The started intent is handed on unchanged, so the details screen sees the same extras
        // the picker sent.
        FormDetailsActivity details = Robolectric.buildActivity(FormDetailsActivity.class, opened).setup().get();
        // The sections are built after the fields load asynchronously, so the test waits until the
        // first SectionView exists.
        waitFor(() -> details.binding.sectionsLayout.getChildCount() > 0);
        SectionView section = (SectionView) details.binding.sectionsLayout.getChildAt(0);
        // The first FieldInputView is the one for the required field 11, the only field of
        // category 2.
        find(section, FieldInputView.class).getInputLayout().getEditText().setText("clean");
        details.binding.titleInputLayout.getEditText().setText("Well 4");
        // A photo from the gallery, with storage access granted.
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        // The FAB starts a picker activity for a result; PlacesTest.picked runs that picker on an
        // 80 by 60 photo and returns its answer, which is then delivered back to the details
        // screen.
        details.binding.addFileFab.performClick();
        Intent gallery = shadowOf(details).getNextStartedActivityForResult().intent;
        shadowOf(details).receiveResult(gallery, Activity.RESULT_OK, PlacesTest.picked(gallery, PlacesTest.photo(80, 60)));
        details.binding.saveButton.performClick();

        // A successful save finishes the screen; with a missing input it stays open and fills
        // errorMessages instead.
        assertTrue(details.isFinishing());
        // User 9 has only this one form, so the first entry of getFormsByUser is the saved one.
        Form saved = dao.getFormsByUser(9).firstEntry().getValue();
        assertEquals("Well 4", saved.getTitle());
        // getFormsByUser gives the form's header; loadFormDetails adds its field values and
        // attachments.
        Form loaded = dao.loadFormDetails(saved);
        assertEquals("clean", loaded.getFields().get(0).getValue());
        assertEquals(1, loaded.getAttachments().size());
        // The attachment's URL is a local file path, and the file there is not empty.
        assertTrue(new File(loaded.getAttachments().get(0).getUrl()).length() > 0);
        // The save posts exactly the event checked here: form_saved with the new form's id.
        assertEquals(FormEvent.EventType.form_saved, events.get(0).getType());
        assertEquals(saved.getId(), events.get(0).getFormId());
    }

    @Test
    public void aRequiredFieldTooFewChoicesAndAShortTitleAreRefused() throws Exception {
        // Category 2 is saved again with the same id and parent, now requiring an answer title.
        Category water = new Category(2, 1, "Water");
        water.setIsAnswerTitleRequired(true);
        dao.saveCategories(new ArrayList<>(Arrays.asList(water)));
        dao.saveFieldTypes(new ArrayList<>(Arrays.asList(new FieldType(4, "checkbox"))));
        Field sources = new Field(4, 2, 12, "Sources");
        sources.setSectionId(7);
        // Needing at least two choices while the test checks only one gives the second error.
        sources.setMinSelect(2);
        dao.saveFields(new ArrayList<>(Arrays.asList(sources)));
        // Two choices, ids 1 and 2, both tied to field 12.
        dao.saveFieldValues(new ArrayList<>(Arrays.asList(new FieldValue(1, 12, "Well"), new FieldValue(2, 12, "River"))));
        // Skips the picker: the current form is set straight to the leaf category, the first child
        // of the first root.
        AppSingleton.getAppSingleton(RuntimeEnvironment.getApplication())
                .setForm(new Form(dao.getAllCategories().get(0).getChildren().get(0)));

        FormDetailsActivity details = Robolectric.buildActivity(FormDetailsActivity.class).setup().get();
        waitFor(() -> details.binding.sectionsLayout.getChildCount() > 0);
        ((Chip) find(details.binding.sectionsLayout, ChipGroup.class).getChildAt(0)).setChecked(true);
        // "ab" is too short for a required answer title and gives the third error,
        // error_sana_form_title.
        details.binding.titleInputLayout.getEditText().setText("ab");
        details.binding.saveButton.performClick();

        // Errors come in field order and then the title: field 11 left empty, field 12 with one
        // choice of two needed, and the title last.
        assertEquals(3, details.errorMessages.size());
        assertTrue(details.errorMessages.get(0).startsWith("Quality"));
        assertTrue(details.errorMessages.get(1).contains("«Sources»"));
        assertEquals(details.getString(R.string.error_sana_form_title), details.errorMessages.get(2));
        // A refused save writes nothing and posts no FormEvent.
        assertTrue(dao.getFormsByUser(9).isEmpty());
        assertTrue(events.isEmpty());
    }

    @Test
    public void aPagedCategoryIsFilledPageByPageAndSavedFromTheLastPage() {
        Category water = new Category(2, 1, "Water");
        // The pager display mode makes the category's form open in FormDetailsPagerActivity.
        water.setDisplayMode(FormDisplayModes.pager);
        dao.saveCategories(new ArrayList<>(Arrays.asList(water)));
        // An evaluation of a form on the map: the saved answer keeps its parent form.
        Form child = new Form(dao.getAllCategories().get(0).getChildren().get(0));
        child.setParentId("F1");
        AppSingleton.getAppSingleton(RuntimeEnvironment.getApplication()).setForm(child);

        FormDetailsPagerActivity pager = Robolectric.buildActivity(FormDetailsPagerActivity.class).setup().visible().get();
        // Page 1 holds section 7, whose title the activity shows in titleView.
        pager.binding.viewPager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals("General", pager.binding.titleView.getText().toString());
        // Submitting before the last page jumps to page getPageCount, the final page, without
        // saving; only a submit from there validates.
        pager.binding.submitButton.performClick();
        assertEquals(pager.getPageCount(), pager.currentPage);
        pager.binding.submitButton.performClick();
        // Field 11 is still empty, which is the one error.
        assertEquals(1, pager.errorMessages.size());

        // The value goes straight into the adapter's field model; the next submit reads it from
        // there.
        pager.pagerAdapter.getFields().get(0).setValue("clean");
        pager.binding.submitButton.performClick();
        assertTrue(pager.isFinishing());
        Form saved = dao.getFormsByUser(9).firstEntry().getValue();
        assertEquals("clean", dao.loadFormDetails(saved).getFields().get(0).getValue());
        // The parent id set on the Form before opening survives the save.
        assertEquals("F1", saved.getParentId());
    }

    /**
     * A repeatable section of the paged form: a copy of its two fields is added, its pages show,
     * and it is removed whole; a photo added after the map is ready keeps the form's pin.
     */
    @Test
    public void aPagedSectionRepeatsAndTheMapKeepsItsPin() throws Exception {
        // Section 8 is repeatable and holds the two new fields 12 and 13, both in category 2.
        FieldSection services = new FieldSection(8, "Services");
        services.setRepeatable(true);
        dao.saveFieldSections(new ArrayList<>(Arrays.asList(services)));
        Field food = new Field(3, 2, 12, "Food"), rest = new Field(3, 2, 13, "Rest");
        food.setSectionId(8);
        rest.setSectionId(8);
        dao.saveFields(new ArrayList<>(Arrays.asList(food, rest)));
        Category water = new Category(2, 1, "Water");
        water.setDisplayMode(FormDisplayModes.pager);
        dao.saveCategories(new ArrayList<>(Arrays.asList(water)));
        // The category is saved again with the pager display mode before the form is set.
        AppSingleton.getAppSingleton(RuntimeEnvironment.getApplication()).setForm(new Form(dao.getAllCategories().get(0).getChildren().get(0)));
        FormDetailsPagerActivity pager = Robolectric.buildActivity(FormDetailsPagerActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // StandInMap's describe() lists its markers; "marker 0" is the form's pin, placed once the
        // map is ready.
        StandInMap map = find(pager.getWindow().getDecorView(), StandInMap.class);
        waitFor(() -> map.describe().contains("marker 0"));

        // On page 3 the remove button is used, and after the 100 ms of looper time the adapter
        // holds 7 pages.
        pager.binding.viewPager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        pager.binding.pageRemoveButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(7, pager.pagerAdapter.getItemCount());
        pager.binding.viewPager.setCurrentItem(4, false);
        ShadowLooper.idleMainLooper();
        // A long click on the section's delete button takes the whole repeated section away, 7
        // pages down to 5.
        pager.binding.deleteSectionButton.performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(5, pager.pagerAdapter.getItemCount());

        pager.binding.viewPager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        // A file path handed to the adapter as a new attachment must not move or drop the map's
        // pin.
        pager.pagerAdapter.addMessage(new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.jpg").getPath());
        ShadowLooper.idleMainLooper();
        assertTrue(map.describe(), map.describe().contains("marker 0"));
    }

    /**
     * Set by editStoredFormWithAPhotoAndAVoiceNote and read by the assertions and the discard test
     * that follow it.
     */
    private File photo, voice;

    /**
     * A saved answer to an editable Water category with a photo and a voice note, read back as the
     * sync sheet reads it and handed on for editing.
     */
    private Intent editStoredFormWithAPhotoAndAVoiceNote(FormDisplayModes mode) throws Exception {
        Category water = new Category(2, 1, "Water");
        // Only an editable category lets a stored answer be reopened in edit mode.
        water.setIsEditableForm(true);
        water.setDisplayMode(mode);
        dao.saveCategories(new ArrayList<>(Arrays.asList(water)));
        Form form = new Form(dao.getAllCategories().get(0).getChildren().get(0));
        form.setTitle("Well 4");
        form.setUserId(9);
        // The form takes the category's field list, and field 11, its first field, gets the value
        // "clean".
        form.setFields(form.getCategory().getFields());
        form.getFields().get(0).setValue("clean");
        Context context = RuntimeEnvironment.getApplication();
        photo = new File(context.getFilesDir(), "a.jpg");
        voice = new File(context.getFilesDir(), "recorded_0.ogg");
        // Each file gets one byte, so it exists on disk; the discard test checks that both still
        // exist afterwards.
        Files.write(photo.toPath(), new byte[]{1});
        Files.write(voice.toPath(), new byte[]{1});
        // Type 4 is the image type and 2 the voice type; the details screen sorts them into
        // imagesLayout and voiceLayout.
        form.setAttachments(new ArrayList<>(Arrays.asList(
                new Attachment(photo.getPath(), new AttachmentType(4, "image")),
                new Attachment(voice.getPath(), new AttachmentType(2, "voice")))));
        dao.saveForm(form, null);
        // The current form is the one read back from the database, so it carries the id saveForm
        // gave it.
        AppSingleton.getAppSingleton(context).setForm(dao.getFormsByUser(9).firstEntry().getValue());
        // The EDIT extra is what makes the details screens open the current form for editing.
        return new Intent().putExtra("EDIT", true);
    }

    /**
     * Reloads the user's one form with its details and checks that the title is the given one and
     * that the photo is the only attachment left.
     */
    private void assertSavedWithThePhotoAlone(String title) {
        Form saved = dao.loadFormDetails(dao.getFormsByUser(9).firstEntry().getValue());
        assertEquals(title, saved.getTitle());
        assertEquals(1, saved.getAttachments().size());
        assertEquals(photo.getPath(), saved.getAttachments().get(0).getUrl());
    }

    @Test
    public void aStoredFormIsEditedWithItsAttachmentsShownAndOneRemoved() throws Exception {
        Intent edit = editStoredFormWithAPhotoAndAVoiceNote(FormDisplayModes.singlePage);
        FormDetailsActivity details = Robolectric.buildActivity(FormDetailsActivity.class, edit).setup().get();
        waitFor(() -> details.binding.sectionsLayout.getChildCount() > 0);
        // One image row and one voice row: each stored attachment is shown in the layout of its
        // type.
        assertEquals(1, details.binding.imagesLayout.getChildCount());
        assertEquals(1, details.binding.voiceLayout.getChildCount());

        // The delete icon in the voice row drops the voice note from the form.
        details.voiceLayouts.get(0).findViewById(R.id.image_view_delete).performClick();
        details.binding.titleInputLayout.getEditText().setText("Well 5");
        details.binding.saveButton.performClick();
        assertTrue(details.isFinishing());
        assertSavedWithThePhotoAlone("Well 5");
    }

    @Test
    public void aStoredPagedFormShowsItsAttachmentsOnTheLastPageAndOneIsRemoved() throws Exception {
        Intent edit = editStoredFormWithAPhotoAndAVoiceNote(FormDisplayModes.pager);
        FormDetailsPagerActivity pager = Robolectric.buildActivity(FormDetailsPagerActivity.class, edit).setup().visible().get();
        // In pager mode the adapter is built after loading, so the test waits for it before moving
        // pages.
        waitFor(() -> pager.pagerAdapter != null);
        // Page getPageCount is the last page, which holds the attachment rows.
        pager.binding.viewPager.setCurrentItem(pager.getPageCount(), false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.pagerAdapter.imageLayouts.size());
        assertEquals(1, pager.pagerAdapter.voiceLayouts.size());

        pager.pagerAdapter.voiceLayouts.get(0).findViewById(R.id.image_view_delete).performClick();
        // The title is left as stored, so the saved title stays "Well 4".
        pager.binding.submitButton.performClick();
        assertTrue(pager.isFinishing());
        assertSavedWithThePhotoAlone("Well 4");
    }

    @Test
    public void leavingAStoredFormWithoutSavingKeepsItsAttachmentFiles() throws Exception {
        Intent edit = editStoredFormWithAPhotoAndAVoiceNote(FormDisplayModes.singlePage);
        FormDetailsActivity details = Robolectric.buildActivity(FormDetailsActivity.class, edit).setup().get();
        waitFor(() -> details.binding.sectionsLayout.getChildCount() > 0);
        // Leaving without saving must not delete the files of the stored attachments.
        details.discardAndFinish();
        assertTrue(photo.exists());
        assertTrue(voice.exists());
    }
}
