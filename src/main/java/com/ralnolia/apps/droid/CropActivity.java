/*
 * Lets the user crop an image named by the "from" extra at a fixed 1:1 or 3:2 ratio, save the crop
 * as a JPEG and hand back the file path. onCreate loads the source bitmap with Glide into the crop
 * view and wires the submit button. Submit asks the view for an asynchronous crop, and its
 * completion listener starts CropTask. CropTask writes the file on a background thread. On success
 * it puts the path into the launching intent under "bitmap" and finishes with RESULT_OK; on
 * failure it shows the failure text and finishes with RESULT_CANCELED.
 */
package com.ralnolia.apps.droid;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.StorageHelper;
import com.arbaeenapp.apps.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.snackbar.Snackbar;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BaseActivity;

public class CropActivity extends BaseActivity {

    public
    CropImageView cropImageView;
    public
    AppCompatButton submitButton;
    /**
     * Source handed to Glide's load; set to an empty string when the "from" extra is missing,
     * which the check in onCreate treats as an unusable image.
     */
    public
    String fromSource;

    /**
     * Runs CropTask on the parallel thread-pool executor when GeneralHelper.runTask() is true, and
     * otherwise through plain execute. An exception thrown while starting the task only shows a
     * toast, and the activity stays open.
     */
    private void startCropTask(CropImageView view, CropImageView.CropResult result) {
        try {
            if (GeneralHelper.runTask()) {
                new CropTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, result.getBitmap());
            } else {
                new CropTask().execute(result.getBitmap());
            }

        } catch (Exception e) {
            Toast.makeText(this, "مشکلی در برش تصویر بوجود آمد دوباره سعی کنید.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public
    void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropImageView = findViewById(R.id.crop_image_view);
        submitButton = findViewById(R.id.button_submit);
        // Null extras or a missing "from" key both leave fromSource empty, so the activity shows a
        // toast and finishes below.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("from") != null) {
            fromSource = getIntent().getExtras().getString("from");
        } else {
            fromSource = "";
        }
        // getBoolean returns false when "IS_SQUARE" is absent, so the default crop ratio is 3:2.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("IS_SQUARE")) {
            cropImageView.setAspectRatio(1, 1);
        } else {
            cropImageView.setAspectRatio(3, 2);
        }
        // Fixing the ratio keeps the crop window at the chosen 1:1 or 3:2 shape while the user
        // resizes it.
        cropImageView.setFixedAspectRatio(true);
        try {
            if (fromSource != null && fromSource.length() > 0) {

                RequestOptions RequestOptions = new RequestOptions();
                // Glide loads asynchronously and delivers the bitmap to onResourceReady later, so
                // onCreate returns before the image appears. The catch below only sees errors
                // raised while the request is being set up, not later load failures.
                Glide
                        .with(this)
                        .asBitmap()
                        .load(fromSource)
                        .apply(RequestOptions)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                cropImageView.setImageBitmap(resource);
                            }
                        });


            } else {
                Toast.makeText(this, "عکس مورد نظر قابل استفاده نیست.", Toast.LENGTH_LONG).show();
                // finish does not return from onCreate, so the listeners below are still
                // registered.
                finish();
            }
        } catch (Exception | OutOfMemoryError e) {
            Toast.makeText(this, "دریافت تصویر با مشکل مواجه شد دوباره تلاش کنید.", Toast.LENGTH_LONG).show();
            // Hands the caller back its own intent with RESULT_CANCELED.
            setResult(RESULT_CANCELED, getIntent());
            finish();
        }

        // Fires when getCroppedImageAsync completes and passes the cropped result on to
        // startCropTask.
        cropImageView.setOnCropImageCompleteListener((view, result) -> startCropTask(view, result));
        submitButton.setOnClickListener(this::onSubmitClicked);
    }

    private
    void onSubmitClicked(View view) {
        // The crop runs asynchronously; its result reaches the completion listener set in
        // onCreate, not this method.
        cropImageView.getCroppedImageAsync();
    }

    /**
     * Takes the cropped bitmap and returns a String that is the saved file path on success or a
     * user message on failure. The succeeded flag tells onPostExecute which of the two it
     * received.
     */
    public
    class CropTask extends android.os.AsyncTask<Bitmap, Void, String> {

        public
        boolean succeeded;
        public
        ProgressDialog progressDialog;

        @Override
        public
        String doInBackground(Bitmap... bitmaps) {
            try {
                // The file name is the current time in milliseconds plus ".jpg", inside the
                // directory StorageHelper chooses.
                File pictureFile = StorageHelper.getFileInGeneralDir(CropActivity.this, System.currentTimeMillis() + ".jpg");
                FileOutputStream fos = new FileOutputStream(pictureFile);
                try {
                    // Only the first bitmap is written, as JPEG at quality 90.
                    bitmaps[0].compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.flush();
                } finally {
                    // The finally block closes the stream even when compress or flush throws, and
                    // the exception then reaches the catches below.
                    fos.close();
                }
                // Set only after the stream has closed without error, so a partly written file
                // never counts as a success.
                succeeded = true;
                return pictureFile.getPath();
            } catch (FileNotFoundException e) {
                // The FileNotFoundException handler must stay ahead of the IOException handler
                // because it is a subclass. Each handler returns a message that onPostExecute
                // shows in place of a path.
                return "تصویر مورد نظر یافت نگردید. راه دیگری را امتحان کنید";
            } catch (IOException e) {
                return "اندازه تصویر بیش از حد بزرگ است";
            } catch (OutOfMemoryError e) {
                return "حافظه دستگاه برای ادامه فرایند کم است";
            }
        }

        @Override
        public
        void onPostExecute(String path) {
            super.onPostExecute(path);
            try {
                // An error while dismissing the dialog is only printed, so the result is still
                // delivered and the activity still finishes.
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (succeeded) {
                // The caller receives its own launching intent, with "bitmap" holding the file
                // path rather than image data.
                getIntent().putExtra("bitmap", path);
                setResult(RESULT_OK, getIntent());
            } else {
                Snackbar.make(submitButton, path, Snackbar.LENGTH_LONG).show();
                setResult(RESULT_CANCELED, getIntent());
            }
            finish();
        }

        @Override
        public
        void onPreExecute() {
            super.onPreExecute();
            // Resets the flag on the main thread before the background write starts.
            succeeded = false;
            progressDialog = new ProgressDialog(CropActivity.this);
            progressDialog.setMessage("لطفاً صبر کنید ...");
            // The dialog cannot be cancelled, so the user has to wait until onPostExecute
            // dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
