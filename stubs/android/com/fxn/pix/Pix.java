package com.fxn.pix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Stand-in for the Pix image picker (com.fxn769:pix, not served): a screen of the app without
 * views that hands the choice to the system's picker (ACTION_GET_CONTENT, an image) and hands the
 * picked image back as a file (a copy in the cache) under IMAGE_RESULTS, as the library hands back
 * its paths. Nothing picked: RESULT_CANCELED. No camera capture.
 */
public class Pix extends Activity {

    public static final String IMAGE_RESULTS = "image_results";

    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), Pix.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri picked = resultCode == RESULT_OK && data != null ? data.getData() : null;
        if (picked != null) {
            File file = new File(getCacheDir(), "pix_" + System.currentTimeMillis() + "_" + new File(picked.getPath()).getName());
            try (InputStream in = getContentResolver().openInputStream(picked)) {
                FileUtils.copyInputStreamToFile(in, file);
                ArrayList<String> paths = new ArrayList<>();
                paths.add(file.getPath());
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(IMAGE_RESULTS, paths));
            } catch (IOException e) {
                // unreadable: nothing picked
            }
        }
        finish();
    }
}
