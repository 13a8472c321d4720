/*
 * Lets the user pick one of four languages. Each button saves a code (fa, en, ar or ur) through
 * LanguageHelper, applies the locale read back from LanguageHelper, and then restarts the app at
 * SanaActivity in a fresh task.
 */
package com.ralnolia.apps.droid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.LanguageHelper;

import unnamed.LanguageBinding;
import unnamed.BaseActivity;

public class LanguageActivity extends BaseActivity {

    public LanguageBinding binding;

    private void onPersianClicked(View view) {
        LanguageHelper.saveLanguage(this, "fa");
        // The locale is taken from the stored value read back from LanguageHelper, not from the
        // literal just passed in, so the applied locale always matches what was saved.
        GeneralHelper.setLocale(this, LanguageHelper.getLanguage(this));
        openSanaActivity();
    }

    private void onEnglishClicked(View view) {
        LanguageHelper.saveLanguage(this, "en");
        GeneralHelper.setLocale(this, LanguageHelper.getLanguage(this));
        openSanaActivity();
    }

    private
    void onArabicClicked(View view) {
        LanguageHelper.saveLanguage(this, "ar");
        GeneralHelper.setLocale(this, LanguageHelper.getLanguage(this));
        openSanaActivity();
    }

    private
    void onUrduClicked(View view) {
        LanguageHelper.saveLanguage(this, "ur");
        GeneralHelper.setLocale(this, LanguageHelper.getLanguage(this));
        openSanaActivity();
    }

    public final void setupListeners() {
        binding.buttonPersian.setOnClickListener(view -> onPersianClicked(view));
        binding.buttonEnglish.setOnClickListener(view -> onEnglishClicked(view));
        binding.buttonArabic.setOnClickListener(view -> onArabicClicked(view));
        binding.buttonUrdu.setOnClickListener(view -> onUrduClicked(view));
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the existing task, so SanaActivity becomes the root
     * and earlier screens are not reachable with back.
     */
    public final void openSanaActivity() {
        startActivity(new Intent(this, SanaActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Listeners are attached after setContentView, once the binding's buttons exist.
        setupListeners();
    }
}
