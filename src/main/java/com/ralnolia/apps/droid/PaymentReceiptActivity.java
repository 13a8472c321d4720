/*
 * Shows a full-screen receipt for the ADonateRecord passed as "DONATE_RECORD" and lets the user
 * share a screenshot of it. onCreate binds the record, or finishes when it is missing. Sharing
 * runs only with storage permission. It hides the share and close buttons, captures contentLayout
 * scaled to the display size, inserts the image into MediaStore and sends it with ACTION_SEND. A
 * Handler makes both buttons visible again after 1000 ms.
 */
package com.ralnolia.apps.droid;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.ralnolia.apps.droid.models.ADonateRecord;
import com.ralnolia.apps.droid.utils.DateFormatHelper;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.PermissionManager;
import com.arbaeenapp.apps.android.R;
import com.bumptech.glide.Glide;

import unnamed.ToolbarHost;
import unnamed.PaymentReceiptBinding;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

public class PaymentReceiptActivity extends ToolbarHost {

    public PaymentReceiptBinding binding;
    public ADonateRecord donateRecord;

    @Override
    public
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature and fullscreen flags are set before setContentView, which is when
        // window features must be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = PaymentReceiptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getParcelableExtra yields null when the extra is missing, and the activity then
        // finishes. The listeners below are still set because finish does not return from
        // onCreate.
        donateRecord = getIntent().getParcelableExtra("DONATE_RECORD");
        if (donateRecord != null) {
            bindRecord();
        } else {
            finish();
        }
        binding.closeButton.setOnClickListener(this::onCloseClicked);
        binding.buttonShare.setOnClickListener(this::onShareClicked);
    }

    private
    void hideButtons() {
        // Sets both buttons back to visible; shareReceipt schedules this 1000 ms after hiding
        // them.
        binding.buttonShare.setVisibility(View.VISIBLE);
        binding.closeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the view through its drawing cache and scales the result to the display's pixel size
     * without filtering. On a 1080x1920 display the bitmap is always 1080x1920, whatever the
     * view's own size. Any Throwable, including running out of memory, is printed and gives null.
     */
    public final
    Bitmap captureView(View view) {
        Bitmap bitmap = null;
        try {
            view.setDrawingCacheEnabled(true);
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();

            bmOptions.inScaled = false;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(displayMetrics);
            int measuredWidth = displayMetrics.widthPixels;
            int measuredHeight = displayMetrics.heightPixels;

            //Now, we create the bitmap by taking the specified size.
            bitmap = Bitmap.createScaledBitmap(view.getDrawingCache(), measuredWidth, measuredHeight, false);

            view.setDrawingCacheEnabled(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public
    void onShareClicked(View view) {
        // Without storage permission this method does nothing further.
        if (PermissionManager.hasPermissions(PermissionManager.PermissionType.STORAGE, this)) {
            shareReceipt();
        }
    }

    public final
    void shareBitmap(Bitmap mBitmap) {
        // insertImage saves the bitmap in the shared image store, titled with the receipt_payment
        // string and with a null description, and returns the URI string sent below.
        Uri uri = Uri.parse(
                MediaStore.Images.Media.insertImage(getContentResolver(), mBitmap, getString(R.string.receipt_payment), null));

        Intent mIntent = new Intent(Intent.ACTION_SEND);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The declared MIME type is image/png.
        mIntent.setType("image/png");
        startActivity(mIntent);
    }

    public final
    void shareReceipt() {
        // The buttons are hidden so they stay out of the captured image, and hideButtons makes
        // them visible again 1000 ms later.
        binding.buttonShare.setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.GONE);
        new Handler().postDelayed(() -> hideButtons(), 1000);
        Bitmap mBitmap = captureView(binding.contentLayout);
        // A failed capture returns null and then nothing is shared.
        if (mBitmap != null) {
            shareBitmap(mBitmap);
        }
    }

    public final
    void bindRecord() {
        // Concatenating with "" turns the total into a string before GeneralHelper adds
        // separators, and a currency suffix is appended after it.
        binding.textAmount.setText(GeneralHelper.setAmountWithSeparator(donateRecord.getDonateTotal() + "") + " تومان");
        // The settle-request date is shown in Jalali format.
        binding.textDate.setText(DateFormatHelper.getJalaliDateTimeFormatted(donateRecord.getSettleRequestDate()));
        // The donation-subject row is shown only for a non-null, positive subject id; a null or 0
        // id hides its icon, title and text.
        if (donateRecord.getDonateSubjectId() != null && donateRecord.getDonateSubjectId() > 0) {
            binding.iconDonate.setVisibility(View.VISIBLE);
            binding.textDonate.setVisibility(View.VISIBLE);
            binding.textTitleDonate.setVisibility(View.VISIBLE);

            binding.textDonate.setText(donateRecord.getDonateSubjectTitle() + "");
            // A gray MULTIPLY filter tints the icon that Glide loads below.
            binding.iconDonate.setColorFilter(ContextCompat.getColor(this, R.color.colorGray), PorterDuff.Mode.MULTIPLY);
            RequestOptions options = new RequestOptions();
            // Loads the subject icon with no transformation and prefers ARGB_8888 decoding.
            Glide.with(this)
                    .load(donateRecord.getDonateSubjectIcon())
                    .apply(((RequestOptions) options
                            .dontTransform()
                            .format(DecodeFormat.PREFER_ARGB_8888))
                            .override(Integer.MIN_VALUE))
                    .into(binding.iconDonate);
        } else {
            binding.iconDonate.setVisibility(View.GONE);
            binding.textDonate.setVisibility(View.GONE);
            binding.textTitleDonate.setVisibility(View.GONE);
        }
    }

    private
    void onCloseClicked(View view) {
        // Closing finishes without setting a result.
        finish();
    }
}
