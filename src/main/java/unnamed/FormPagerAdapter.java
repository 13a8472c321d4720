/*
 * Drives a paged form editor as a RecyclerView adapter: page 0 holds the form's title, note and a
 * location map, each following page shows one field, and when not view-only a last page lists
 * image, video and voice attachments. Page positions are field index plus one, so field lookups
 * subtract one and the attachments page sits at fields.size() + 1. The holders write user input
 * straight back into the shared Form and into the activity's latitude, longitude and fieldViews.
 * Attachment paths flow from messages through addAttachment into three layout lists, which
 * collectAttachments later reads. Repeatable sections grow and shrink by copying or removing one
 * repeat group in the adapter's own field list.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.apps.droid.FormDetailsPagerActivity;
import com.ralnolia.apps.droid.models.Attachment;
import com.ralnolia.apps.droid.models.AttachmentType;
import com.ralnolia.apps.droid.models.City;
import com.ralnolia.apps.droid.models.Country;
import com.ralnolia.apps.droid.models.Field;
import com.ralnolia.apps.droid.models.Form;
import com.ralnolia.apps.droid.models.responces.UniqueFormResponse;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.utils.ApplicationData;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.ralnolia.apps.droid.views.MyRelativeLayout;
import com.arbaeenapp.apps.android.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.TreeMap;

/**
 * The mutable state (fields, messages, the layout lists, pageViews) is shared between this
 * adapter, its holders and the activity, and the holders clear and refill the lists in place
 * rather than replacing them.
 */
public class FormPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shallow copy of the form's field list, so inserting or removing repeat groups changes only
     * this list, while values set on the shared Field objects still reach the form.
     */
    public final ArrayList<Field> fields;
    /**
     * Attachment paths in display order; the attachments page is rebuilt from this list on every
     * bind, so the layout lists below are derived from it.
     */
    public final ArrayList<String> messages;
    public final FormDetailsPagerActivity activity;
    /**
     * Filled by bindAttachments through addAttachment and read by collectAttachments; each layout
     * carries its own path through setUri.
     */
    public ArrayList<MyRelativeLayout> videoLayouts;
    public final Form form;
    /**
     * Same role as videoLayouts, for image rows.
     */
    public ArrayList<MyRelativeLayout> imageLayouts;
    /**
     * Same role as videoLayouts, for voice rows.
     */
    public ArrayList<MyRelativeLayout> voiceLayouts;
    /**
     * Maps an adapter position to the labeled input shown on that page; pages with a long title or
     * a choice type have no entry, and bindField drops the old entry before every rebind.
     */
    public TreeMap<Integer, View> pageViews;
    /**
     * When true, the attachments page is left out and the map is hidden, so the item count drops
     * by one.
     */
    public boolean viewOnly;

    public AttachmentHelper attachmentHelper;

    /**
     * Set once updatePageHeader runs for any page past the map page; nothing here resets it.
     */
    public boolean pageSelected = false;

    /**
     * Page numbers are assigned before any repeat group is added, so they follow the form's
     * initial field order.
     */
    public FormPagerAdapter(Form form, FormDetailsPagerActivity activity, boolean viewOnly) {
        this.form = form;
        this.fields = new ArrayList<>(form.getFields());
        assignPageNumbers();
        this.activity = activity;
        this.viewOnly = viewOnly;
        this.messages = new ArrayList<>();
        // Load the form's existing attachments
        if (activity.editMode) {
            // Only in edit mode do stored urls seed messages, so the first bind of the attachments
            // page shows them and storedOrNew can match them back later.
            for (Attachment attachment : form.getAttachments()) {
                messages.add(attachment.getUrl());
            }
        }
        videoLayouts = new ArrayList<>();
        imageLayouts = new ArrayList<>();
        voiceLayouts = new ArrayList<>();
        pageViews = new TreeMap<>();
        attachmentHelper = new AttachmentHelper(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Type values come from getItemViewType; any type other than 1 or 2 gets a field page.
        if (viewType == 1) {
            // map page
            MapItemBinding binding = MapItemBinding.inflate(inflater, parent, false);
            return new MapViewHolder(binding);
        } else if (viewType == 2) {
            // attachments page
            AttachmentItemBinding binding = AttachmentItemBinding.inflate(inflater, parent, false);
            return new AttachmentViewHolder(binding);
        } else {
            // If not last page inflate normal layout
            FieldItemBinding binding = FieldItemBinding.inflate(inflater, parent, false);
            return new FieldViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder reads its own data by adapter position, and field pages subtract one to
        // index fields.
        if (holder instanceof FieldViewHolder) ((FieldViewHolder) holder).bindField(position);
        else if (holder instanceof MapViewHolder) ((MapViewHolder) holder).bindMap(position);
        else if (holder instanceof AttachmentViewHolder)
            ((AttachmentViewHolder) holder).bindAttachments(position);
    }

    @Override
    public int getItemCount() {
        // Example: with 4 fields and editing allowed the count is 6 (map, four fields,
        // attachments); view-only gives 5.
        if (!viewOnly)
            return fields.size() + 2; // map page and attachments page
        else
            return fields.size() + 1; // map page only
    }

    @Override
    public int getItemViewType(int position) {
        // 1: map page, 2: attachments page, 3: field page
        if (!viewOnly) {
            if (position == 0) return 1;
            // With 4 fields, position 5 is the attachments page and positions 1 to 4 are field
            // pages.
            if (position == fields.size() + 1) return 2;
            else return 3;
        } else {
            if (position == 0) return 1;
            return 3;
        }
    }

    /**
     * notifyDataSetChanged makes the attachments page rebind, which rebuilds every attachment row
     * from messages: the stored attachments of a form opened again, then those added here, less
     * those removed.
     */
    public void addMessage(String path){
        messages.add(path);
        notifyDataSetChanged();
    }


    /**
     * position is the adapter position of the current field page, so position - 1 is its list
     * index; the copied group goes in at index position, right after that field, which is adapter
     * position position + 1. Example: on page 3 (index 2) with a two-field group, the copies land
     * at indexes 3 and 4, adapter positions 4 and 5.
     */
    public void addRepeatFields(int position) {
        ArrayList<Field> repeatFields = buildRepeatFields(position -1);
        fields.addAll(position, repeatFields);
        notifyItemRangeInserted(position + 1, repeatFields.size());
        activity.scrollToPage(-1);
    }

    /**
     * Removes the whole repeat group that the page's field belongs to, matched by section id and
     * repeat order. The group is never empty because it holds the page's own field, so get(0) has
     * an element. first turns a list index into an adapter position by adding one, and it is read
     * before removal, while indexOf can still find the field.
     */
    public void removeRepeatFields(int position) {
        ArrayList<Field> repeatFields = getFieldsInSectionRepeat(this.fields.get(position -1).getSection().getId(), this.fields.get(position -1).getOrderRepeat());
        int first = fields.indexOf(repeatFields.get(0)) + 1;
        fields.removeAll(repeatFields);
        notifyItemRangeRemoved(first, repeatFields.size());
        activity.scrollToPage(repeatFields.size());
    }

    /**
     * Takes a list index, not an adapter position.
     */
    public ArrayList<Field> buildRepeatFields(int position) {
        return copyRepeatFields(fields.get(position).getSection().getId(), position);
    }

    /**
     * Copies every field that shares the section id and the repeat order of the field at index
     * position, and gives each copy that order plus one. Example: if the field at index 4 is in
     * section 7 with order 0, then all section-7 fields with order 0 are copied in list order,
     * each with order 1.
     */
    public final ArrayList<Field> copyRepeatFields(int sectionId, int position) {
        int pos = fields.get(position).getOrderRepeat();
        ArrayList<Field> newRepeatFields = new ArrayList<>();
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).getSection().getId() == sectionId && fields.get(i).getOrderRepeat() == pos) {
                Field field = fields.get(i).copy();
                field.setOrderRepeat(pos+1);
                newRepeatFields.add(field);
            }
        }
        return newRepeatFields;
    }

    /**
     * Same match as copyRepeatFields but returns the live elements, so removeAll can take them out
     * of fields.
     */
    public final ArrayList<Field> getFieldsInSectionRepeat(int sectionId, int pos) {
        ArrayList<Field> repeatFields = new ArrayList<>();
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).getSection().getId() == sectionId && fields.get(i).getOrderRepeat() == pos) {
                repeatFields.add(fields.get(i));
            }
        }
        return repeatFields;
    }

    /**
     * pos is a list index, handed on as copyRepeatFields' position. The result is a fresh copy, so
     * the caller compares it by id rather than by reference; the whole group is copied on each
     * call just to read its last element.
     */
    public final Field getLastRepeatField(int sectionId, int pos) {
        ArrayList<Field> repeatFields = copyRepeatFields(sectionId, pos);
        return repeatFields.get(repeatFields.size()-1);
    }

    /**
     * position is an adapter position: 0 titles the map page, fields.size() + 1 titles the
     * attachments page, and anything else is a field page titled with its section.
     */
    public void updatePageHeader(final int position) {
        if (position == 0) {
            activity.setTitleText(activity.getResources().getString(R.string.sana_sec_init));
        } else if (position == fields.size() + 1) {
            activity.setTitleText(activity.getResources().getString(R.string.attachments));
        } else {
            // main layout page
            final Field field = fields.get(position - 1);
            activity.setTitleText(field.getSection().getTitle());
            // For repeatable sections the navigation flags depend on whether this field is the
            // last one of its repeat group and whether the group is a repeat (order above zero).
            // Example: the last field of the group with order 1 ends at (true, true); a middle
            // field of that group gets (false, false) and then (null, true).
            if (field.getSection().isRepeatable()) {
                if (getLastRepeatField(field.getSection().getId(), position-1).getId() == field.getId()) {
                    activity.setNavigationVisibility(true, false);
                    if (field.getOrderRepeat() > 0)
                        activity.setNavigationVisibility(true, true);
                } else {
                    activity.setNavigationVisibility(false, false);
                    if (field.getOrderRepeat() > 0)
                        activity.setNavigationVisibility(null, true);
                }

                // Groups after the first append their number counted from one, so order 1 is
                // labelled through convertNumbersToLetters(2).
                if (field.getOrderRepeat() > 0)
                    activity.setTitleText(String.format(Locale.getDefault(), "%s - %s %s", field.getSection().getTitle(), activity.getResources().getString(R.string.repeat), GeneralHelper.convertNumbersToLetters(field.getOrderRepeat() + 1)));
            } else {
                activity.setNavigationVisibility(false, false);
            }

        }
        if (position >= 1)
            pageSelected = true;
    }

    /**
     * Images are sent first with type id 4, then videos with 1, then voices with 2. The paths come
     * from the uri stored on each layout by addAttachment. A path of one of the form's stored
     * attachments gives that attachment, whose row saveForm keeps, not a new one.
     */
    public ArrayList<Attachment> collectAttachments() {

        ArrayList<Attachment> attachments = new ArrayList<>();

        //img Attachment
        AttachmentType imageType = new AttachmentType(4, "image");
        for (int i = 0; i < imageLayouts.size(); i++) {
            String filesDir = ApplicationData.appContext.getFilesDir().getAbsolutePath();
            Attachment attachment = storedOrNew(Uri.parse(imageLayouts.get(i).getUri().
                    replace("file://", "").replace("content://com.ralnolia.apps.droid.provider/files", filesDir)).toString(), imageType);
            attachments.add(attachment);
        }

        //vid Attachment
        AttachmentType videoType = new AttachmentType(1, "video");
        for (int i = 0; i < videoLayouts.size(); i++) {
            Attachment attachment = storedOrNew(Uri.parse(videoLayouts.get(i).getUri().
                    replace("file://", "")).toString(), videoType);
            attachments.add(attachment);
        }

        //voice Attachment
        AttachmentType voiceType = new AttachmentType(2, "voice");
        for (int i = 0; i < voiceLayouts.size(); i++) {
            // Voice paths are used without any rewriting.
            Attachment attachment = storedOrNew(Uri.parse(voiceLayouts.get(i).getUri()).toString(), voiceType);
            attachments.add(attachment);
        }

        return attachments;
    }

    /**
     * A match needs an id above zero and an exact string match on the url, and the first match
     * wins; otherwise a new Attachment of the given type is built.
     */
    private Attachment storedOrNew(String url, AttachmentType type) {
        for (Attachment stored : form.getAttachments())
            if (stored.getId() > 0 && stored.getUrl().equals(url))
                return stored;
        return new Attachment(url, type);
    }

    public boolean isStoredAttachment(String url) {
        // The type is null because only the id of the result is read; a url equal to that of a
        // stored attachment with an id above zero gives true.
        return storedOrNew(url, null).getId() > 0;
    }

    /**
     * Shows one field page; lastFieldView holds the labeled input built by the last bind, if there
     * was one.
     */
    public class FieldViewHolder extends RecyclerView.ViewHolder {
        public FieldInputView lastFieldView;
        public FieldItemBinding binding;

        public FieldViewHolder(FieldItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The container stays hidden until bindField runs.
            binding.fieldContainer.setVisibility(View.GONE);
        }

        public void bindField(int position) {
            final Field field = fields.get(position - 1);
            binding.fieldContainer.setVisibility(View.VISIBLE);

            Log.d("PAGER_STATE", field.getSection().getTitle() + " " + position);

            // The format puts the total first and the page second: with 5 fields, editing allowed
            // and position 1, the text is "7 / 2".
            if (!viewOnly)
                binding.pageCounterText.setText(String.format(Locale.getDefault(), "%d / %d", fields.size() + 2, (position + 1)));
            else
                binding.pageCounterText.setText(String.format(Locale.getDefault(), "%d / %d", fields.size() + 1, (position + 1)));


            // The marker shows when the field is required or needs at least one selection.
            if (field.isRequiredBoolean() || field.getMinSelect() > 0) {
                binding.requiredIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.requiredIndicator.setVisibility(View.GONE);
            }

            // Holders are recycled, so the previous field's views, the lastFieldView reference and
            // its pageViews entry are cleared before new ones are built.
            binding.fieldContainer.removeAllViews();
            lastFieldView = null;
            pageViews.remove(position);

            // Dispatches on the type's title; a title not listed here leaves the container empty.
            switch (field.getType().getTitle()) {
                case "number":
                    // Titles over 46 characters get a separate label above a plain input, and in
                    // that case nothing is recorded in pageViews.
                    if (field.getTitle().length() > 46) {
                        binding.fieldContainer.addView(attachmentHelper.createLabel(field));
                        binding.fieldContainer.addView(attachmentHelper.createPlainInput(field, true, activity.editMode));
                    } else {
                        FieldInputView inputFieldView = attachmentHelper.createLabeledInput(field, true, activity.editMode);
                        binding.fieldContainer.addView(inputFieldView);
                        lastFieldView = inputFieldView;
                    }
                    break;
                case "text":
                    if (field.getTitle().length() > 46) {
                        binding.fieldContainer.addView(attachmentHelper.createLabel(field));
                        binding.fieldContainer.addView(attachmentHelper.createPlainInput(field, false, activity.editMode));
                    } else {
                        FieldInputView inputFieldView = attachmentHelper.createLabeledInput(field, false, activity.editMode);
                        binding.fieldContainer.addView(inputFieldView);
                        lastFieldView = inputFieldView;

                        Log.d("STATE_TEXT", field.getValue() + "");
                    }
                    break;
                // Choice fields add an extra input for each value marked as other and register it
                // in the activity's fieldViews, which is created on first use; the map is keyed by
                // field, so with two such values the later one replaces the earlier.
                case "radio":
                    binding.fieldContainer.addView(attachmentHelper.createLabel(field));
                    binding.fieldContainer.addView(attachmentHelper.createRadioGroup(field, activity.editMode));
                    for (int i = 0; i < field.getValues().size(); i++) {
                        if (field.getValues().get(i).isOther()) {
                            FieldInputView inputFieldView = attachmentHelper.createOtherInput(field, field.getValues().get(i));
                            binding.fieldContainer.addView(inputFieldView);
                            if (activity.fieldViews == null) {
                                activity.fieldViews = new HashMap<>();
                            }
                            activity.fieldViews.put(field, inputFieldView);
                        }
                    }
                    break;
                // Unlike radio, no separate label is added before the checkbox group.
                case "checkbox":
                    binding.fieldContainer.addView(attachmentHelper.createCheckboxGroup(field, activity.editMode));
                    for (int i = 0; i < field.getValues().size(); i++) {
                        if (field.getValues().get(i).isOther()) {
                            FieldInputView inputFieldView = attachmentHelper.createOtherInput(field, field.getValues().get(i));
                            binding.fieldContainer.addView(inputFieldView);
                            if (activity.fieldViews == null) {
                                activity.fieldViews = new HashMap<>();
                            }
                            activity.fieldViews.put(field, inputFieldView);
                        }
                    }
                    break;
                case "dropdown":
                    // A dropdown without values adds no views at all.
                    if (field.getValues().size() > 0) {
                        binding.fieldContainer.addView(attachmentHelper.createDropdown(field, activity.editMode));
                        for (int i = 0; i < field.getValues().size(); i++) {
                            if (field.getValues().get(i).isOther()) {
                                FieldInputView inputFieldView = attachmentHelper.createOtherInput(field, field.getValues().get(i));
                                binding.fieldContainer.addView(inputFieldView);
                                if (activity.fieldViews == null) {
                                    activity.fieldViews = new HashMap<>();
                                }
                                activity.fieldViews.put(field, inputFieldView);
                            }
                        }
                    }
                    break;
                case "drop_city":
                    // The selection listener is empty, so a chosen city is handled only by
                    // whatever createCityPicker itself does.
                    binding.fieldContainer.addView(attachmentHelper.createCityPicker(field, new FieldSelectorLayout.SelectionListener() {
                        @Override
                        public void onSelected(City city, Country country) {
                        }
                    }));
                    break;

            }

            // Only labeled inputs reach pageViews, keyed by this adapter position.
            if (lastFieldView != null) {
                pageViews.put(position, lastFieldView);
            }
        }
    }

    /**
     * Attachments page with separate rows for images, videos and voices.
     */
    public class AttachmentViewHolder extends RecyclerView.ViewHolder {

        public AttachmentItemBinding binding;

        public AttachmentViewHolder(AttachmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The content stays hidden until bindAttachments runs.
            binding.contentLayout.setVisibility(View.GONE);

        }

        public void bindAttachments(int position) {
            binding.contentLayout.setVisibility(View.VISIBLE);

            // Lists and rows are cleared before messages is replayed, so repeated binds never
            // duplicate rows and the layout lists match what is on screen.
            imageLayouts.clear();
            videoLayouts.clear();
            voiceLayouts.clear();
            binding.imagesLayout.removeAllViews();
            binding.videosLayout.removeAllViews();
            binding.voicesLayout.removeAllViews();

            for (String str: messages){
                addAttachment(str);
            }
        }

        public void addAttachment(String message) {

            // Thumbnails use 56 scaled through GeneralHelper.getDimension for both sides, with
            // left and right margins of 10 pixels.
            Integer size =
                    (int) GeneralHelper.getDimension(56, activity);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
            lp.setMargins(10, 0, 10, 0);

            // The activity's media type check picks the row; any other answer shows an error
            // toast, and the path is not shown but stays in messages.
            switch (activity.getMediaTypeFromPath(message)) {
                case "image":
                    MyRelativeLayout layout = (MyRelativeLayout) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_circle_image_view_custom, null);
                    CircularImageView circleImageView = layout.findViewById(R.id.circle_image_view);
                    circleImageView.setBorderColor(ContextCompat.getColor(activity, R.color.colorButtonGreen));
                    circleImageView.setBorderWidth(4f);
                    circleImageView.setLayoutParams(lp);
                    ((ImageView) layout.findViewById(R.id.image_view_delete)).setOnClickListener(v -> removeImage(layout, message, v));

                    // Glide loads the thumbnail straight from the path, cropped to fill the
                    // circle.
                    Glide.with(activity).load(message).centerCrop().into(circleImageView);

                    imageLayouts.add(layout);
                    binding.imagesLayout.addView(layout);
                    // The count label is the list size followed by a fixed suffix, refreshed as
                    // each row is added.
                    binding.imageCountText.setText(imageLayouts.size() + " عدد");
                    // The path stored on the layout is what collectAttachments reads back later.
                    layout.setUri(message);
                    break;
                case "voice":
                    MyRelativeLayout layout4 = (MyRelativeLayout) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_text_view_with_delete, null);
                    TextView textViewVoiceTitle = layout4.findViewById(R.id.text_view_voice_title);
                    textViewVoiceTitle.setGravity(Gravity.RIGHT);
                    textViewVoiceTitle.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                    textViewVoiceTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    ImageView ivDelete4 = layout4.findViewById(R.id.image_view_delete);
                    try {
                        // Shows the file name: the text after the last slash, URL-decoded as
                        // UTF-8, so a path ending in /my%20note.m4a displays as my note.m4a.
                        String title = URLDecoder.decode(message.substring(message.lastIndexOf("/")).replace("/", ""), "UTF-8");
                        textViewVoiceTitle.setText(title);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Each handler keeps this row's own layout and path, so a click removes
                    // exactly this row.
                    ivDelete4.setOnClickListener(v -> removeVoice(layout4, message, v));
                    voiceLayouts.add(layout4);
                    binding.voicesLayout.addView(layout4);
                    binding.voiceCountText.setText(voiceLayouts.size() + " عدد");
                    layout4.setUri(message);
                    break;
                case "video":
                    // Videos reuse the circular image layout, and Glide draws the thumbnail from
                    // the same path.
                    MyRelativeLayout layout2 = (MyRelativeLayout) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_circle_image_view_custom, null);
                    CircularImageView circleImageView2 = layout2.findViewById(R.id.circle_image_view);
                    circleImageView2.setBorderColor(ContextCompat.getColor(activity, R.color.colorButtonGreen));
                    circleImageView2.setBorderWidth(4f);
                    circleImageView2.setLayoutParams(lp);
                    ((ImageView) layout2.findViewById(R.id.image_view_delete)).setOnClickListener(v -> removeVideo(layout2, message, v));
                    Glide.with(activity).load(message).centerCrop().into(circleImageView2);
                    videoLayouts.add(layout2);
                    binding.videosLayout.addView(layout2);
                    binding.videoCountText.setText(videoLayouts.size() + " عدد");
                    layout2.setUri(message);
                    break;
                default:
                    Toast.makeText(activity, activity.getResources().getString(R.string.sana_error_invalid_file), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Undoes what addAttachment did for one row: view, list entry and path in messages go, the
         * count is refreshed, and the path is passed to the activity.
         */
        private void removeVoice(RelativeLayout layout, String path, View v4) {
            binding.voicesLayout.removeView(layout);
            voiceLayouts.remove(layout);
            // List remove takes out only the first equal path, so a path added twice still leaves
            // one copy.
            messages.remove(path);
            binding.voiceCountText.setText(voiceLayouts.size() + " عدد");
            activity.addAttachmentByUrl(path);
        }

        /**
         * Same steps as removeVoice, for a video row.
         */
        private void removeVideo(RelativeLayout layout, String path, View v3) {
            binding.videosLayout.removeView(layout);
            videoLayouts.remove(layout);
            messages.remove(path);
            binding.videoCountText.setText(videoLayouts.size() + " عدد");
            activity.addAttachmentByUrl(path);
        }

        /**
         * Same steps as removeVoice, plus dropping the path from the activity's image list.
         */
        private void removeImage(RelativeLayout layout, String path, View v2) {
            binding.imagesLayout.removeView(layout);
            imageLayouts.remove(layout);
            messages.remove(path);
            // The activity's image list may be null, so it is checked before the removal.
            if (activity.imagePaths != null)
                activity.imagePaths.remove(path);
            Log.d("ArrayListImage", "" + imageLayouts.size());
            binding.imageCountText.setText(imageLayouts.size() + " عدد");
            // Each removal reports the path back to the activity, which keeps a stored attachment
            // with it for deletion on save.
            activity.addAttachmentByUrl(path);
        }
    }

    /**
     * First page: form title and note inputs plus a map where the user picks a location, with the
     * chosen coordinates written to activity.latitude and activity.longitude.
     */
    public class MapViewHolder extends RecyclerView.ViewHolder implements MapHolder.MarkerClickListener {
        public MapItemBinding binding;
        public MapMarker marker;
        public boolean mapReady;
        public SupportMapFragment mapFragment;
        public MapHolder googleMap;
        /**
         * Time of the latest title edit, read by the delayed uniqueness check.
         */
        public long lastEditTime = 0;

        public MapViewHolder(MapItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            Log.d("MAP_STATE", "ViewHolderMap");

            // The map fragment is looked up by id in the activity's fragment manager, not through
            // the binding.
            mapFragment =
                    (SupportMapFragment) activity.getSupportFragmentManager()
                            .findFragmentById(R.id.map);
            // Map and inputs stay hidden until bindMap runs.
            binding.mapLayout.setVisibility(View.GONE);

            binding.titleInputLayout.setVisibility(View.GONE);
            binding.noteInputLayout.setVisibility(View.GONE);
            // Prefilling happens before the text watchers are attached, so it does not fire them.
            if (form!=null && form.getTitle() != null){
                binding.titleInputLayout.getEditText().setText(form.getTitle());
            }
            if (form!=null && form.getNote() != null){
                binding.noteInputLayout.getEditText().setText(form.getNote());
            }


            binding.titleInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every change is written to the form at once; the uniqueness check only runs
                    // for an online category, with a connection, outside edit mode.
                    form.setTitle(s.toString());
                    if (form.getCategory().getIsOnline() && NetworkHelper.isConnected(activity) && !activity.editMode) {
                        binding.titleInputLayout.setError("");
                        lastEditTime = System.currentTimeMillis();
                        // check uniqueness only once typing has paused for 1.5 s
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Each keystroke posts its own runnable, and only one that finds
                                // no newer edit goes on. Keystrokes at 0 ms and 1000 ms: the first
                                // runnable fires at 1500 ms, sees 500 ms since the last edit and
                                // stops; the second fires at 2500 ms and checks.
                                if (System.currentTimeMillis() - lastEditTime >= 1500) {
                                    checkTitleUnique();
                                }
                            }
                        }, 1500);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            binding.noteInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The note has no check and is copied to the form on every change.
                    form.setNote(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        public final void checkTitleUnique() {
            // Sends the category id as text, the field name title and the current input text; the
            // reply arrives asynchronously.
            ApiUtils.getOptService().isValueUnique(form.getCategory().getId() + "", "title", binding.titleInputLayout.getEditText().getText().toString()).enqueue(new ApiCallback<UniqueFormResponse>() {
                        @Override
                        public void onResponse(ApiCall<UniqueFormResponse> call, ApiResponse<UniqueFormResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null && response.body().isSuccess()) {
                                    // Only a successful reply whose body says the value is not
                                    // unique sets an error; failed calls and any other reply
                                    // change nothing.
                                    if (!response.body().getResult().isUnique()) {
                                        String text;
                                        // A category title label is put into the formatted
                                        // message; without one a generic message is used.
                                        if (form.getCategory().getTitleLabel() != null)
                                            text = String.format(Locale.getDefault(),
                                                    binding.titleInputLayout.getContext().getResources().getString(R.string.field_must_be_unique),
                                                    form.getCategory().getTitleLabel());
                                        else
                                            text = binding.titleInputLayout.getContext().getResources().getString(R.string.title_must_be_unique);

                                        binding.titleInputLayout.setError(text);
                                        activity.showSingleError(text);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(ApiCall<UniqueFormResponse> call, Throwable t) {

                        }
                    }
            );
        }

        /**
         * Shows the inputs and sets the title hint from the category: its label when present,
         * otherwise a required or a plain default depending on whether a title answer is required.
         */
        public void bindMap(int position) {
            Log.d("MAP_STATE", ("bind"));
            binding.titleInputLayout.setVisibility(View.VISIBLE);
            binding.noteInputLayout.setVisibility(View.VISIBLE);
            Log.d("PAGER_STATE", activity.getResources().getString(R.string.sana_sec_init) + " " + position);

            if (form.getCategory().getIsAnswerTitleRequired()) {
                if (form.getCategory().getTitleLabel() != null) {
                    binding.titleInputLayout.setHint(form.getCategory().getTitleLabel());
                    // A label containing a fixed marker text switches the title input to numbers
                    // only.
                    if (form.getCategory().getTitleLabel().contains("کد") && binding.titleInputLayout.getEditText() != null)
                        binding.titleInputLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

                } else
                    binding.titleInputLayout.setHint(activity.getString(R.string.sana_form_title_required));
            } else {
                if (form.getCategory().getTitleLabel() != null) {
                    binding.titleInputLayout.setHint(form.getCategory().getTitleLabel());
                    if (form.getCategory().getTitleLabel().contains("کد") && binding.titleInputLayout.getEditText() != null)
                        binding.titleInputLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                } else
                    binding.titleInputLayout.setHint(activity.getString(R.string.sana_form_title));

            }

            // In edit mode the texts are reset from the form on each bind; this fires the title
            // watcher, which skips the check because editMode is set.
            if (activity.editMode) {
                binding.titleInputLayout.getEditText().setText(form.getTitle());
                binding.noteInputLayout.getEditText().setText(form.getNote());
            }

            // View-only hides the map and never starts loading it.
            if (!viewOnly) {
                binding.mapLayout.setVisibility(View.VISIBLE);
                initMap();
            } else {
                binding.mapLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Replaces any previous marker with a draggable red one and copies its position into the
         * activity.
         */
        private void placeMarker(LatLng latlng) {
            if (marker != null) marker.remove();
            marker = googleMap.addMarker(new MarkerOptions().position(latlng).draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_red)));

            activity.latitude = marker.getPosition().latitude;
            activity.longitude = marker.getPosition().longitude;
        }

        /**
         * Runs once the map is ready. A location counts as set only when both coordinates are
         * nonzero; otherwise the form's creation point is used, always at zoom 10.
         */
        private void setupMap(MapHolder googleMap) {
            mapReady = true;
            this.googleMap = googleMap;
            if (activity.isLocationPermissionGranted()) {
                googleMap.setMyLocationEnabled(true);
            }
            if (activity.latitude != 0 && activity.longitude != 0) {
                this.googleMap.moveCamera(CameraUpdateProvider.newLatLngZoom(new LatLng(activity.latitude, activity.longitude), 10.0F));
            } else {
                this.googleMap.moveCamera(CameraUpdateProvider.newLatLngZoom(new LatLng(form.getLatitudeCreate(), form.getLongitudeCreate()), 10.0F));
            }

            googleMap.getUiSettings().setCompassEnabled(false);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.getUiSettings().setZoomControlsEnabled(false);

            googleMap.setOnMarkerClickListener(this);
            // A tap moves the location to the tapped point; dragging the red marker updates it
            // when the drag ends.
            googleMap.setOnMapClickListener(latLng -> placeMarker(latLng));
            googleMap.setOnMarkerDragListener(new MapHolder.MarkerDragListener() {
                @Override
                public void onMarkerDragStart(MapMarker t) {

                }

                @Override
                public void onMarkerDragEnd(MapMarker latLng) {
                    MapViewHolder.this.googleMap.animateCamera(CameraUpdateProvider.newLatLng(latLng.getPosition()));
                    activity.latitude = latLng.getPosition().latitude;
                    activity.longitude = latLng.getPosition().longitude;
                }

                @Override
                public void onMarkerDrag(MapMarker t) {

                }
            });

            // The first marker is green and, as MarkerOptions defaults to, not draggable; when the
            // activity has no coordinates the creation point is copied into it, so after setup it
            // holds a location.
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_green));
            if (activity.latitude != 0 && activity.longitude != 0) {
                markerOptions.position(new LatLng(activity.latitude, activity.longitude));
                Log.d("ltln", activity.latitude + "   :   " + activity.longitude);
            } else {
                markerOptions.position(new LatLng(form.getLatitudeCreate(), form.getLongitudeCreate()));
                Log.d("ltlnCreate", activity.latitude + "   :   " + activity.longitude);
                if (form != null) {
                    activity.latitude = form.getLatitudeCreate();
                    activity.longitude = form.getLongitudeCreate();
                }
            }

            // Kept in marker so a later tap removes it through placeMarker.
            marker = googleMap.addMarker(markerOptions);

            binding.mapHintText.setText(activity.getResources().getString(R.string.location_pin_map));
            // The loading view is hidden only here, after setup is done.
            binding.mapLoadingView.setVisibility(View.GONE);
        }

        @SuppressLint("MissingPermission")
        public final void initMap() {
            Log.d("MAP_STATE", ("initialiseMap"));
            // An existing map is cleared before this bind places its marker again.
            if (googleMap != null) googleMap.clear();
            if (form == null) return;
            // mapReady and googleMap are set together only in setupMap, so this branch runs until
            // the async map callback has fired. After that, binds place the marker again (clear
            // removed it) and move the camera.
            if (!mapReady && googleMap == null) {
                mapFragment.getMapAsync(googleMap -> setupMap(new MapHolder(googleMap)));
                // The touch overlay is wired once, together with the map request.
                binding.mapTouchView.setOnTouchListener((v, event) -> onMapTouch(v, event));
            } else {
                if (activity.latitude != 0 && activity.longitude != 0) {
                    placeMarker(new LatLng(activity.latitude, activity.longitude));
                    googleMap.moveCamera(CameraUpdateProvider.newLatLngZoom(new LatLng(activity.latitude, activity.longitude), 10.0F));
                } else {
                    // With no activity coordinates and no marker yet, nothing is placed and the
                    // camera does not move.
                    if (marker != null) {
                        placeMarker(new LatLng(form.getLatitudeCreate(), form.getLongitudeCreate()));
                        googleMap.moveCamera(CameraUpdateProvider.newLatLngZoom(new LatLng(form.getLatitudeCreate(), form.getLongitudeCreate()), 10.0F));
                    }
                }
            }
        }

        /**
         * Returning false lets the event go on to the map under the overlay, and the scroll view
         * gets control back only on ACTION_UP.
         */
        private boolean onMapTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Disallow ScrollView to intercept touch events.
                    binding.scrollView.requestDisallowInterceptTouchEvent(true);
                    // Disable touch on transparent view
                    return false;

                case MotionEvent.ACTION_UP:
                    // Allow ScrollView to intercept touch events.
                    binding.scrollView.requestDisallowInterceptTouchEvent(false);
                    return true;

                case MotionEvent.ACTION_MOVE:
                    binding.scrollView.requestDisallowInterceptTouchEvent(true);
                    return false;

                default:
                    return true;
            }
        }

        @Override
        public boolean onMarkerClick(MapMarker marker) {
            // Returns false, so the click is not reported as consumed.
            return false;
        }
    }


    /*
     * Getters
     * */

    public ArrayList<Field> getFields() {
        // Returns the live list that the pages use, not a copy.
        return this.fields;
    }

    /**
     * Numbers are one-based because i is incremented before it is used: fields a, b and c get 1, 2
     * and 3, matching their adapter positions after the map page.
     */
    public final void assignPageNumbers() {
        for (int i = 0; i < fields.size(); ) {
            Field field = fields.get(i++);
            field.setPageNumber(i);
        }
    }
}
