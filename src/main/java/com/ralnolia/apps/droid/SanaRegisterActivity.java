/*
 * Lets a user pick a language, a group (role) and a country then city, and submits them as a Sana
 * registration. Choosing a language saves it and recreates the activity, and without a language
 * the role and location fields stay hidden. Roles, countries and cities arrive by observing
 * SanaRegisterViewModel. The loaded lists, the selections and rolesLoaded are fields shared by the
 * callbacks, the selectors and updateFormVisibility. An okay server status resets RetrofitClient,
 * logs the user in again and returns RESULT_OK.
 */
package com.ralnolia.apps.droid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.ralnolia.apps.droid.models.ASanaRegister;
import com.ralnolia.apps.droid.models.City;
import com.ralnolia.apps.droid.models.Country;
import com.ralnolia.apps.droid.models.Role;
import com.ralnolia.apps.droid.models.responces.BaseResponse;
import com.ralnolia.apps.droid.models.responces.CityResponse;
import com.ralnolia.apps.droid.models.responces.CountryResponse;
import com.ralnolia.apps.droid.models.responces.SanaRegisterInfoResponse;
import com.ralnolia.apps.droid.models.viewmodels.SanaRegisterViewModel;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.server.RetrofitClient;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.LanguageHelper;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Locale;
import java.util.stream.Collectors;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.ItemStream;
import unnamed.SanaRegisterBinding;
import unnamed.SelectorDialog;
import unnamed.ToolbarHost;
import unnamed.TransitionHelper;
import unnamed.ViewModelLocator;

public class SanaRegisterActivity extends ToolbarHost {
    public SanaRegisterBinding binding;
    /**
     * null means no language chosen yet, which hides the form fields and blocks submit in
     * validateAndSubmit.
     */
    public String languageCode;
    /**
     * Set when roles arrive; updateFormVisibility uses it to decide whether the role progress bar
     * shows.
     */
    public boolean rolesLoaded;
    public ArrayList<Role> roles;
    /**
     * Defaults to the first role received and changes only through the role selector.
     */
    public Role selectedRole;
    public SanaRegisterViewModel viewModel;
    public ArrayList<Country> countries;
    public ArrayList<City> cities;
    /**
     * Cleared whenever a new country is picked, so submit needs a city chosen after the latest
     * country.
     */
    public City selectedCity;
    public Country selectedCountry;
    public AppSingleton appSingleton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SanaRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appSingleton = AppSingleton.getAppSingleton(this);

        // Language setup runs before the observers are attached, so updateFormVisibility sees
        // unloaded data and shows the progress bars until results arrive.
        setupToolbar();
        setupLanguageSelection();
        initViewModel();
        setupListeners();
        // Sets the button to the same state that onResponse and onFailure restore after a request.
        binding.submitButton.update(false, true, getResources().getString(R.string.submit));
    }

    private void setupListeners() {
        binding.countryField.setOnClickListener(this::onCountryFieldClick);
        binding.roleSelectButton.setOnClickListener(this::onRoleFieldClick);
        binding.toolbar.backButton.setOnClickListener(this::onCloseClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        binding.farsiButton.setOnClickListener(this::onFarsiClick);
        binding.englishButton.setOnClickListener(this::onEnglishClick);
        binding.arabicButton.setOnClickListener(this::onArabicClick);
        binding.urduButton.setOnClickListener(this::onUrduClick);
    }

    public final void setupToolbar() {
        binding.toolbar.titleText.setText(getString(R.string.login_register));

        findViewById(R.id.button_option_toolbar).setVisibility(View.GONE);
    }

    public final void initViewModel() {
        viewModel = ViewModelLocator.of(this).get(SanaRegisterViewModel.class);

        observeRoles();
        observeCountries();
        observeCities();

    }

    public final void observeRoles() {
        // The retry actions call these observe methods again to receive the data.
        viewModel.getSanaRepository().observe(this, this::onRolesLoaded);
    }

    public final void observeCountries() {
        viewModel.getCountries().observe(this, this::onCountriesLoaded);
    }

    public final void observeCities() {
        viewModel.getCities().observe(this, this::onCitiesLoaded);
    }

    private void onRolesLoaded(SanaRegisterInfoResponse response) {
        // A null response means loading failed; the indefinite snackbar offers a retry that
        // re-observes roles.
        if (response != null) {
            rolesLoaded = true;
            binding.roleProgress.setVisibility(View.GONE);
            // An empty result leaves roles and selectedRole unset, so submit will report the
            // missing group.
            if (response.getResult().size() > 0){
                selectedRole = response.getResult().get(0);
                roles = response.getResult();
                binding.roleField.getEditText().setText(selectedRole.getTitle());
            }
            // The city progress bar is shared by countries and cities and hides only once both
            // exist, whichever callback comes last.
            if (cities != null && countries != null)
                binding.cityProgress.setVisibility(View.GONE);
        } else {
            Snackbar.make(binding.locationField, getResources().getString(R.string.error_get_groups), Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, this::retryLoadRoles).show();
        }
    }

    private void retryLoadRoles(View view) {
        observeRoles();
    }

    private void onCountryFieldClick(View view) {
        showCountrySelector();
    }


    private void onRoleFieldClick(View view) {
        showRoleSelector();
    }

    private void onCloseClick(View view) {
        closeScreen();
    }

    private void onSubmitClick(View view) {
        validateAndSubmit();
    }

    private void onFarsiClick(View view) {
        setLanguageFarsi();
    }

    private void onEnglishClick(View view) {
        setLanguageEnglish();
    }

    private void onArabicClick(View view) {
        setLanguageArabic();
    }

    private void onUrduClick(View view) {
        setLanguageUrdu();
    }

    private void onCountriesLoaded(CountryResponse response) {
        if (response != null) {
            // An empty result keeps countries null, so the location progress bar stays visible.
            if (response.getResult().size() > 0)
                countries = response.getResult();
            if (cities != null && countries != null) {
                binding.cityProgress.setVisibility(View.GONE);
                // The "select" prompt appears only once both lists have loaded.
                binding.locationField.getEditText().setText(getResources().getString(R.string.select));
            }
        } else {
            // Retry re-observes countries; cities and roles have their own retry actions.
            Snackbar.make(binding.locationField, getResources().getString(R.string.error_get_coutnries), Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, this::retryLoadCountries).show();
        }
    }

    private void onCitiesLoaded(CityResponse response) {
        if (response != null) {
            if (response.getResult().size() > 0)
                cities = response.getResult();
            if (cities != null && countries != null)
                binding.cityProgress.setVisibility(View.GONE);
        } else {
            Snackbar.make(binding.locationField, getResources().getString(R.string.error_get_cities), Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, this::retryLoadCities).show();
        }
    }

    private void retryLoadCities(View view) {
        observeCities();
    }

    private void retryLoadCountries(View view) {
        observeCountries();
    }

    private void onCountrySelected(Country country) {
        selectedCountry = country;
        // Changing country invalidates any earlier city, then the city picker opens limited to
        // this country.
        selectedCity = null;
        binding.locationField.getEditText().setText(selectedCountry.getTitle());
        showCitySelector();
    }


    private void onRoleSelected(Role role) {
        selectedRole = role;
        binding.roleField.getEditText().setText(selectedRole.getTitle());
    }

    private void onCitySelected(City city) {
        selectedCity = city;
        // Shows country then city, e.g. country "A" and city "B" give "A ,B".
        binding.locationField.getEditText().setText(String.format(Locale.getDefault(), "%s ,%s", selectedCountry.getTitle(), selectedCity.getTitle()));
    }


    private boolean isCityInSelectedCountry(City city) {
        // Needs selectedCountry set; onCountrySelected sets it before showCitySelector runs this
        // filter.
        return city.getCountryId() == selectedCountry.getId();
    }

    public final void setupLanguageSelection() {
        languageCode = LanguageHelper.getLanguage(this);
        GeneralHelper.setLocale(this, languageCode);

        // Highlights the saved language's button; a code outside these four highlights none.
        switch (languageCode) {
            case "fa":
                binding.farsiButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryLight));
                break;
            case "en":
                binding.englishButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryLight));
                break;
            case "ar":
                binding.arabicButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryLight));
                break;
            case "ur":
                binding.urduButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryLight));
                break;
        }
        updateFormVisibility();
    }

    public final void updateFormVisibility() {
        TransitionHelper.beginTransition(binding.constraintRoot);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.constraintRoot);
        // With no language, the role and location fields, their buttons and both progress bars are
        // hidden together.
        if (languageCode == null) {

            constraintSet.setVisibility(binding.roleField.getId(), View.GONE);
            constraintSet.setVisibility(binding.locationField.getId(), View.GONE);
            constraintSet.setVisibility(binding.roleSelectButton.getId(), View.GONE);
            constraintSet.setVisibility(binding.countryField.getId(), View.GONE);

            constraintSet.setVisibility(binding.roleProgress.getId(), View.GONE);
            constraintSet.setVisibility(binding.cityProgress.getId(), View.GONE);

            constraintSet.applyTo(binding.constraintRoot);

        } else {

            constraintSet.setVisibility(binding.roleField.getId(), View.VISIBLE);
            constraintSet.setVisibility(binding.locationField.getId(), View.VISIBLE);
            constraintSet.setVisibility(binding.roleSelectButton.getId(), View.VISIBLE);
            constraintSet.setVisibility(binding.countryField.getId(), View.VISIBLE);

            // With a language, the role bar shows until rolesLoaded is true and the city bar while
            // either list is still null.
            constraintSet.setVisibility(binding.roleProgress.getId(), rolesLoaded ? View.GONE : View.VISIBLE);
            constraintSet.setVisibility(binding.cityProgress.getId(), (cities == null || countries == null) ? View.VISIBLE : View.GONE);
            constraintSet.applyTo(binding.constraintRoot);
        }

    }


    public void showCountrySelector() {
        // Clears any earlier validation error before a new pick.
        binding.countryField.setError(null);
        SelectorDialog<Country> selectorDialog = SelectorDialog.newInstance(countries);
        selectorDialog.setSelectionListener(this::onCountrySelected);
        if (!selectorDialog.isAdded())
            selectorDialog.show(getSupportFragmentManager(), "SELECTOR_COUNTRY");
    }

    public final void showCitySelector() {
        // With no matching city no dialog opens, the field shows only the country, and submit then
        // reports the missing city.
        ArrayList<City> set = ItemStream.of(cities).filter(this::isCityInSelectedCountry).collect(Collectors.toCollection(ArrayList::new));

        if (set != null && set.size() > 0) {
            SelectorDialog<City> selectorDialog = SelectorDialog.newInstance(set);
            selectorDialog.setSelectionListener(this::onCitySelected);
            if (!selectorDialog.isAdded())
                selectorDialog.show(getSupportFragmentManager(), "SELECTOR_CITY");
        }

    }

    public void showRoleSelector() {
        binding.roleField.setError(null);
        SelectorDialog<Role> selectorDialog = SelectorDialog.newInstance(roles);
        selectorDialog.setSelectionListener(this::onRoleSelected);
        if (!selectorDialog.isAdded())
            selectorDialog.show(getSupportFragmentManager(), "SELECTOR");
    }

    public void closeScreen() {
        finish();
    }

    public void validateAndSubmit() {
        // Checks language, role and city in that order and reports only the first missing one; the
        // city error is shown on the country button.
        if (languageCode != null) {
            if (selectedRole != null) {
                if (selectedCity != null) {
                    submitRegistration();
                } else {
                    binding.countryField.setError(getResources().getString(R.string.error_sana_select_city));
                }
            } else {
                binding.roleField.setError(getResources().getString(R.string.error_sana_select_group));
            }
        } else {
            Snackbar.make(binding.roleField, getResources().getString(R.string.error_sana_language), Snackbar.LENGTH_LONG).show();
        }
    }

    public final void submitRegistration() {
        binding.submitButton.update(true, false, getResources().getString(R.string.registering));
        // Only the city id and the role value are sent; the selected country itself is not.
        ASanaRegister register = new ASanaRegister(selectedCity.getId(), selectedRole.getRole());
        ApiUtils.getOptService().sanaRegister(register).enqueue(new ApiCallback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull ApiCall<BaseResponse> call, @NonNull ApiResponse<BaseResponse> response) {
                binding.submitButton.update(false, true, getResources().getString(R.string.submit));
                // A failed HTTP status or an empty body gives a generic toast, and with a body
                // only the okay status continues.
                if (response.isSuccessful() && response.body() != null) {
                    switch (response.body().getStatus()) {
                        case okay:
                            // The client is reset before the login call, so that call goes through
                            // the new client.
                            RetrofitClient.resetClient();
                            // Logs in again with the current profile; onLoginResult then returns
                            // RESULT_OK and closes whatever the login response holds.
                            getAppSingleton(SanaRegisterActivity.this).getLogin(getAppSingleton(SanaRegisterActivity.this).getUser().getProfile(), SanaRegisterActivity.this, this::onLoginResult);
                            break;
                        default:
                            GeneralHelper.showDialogError(SanaRegisterActivity.this, response.body().getMessages());
                            break;
                    }
                } else {
                    Toast.makeText(SanaRegisterActivity.this, getString(R.string.error_response), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(@NonNull ApiCall<BaseResponse> call, @NonNull Throwable t) {
                // The button is restored first, then the toast tells a server failure apart from
                // no connection; exceptions while showing it are ignored.
                binding.submitButton.update(false, true, getResources().getString(R.string.submit));
                t.printStackTrace();
                try {
                    if (NetworkHelper.isConnected(SanaRegisterActivity.this))
                        Toast.makeText(SanaRegisterActivity.this, getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(SanaRegisterActivity.this, getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }

            private void onLoginResult(ApiResponse response) {
                Intent intent=new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    public void setLanguageFarsi() {
        // Each language button saves its code, applies the locale read back from LanguageHelper
        // and recreates the activity, so setupLanguageSelection runs again and the form appears.
        languageCode = "fa";
        LanguageHelper.saveLanguage(this, languageCode);
        GeneralHelper.setLocale(this, LanguageHelper.getLanguage(this));
        recreate();
    }

    public void setLanguageEnglish() {
        languageCode = "en";
        LanguageHelper.saveLanguage(this, languageCode);
        GeneralHelper.setLocale(this, LanguageHelper.getLanguage(this));
        recreate();
    }

    public void setLanguageArabic() {
        languageCode = "ar";
        LanguageHelper.saveLanguage(this, languageCode);
        GeneralHelper.setLocale(this, LanguageHelper.getLanguage(this));
        recreate();
    }

    public void setLanguageUrdu() {
        languageCode = "ur";
        LanguageHelper.saveLanguage(this, languageCode);
        GeneralHelper.setLocale(this, LanguageHelper.getLanguage(this));
        recreate();
    }
    /**
     * Static accessor for the given activity's appSingleton; the request callback uses it to reach
     * the user's profile.
     */
    public static AppSingleton getAppSingleton(SanaRegisterActivity sanaRegisterActivity) {
        return sanaRegisterActivity.appSingleton;
    }
}
