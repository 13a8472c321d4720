/*
 * Shows a tree of categories as stacked pages in a ViewFlipper, one page per level, and opens a
 * form for the chosen leaf. onCreate reads the categories from AppSingleton, plus LAT/LNG and an
 * optional PLACE from the intent, then builds the root page. Tapping a category with children
 * appends a page and flips to it; the previous-step button flips back and removes that page.
 * Tapping a leaf stores a new Form in AppSingleton and starts either the single-page or the pager
 * details activity with the coordinates and place. A RESULT_OK reply to request 1001 also closes
 * this activity.
 */
package com.ralnolia.apps.droid;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.ralnolia.apps.droid.models.APlace;
import com.ralnolia.apps.droid.models.Category;
import com.ralnolia.apps.droid.models.Form;
import com.ralnolia.apps.droid.models.enums.FormDisplayModes;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.arbaeenapp.apps.android.R;

import java.util.ArrayList;

import unnamed.FormBinding;
import unnamed.BaseActivity;
import unnamed.CategoryButton;

public class FormActivity extends BaseActivity {

    public AppSingleton appSingleton;
    public ArrayList<Category> categories;
    public double lat;
    public double lng;
    public ArrayList<RelativeLayout> categoryViews;
    public FormBinding binding;
    public Category selectedCategory;
    public APlace place;

    /**
     * The page being removed is the one on screen, so the flipper first moves back and then drops
     * that page. For example, with the root at index 0 and a child at index 1 showing,
     * showPrevious displays 0 and removeView deletes 1, so the last page is always the current
     * one.
     */
    private void onPreviousClicked(LinearLayout parent, View view) {
        binding.viewFlipper.showPrevious();
        binding.viewFlipper.removeView(parent);
    }

    private
    void onCategoryClicked(View view) {
        CategoryButton categoryButton = (CategoryButton) view;
        // A null or empty child list counts as a leaf and leads to the form launch below.
        if (categoryButton.getCategory().getChildren() != null && categoryButton.getCategory().getChildren().size() > 0) {
            addCategoryButtons(categoryButton.getCategory().getChildren(), false);
            // addCategoryButtons appends the new page at the end, and the current page is always
            // the last, so showNext lands on it.
            binding.viewFlipper.showNext();
        } else {
            Class activityClass = null;
            Bundle bundle;
            // Any display mode other than singlePage, including null, opens the pager activity.
            if (categoryButton.getCategory().getDisplayMode() == FormDisplayModes.singlePage) {
                activityClass = FormDetailsActivity.class;
            } else {
                activityClass = FormDetailsPagerActivity.class;
            }
            Form form = new Form(categoryButton.getCategory());
            // The Form travels through AppSingleton rather than the intent; only the coordinates
            // and the place are sent as extras.
            appSingleton.setForm(form);
            Intent intent = new Intent(this, activityClass);
            intent.putExtra("LAT", lat);
            intent.putExtra("LNG", lng);
            if (place != null) {
                bundle = new Bundle();
                bundle.putParcelable("PLACE", place);
                intent.putExtras(bundle);
            }

            // The request code 1001 is matched in onActivityResult.
            startActivityForResult(intent, 1001);
        }
    }

    /**
     * Builds the same launch as a leaf click, but for selectedCategory. It starts the activity
     * without asking for a result and finishes this one at once. setupViews disables the next
     * button that triggers it.
     */
    private
    void onFormButtonClicked(View view) {
        Class activityClass = null;
        Bundle bundle;
        if (selectedCategory.getDisplayMode() == FormDisplayModes.singlePage) {
            activityClass = FormDetailsActivity.class;
        } else {
            activityClass = FormDetailsPagerActivity.class;
        }
        Form form = new Form(selectedCategory);
        appSingleton.setForm(form);
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("LAT", lat);
        intent.putExtra("LNG", lng);
        if (place != null) {
            bundle = new Bundle();
            bundle.putParcelable("PLACE", place);
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply from the details activity closes this screen; any other result
        // leaves the user on the current category page.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Builds one flipper page. Non-root pages start with a previous-step button. When a place is
     * set, categories whose getShowForPlace is false are skipped, so a filtered or empty list can
     * give a page with only the back button, or an empty root page.
     */
    public final
    void addCategoryButtons(ArrayList<Category> list, boolean isRoot) {
        LinearLayout parent = new LinearLayout(this);
        parent.setOrientation(LinearLayout.VERTICAL);
        if (!isRoot) {
            CategoryButton previousStepButton = new CategoryButton(this);
            previousStepButton
                    .setup(getResources().getString(R.string.sana_previous_step), ContextCompat.getColor(this, R.color.colorGray100), ContextCompat.getColor(this, R.color.colorGrayDark), Gravity.CENTER);
            parent.addView(previousStepButton);
            previousStepButton.setParentLayout(parent);
            previousStepButton.setClickListener(view -> onPreviousClicked(parent, view));
        }
        for (Category category : list) {
            if (place != null && !category.getShowForPlace()) {
                continue;
            }
            CategoryButton categoryButton = new CategoryButton(this);
            categoryButton.setup(category.getTitle(), ContextCompat.getColor(this, R.color.colorWhite), ContextCompat.getColor(this, R.color.colorPrimary), Gravity.CENTER);
            // setTextSize with a single float is in sp units.
            categoryButton.getButton().setTextSize(18);
            categoryButton.setCategory(category);
            parent.addView(categoryButton);
            categoryButton.setClickListener(view -> onCategoryClicked(view));
        }
        // Pages are always appended, which keeps the flipper ordered from root to deepest level.
        binding.viewFlipper.addView(parent);
    }

    public final
    void disableNextButton() {
        binding.buttonNext.setEnabled(false);
        binding.buttonNext.setBackgroundColor(ContextCompat.getColor(this, R.color.colorButtonDisable));
    }

    public final
    void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        GeneralHelper.setToolbar(this, toolbar, "");
    }

    public final
    void setupViews() {
        // The same slide-in-left and slide-out-right animations are used for both forward and
        // backward flips.
        Animation in = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        Animation out = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        binding.viewFlipper.setInAnimation(in);
        binding.viewFlipper.setOutAnimation(out);
        categoryViews = new ArrayList<>();
        binding.buttonNext.setOnClickListener(view -> onFormButtonClicked(view));

        // The root page is the flipper's first child, so it is the page shown at start.
        addCategoryButtons(categories, true);
        disableNextButton();
    }

    @Override
    public
    void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        binding = FormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appSingleton = AppSingleton.getAppSingleton(this);
        categories = appSingleton.getCategories();

        // Coordinates default to 0.0 when the extras are missing and are forwarded unchanged to
        // the details activity.
        lat = getIntent().getDoubleExtra("LAT", 0.0);
        lng = getIntent().getDoubleExtra("LNG", 0.0);
        // place stays null without a PLACE key, and then no categories are filtered out.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("PLACE")) {
            place = getIntent().getExtras().getParcelable("PLACE");
        }
        // This must run after the binding, the categories and the place are set, because
        // addCategoryButtons reads all three.
        setupToolbar();
        setupViews();
    }
}
