/*
 * Bottom sheet where the user narrows a store list by title, country and city, then hands the
 * resulting AStoreFilter to a listener. On view creation it wires up the buttons and starts
 * observing the country and city lists from the view model. Once both lists are present it hides
 * both progress bars and, if prefill was set, copies the current filter into the fields, so
 * setFilter and setPrefill must be called before the lists arrive. Applying writes the selections
 * into the filter, passes it to the listener and dismisses the sheet.
 */
package unnamed;

import androidx.lifecycle.ViewModelProviders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralnolia.apps.droid.models.AStoreFilter;
import com.ralnolia.apps.droid.models.City;
import com.ralnolia.apps.droid.models.Country;
import com.ralnolia.apps.droid.models.responces.CityResponse;
import com.ralnolia.apps.droid.models.responces.CountryResponse;
import com.ralnolia.apps.droid.models.viewmodels.SanaRegisterViewModel;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.stream.Collectors;

public class StoreFilterBottomSheet extends BottomSheetDialogFragment {
    public BottomSheetFilterStoreBinding binding;
    public ArrayList<City> cities;
    public City selectedCity;
    public Country selectedCountry;
    public SanaRegisterViewModel viewModel;
    public AStoreFilter filter = new AStoreFilter();
    public ArrayList<Country> countries;
    public FilterListener listener = null;
    public boolean prefill = false;

    /**
     * Matches against the country picked in this sheet; used when offering cities to choose from.
     */
    private boolean isCityInCountry(City city) {
        return city.getCountryId() == this.selectedCountry.getId();
    }

    /**
     * Matches against the country stored in the filter rather than the selection; used only while
     * prefilling, after the filter's country has been checked for null.
     */
    private boolean isCityInSelectedCountry(City city) {
        return city.getCountryId() == this.filter.getCountry().intValue();
    }

    private void onApplyClicked(View view) {
        applyFilter();
    }

    /**
     * A city can only be chosen after a country, because the city list offered is limited to the
     * selected country.
     */
    private void onCityFieldClicked(View view) {
        if (this.selectedCountry != null) {
            showCitySelector();
        } else {
            Toast.makeText(getActivity(), getString(R.string.please_select_country), Toast.LENGTH_SHORT).show();
        }
    }

    private void onClearClicked(View view) {
        clearFilter();
    }

    private void onCloseClicked(View view) {
        closeSheet();
    }

    private void onCountriesLoaded(CountryResponse countryResponse) {
        // An empty result keeps the previous list, which may still be null, so the spinners stay
        // visible until a non-empty list arrives.
        if (countryResponse.getResult().size() > 0) {
            this.countries = countryResponse.getResult();
        }
        if (this.cities != null && this.countries != null) {
            // Both spinners hide only once both lists have arrived.
            this.binding.progressCity.setVisibility(View.GONE);
            this.binding.progressCountry.setVisibility(View.GONE);
            if (this.prefill) {
                restoreFields();
            }
        }
    }

    private void onCountryFieldClicked(View view) {
        showCountrySelector();
    }

    private void onCitiesLoaded(CityResponse cityResponse) {
        if (cityResponse.getResult().size() > 0) {
            this.cities = cityResponse.getResult();
        }
        if (this.cities != null && this.countries != null) {
            this.binding.progressCity.setVisibility(View.GONE);
            this.binding.progressCountry.setVisibility(View.GONE);
            // Prefill runs here and in onCountriesLoaded, whichever list arrives last.
            if (this.prefill) {
                restoreFields();
            }
        }
    }

    /** Fills the fields from the current filter once countries and cities are loaded. */
    public final void restoreFields() {
        this.binding.textInputTitle.getEditText().setText(this.filter.getTitle());
        // With no country in the filter, only the title is restored.
        if (this.filter.getCountry() != null) {
            // There is no break, so if several countries share the id the last one wins; if none
            // matches, the selection stays as it was.
            for (int i = 0; i < this.countries.size(); i++) {
                if (this.countries.get(i).getId() == this.filter.getCountry().intValue()) {
                    this.selectedCountry = this.countries.get(i);
                    this.binding.textInputCountry.getEditText().setText(this.selectedCountry.getTitle());
                }
            }
            // Cities are filtered by the filter's country, so a stored city from another country
            // is not restored. Example: filter country 3 and city 12 selects the country with id
            // 3, keeps the cities whose country id is 3, then picks id 12 from them.
            ArrayList countryCities = ItemStream.of(this.cities).filter(city -> isCityInSelectedCountry(city)).collect(Collectors.toCollection(ArrayList::new));
            if (this.filter.getCity() != null) {
                for (int i2 = 0; i2 < countryCities.size(); i2++) {
                    if (((City) countryCities.get(i2)).getId() == this.filter.getCity().intValue()) {
                        this.selectedCity = (City) countryCities.get(i2);
                        this.binding.textInputCity.getEditText().setText(String.format(Locale.getDefault(), "%s", this.selectedCity.getTitle()));
                    }
                }
            }
        }
    }

    private void selectCity(City city) {
        this.selectedCity = city;
        this.binding.textInputCity.getEditText().setText(String.format(Locale.getDefault(), "%s", this.selectedCity.getTitle()));
    }

    private void selectCountry(Country country) {
        // Picking a different country, or the first one, clears the chosen city and its text;
        // picking the same country again keeps the city.
        if (this.selectedCountry == null || this.selectedCountry.getId() != country.getId()) {
            this.selectedCity = null;
            this.binding.textInputCity.getEditText().setText("");
        }
        this.selectedCountry = country;
        this.binding.textInputCountry.getEditText().setText(this.selectedCountry.getTitle());
    }

    public static StoreFilterBottomSheet newInstance(FilterListener filterListener) {
        StoreFilterBottomSheet storeFilterBottomSheet = new StoreFilterBottomSheet();
        storeFilterBottomSheet.listener = filterListener;
        return storeFilterBottomSheet;
    }

    public final void observeViewModel() {
        // The view model is scoped to this fragment, and both lists are observed with the fragment
        // as lifecycle owner, so updates reach the two loaded handlers.
        SanaRegisterViewModel sanaRegisterViewModel = ViewModelProviders.of(this).get(SanaRegisterViewModel.class);
        this.viewModel = sanaRegisterViewModel;
        sanaRegisterViewModel.getCountries().observe(this, countryResponse -> onCountriesLoaded(countryResponse));
        this.viewModel.getCities().observe(this, cityResponse -> onCitiesLoaded(cityResponse));
    }

    public final void showCitySelector() {
        ArrayList countryCities = ItemStream.of(this.cities).filter(city -> isCityInCountry(city)).collect(Collectors.toCollection(ArrayList::new));
        // If the selected country has no cities, a message is shown instead of an empty selector.
        if (countryCities == null || countryCities.size() <= 0) {
            Toast.makeText(getActivity(), getString(R.string.country_not_city), Toast.LENGTH_SHORT).show();
            return;
        }
        SelectorDialog dialog = SelectorDialog.newInstance(countryCities);
        dialog.setSelectionListener((SelectorDialog.SelectionListener<City>) city -> selectCity(city));
        if (dialog.isAdded()) {
            return;
        }
        // The tag tells the city selector apart from the country selector in the activity's
        // fragment manager.
        dialog.show(getActivity().getSupportFragmentManager(), "SELECTOR_CITY_O");
    }

    public final void showCountrySelector() {
        this.binding.buttonCountry.setError(null);
        // countries is set only by onCountriesLoaded, so it stays null until a non-empty country
        // list has arrived.
        SelectorDialog dialog = SelectorDialog.newInstance(this.countries);
        dialog.setSelectionListener((SelectorDialog.SelectionListener<Country>) country -> selectCountry(country));
        if (dialog.isAdded()) {
            return;
        }
        dialog.show(getActivity().getSupportFragmentManager(), "SELECTOR_COUNTRY_O");
    }

    public void clearFilter() {
        // Resets the visible fields and the selections, and replaces the filter, so the country,
        // city and title applied before are dropped. Any exception stops the remaining steps and
        // is swallowed.
        try {
            this.binding.textInputTitle.getEditText().setText("");
            this.binding.textInputCountry.getEditText().setText("");
            this.binding.textInputCity.getEditText().setText("");
            this.selectedCountry = null;
            this.selectedCity = null;
            this.filter = new AStoreFilter();
        } catch (Exception unused) {
        }
    }

    public void closeSheet() {
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host context that implements FilterListener replaces the listener given to
        // newInstance.
        if (context instanceof FilterListener) {
            this.listener = (FilterListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching, because the fragment framework adds the returned root view
        // itself.
        this.binding = BottomSheetFilterStoreBinding.inflate(layoutInflater, viewGroup, false);
        this.binding.imageButtonClose.setOnClickListener(view -> onCloseClicked(view));
        this.binding.buttonCity.setOnClickListener(view -> onCityFieldClicked(view));
        this.binding.buttonCountry.setOnClickListener(view -> onCountryFieldClicked(view));
        this.binding.imageButtonOk.setOnClickListener(view -> onApplyClicked(view));
        this.binding.imageButtonClear.setOnClickListener(view -> onClearClicked(view));
        // Observation starts only after binding is set, so the loaded handlers can use it.
        observeViewModel();
        return this.binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, applyFilter finds no listener, so it neither reports the filter nor
        // dismisses the sheet.
        this.listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    public void setFilter(AStoreFilter aStoreFilter) {
        this.filter = aStoreFilter;
    }

    public void setPrefill(boolean z) {
        this.prefill = z;
    }

    public final void applyFilter() {
        // Every apply restarts at page 1 with 20 items per page.
        this.filter.setPage(1);
        this.filter.setPageSize(20);
        Country country = this.selectedCountry;
        // With no country selected, the filter's country is left as it was.
        if (country != null) {
            this.filter.setCountry(country.getId());
        }
        City city = this.selectedCity;
        if (city != null) {
            this.filter.setCity(city.getId());
        } else if (country != null) {
            this.filter.setCity(null);
        }
        // A blank title leaves the filter's previous title in place; otherwise the trimmed text is
        // stored.
        if (this.binding.textInputTitle.getEditText().getText().toString().trim().length() > 0) {
            this.filter.setTitle(this.binding.textInputTitle.getEditText().getText().toString().trim());
        }
        FilterListener filterListener = this.listener;
        // Without a listener the filter is still changed, but nothing is reported and the sheet
        // stays open.
        if (filterListener != null) {
            filterListener.onFilterApplied(this.filter);
            dismiss();
        }
    }

    public interface FilterListener {
        void onFilterApplied(AStoreFilter aStoreFilter);
    }
}
