package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the gallery picker's builder (its library is not served): start() opens
 * PickerActivity, a plain list of the image files in the device's Pictures and DCIM folders and in
 * the app's own Pictures folder, with the given ones already checked; up to photoCount checked
 * files come back as file Uris under SELECTED_PHOTOS, with request code 233.
 */
public class ImagePickerBuilder {
    public static final String SELECTED_PHOTOS = "SELECTED_PHOTOS";
    private int photoCount = 9;
    private ArrayList<Uri> selected = new ArrayList<>();
    private int theme;

    public static ImagePickerBuilder builder() {
        return new ImagePickerBuilder();
    }

    public ImagePickerBuilder setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
        return this;
    }

    public ImagePickerBuilder setSelected(ArrayList<Uri> selected) {
        this.selected = selected;
        return this;
    }

    public ImagePickerBuilder setPreviewEnabled(boolean previewEnabled) {
        return this;
    }

    public ImagePickerBuilder setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, PickerActivity.class)
                .putExtra("PHOTO_COUNT", photoCount)
                .putExtra("THEME", theme)
                .putParcelableArrayListExtra(SELECTED_PHOTOS, selected);
        activity.startActivityForResult(intent, 233);
    }

    public static class PickerActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            if (getIntent().getIntExtra("THEME", 0) != 0)
                setTheme(getIntent().getIntExtra("THEME", 0));
            super.onCreate(savedInstanceState);
            ArrayList<Uri> images = new ArrayList<>();
            for (File dir : new File[]{getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)}) {
                File[] files = dir == null ? null : dir.listFiles();
                if (files == null) continue;
                Arrays.sort(files);
                for (File f : files) {
                    String name = f.getName().toLowerCase();
                    if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".png")))
                        images.add(Uri.fromFile(f));
                }
            }
            ListView list = new ListView(this);
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, images));
            ArrayList<Uri> given = getIntent().getParcelableArrayListExtra(SELECTED_PHOTOS);
            for (int i = 0; i < images.size(); i++)
                list.setItemChecked(i, given != null && given.contains(images.get(i)));
            Button done = new Button(this);
            done.setText(android.R.string.ok);
            done.setOnClickListener(view -> {
                ArrayList<Uri> picked = new ArrayList<>();
                SparseBooleanArray checked = list.getCheckedItemPositions();
                int max = getIntent().getIntExtra("PHOTO_COUNT", 9);
                for (int i = 0; i < images.size() && picked.size() < max; i++)
                    if (checked.get(i)) picked.add(images.get(i));
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(SELECTED_PHOTOS, picked));
                finish();
            });
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(done);
            layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(layout);
        }
    }
}
