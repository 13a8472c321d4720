/*
 * Turns a form's fields into grouped sections and section views, and checks the values the user
 * entered. loadSections and loadForm do their work on the RxJava IO scheduler and hand results to
 * the Listener on the main thread. A caller usually passes loaded sections to buildSections, which
 * uses createSectionView for each one. validateSections later copies input back into the fields
 * and rebuilds the Form's field list. The Listener and the two busy flags are shared between these
 * background calls and the view callbacks.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnolia.apps.droid.models.City;
import com.ralnolia.apps.droid.models.Country;
import com.ralnolia.apps.droid.models.Field;
import com.ralnolia.apps.droid.models.FieldSection;
import com.ralnolia.apps.droid.models.Form;
import com.arbaeenapp.apps.android.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeMap;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FormSectionBuilder {
    /**
     * Built from the same context; only fetchForm uses it, and fetchForm runs on the IO thread.
     */
    public final FormDao repository;
    /**
     * True from the start of loadForm until its onComplete or onError; loadForm ignores calls made
     * while it is true.
     */
    public boolean isSubmitting;
    public final Context context;
    public Listener listener;
    /**
     * Set when loadSections starts and reset in that load's onComplete.
     */
    public boolean isLoadingSections;

    public FormSectionBuilder(Context context) {
        this.context = context;
        repository = new FormDao(context);
    }


    /**
     * Builds a view for a copy of the section in non-report mode, then clears the old section's
     * last flag and rebinds the old view so it redraws. The copy is made before setLast(false), so
     * anything copy() carries over still holds the original flag. The new view is only returned;
     * placing it is up to the caller.
     */
    public SectionView refreshSection(ToolbarHost toolbarHost, SectionView sectionView) {
        FieldSection section = sectionView.getSection().copy();
        SectionView newSectionView = createSectionView(toolbarHost, section, false);
        sectionView.getSection().setLast(false);
        sectionView.bindSection(sectionView.getSection());
        return newSectionView;
    }


    /**
     * Each section gets two passes. The first copies what was typed or checked in its sub-views
     * into the fields. The second checks required fields and checkbox counts. pageErrors holds
     * page numbers only for required-field failures, so it can repeat a page.
     */
    public ValidationResult validateSections(ArrayList<SectionView> sectionViews, Form form) {
        ArrayList<String> errorMessages = new ArrayList<>();
        ArrayList<Integer> pageErrors = new ArrayList<>();
        // The field list is emptied first, so validating again does not keep fields added by an
        // earlier run.
        form.setFields(new ArrayList<>());
        for (SectionView sectionView : sectionViews) {
            for (View view : sectionView.getSubViews()) {
                if (view instanceof FieldInputView) {
                    FieldInputView inputView = (FieldInputView) view;
                    // For radio and dropdown inputs the edit text holds the chosen text; only
                    // non-empty text replaces the field value, so an empty input keeps the
                    // previous value.
                    if (inputView.getField().getType().getFieldType() == FieldType.radio ||
                            inputView.getField().getType().getFieldType() == FieldType.dropdown) {
                        if (inputView.getInputLayout().getEditText().getText().length() > 0) {
                            inputView.getField().setValue(inputView.getInputLayout().getEditText().getText().toString());
                        }
                    } else if (inputView.getField().getType().getFieldType() == FieldType.checkbox) {
                        Field field = inputView.getField();
                        String value = inputView.getInputLayout().getEditText().getText().toString();
                        if (value.length() > 0) {
                            if (field.getValue() == null || field.getValue().length() == 0) {
                                field.setValue("o!" + value);
                            } else {
                                if (!field.getValue().contains("o!"))
                                    field.setValue(field.getValue() + "#o!" + value);
                            }
                        }
                        if (field.getValue() != null)
                            Log.d("CHIP_GROUP_VAL", field.getValue());
                    }

                } else if (view instanceof ChoiceGroupView) {
                    // Takes the first checked child; the cast expects every child of the group to
                    // be a ChoiceItemView.
                    ChoiceGroupView choiceGroupView = (ChoiceGroupView) view;
                    TextView checkedItemView = null;
                    for (int i = 0; i < choiceGroupView.getChildCount(); i++) {
                        ChoiceItemView itemView = (ChoiceItemView) choiceGroupView.getChildAt(i);
                        if (itemView.isChecked()) {
                            checkedItemView = itemView;
                            break;
                        }
                    }
                    Field field = choiceGroupView.getField();
                    // Only a field that has no value yet gets filled here. A required field with
                    // nothing checked gets an error message. An optional one is set to "" or to
                    // the checked item's text.
                    if (field.getValue() == null || field.getValue().length() == 0) {
                        if (field.isRequiredBoolean() && checkedItemView == null) {
                            errorMessages.add(field.getTitle() + context.getString(R.string.sana_field_is_required));
                        } else {
                            if (checkedItemView == null) field.setValue("");
                            else field.setValue(checkedItemView.getText().toString());
                        }
                    }
                }
            }

            // This pass runs after the values were copied, so it sees what the user entered.
            for (Field field : sectionView.getFields()) {
                if (field.isRequiredBoolean() && (field.getValue() == null || field.getValue().length() == 0)) {
                    errorMessages.add(String.format(Locale.getDefault(), "%s %s", field.getTitle(),
                            context.getResources().getString(R.string.sana_field_is_required)));
                    pageErrors.add(field.getPageNumber());
                }
                // Chips are counted by splitting on '#', and an "o!" other entry counts as one.
                // For example, "a#b#o!x" is 3 chips: with minSelect 4 it fails the minimum, and
                // with maxSelect 2 it fails the maximum. A limit of 0 means no check.
                if (field.getType().getFieldType() == FieldType.checkbox) {
                    // A null value fails only when a minimum is set; with minSelect 0 it passes.
                    if (field.getValue() == null && field.getMinSelect() > 0) {
                        errorMessages.add("* " + context.getString(R.string.sana_field_min_select) + ":" + field.getMinSelect() + " " + context.getString(R.string.sana_for_field) + " «" + field.getTitle() + "»");
                    } else if (field.getValue() != null) {
                        // The empty check is needed because "".split("#") gives one empty element,
                        // which would count as a chip.
                        String[] chips = field.getValue().isEmpty() ? new String[0] : field.getValue().split("#");
                        if (field.getMinSelect() > 0 && chips.length < field.getMinSelect()) {
                            errorMessages.add("* " + context.getString(R.string.sana_field_min_select) + ":" + field.getMinSelect() + " " + context.getString(R.string.sana_for_field) + " «" + field.getTitle() + "»");
                        }
                        if (field.getMaxSelect() > 0 && chips.length > field.getMaxSelect()) {
                            errorMessages.add("* " + context.getString(R.string.sana_field_max_select) + ":" + field.getMaxSelect() + " " + context.getString(R.string.sana_for_field) + " «" + field.getTitle() + "»");
                        }
                    }
                }
            }
            // Fields are added to the form even when they produced errors, so the result carries
            // everything that was entered.
            form.addFields(sectionView.getFields());
        }
        return new ValidationResult(form, errorMessages, pageErrors);
    }

    public void loadSections(Form form, boolean isReport) {
        isLoadingSections = true;
        // collectSections runs on the IO scheduler and the result comes back on the main thread.
        // The listener is read when the result arrives, so one set after this call still receives
        // it; if it is null the result is dropped.
        Observable.fromCallable(() -> collectSectionsOnBackground(form, isReport))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<FieldSection>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<FieldSection> fieldSections) {
                        if (listener != null)
                            listener.onSectionsLoaded(fieldSections);
                    }

                    // On error nothing is passed to the listener.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        Log.d("", "");
                        isLoadingSections = false;
                    }
                });
    }

    /**
     * Sections with no fields get no view; the other sections keep their input order.
     */
    public ArrayList<SectionView> buildSections(ToolbarHost toolbarHost, ArrayList<FieldSection> sections, boolean isReport) {
        ArrayList<SectionView> sectionViews = new ArrayList<>();
        for (FieldSection section : sections) {
            if (section.getFields().size() == 0) continue;
            sectionViews.add(createSectionView(toolbarHost, section, isReport));
        }
        return sectionViews;
    }

    /**
     * In report mode the form's own fields are grouped into consecutive runs. In edit mode the
     * category's fields are grouped by section id. Any exception while reading the fields, such as
     * a missing category, gives an empty field list and so no sections.
     */
    public final ArrayList<FieldSection> collectSections(Form form, boolean isReport) {
        ArrayList<Field> fields;
        try {

            fields = isReport ? form.getFields() : form.getCategory().getFields();
        } catch (Exception e) {
            fields = new ArrayList<>();
        }

        FieldSection section = null;
        if (isReport) {
            ArrayList<FieldSection> fieldSections = new ArrayList<>();
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                if (section == null) {
                    section = field.getSection();
                    section.setOrderRepeat(field.getOrderRepeat());
                } else { //check if we are still in section
                    // A new run starts whenever the section id or the repeat index changes. For
                    // example, fields with (section, repeat) (1,0),(1,0),(1,1),(2,0) give three
                    // sections: 1 with two fields, 1 repeated with one, and 2 with one. The same
                    // id appearing again later also starts a new section.
                    if (section.getId() != field.getSection().getId() || section.getOrderRepeat() != field.getOrderRepeat()) {
                        fieldSections.add(section);
                        section = field.getSection();
                        section.setOrderRepeat(field.getOrderRepeat());
                    }
                }
                section.addField(field);
                // The last field closes the final run; an empty field list returns an empty list.
                if (i == fields.size() - 1) fieldSections.add(section);
            }
            return fieldSections;
        } else {
            ArrayList<FieldSection> sections;
            TreeMap<Integer, FieldSection> fieldTreeMap = new TreeMap<>();
            for (Field field : fields) {

                // The first field's FieldSection object becomes the entry for its id, and later
                // fields with that id are added to this same object.
                if (!fieldTreeMap.containsKey(field.getSection().getId())) {
                    fieldTreeMap.put(field.getSection().getId(), field.getSection());
                }
                fieldTreeMap.get(field.getSection().getId()).addField(field);
            }
            // The TreeMap returns sections in ascending id order, and they are then sorted by
            // orderNum, so orderNum sets the final order.
            sections = new ArrayList<>(ItemStream.of(fieldTreeMap.values())
                    .sorted((fieldSection, fieldSection2) -> fieldSection.getOrderNum() - fieldSection2.getOrderNum())
                    .collect(Collectors.toList()));
            return sections;
        }
    }

    private Form fetchForm(Form form) {
        return repository.loadFormDetails(form);
    }

    /**
     * A call made while a load is in flight is ignored. The flag is cleared in onComplete or onError.
     */
    public void loadForm(Form form) {
        if (!isSubmitting) {
            isSubmitting = true;
            // The form details are loaded on the IO scheduler and passed to the listener on the
            // main thread, if one is set at that point.
            Observable.fromCallable(() -> fetchForm(form))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Form>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Form form) {
                            if (listener != null)
                                listener.onFormLoaded(form);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("FormSectionBuilder", "loadForm failed", e);
                            // The flag is reset on failure too, so a failed load does not block
                            // later calls.
                            isSubmitting = false;
                        }

                        @Override
                        public void onComplete() {
                            Log.d("", "");
                            isSubmitting = false;
                        }
                    });
        }
    }

    private ArrayList<FieldSection> collectSectionsOnBackground(Form form, boolean isReport) {
        return collectSections(form, isReport);
    }

    /**
     * Binds the section, routes the add and long-press actions to the listener at click time, then
     * adds sub-views for each field by its type. Field types without a case here add no view.
     */
    public final SectionView createSectionView(ToolbarHost toolbarHost, FieldSection section, boolean isReport) {
        SectionView sectionView = new SectionView(context);
        sectionView.bindSection(section);
        sectionView.setOnClickListenerAdd(new SectionView.Action() {
            @Override
            public void onClick(SectionView section) {
                if (listener != null)
                    listener.onSectionAdd(section);
            }
        });
        // A short tap on delete only shows a hint; a long press reports the section to the
        // listener through onSectionLongClick.
        sectionView.setOnClickListenerDelete(new SectionView.Action() {
            @Override
            public void onClick(SectionView clickedView) {
                Toast.makeText(context, context.getString(R.string.delete_section_hint),
                        Toast.LENGTH_SHORT).show();
            }
        });

        sectionView.setOnLongClickListenerDelete(new SectionView.Action() {
            @Override
            public void onClick(SectionView sectionView) {
                if (listener != null)
                    listener.onSectionLongClick(sectionView);
            }
        });
        // One helper, tied to the toolbar host, builds every sub-view of this section.
        AttachmentHelper helper = new AttachmentHelper(toolbarHost);
        for (int i = 0; i < section.getFields().size(); i++) {
            Field field = section.getFields().get(i);
            // Each field takes the section's repeat index, so fields of a repeated section carry
            // that index into validation.
            field.setOrderRepeat(section.getOrderRepeat());
            switch (field.getType().getFieldType()) {
                case radio:
                    sectionView.addSubView(helper.createLabel(field));
                    sectionView.addSubView(helper.createRadioGroup(field, isReport));
                    // Each choice marked as other gets its own free-text input after the group;
                    // validateSections later reads these as FieldInputViews.
                    for (int c = 0; c < field.getValues().size(); c++) {
                        if (field.getValues().get(c).isOther()) {
                            sectionView.addSubView(helper.createOtherInput(field, field.getValues().get(c)));
                        }
                    }
                    break;
                case text:
                    // A title longer than 30 characters gets a separate label above a plain input;
                    // a shorter one uses a single labeled input. For example, a 31-character title
                    // produces two views. The boolean is true for numeric input.
                    if (field.getTitle().length() > 30) {
                        sectionView.addSubView(helper.createLabel(field));
                        sectionView.addSubView(helper.createPlainInput(field, false, isReport));
                    } else
                        sectionView.addSubView(helper.createLabeledInput(field, false, isReport));
                    break;
                case number:
                    if (field.getTitle().length() > 30) {
                        sectionView.addSubView(helper.createLabel(field));
                        sectionView.addSubView(helper.createPlainInput(field, true, isReport));
                    } else
                        sectionView.addSubView(helper.createLabeledInput(field, true, isReport));
                    break;
                case dropdown:
                    // A dropdown with no choices adds no view at all.
                    if (field.getValues().size() > 0) {
                        sectionView.addSubView(helper.createDropdown(field, isReport));
                        for (int c = 0; c < field.getValues().size(); c++) {
                            if (field.getValues().get(c).isOther()) {
                                sectionView.addSubView(helper.createOtherInput(field, field.getValues().get(c)));
                            }
                        }
                    }
                    break;
                case dropCity:
                    // The city picker's selection callback does nothing, so picking a city has no
                    // effect here.
                    sectionView.addSubView(helper.createCityPicker(field, new FieldSelectorLayout.SelectionListener() {
                        @Override
                        public void onSelected(City city, Country country) {

                        }
                    }));
                    break;
                case checkbox:
                    sectionView.addSubView(helper.createCheckboxGroup(field, isReport));
                    for (int c = 0; c < field.getValues().size(); c++) {
                        if (field.getValues().get(c).isOther()) {
                            sectionView.addSubView(helper.createOtherInput(field, field.getValues().get(c)));
                        }
                    }
            }
        }
        return sectionView;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onSectionsLoaded and onFormLoaded run on the main thread; onSectionAdd and
     * onSectionLongClick come from the section views' click handlers.
     */
    public interface Listener {


        void onSectionsLoaded(ArrayList<FieldSection> loadCollectedSections);

        void onSectionAdd(SectionView sectionView);

        void onSectionLongClick(SectionView sectionView);

        void onFormLoaded(Form form);
    }
}
