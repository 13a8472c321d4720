package com.fxn.pix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the Pix image picker (com.fxn769:pix, not served): a plain activity that lists the
 * image files in the device's Pictures and DCIM folders and in this app's own Pictures folder, and
 * hands the picked file's path back under IMAGE_RESULTS. No camera capture.
 */
public class Pix extends Activity {

    public static final String IMAGE_RESULTS = "image_results";

    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), Pix.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = new ArrayList<>();
        for (File dir : new File[]{getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)}) {
            File[] files = dir == null ? null : dir.listFiles();
            if (files == null) continue;
            Arrays.sort(files);
            for (File f : files) {
                String name = f.getName().toLowerCase();
                if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")))
                    paths.add(f.getPath());
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putStringArrayListExtra(IMAGE_RESULTS, new ArrayList<>(paths.subList(position, position + 1)));
            setResult(RESULT_OK, data);
            finish();
        });
        setContentView(list);
    }
}
