/*
 * A bottom sheet that lists forms from FormSyncManager, with a header that grows and fades in as
 * the sheet is dragged open. onCreateView inflates the binding, hides the header and computes the
 * base offset. onViewCreated fills the list or shows the empty view. When the dialog is shown,
 * setupBottomSheet attaches callbacks that resize the header, push the list down, and dismiss the
 * fragment once the sheet is hidden.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ListBottomSheet extends BottomSheetDialogFragment {

    public ListBottomSheetBinding binding;

    public FormSyncManager dataSource;
    public FormListAdapter adapter;
    public BottomSheetBehavior behavior;
    public int offset;

    /**
     * This runs from the dialog's show listener, so the design_bottom_sheet frame is looked up at
     * show time; the cast relies on the BottomSheetDialog built in onCreateDialog.
     */
    private void setupBottomSheet(DialogInterface dialog) {
        FrameLayout layout = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);

        behavior = BottomSheetBehavior.from(layout);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.header.getLayoutParams();
                    // The header height scales with the slide fraction up to 56 before
                    // getDimension converts it; for example, a slide of 0.5 gives 28.
                    params.height = (int) GeneralHelper.getDimension(slideOffset * 56, getActivity());
                    binding.header.setLayoutParams(params);

                    // Below 0.4 the header is transparent and invisible; from 0.4 its alpha
                    // follows the slide fraction, so it first appears at 40% opacity and reaches
                    // full opacity when fully expanded.
                    if (slideOffset >= 0.4) {
                        binding.header.setAlpha(slideOffset);
                        binding.header.setVisibility(View.VISIBLE);
                    }
                    else {
                        binding.header.setAlpha(0);
                        binding.header.setVisibility(View.INVISIBLE);
                    }
                }

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.recyclerView.getLayoutParams();
                // The list's top margin is the base offset plus the current header height, which
                // keeps the list below the growing header; a slide of 1.0 gives offset plus
                // getDimension(56).
                params.setMargins(0, offset + (int) GeneralHelper.getDimension(slideOffset * 56, getActivity()), 0, 0);
                binding.recyclerView.setLayoutParams(params);
            }

            @Override
            public void onStateChanged(View view, int newState) {
                switch (newState) {
                    // Swiping the sheet away dismisses the fragment, and collapsing the sheet
                    // hides the keyboard.
                    case BottomSheetBehavior.STATE_HIDDEN:
                        dismiss();
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        GeneralHelper.hideKeyboard(binding.header, getActivity());
                        break;
                }
            }
        });
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment ListBottomSheet.
     */
    public static ListBottomSheet newInstance() {
        ListBottomSheet fragment = new ListBottomSheet();
        Bundle args = new Bundle();
        // An empty arguments bundle is attached; nothing is put into it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(this::setupBottomSheet);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.binding = ListBottomSheetBinding.inflate(inflater, container, false);

        // The header starts hidden and transparent, matching onSlide's state below 0.4, until the
        // sheet is dragged.
        binding.header.setAlpha(0);
        binding.header.setVisibility(View.INVISIBLE);
        // offset must be set here, before any slide, because onSlide adds it to the list margin.
        offset = (int) GeneralHelper.getDimension(12, getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.closeButton.setOnClickListener(this::onCloseClick);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dataSource = FormSyncManager.getInstance(getActivity().getApplicationContext());


        // The list is shown only when there is at least one form; a null or empty result shows the
        // empty view instead. getForms is called again to build the adapter, together with the
        // uploads.
        if (dataSource.getForms() != null && dataSource.getForms().size() > 0) {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            adapter = new FormListAdapter(dataSource.getForms(), dataSource.getUploads());
            binding.recyclerView.setAdapter(adapter);
        }
        else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The close button goes through dismissDialog, which simply dismisses the sheet.
     */
    private void onCloseClick(View view) {
        dismissDialog();
    }
    public void dismissDialog() {
        dismiss();
    }

}
