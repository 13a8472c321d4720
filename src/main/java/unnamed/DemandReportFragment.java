/*
 * Runs a screen for reporting on a place need. It shows the need's total and item rows, lets the
 * user add up to three images, and submits a description with the uploaded image names. An image
 * goes from the picker (request 1109) to CropActivity (request 1050), then through ImageCompressor
 * into addAttachment. From there a slot bind method uploads it, and onThumbnailUploaded paints
 * whichever slot the attachment then occupies. The attachments list order is the slot order, and
 * the uploading set stops duplicate requests. Submitting runs validateAndSubmit, then sendReport,
 * then markDemandDone, which navigates back on success.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnolia.apps.droid.CropActivity;
import com.ralnolia.apps.droid.models.ADemandReport;
import com.ralnolia.apps.droid.models.APlaceNeed;
import com.ralnolia.apps.droid.models.Attachment;
import com.ralnolia.apps.droid.models.input.DemandReportInput;
import com.ralnolia.apps.droid.models.input.IdInput;
import com.ralnolia.apps.droid.models.responces.AAttachmentResponse;
import com.ralnolia.apps.droid.models.responces.BaseResponse;
import com.ralnolia.apps.droid.models.viewmodels.ADemandReportViewModel;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.server.ProgressRequestBody;
import com.ralnolia.apps.droid.utils.FontHelper;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.arbaeenapp.apps.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fxn.pix.Pix;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import okhttp3.MultipartBody;

public class DemandReportFragment extends Fragment
{

    /**
     * The need being reported. It comes from the "DEMAND" argument or from the loaded report, and
     * showDemand, sendReport and markDemandDone dereference it without a null check.
     */
    public APlaceNeed demand = null;
    /**
     * Position 0, 1 and 2 map to thumbnail slots imageView1, imageView2 and imageView3;
     * canAddMoreImages keeps the list at three entries or fewer.
     */
    public ArrayList<Attachment> attachments = new ArrayList<>();
    /**
     * Attachments whose upload request has been sent and whose callback has not fired yet.
     */
    private final Set<Attachment> uploading = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Path of the last cropped image, set in onActivityResult just before it is compressed.
     */
    public String imagePath = "";
    /**
     * Cleared when a crop result arrives in onActivityResult.
     */
    public boolean awaitingCrop = true;
    /**
     * Inflated in onCreateView; every view access goes through it, so view-touching methods need
     * onCreateView to have run first.
     */
    public DemandSubmitReportBinding binding;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment DemandReportFragment.
     */
    public static DemandReportFragment newInstanceById(int reportNeedId) {
        DemandReportFragment fragment = new DemandReportFragment();
        Bundle args = new Bundle();
        // Stored under "ID"; without "DEMAND", onViewCreated loads the report with this id and takes its need.
        args.putInt("ID", reportNeedId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the need as a parcelable under "DEMAND". onCreateView reads it back and shows it at
     * once, so onViewCreated loads nothing.
     */
    public static DemandReportFragment newInstance(APlaceNeed need) {
        DemandReportFragment fragment = new DemandReportFragment();
        Bundle args = new Bundle();
        args.putParcelable("DEMAND", need);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = DemandSubmitReportBinding.inflate(inflater, container, false);
        ConstraintLayout rootLayout = binding.getRoot();

        // Both calls use binding, so they must follow inflation; the thumbnail strip stays hidden
        // until addAttachment shows it.
        setupReportView();
        setThumbnailsVisible(false);

        // Null when opened by id alone (newInstanceById): onViewCreated then loads the report's need.
        demand = getArguments().getParcelable("DEMAND");

        LinearLayoutManager demandItemsLayoutManager = new LinearLayoutManager(getActivity());
        binding.recycler.setLayoutManager(demandItemsLayoutManager);
        binding.recycler.setHasFixedSize(true);

        if (demand != null)
            showDemand();

        // The details panel starts expanded, so the first header tap collapses it.
        binding.expandable.setVisibility(View.VISIBLE);
        binding.header.setOnClickListener(this::onToggleDetailsClick);

        binding.buttonAddImage.setOnClickListener(this::onAddImageButtonClick);
        binding.buttonHelpImage.setOnClickListener(this::onHelpClick);
        binding.buttonSubmit.setOnClickListener(this::onSubmitClick);
        return rootLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only when no need was passed in; getInt returns 0 if "ID" is absent. Observing with
        // the view lifecycle owner limits onReportLoaded calls to the view's lifetime.
        if (demand == null)
            ViewModelProviders.of(this).get(ADemandReportViewModel.class).getDemandReport(getArguments().getInt("ID"))
                    .observe(getViewLifecycleOwner(), this::onReportLoaded);
    }

    /**
     * Each emitted report replaces demand and redraws the total and rows.
     */
    private void onReportLoaded(ADemandReport report) {
        demand = report.getDemand();
        showDemand();
    }

    /** The need's total and its item rows. */
    public final void showDemand() {
        // The amount is concatenated with "" to turn it into a string for the formatter, so a
        // collected value of 1500 is passed as "1500".
        binding.textViewTotal.setText(GeneralHelper.formatAmountToman("" + demand.getCollect()));

        // Builds a new adapter on every call, which replaces the previous rows.
        DemandItemsAdapter bm = new DemandItemsAdapter(demand.getItems());
        binding.recycler.setAdapter(bm);
    }

    private void onSubmitClick(View view) {
        validateAndSubmit();
    }

    /**
     * The app bar shows only the title and a back button; back goes through the navigator.
     */
    public final void setupReportView() {
        binding.appBar.actionButton.setVisibility(View.GONE);
        binding.appBar.titleText.setText(getString(R.string.place_demand_report));
        binding.appBar.backButton.setOnClickListener(this::onBackClick);
    }

    private void onHelpClick(View view) {
        onHelpRequested();
    }

    /**
     * The thumbnail container and both dividers are always shown or hidden together.
     */
    public final void setThumbnailsVisible(boolean v) {
        if (v) {
            binding.constraintLayout.setVisibility(View.VISIBLE);
            binding.divider1.setVisibility(View.VISIBLE);
            binding.divider2.setVisibility(View.VISIBLE);
        } else {
            binding.constraintLayout.setVisibility(View.GONE);
            binding.divider1.setVisibility(View.GONE);
            binding.divider2.setVisibility(View.GONE);
        }
    }

    // region bind thumbnails
    public final void bindFirstSlot(boolean isAttached, final Attachment attachment) {
        if (isAttached) {
            // Until it is uploaded, the image is hidden behind the progress bar and an upload
            // starts. The callback restores the slot the attachment is in by then. Calling this
            // again before the callback fires starts no second upload.
            if (!attachment.isUploaded()) {
                binding.imageView1.imageView.setVisibility(View.GONE);
                binding.imageView1.progressBar.setVisibility(View.VISIBLE);

                if (uploading.add(attachment))
                    uploadAttachment(attachment, response -> onThumbnailUploaded(attachment, response));
            } else {
                binding.imageView1.buttonRemove.setVisibility(View.VISIBLE);
                loadImage(attachment.getServerImage().getUrlWithBaseUrl(), binding.imageView1.imageView);
            }
        } else {
            binding.imageView1.buttonRemove.setVisibility(View.GONE);
            binding.imageView1.progressBar.setVisibility(View.GONE);
            binding.imageView1.imageView.setImageResource(0);
        }
    }

    /**
     * Mirrors bindFirstSlot for slot 2; the three bind methods must stay in step when one is
     * changed.
     */
    public final void bindSecondSlot(boolean isAttached, final Attachment attachment) {
        if (isAttached) {
            if (!attachment.isUploaded()) {
                binding.imageView2.imageView.setVisibility(View.GONE);
                binding.imageView2.progressBar.setVisibility(View.VISIBLE);

                if (uploading.add(attachment))
                    uploadAttachment(attachment, response -> onThumbnailUploaded(attachment, response));
            } else {
                binding.imageView2.buttonRemove.setVisibility(View.VISIBLE);
                loadImage(attachment.getServerImage().getUrlWithBaseUrl(), binding.imageView2.imageView);
            }
        } else {
            binding.imageView2.buttonRemove.setVisibility(View.GONE);
            binding.imageView2.progressBar.setVisibility(View.GONE);
            binding.imageView2.imageView.setImageResource(0);
        }
    }

    /**
     * Mirrors bindFirstSlot for slot 3.
     */
    public final void bindThirdSlot(boolean isAttached, final Attachment attachment) {
        if (isAttached) {
            if (!attachment.isUploaded()) {
                binding.imageView3.imageView.setVisibility(View.GONE);
                binding.imageView3.progressBar.setVisibility(View.VISIBLE);

                if (uploading.add(attachment))
                    uploadAttachment(attachment, response -> onThumbnailUploaded(attachment, response));
            } else {
                binding.imageView3.buttonRemove.setVisibility(View.VISIBLE);
                loadImage(attachment.getServerImage().getUrlWithBaseUrl(), binding.imageView3.imageView);
            }
        } else {
            binding.imageView3.buttonRemove.setVisibility(View.GONE);
            binding.imageView3.progressBar.setVisibility(View.GONE);
            binding.imageView3.imageView.setImageResource(0);
        }
    }

    /**
     * A null response or a null result counts as failure. The image stays hidden and cleared, and
     * the attachment keeps no server image, so validateAndSubmit refuses to submit. On success,
     * the first entry of the result becomes the attachment's server image and is shown.
     */
    private void updateFirstThumbnail(Attachment att, AAttachmentResponse response) {
        binding.imageView1.progressBar.setVisibility(View.GONE);

        if (response == null || response.getResult() == null) {
            binding.imageView1.imageView.setVisibility(View.GONE);
            binding.imageView1.imageView.setImageResource(0);
        } else {
            att.setUploaded(true);
            att.setServerImage(response.getResult().get(0));
            binding.imageView1.imageView.setVisibility(View.VISIBLE);
            loadImage(att.getServerImage().getUrlWithBaseUrl(), binding.imageView1.imageView);
        }
    }

    /**
     * Same handling as updateFirstThumbnail, applied to slot 2.
     */
    private void updateSecondThumbnail(Attachment att, AAttachmentResponse response) {
        binding.imageView2.progressBar.setVisibility(View.GONE);

        if (response == null || response.getResult() == null) {
            binding.imageView2.imageView.setVisibility(View.GONE);
            binding.imageView2.imageView.setImageResource(0);
        } else {
            att.setUploaded(true);
            att.setServerImage(response.getResult().get(0));
            binding.imageView2.imageView.setVisibility(View.VISIBLE);
            loadImage(att.getServerImage().getUrlWithBaseUrl(), binding.imageView2.imageView);
        }
    }

    /**
     * Same handling as updateFirstThumbnail, applied to slot 3.
     */
    private void updateThirdThumbnail(Attachment att, AAttachmentResponse response) {
        binding.imageView3.progressBar.setVisibility(View.GONE);

        if (response == null || response.getResult() == null) {
            binding.imageView3.imageView.setVisibility(View.GONE);
            binding.imageView3.imageView.setImageResource(0);
        } else {
            att.setUploaded(true);
            att.setServerImage(response.getResult().get(0));
            binding.imageView3.imageView.setVisibility(View.VISIBLE);
            loadImage(att.getServerImage().getUrlWithBaseUrl(), binding.imageView3.imageView);
        }
    }

    /**
     * Removing from uploading first lets a later bind retry a failed attachment. If the attachment
     * was removed before its callback fired, indexOf returns -1 and no slot changes. For example,
     * with three images, if slot 1 is removed while slot 2 uploads, the callback finds it at 0 and
     * paints slot 1.
     */
    private void onThumbnailUploaded(Attachment att, AAttachmentResponse response) {
        uploading.remove(att);
        // Attachment keeps Object.equals, so indexOf finds this very entry.
        int slot = attachments.indexOf(att);
        if (slot == 0) {
            updateFirstThumbnail(att, response);
        } else if (slot == 1) {
            updateSecondThumbnail(att, response);
        } else if (slot == 2) {
            updateThirdThumbnail(att, response);
        }
    }
    // endregion bind thumbnails

    private void onTutorialStepSelected(TutorialView v, int step) {
    }

    private void onBackClick(View view) {
        goBack();
    }

    private void onAddImageButtonClick(View view) {
        onAddImageClick();
    }

    /**
     * The panel becomes GONE only when a collapse animation ends, so a tap during a collapse
     * starts another collapse from the current height.
     */
    private void onToggleDetailsClick(View view) {
        if (binding.expandable.getVisibility() == View.GONE) {
            expandDetails();
        } else {
            collapseDetails();
        }
    }

    /**
     * Opens the picker only while fewer than three images are attached; its result returns to
     * onActivityResult under 1109.
     */
    public void onAddImageClick() {

        if (!canAddMoreImages())
            return;

        Pix.start(this, 1109);

    }

    /**
     * Returns false and shows a toast at exactly three attachments; a null list counts as having
     * room.
     */
    public final boolean canAddMoreImages() {
        if (attachments != null && attachments.size() == 3) {
            Toast.makeText(getActivity(), getString(R.string.max_iamge), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Only the local path is copied into a new Attachment, so the object passed in is never
     * stored. The new list size picks the slot: 1, 2 or 3.
     */
    public final void addAttachment(Attachment attachment) {
        setThumbnailsVisible(true);

        Attachment newAttachment = new Attachment();
        newAttachment.setLocalImage(attachment.getLocalImage());
        attachments.add(newAttachment);

        // The default display's width is used below to size the thumbnail slot.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        Resources resources = getResources();
        try {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics());
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics());
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
        } catch (Exception e) {
        }

        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);

        // With a single attachment it goes into slot 1, and slots 2 and 3 are cleared.
        if (attachments != null && attachments.size() == 1) {

            bindFirstSlot(true, attachments.get(0));
            bindSecondSlot(false, null);
            bindThirdSlot(false, null);

            ConstraintLayout.LayoutParams lp;
            lp = (ConstraintLayout.LayoutParams) binding.imageView1.getRoot().getLayoutParams();
            // Integer division runs before the multiply: a width of 1080 gives 540, then 180, then
            // 288 px; a width of 1000 gives 500, then 166, then 265.6, truncated to 265.
            lp.height = (int) (displayMetrics.widthPixels / 2 / 3 * 1.6);
            binding.imageView1.getRoot().setLayoutParams(lp);

            binding.imageView1.buttonRemove.setVisibility(View.VISIBLE);
            binding.imageView1.buttonRemove.setOnClickListener(this::onFirstRemoveClick);

            // Loads the local file into slot 1's image view, which bindFirstSlot hid while the
            // upload runs; updateFirstThumbnail later shows the server copy.
            loadImage(attachment.getLocalImage(), binding.imageView1.imageView);

        } else if (attachments != null && attachments.size() == 2) {

            // The second attachment goes into slot 2, and slot 1 keeps its earlier binding.
            Glide.with(getActivity())
                    .load(attachment.getLocalImage())
                    .apply(options).into(binding.imageView2.imageView);

            bindSecondSlot(true, attachments.get(1));
            bindThirdSlot(false, null);

            ConstraintLayout.LayoutParams lp;
            lp = (ConstraintLayout.LayoutParams) binding.imageView2.getRoot().getLayoutParams();
            lp.height = (int) (displayMetrics.widthPixels / 2 / 3 * 1.6);
            binding.imageView2.getRoot().setLayoutParams(lp);

            binding.imageView2.buttonRemove.setVisibility(View.VISIBLE);
            binding.imageView2.buttonRemove.setOnClickListener(this::onSecondRemoveClick);

            loadImage(attachment.getLocalImage(), binding.imageView2.imageView);

        } else if (attachments != null && attachments.size() == 3) {

            // All three slots are rebound. Slots already uploaded reload from the server URL,
            // while any entry not marked uploaded and not already uploading starts an upload.
            bindThirdSlot(true, attachments.get(2));
            bindFirstSlot(true, attachments.get(0));
            bindSecondSlot(true, attachments.get(1));

            ConstraintLayout.LayoutParams lp;
            // Only slot 3's height is set here; slots 1 and 2 keep the heights given when they
            // were filled.
            lp = (ConstraintLayout.LayoutParams) binding.imageView3.getRoot().getLayoutParams();
            lp.height = (int) (displayMetrics.widthPixels / 2 / 3 * 1.6);
            binding.imageView3.getRoot().setLayoutParams(lp);

            binding.imageView3.buttonRemove.setVisibility(View.VISIBLE);
            binding.imageView3.buttonRemove.setOnClickListener(this::onThirdRemoveClick);

            loadImage(attachment.getLocalImage(), binding.imageView3.imageView);
        }
    }

    /**
     * Clears the image cache on a background thread.
     */
    private void clearGlideCache() {
        // A separate thread is used because Glide's clearDiskCache must not run on the main
        // thread.
        Thread thread = new Thread(() -> Glide.get(getActivity()).clearDiskCache());
        thread.start();
    }


    /**
     * The index is the 1-based slot number, so it removes list position index minus 1; other
     * values remove nothing. Later entries shift left, and the slots are rebound from the new size
     * and the removed index. Example: with three images, removing slot 1 leaves two, so slots 1
     * and 2 show the former second and third and slot 3 is cleared.
     */
    public final void removeAttachment(int index, AppCompatImageButton image) {
        clearGlideCache();
        RequestOptions r = new RequestOptions();
        r.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);

        if (index == 1) {
            attachments.remove(0);

        } else if (index == 2) {
            attachments.remove(1);

        } else if (index == 3) {
            attachments.remove(2);
        }

        if (attachments.size() == 0) {
            bindFirstSlot(false, null);
            bindSecondSlot(false, null);
            bindThirdSlot(false, null);

        } else if (attachments.size() == 1) {
            // After removing slot 1, the former second image moves into slot 1; after removing
            // slot 2, slot 1 is untouched.
            if (index == 1) {
                bindFirstSlot(true, attachments.get(0));
                bindSecondSlot(false, null);
                bindThirdSlot(false, null);

            } else if (index == 2) {
                bindSecondSlot(false, null);
                bindThirdSlot(false, null);
            }

        } else if (attachments.size() == 2) {
            // Removing slot 3 only clears that slot, while removing slot 2 moves the former third
            // image into slot 2.
            if (index == 3) {
                bindThirdSlot(false, null);
            } else if (index == 2) {
                bindSecondSlot(true, attachments.get(1));
                bindThirdSlot(false, null);
            } else if (index == 1) {
                bindFirstSlot(true, attachments.get(0));
                bindSecondSlot(true, attachments.get(1));
                bindThirdSlot(false, null);
            }
        } else if (attachments.size() == 3) {
            // Reached only when nothing was removed, since the list never exceeds three; all slots
            // are rebound.
            bindFirstSlot(true, attachments.get(0));
            bindSecondSlot(true, attachments.get(1));
            bindThirdSlot(true, attachments.get(2));
        }

    }

    private void onSecondRemoveClick(View view) {
        removeAttachment(2, binding.imageView2.buttonRemove);
    }

    private void onThirdRemoveClick(View view) {
        removeAttachment(3, binding.imageView3.buttonRemove);
    }

    /**
     * Each remove button passes its own 1-based slot number.
     */
    private void onFirstRemoveClick(View view) {
        removeAttachment(1, binding.imageView1.buttonRemove);
    }

    /**
     * Animates the height from its current value to 0 and sets GONE only at the end, so the panel
     * keeps its space while shrinking.
     */
    public final void collapseDetails() {
        ValueAnimator slideAnimator = createHeightAnimator(binding.expandable.getHeight(), 0);

        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.expandable.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // Start the animation
        slideAnimator.start();
    }

    /**
     * The panel must be VISIBLE before it is measured. Unspecified specs for both dimensions give
     * its natural height, which is animated up from 0 because collapsing left the height at 0.
     */
    public final void expandDetails() {
        binding.expandable.setVisibility(View.VISIBLE);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        binding.expandable.measure(widthSpec, heightSpec);

        ValueAnimator slideAnimator = createHeightAnimator(0, binding.expandable.getMeasuredHeight());
        slideAnimator.start();
    }

    /**
     * Returns an unstarted animator that calls applyAnimatedHeight on each frame; callers add
     * listeners and start it.
     */
    public final ValueAnimator createHeightAnimator(int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(valueAnimator -> applyAnimatedHeight(valueAnimator));
        return animator;
    }

    /**
     * Writes the frame's value into the layout params; setLayoutParams triggers a new layout so
     * the panel resizes every frame.
     */
    private void applyAnimatedHeight(ValueAnimator valueAnimator) {
        int value = (Integer) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = binding.expandable.getLayoutParams();
        layoutParams.height = value;
        binding.expandable.setLayoutParams(layoutParams);
    }

    /**
     * Handles two steps in sequence: 1109 is the picker result, passed to cropping, and 1050 is
     * the crop result, passed to compression. Other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 1109:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                    // Only the first picked path is cropped, and an empty result does nothing.
                    if (returnValue.size() > 0) {
                        Bundle mBundle = new Bundle();
                        // The picked path goes under "from", and IS_SQUARE false is passed to
                        // CropActivity; the crop returns under request code 1050.
                        mBundle.putString("from", returnValue.get(0));
                        mBundle.putBoolean("IS_SQUARE", false);

                        Intent cropIntent = new Intent(getActivity(), CropActivity.class);
                        cropIntent.putExtras(mBundle);
                        startActivityForResult(cropIntent, 1050);
                    }
                }
                break;
            case 1050:
                // The cropped file path is read from the "bitmap" extra, and results without
                // extras are ignored.
                if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                    try {
                        String bitmapPath = data.getStringExtra("bitmap");
                        awaitingCrop = false;

                        imagePath = bitmapPath;
                        ImageCompressor.from(getActivity(), new File(imagePath))
                                .setSizeLimit(249)
                                .setMaxWidth(1200)
                                .setMaxHeight(1200)
                                .setSampleSize(4)
                                .compress(new CompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // The compressed file's path is wrapped in an Attachment;
                                        // addAttachment copies that path into its own entry.
                                        Attachment attachment = new Attachment();
                                        attachment.setLocalImage(file.getAbsolutePath());
                                        addAttachment(attachment);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        showToast(getResources().getString(R.string.error_compress_image));
                                    }
                                });

                    } catch (Exception ex) {
                        // An exception or an OutOfMemoryError raised while starting compression
                        // each shows its own fixed message.
                        showToast("مشکلی در اجرای عملیات رخ داد");
                    } catch (OutOfMemoryError e) {
                        showToast("حافظه دستگاه برای ادامه فرایند کم است");
                    }
                }
                break;

        }
    }

    /**
     * Receives the parsed upload response, or null when the request failed, which the thumbnail
     * update methods treat as failure.
     */
    public interface UploadCallback {
        void onUploaded(AAttachmentResponse b);
    }


    /**
     * Sends the attachment's local file as a multipart part named "file" under the file's own
     * name. The callback gets the response body on any response and null on a transport failure.
     */
    public final void uploadAttachment(Attachment attachment, UploadCallback cb) {
        final File file = new File(attachment.getLocalImage());

        // Upload progress is only logged
        ProgressRequestBody fileBody = new ProgressRequestBody(file, new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                Log.d("", "");
            }

            @Override
            public void onError() {
                Log.d("", "");
            }

            @Override
            public void onFinish() {
                Log.d("", "");
            }

        });
        MultipartBody.Part requestBody = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        ApiUtils.getOptService().uploadImage(requestBody).enqueue(new ApiCallback<AAttachmentResponse>() {
            @Override
            public void onResponse(ApiCall<AAttachmentResponse> call, ApiResponse<AAttachmentResponse> response) {
                AAttachmentResponse result = response.body();
                cb.onUploaded(result);
            }

            @Override
            public void onFailure(ApiCall<AAttachmentResponse> call, Throwable t) {
                AAttachmentResponse result = null;
                cb.onUploaded(result);
            }
        });
    }

    /**
     * Any exception while building or showing the toast is ignored.
     */
    public final void showToast(final String message) {
        try {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Navigation goes through the shared AppContainer navigator instead of the fragment manager.
     */
    public void goBack() {
        AppContainer.getInstance().getNavigator().back();
    }

    /**
     * Second request of a submit, made only after sendReport succeeds. A failed response shows the
     * body's messages if a body exists, otherwise a generic toast. An okay status shows a success
     * toast and navigates back, and any other status shows the messages.
     */
    public final void markDemandDone() {
        IdInput input = new IdInput(demand.getId());
        ApiUtils.getOptService().doneDemandReport(input).enqueue(new ApiCallback<BaseResponse>() {
            @Override
            public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    if (response.body() != null) {
                        GeneralHelper.showDialogError(getActivity(), response.body().getMessages());
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                switch (response.body().getStatus()) {
                    case okay:
                        Toast.makeText(getActivity(), getString(R.string.place_demand_report_success), Toast.LENGTH_SHORT).show();
                        AppContainer.getInstance().getNavigator().back();
                        break;
                    default:
                        GeneralHelper.showDialogError(getActivity(), response.body().getMessages());
                        break;
                }
            }

            @Override
            public void onFailure(ApiCall<BaseResponse> call, Throwable t) {
                // A connectivity check chooses which failure message to show, and any exception
                // while showing it is ignored.
                t.printStackTrace();
                try {
                    if (NetworkHelper.isConnected(getActivity())) {
                        Toast.makeText(getActivity(), getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * The keyboard is hidden first so it does not cover the tutorial overlay.
     */
    public void onHelpRequested() {
        GeneralHelper.hideKeyboard(getActivity());
        showHelpTutorial();
    }


    public final void showHelpTutorial() {
        // Builds a non-cancelable, auto-dismissing overlay pointed at the help button; step
        // selection goes to onTutorialStepSelected.
        TutorialView tutorialView = new TutorialView
                .TutorialBuilder(getActivity())
                .setTargetViewId(R.id.button_help_image)
                .setTitle("راهنما")
                .setContentText("\u0647\u0646\u0645\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627")
                .setClickListener(new TutorialClickListener())
                .setCancelable(false)
                .setStepHelper(new TutorialStepHelper())
                .setTutorialListener(new TutorialListener())
                .setMainColor(ContextCompat.getColor(getActivity(), R.color.colorHelpStepMain))
                .setTitleTypeface(FontHelper.setTypeFace(FontHelper.Font.IRANSansBold, getActivity()))
                .setContentTypeface(FontHelper.setTypeFace(FontHelper.Font.IRANSans, getActivity()))
                .setAutoDismiss(true)
                .setOnStepSelectedListener(this::onTutorialStepSelected)
                .build();
        tutorialView.show();
    }

    public void validateAndSubmit() {
        // The trimmed description must be at least three characters long, so "ab " trims to "ab"
        // with a length of 2 and is rejected.
        if (binding.wrapperDescription.getEditText().getText().toString().trim().length() <= 2) {
            showToast(getString(R.string.please_enter_description));
            return;
        }
        // Every attachment must have finished uploading; a pending or failed one blocks the
        // submit.
        boolean allUploaded = true;
        for (Attachment a : attachments) {
            if (a.getServerImage() == null)
                allUploaded = false;
        }
        // An empty list shows the same add-image message as a pending upload.
        if (attachments.size() > 0 && allUploaded) {
            sendReport();
        } else {
            showToast(getString(R.string.pleas_add_image));
        }
    }

    /**
     * The description is sent untrimmed, together with the server file names of attachments that
     * have a server image. An okay status leads to markDemandDone, so a report finishes only after
     * two requests.
     */
    public final void sendReport() {

        DemandReportInput input = new DemandReportInput();
        input.setDemandId(demand.getId());
        input.setDescription(binding.wrapperDescription.getEditText().getText().toString());
        ArrayList<String> atts = new ArrayList<>();
        for (int i = 0; i < attachments.size(); i++) {
            if (attachments.get(i).getServerImage() != null)
                atts.add(attachments.get(i).getServerImage().getFileName());
        }
        input.setAttachments(atts);
        ApiUtils.getOptService().sendDemandReport(input).enqueue(new ApiCallback<BaseResponse>() {
            @Override
            public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
                // Unlike markDemandDone, a failed response here shows only the generic message,
                // even when a body is present.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(getActivity(), getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (response.body().getStatus()) {
                    case okay:
                        markDemandDone();
                        break;
                    default:
                        GeneralHelper.showDialogError(getActivity(), response.body().getMessages());
                        break;
                }
            }

            @Override
            public void onFailure(ApiCall<BaseResponse> call, Throwable t) {
                t.printStackTrace();
                try {
                    if (NetworkHelper.isConnected(getActivity())) {
                        Toast.makeText(getActivity(), getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Accepts a server URL or a local path. Skipping both caches makes every load read the source
     * again, and the corner radius comes from an integer resource.
     */
    public final void loadImage(final String urlWithBaseUrl, final ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);

        Glide.with(getActivity())
                .load(urlWithBaseUrl)
                .transform(new RoundedCorners(getResources().getInteger(R.integer.ar_round_corner)))
                .apply(options)
                .into(imageView);
    }
}
