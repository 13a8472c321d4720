package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for the gallery picker's builder (its library is not served): start() opens
 * PickerActivity, a screen of the app without views that hands the choice to the system's picker
 * (ACTION_GET_CONTENT, images, several when more than one may be picked); the given selection and
 * the picked images, up to photoCount, come back as Uris under SELECTED_PHOTOS, with request code
 * 233. Nothing picked: RESULT_CANCELED.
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
            if (savedInstanceState == null)
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("PHOTO_COUNT", 9) > 1), 1);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<Uri> picked = new ArrayList<>();
                ArrayList<Uri> given = getIntent().getParcelableArrayListExtra(SELECTED_PHOTOS);
                if (given != null)
                    picked.addAll(given);
                ClipData clip = data.getClipData();
                for (int i = 0; clip != null && i < clip.getItemCount(); i++)
                    picked.add(clip.getItemAt(i).getUri());
                if (clip == null && data.getData() != null)
                    picked.add(data.getData());
                int max = getIntent().getIntExtra("PHOTO_COUNT", 9);
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(SELECTED_PHOTOS,
                        new ArrayList<>(picked.subList(0, Math.min(max, picked.size())))));
            }
            finish();
        }
    }
}
