package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnolia.apps.droid.utils.LanguageHelper;

/**
 * The app's screens: an AppCompatActivity whose resources follow the language saved by
 * LanguageHelper. Fragments set their toolbars on it with setSupportActionBar.
 */
public class ToolbarHost extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        LanguageHelper.changeLanguage(newBase, LanguageHelper.getLanguage(newBase));
        super.attachBaseContext(newBase);
    }
}
