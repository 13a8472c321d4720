/*
 * Collects a transport offer and hands it to the next screen. The offer covers vehicle type, cargo
 * type, colour, capacity, name, a four-part plate, origin and destination country and city, and a
 * date. Cargo and vehicle types arrive through one observer and countries and cities through two
 * more; their handlers fill fields that the selector dialogs read later. Each pick is stored both
 * in a field and in its text input, and choosing a country clears its city and opens a city list
 * filtered to that country. Submitting runs validateForm, which stops at the first failing check
 * with a toast. Only when every check passes does sendDonate build an AddNewDonate and push
 * CarDonateFragment with it.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ralnolia.apps.droid.models.AddNewDonate;
import com.ralnolia.apps.droid.models.CargoType;
import com.ralnolia.apps.droid.models.City;
import com.ralnolia.apps.droid.models.Country;
import com.ralnolia.apps.droid.models.VehicleType;
import com.ralnolia.apps.droid.models.enums.SpinnerSelectType;
import com.ralnolia.apps.droid.models.responces.CityResponse;
import com.ralnolia.apps.droid.models.responces.CountryResponse;
import com.ralnolia.apps.droid.models.responces.DonateSubjectCarInitResponse;
import com.ralnolia.apps.droid.models.viewmodels.DonateSubjetCarInitViewModel;
import com.ralnolia.apps.droid.models.viewmodels.SanaRegisterViewModel;
import com.ralnolia.apps.droid.utils.DateFormatHelper;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Locale;
import java.util.stream.Collectors;

public class TransportDonateFragment extends Fragment implements DatePickerDialog.OnDateSetListener {


    public SanaRegisterViewModel registerViewModel;
    public ArrayList<CargoType> cargoTypes;
    public ArrayList<VehicleType> vehicleTypes;
    /**
     * Stays null until handleCountries receives a non-empty list; an empty result leaves the
     * previous list in place.
     */
    public ArrayList<Country> countries;
    /**
     * Each country pairs with the city field below, and applying a new country resets its city to
     * null, so a city from another country cannot remain selected.
     */
    public Country originCountry, destinationCountry;
    /**
     * Filled by handleCities under the same rule as countries; both city selectors filter this
     * full list by country id.
     */
    public ArrayList<City> cities;
    public City originCity, destinationCity;
    public VehicleType vehicleType;
    public CargoType cargoType;
    /**
     * Set in onDateSet in the server format and sent as the creation date, while the date input
     * shows the separate print format.
     */
    public String dateForServer;
    /**
     * Decides which input the shared spinner writes into: transport targets the cargo type field
     * and vehicle the car type field; any other value makes the spinner listener change nothing.
     */
    public SpinnerSelectType spinnerType;
    public FragmentDonateCarSubmitBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle bundle) {
        // The binding must exist before setupToolbar and the data handlers run, since they read
        // its views.
        binding = FragmentDonateCarSubmitBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        setupToolbar();
        // fetch initial form data from server
        loadInitialData();


        binding.buttonSubmit.setOnClickListener(this::onSubmitClick);
        binding.buttonOrigin.setOnClickListener(this::onOriginCountryClick);
        binding.buttonDestination.setOnClickListener(this::onDestinationCityClick);
        binding.buttonDate.setOnClickListener(this::onDateClick);
        binding.buttonCargo.setOnClickListener(this::onCargoClick);
        binding.buttonVehicle.setOnClickListener(this::onVehicleClick);

        // disable keyboard for some TextInputLayout
        binding.textInputCargoType.getEditText().setKeyListener(null);
        binding.textInputCarType.getEditText().setKeyListener(null);
        binding.textInputOrigin.getEditText().setOnKeyListener(null);
        binding.textInputDestination.getEditText().setOnKeyListener(null);

        // These three inputs are disabled, so their text is set by code: selector callbacks fill
        // origin and destination, and onDateSet fills the date.
        binding.textInputOrigin.getEditText().setEnabled(false);
        binding.textInputDestination.getEditText().setEnabled(false);
        binding.textInputDate.getEditText().setEnabled(false);

        binding.textInputOrigin.getEditText().setOnFocusChangeListener(this::onOriginCountryFocus);
        binding.textInputDestination.getEditText().setOnFocusChangeListener(this::onDestinationCountryFocus);
        binding.textInputDate.getEditText().setOnFocusChangeListener(this::onDateFocus);

        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                // In transport mode, spinner position 0 sets the capacity hint to the
                // capacity_passenger string and any other position to capacity_kilo; the cargo
                // type field then mirrors the selected item's text.
                if (spinnerType == SpinnerSelectType.transport) {

                    if(binding.spinner.getSelectedItemPosition()==0){

                        binding.textInputCountPassenger.setHint(getResources().getString(R.string.capacity_passenger));
                    }else{

                        binding.textInputCountPassenger.setHint(getResources().getString(R.string.capacity_kilo));
                    }

                    binding.textInputCargoType.getEditText().setText(binding.spinner.getSelectedItem().toString());
                } else if (spinnerType == SpinnerSelectType.vehicle)
                    binding.textInputCarType.getEditText().setText(binding.spinner.getSelectedItem().toString());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clears only the input that the current spinnerType targets.
                if (spinnerType == SpinnerSelectType.transport) {
                    binding.textInputCargoType.getEditText().setText("");
                } else if (spinnerType == SpinnerSelectType.vehicle) {
                    binding.textInputCarType.getEditText().setText("");
                }
            }
        };
        binding.spinner.setOnItemSelectedListener(listener);

        // fetch cities and countries data from server
        loadCountriesAndCities();

        return root;
    }

    /**
     * Both retry actions, the data-error one and the offline one, rerun loadInitialData, which
     * calls init again and registers another observer.
     */
    private void onInitRetryClick(View view) {
        loadInitialData();
    }

    private void onOfflineRetryClick(View view) {
        loadInitialData();
    }

    /**
     * A null result leaves cargoTypes and vehicleTypes unchanged and shows an indefinite snackbar
     * on the car type input. NetworkHelper.isConnected chooses between the data-error message and
     * the offline message.
     */
    private void handleInitialData(DonateSubjectCarInitResponse response) {
        if (response.getResult() != null) {
            cargoTypes = response.getResult().getCargoTypes();
            vehicleTypes = response.getResult().getVehicleTypes();
        } else {
            if (NetworkHelper.isConnected(getActivity())) {
                Snackbar.make(binding.textInputCarType, getResources().getString(R.string.error_initial_data),
                        Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, this::onInitRetryClick).show();
            } else
                Snackbar.make(binding.textInputCarType, getResources().getString(R.string.not_connect_to_internet),

                        Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry, this::onOfflineRetryClick).show();
        }
    }

    private void handleCountries(CountryResponse countries) {

        // An empty list is ignored, so the field keeps its earlier value, which is null on first
        // load.
        if (countries.getResult().size() > 0)
            this.countries = countries.getResult();

        // The progress indicators hide only once both lists are non-null. Whichever handler runs
        // second does the hiding, so the order in which the two lists arrive does not matter.
        if (this.cities != null && this.countries != null) {
            binding.progressOrigin.setVisibility(View.GONE);
            binding.progressDestination.setVisibility(View.GONE);
        }
    }

    private void handleCities(CityResponse cities) {

        if (cities.getResult().size() > 0)
            this.cities = cities.getResult();


        if (this.cities != null && this.countries != null) {

            binding.progressOrigin.setVisibility(View.GONE);
            binding.progressDestination.setVisibility(View.GONE);
        }
    }

    /**
     * Gaining focus hides the keyboard and opens the origin country selector; losing focus does
     * nothing.
     */
    private void onOriginCountryFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            GeneralHelper.hideKeyboard(getActivity());
            openOriginCountrySelector();
        }
    }

    private void onDestinationCountryFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            GeneralHelper.hideKeyboard(getActivity());
            openDestinationCountrySelector();
        }
    }

    private void onDateFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            GeneralHelper.hideKeyboard(getActivity());
            showDatePicker();
        }
    }

    /**
     * Bound to the toolbar action button; it calls clearCachedDonates, which pops the navigator
     * back and submits nothing.
     */
    private void onSendClick(View v) {
        clearCachedDonates();
    }

    private void onSubmitClick(View view) {
        submitDonate();
    }

    private void onOriginCountryClick(View view) {
        openOriginCountrySelector();
    }


    private void onDestinationCityClick(View view) {
        // the country has to be chosen before its cities can be listed
        openDestinationCountrySelector();
    }

    private void onDateClick(View view) {
        showDatePicker();

    }

    private void onCargoClick(View view) {
        openCargoSelector();
    }

    private void onVehicleClick(View view) {
        openVehicleSelector();
    }

    /**
     * Keeps the chosen object for validateForm and sendDonate and shows its title in the cargo
     * input.
     */
    private void applyCargoType(CargoType cargoType) {
        this.cargoType = cargoType;

        binding.textInputCargoType.getEditText()
                .setText(String.format(Locale.getDefault(), "%s", this.cargoType.getTitle()));

    }

    /**
     * Choosing a destination country discards the previous city and at once opens the city
     * selector filtered to this country. Until a city is picked, the input shows the country title
     * alone and validateForm rejects the form.
     */
    private void applyDestinationCountry(Country country) {
        this.destinationCountry = country;
        this.destinationCity = null;
        binding.textInputDestination.getEditText().setText(this.destinationCountry.getTitle());
        openDestinationCitySelector();
    }


    /**
     * Same chain as applyDestinationCountry, applied to the origin pair.
     */
    private void applyOriginCountry(Country country) {
        this.originCountry = country;
        this.originCity = null;
        binding.textInputOrigin.getEditText().setText(this.originCountry.getTitle());
        openOriginCitySelector();
    }


    /**
     * Joins the titles as "%s ,%s", so country X and city Y display as "X ,Y". It reads
     * destinationCountry, which applyDestinationCountry sets before opening this city's selector.
     */
    private void applyDestinationCity(City city) {
        this.destinationCity = city;
        binding.textInputDestination.getEditText()
                .setText(String.format(Locale.getDefault(), "%s ,%s", destinationCountry.getTitle(), this.destinationCity.getTitle()));
    }

    private void applyOriginCity(City city) {
        this.originCity = city;
        binding.textInputOrigin.getEditText()
                .setText(String.format(Locale.getDefault(), "%s ,%s", originCountry.getTitle(), this.originCity.getTitle()));
    }

    private void applyVehicleType(VehicleType vehicleType) {
        this.vehicleType = vehicleType;
        binding.textInputCarType.getEditText()
                .setText(String.format(Locale.getDefault(), "%s", this.vehicleType.getTitle()));
    }

    public final void openCargoSelector() {
        // A new dialog is built on each click from the cargoTypes loaded by handleInitialData; a
        // pick calls applyCargoType.
        final SelectorDialog<CargoType> cargoSelector = SelectorDialog.newInstance(cargoTypes);
        cargoSelector.setSelectionListener(this::applyCargoType);

        if (!cargoSelector.isAdded())
            cargoSelector.show(getActivity().getSupportFragmentManager(), "SELECTOR_CARGO_TYPE");
    }

    /**
     * Offers only cities whose country id matches the chosen destination country. With no match no
     * dialog opens and destinationCity stays unset.
     */
    public final void openDestinationCitySelector() {
        // The list is rebuilt from the full cities field on every call, keeping cities whose
        // country id equals destinationCountry's id.
        final ArrayList<City> destCities = ItemStream.of(cities)
                .filter(this::isInDestinationCountry)
                .collect(Collectors.toCollection(ArrayList::new));
        if (destCities != null && destCities.size() > 0) {
            final SelectorDialog<City> dialog = SelectorDialog.newInstance(destCities);
            dialog.setSelectionListener(this::applyDestinationCity);

            if (!dialog.isAdded())
                dialog.show(getActivity().getSupportFragmentManager(), "SELECTOR_CITY");
        }
    }

    public final void openOriginCitySelector() {

        // Same filter against originCountry; with no matching city no dialog appears, and
        // originCity stays null after applyOriginCountry cleared it.
        final ArrayList<City> originCities = ItemStream.of(cities)
                .filter(this::isInOriginCountry)
                .collect(Collectors.toCollection(ArrayList::new));

        if (originCities != null && originCities.size() > 0) {
            final SelectorDialog<City> dialog = SelectorDialog.newInstance(originCities);
            dialog.setSelectionListener(this::applyOriginCity);

            if (!dialog.isAdded())
                dialog.show(getActivity().getSupportFragmentManager(), "SELECTOR_CITY_O");
        }
    }

    /**
     * Compares with ==. destinationCountry must already be set, which applyDestinationCountry does
     * before it opens the selector that calls this.
     */
    private boolean isInDestinationCountry(City city) {
        return city.getCountryId() == destinationCountry.getId();
    }

    private boolean isInOriginCountry(City city) {
        return city.getCountryId() == originCountry.getId();
    }

    public final void openVehicleSelector() {
        final SelectorDialog<VehicleType> vehicleSelector = SelectorDialog.newInstance(vehicleTypes);
        vehicleSelector.setSelectionListener(this::applyVehicleType);

        if (!vehicleSelector.isAdded())
            vehicleSelector.show(getActivity().getSupportFragmentManager(), "SELECTOR_VEHICLE_TYPE");
    }

    /**
     * Clears any error shown on the destination button, then offers the full country list; a pick
     * goes to applyDestinationCountry.
     */
    public void openDestinationCountrySelector() {
        binding.buttonDestination.setError(null);
        final SelectorDialog<Country> countrySelector = SelectorDialog.newInstance(countries);
        countrySelector.setSelectionListener(this::applyDestinationCountry);

        if (!countrySelector.isAdded())
            countrySelector.show(getActivity().getSupportFragmentManager(), "SELECTOR_COUNTRY");
    }

    /**
     * Origin counterpart with its own dialog tag; a pick goes to applyOriginCountry.
     */
    public void openOriginCountrySelector() {
        binding.buttonOrigin.setError(null);
        final SelectorDialog<Country> countrySelector = SelectorDialog.newInstance(countries);
        countrySelector.setSelectionListener(this::applyOriginCountry);

        if (!countrySelector.isAdded())
            countrySelector.show(getActivity().getSupportFragmentManager(), "SELECTOR_COUNTRY_O");
    }

    /**
     * Forwards the offer only when validateForm returns true; a failed check has already shown its
     * toast.
     */
    public void submitDonate() {
        if (validateForm())
            sendDonate();
    }

    /**
     * Checks run in a fixed order: vehicle, cargo, colour, capacity, name, plate, origin,
     * destination, date. Each failure shows one toast and returns at once.
     */
    public final boolean validateForm() {
        if (vehicleType == null) {
            Toast.makeText(getActivity(), getString(R.string.validation_empty_vehicle_type), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (cargoType == null) {
            Toast.makeText(getActivity(), getString(R.string.validation_empty_donate_type), Toast.LENGTH_SHORT).show();
            return false;
        }


        if (binding.textInputCarColor.getEditText().getText().toString().trim().length() <= 0) {

            Toast.makeText(getActivity(), getString(R.string.validation_empty_vehicle_color), Toast.LENGTH_SHORT).show();
            return false;

        }

        // Capacity must be non-blank and parse as an int after trimming. " 12 " passes as 12,
        // while "12a" or "99999999999" reaches the catch and shows the same toast.
        if (binding.textInputCountPassenger.getEditText().getText().toString().trim().length() <= 0) {
            Toast.makeText(getActivity(), getString(R.string.validation_empty_vehicle_capicity), Toast.LENGTH_SHORT).show();
            return false;
        }
        try {
            Integer.parseInt(binding.textInputCountPassenger.getEditText().getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), getString(R.string.validation_empty_vehicle_capicity), Toast.LENGTH_SHORT).show();
            return false;
        }


        if (binding.textInputCarName.getEditText().getText().toString().trim().length() <= 0) {

            Toast.makeText(getActivity(), getString(R.string.validation_empty_vehicle_name), Toast.LENGTH_SHORT).show();
            return false;

        }

        // Trimmed minimum lengths are 2 for the main part, 3 for the right part, 1 for the letter
        // and 2 for the left part. For example "12", "345", "b", "67" pass, but a right part of
        // "34" fails.
        if (binding.textInputCarLicenseMain.getEditText().getText().toString().trim().length() <= 1
                || binding.textInputCarLicenseRight.getEditText().getText().toString().trim().length() <= 2
                || binding.textInputCarLicenseChar.getEditText().getText().toString().trim().length() <= 0
                || binding.textInputCarLicenseLeft.getEditText().getText().toString().trim().length() <= 1) {

            Toast.makeText(getActivity(), getString(R.string.validation_empty_select_plate), Toast.LENGTH_SHORT).show();

            return false;
        }


        // A country without a city fails here; this also happens when the city list held no entry
        // for the chosen country.
        if (originCountry == null || originCity == null) {
            Toast.makeText(getActivity(), getString(R.string.validation_empty_select_orgin_country_city), Toast.LENGTH_SHORT).show();

            return false;
        }

        if (destinationCountry == null || destinationCity == null) {
            Toast.makeText(getActivity(), getString(R.string.validation_empty_select_country_city), Toast.LENGTH_SHORT).show();

            return false;
        }

        // onDateSet fills this text and dateForServer together.
        if (binding.textInputDate.getEditText().getText().toString().trim().length() <= 0) {
            Toast.makeText(getActivity(), getString(R.string.validation_empty_select_date), Toast.LENGTH_SHORT).show();

            return false;
        }


        return true;
    }

    /**
     * This assumes validateForm has passed. The capacity text is trimmed before parsing. Anything
     * that is not a plain int, such as "12a" or a value beyond the int range, throws
     * NumberFormatException.
     */
    public final void sendDonate() {
        // countPassenger and capacity below parse the same trimmed field, so both carry the same
        // number.
        int countPassenger = Integer.valueOf(binding.textInputCountPassenger.getEditText().getText().toString().trim());
        String nameOrModel = binding.textInputCarName.getEditText().getText().toString();
        // The plate is a fixed prefix, then main, " | ", right, letter and left, untrimmed. With
        // "12", "345", "b", "67" the tail reads "12 | 345 b 67". Name and colour are also sent
        // untrimmed.
        String licensePlate = "ایران " + binding.textInputCarLicenseMain.getEditText().getText().toString() + " | "
                + binding.textInputCarLicenseRight.getEditText().getText().toString()
                + " " + binding.textInputCarLicenseChar.getEditText().getText().toString() + " "
                + binding.textInputCarLicenseLeft.getEditText().getText().toString();
        String color = binding.textInputCarColor.getEditText().getText().toString();

        String creationDate = dateForServer;

        int capacity = Integer.valueOf(binding.textInputCountPassenger.getEditText().getText().toString().trim());

        VehicleType v = vehicleType;
        CargoType c = cargoType;


        int vehicleTypeId = v.getId();
        int cargoTypeId = c.getId();


        // The 0 fallbacks apply only to a null selection. When sendDonate is reached through
        // submitDonate, validateForm has already required all four selections to be non-null.
        int acceptOrginCityId = originCity != null ? originCity.getId() : 0;
        int acceptDestCityId = destinationCity != null ? destinationCity.getId() : 0;

        int acceptOriginCountryId = originCountry != null ? originCountry.getId() : 0;
        int acceptDestnationCountryId = destinationCountry != null ? destinationCountry.getId() : 0;

        final AddNewDonate AddNewDonate = new AddNewDonate(
                countPassenger,
                nameOrModel,
                licensePlate,
                color,
                creationDate,
                capacity,
                vehicleTypeId,
                cargoTypeId,
                acceptOrginCityId,
                acceptDestCityId,
                acceptOriginCountryId,
                acceptDestnationCountryId);

        // Besides the numeric ids, the selected objects themselves are attached to the
        // AddNewDonate.
        AddNewDonate.setOriginCountry(originCountry);
        AddNewDonate.setDestinationCountry(destinationCountry);

        AddNewDonate.setOriginCity(originCity);
        AddNewDonate.setDestinationCity(destinationCity);

        AddNewDonate.setVehicleType(v);
        AddNewDonate.setCargoType(c);


        // Pushes CarDonateFragment carrying the offer through the app-wide navigator; this method
        // makes no network call itself.
        AppContainer.getInstance().getNavigator().push(CarDonateFragment.newInstance(AddNewDonate));
    }

    public final void showDatePicker() {
        // DateSnapshot supplies the initial year, month and day. This fragment is the listener, so
        // a pick lands in onDateSet. The dialog is shown with the activity's framework fragment
        // manager, not the support one used by the selectors.
        DateSnapshot date = new DateSnapshot();
        final DatePickerDialog dialog = DatePickerDialog.newInstance(
                this,
                date.getYear(),
                date.getMonth(),
                date.getDay()
        );
        dialog.setAccentColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        dialog.show(getActivity().getFragmentManager(), "DatePickerDialog");
    }
    public final void loadInitialData() {
        // Each call gets the view model from ViewModelLocator, calls init, and observes
        // getInitRepository with the view lifecycle owner, passing each result to
        // handleInitialData.
        final DonateSubjetCarInitViewModel viewModel = ViewModelLocator.of(this).get(DonateSubjetCarInitViewModel.class);
        viewModel.init();

        viewModel.getInitRepository().observe(getViewLifecycleOwner(), this::handleInitialData);
    }

    public final void loadCountriesAndCities() {
        // Countries and cities are observed separately, and their handlers jointly decide when to
        // hide the progress indicators.
        registerViewModel = ViewModelLocator.of(this).get(SanaRegisterViewModel.class);

        registerViewModel.getCountries().observe(getViewLifecycleOwner(), this::handleCountries);
        registerViewModel.getCities().observe(getViewLifecycleOwner(), this::handleCities);
    }

    /**
     * The host activity must implement ToolbarHost, or the cast throws ClassCastException.
     */
    public final void setupToolbar() {
        ((ToolbarHost) getActivity()).setSupportActionBar(binding.appBar.getRoot());

        binding.appBar.titleText.setText(getString(R.string.transport_submit));
        binding.appBar.backButton.setVisibility(View.GONE);
        // The toolbar's action button sends the offer.
        binding.appBar.actionButton.setOnClickListener(this::onSendClick);

    }

    /**
     * No stored data is cleared here; the method only pops the navigator back.
     */
    public void clearCachedDonates() {
        AppContainer.getInstance().getNavigator().back();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {

        // Stores the server format and shows the print format in the date input, passing year,
        // month and day exactly as the picker reported them.
        dateForServer = DateFormatHelper.getDateFormattedForServer(year, month, dayOfMonth);
        binding.textInputDate.getEditText().setText(DateFormatHelper.getDateFormattedPersianForPrint(year, month, dayOfMonth));
        Log.d("DATE", dateForServer);
    }
}
