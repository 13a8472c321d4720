/*
 * Feeds a RecyclerView with forms ordered by descending map key, optionally preceded by one header
 * row at adapter position 0. getItemCount, getItemViewType, onBindViewHolder and openForm all read
 * showHeader, so while the header is shown an adapter position maps to a list index by subtracting
 * one. Each form row shows its title, a sync-state label and icon, and an upload or submit time.
 * Its action button stores the form in AppSingleton and launches a single-page or paged detail
 * activity chosen by the form's category.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.apps.droid.FormDetailsActivity;
import com.ralnolia.apps.droid.FormDetailsPagerActivity;
import com.ralnolia.apps.droid.models.Attachment;
import com.ralnolia.apps.droid.models.Form;
import com.ralnolia.apps.droid.models.enums.FormDisplayModes;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.arbaeenapp.apps.android.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class FormListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed at construction in descending key order; indices used in bind and openForm point into
     * this list, not at adapter positions.
     */
    public final List<Form> forms;
    public HashMap<String, Attachment> attachments;
    /**
     * Public and mutable; when true the header takes adapter position 0 and every form row moves
     * down by one.
     */
    public boolean showHeader;

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderItemBinding binding;

        public HeaderViewHolder(HeaderItemBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    public class FormViewHolder extends RecyclerView.ViewHolder {
        public FormItemBinding binding;

        public FormViewHolder(FormItemBinding b) {
            super(b.getRoot());
            binding = b;
            // Registered once per holder rather than per bind, so openForm looks up the clicked
            // row's current position at click time.
            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openForm();
                }
            });
        }


        /**
         * Takes a list index; onBindViewHolder has already removed the header offset.
         */
        public void bind(int position) {

            Context context = binding.getRoot().getContext();
            Form form = forms.get(position);

            binding.titleText.setText(form.getTitle() == null || form.getTitle().length() == 0 ? " - " : form.getTitle());


            try{

                // The state object's id wins; the plain state id is used only when there is no
                // state object or its id is 0.
                int stateId = 0;
                if( form.getState() != null ){
                    stateId = form.getState().getId();
                }

                if( stateId == 0 ){
                    stateId = form.getStateId();
                }

                // A null category throws here and lands in the outer catch, which changes only the
                // date text.
                if( form.getCategory().getIsEditableForm() ){
                    binding.actionButton.setText(context.getString(R.string.edit_form));
                } else {
                    binding.actionButton.setText(context.getString(R.string.view_form));
                }
                // Hidden by default; only state 3, and state 4 while the form is not syncing, make
                // it visible. INVISIBLE keeps its layout space, unlike GONE.
                binding.actionButton.setVisibility(View.INVISIBLE);

                // Any state other than 2, 3 or 4 leaves the label, icon and waiting view as this
                // recycled holder last set them.
                switch(stateId) {
                    case 2: // attachment remaining
                        binding.stateText.setText(context.getResources().getString(R.string.sana_state_sync_attachment_waiting));

                        binding.attachmentWaitingView.setVisibility(View.VISIBLE);
                        binding.stateIcon.setBackground(ContextCompat.getDrawable(binding.stateIcon.getContext(), R.drawable.button_add_vow));
                        binding.stateIcon.setImageDrawable(null);
                        break;
                    case 3: // saved successfully
                        binding.stateText.setText(context.getResources().getString(R.string.sana_state_syn_success));

                        binding.attachmentWaitingView.setVisibility(View.GONE);
                        ImageView imageView = binding.stateIcon;
                        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_timer_white_24dp));
                        imageView = binding.stateIcon;
                        imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.button_add_circle));
                        binding.actionButton.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        binding.stateText.setText(context.getResources().getString(R.string.sana_state_sync_form_waiting));
                        binding.attachmentWaitingView.setVisibility(View.GONE);

                        binding.stateIcon.setImageDrawable(null);
                        binding.stateIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.button_circle_blue));

                        if( form.isSyncing() ){
                            binding.actionButton.setVisibility(View.INVISIBLE);
                        } else {
                            binding.actionButton.setVisibility(View.VISIBLE);
                        }

                        break;
                }


                try {

                    // An upload date counts only when the object exists and its long value is
                    // positive; otherwise the submit date is shown, with " - " as the date for a
                    // zero submit value.
                    if( form.getUploadDate() != null && form.getUploadDateLong() > 0 ){

                        binding.dateText.setText(form.getUploadDate().toDateString());

                        // Locale.US keeps the digits ASCII and %02d pads each field, so
                        // HOUR_OF_DAY 14 and MINUTE 5 give "14:05".
                        binding.timeText.setText(String.format(Locale.US, "%02d:%02d", form.getUploadDate().get(Calendar.HOUR_OF_DAY), form.getUploadDate().get(Calendar.MINUTE)));

                    }else {
                        binding.dateText.setText( form.getSubmitDateLong() == 0 ? " - " : form.getSubmitDate().toDateString());

                        binding.timeText.setText(String.format(Locale.US, "%02d:%02d", form.getSubmitDate().get(Calendar.HOUR_OF_DAY), form.getSubmitDate().get(Calendar.MINUTE)));
                    }

                }catch (Exception ex){
                    // A failure anywhere in the date block replaces only the date text; the time
                    // text keeps whatever was set before.
                    binding.dateText.setText(" - ");
                }
            }catch (Exception ex){
                binding.dateText.setText("؟");
            }

        }

        public void openForm() {

            // NO_POSITION comes back when the holder no longer maps to an item, for example during
            // removal, so the click is dropped.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // Converts adapter position to list index: with the header shown, a tap on position 3
            // opens forms.get(2).
            Form form = forms.get(position - (showHeader ? 1 : 0));

            if( form != null && form.getCategory() != null ){

                Class activityClass;

                // Only the singlePage mode opens the single-page screen; every other mode,
                // including null, opens the pager.
                if( form.getCategory().getDisplayMode() == FormDisplayModes.singlePage ){
                    activityClass = FormDetailsActivity.class;
                } else {
                    activityClass = FormDetailsPagerActivity.class;
                }

                // The form is handed over through the app singleton before the activity starts;
                // the extras carry only the EDIT flag, always true here, and the form id.
                AppSingleton.getAppSingleton(binding.getRoot().getContext()).setForm(form);

                Intent activityIntent = new Intent(binding.getRoot().getContext(), activityClass);
                Bundle b = new Bundle();
                b.putBoolean("EDIT", true);
                b.putInt("FORM_ID", form.getId());
                activityIntent.putExtras(b);

                binding.getRoot().getContext().startActivity(activityIntent);
            }


        }

    }

    /**
     * The TreeMap's ascending keys are reversed by the comparator b - a, so keys 1, 5, 3 give the
     * forms for 5, 3, 1; the attachment map is stored as given.
     */
    public FormListAdapter(TreeMap<Integer, Form> dataset, HashMap<String, Attachment> t) {

        // newest keys first
        forms = ItemStream.of(dataset.keySet())
                .sorted((a, b) -> b - a)
                .map(dataset::get)
                .collect(Collectors.toList());

        this.attachments = t;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        // getItemViewType produces TYPE_HEADER only while showHeader is true, so without a header
        // every holder is a FormViewHolder.
        if (viewType == TYPE_HEADER) {
            HeaderItemBinding  header = HeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewHolder(header);
        }
        FormItemBinding v = FormItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FormViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Header holders get no data; form holders receive the position minus one while the header
        // is shown.
        if (holder instanceof FormViewHolder) {
            FormViewHolder vh = (FormViewHolder) holder;
            vh.bind(showHeader ? position - 1 : position);
        }

    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The header adds one row: three forms with showHeader give a count of 4.
        if (showHeader) {
            return forms.size() + 1;
        }
        return forms.size();
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only while showHeader is true.
        if (showHeader && position == 0)
            return TYPE_HEADER;
        else
            return TYPE_ITEM;
    }
}
