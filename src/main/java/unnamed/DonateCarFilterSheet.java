/*
 * Bottom sheet that builds an ADonateSubjectCarFilter from a cargo-type switch, a capacity slider,
 * origin and destination country and city pickers and a vehicle-type picker, then hands it to a
 * FilterListener. onCreateView wires the buttons and calls loadInitialData, which observes one
 * view model for cargo and vehicle types and another for countries and cities. The selection
 * fields hold the user's current picks, and applyFilter copies the non-null ones into the shared
 * filter, calls the listener and dismisses. If setEditing(true) and setFilter are called before
 * the data arrives, the preset filter is pushed back into the views through updateCargoViews and
 * restoreSelections.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.ralnolia.apps.droid.models.ADonateSubjectCarFilter;
import com.ralnolia.apps.droid.models.CargoType;
import com.ralnolia.apps.droid.models.City;
import com.ralnolia.apps.droid.models.Country;
import com.ralnolia.apps.droid.models.VehicleType;
import com.ralnolia.apps.droid.models.responces.CityResponse;
import com.ralnolia.apps.droid.models.responces.CountryResponse;
import com.ralnolia.apps.droid.models.responces.DonateSubjectCarInitResponse;
import com.ralnolia.apps.droid.models.viewmodels.DonateSubjetCarInitViewModel;
import com.ralnolia.apps.droid.models.viewmodels.SanaRegisterViewModel;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.slider.Slider;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Locale;
import java.util.stream.Collectors;

public class DonateCarFilterSheet extends BottomSheetDialogFragment {
    public FragmentCarFilterBinding binding;
    public ArrayList<VehicleType> vehicleTypes;
    public VehicleType vehicleType;
    public ArrayList<CargoType> cargoTypes;
    public CargoType cargoType;
    public ArrayList<City> cities;
    public Country originCountry,destCountry;
    public City destCity,originCity;
    public ArrayList<Country> countries;
    public SanaRegisterViewModel registerViewModel;
    /**
     * Shared filter written by the callbacks. It starts empty, can be replaced by setFilter before
     * the sheet loads, and resetFilter swaps it for a new object.
     */
    public ADonateSubjectCarFilter filter = new ADonateSubjectCarFilter();
    public FilterListener listener;
    /**
     * When true, the init callbacks keep the preset filter's cargo type and capacity and restore
     * its selections instead of writing defaults. It has to be set before the data callbacks run.
     */
    public boolean editing;
    public interface FilterListener{
        void onFilterSubmitted(ADonateSubjectCarFilter filter);
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    /**
     * The given object is the one read by updateCargoViews and restoreSelections, and it is the
     * same object passed back on apply unless resetFilter replaces it first.
     */
    public void setFilter(ADonateSubjectCarFilter filter) {
        this.filter = filter;
    }

    /**
     * The listener is stored directly on the instance. onAttach replaces it when the hosting
     * context implements FilterListener itself, and onDetach clears it.
     */
    public static DonateCarFilterSheet newInstance(FilterListener listener ){
        DonateCarFilterSheet sheet =new DonateCarFilterSheet();
        sheet.listener=listener;
        return sheet;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FilterListener){
            listener= (FilterListener) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=FragmentCarFilterBinding.inflate(inflater,container,false);
        var root=binding.getRoot();
        binding.closeButton.setOnClickListener(this::onCloseClicked);
        binding.originCountryField.setOnClickListener(this::onOriginCountryClicked);
        binding.destCountryField.setOnClickListener(this::onDestCountryClicked);
        binding.applyButton.setOnClickListener(this::onApplyClicked);
        binding.vehicleTypeField.setOnClickListener(this::onVehicleTypeClicked);
        binding.resetButton.setOnClickListener(this::onResetClicked);

        loadInitialData();

        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener cleared, a later applyFilter neither notifies nor dismisses.
        listener=null;
    }

    private void onResetClicked(View view) {
        resetFilter();
    }

    private void onCloseClicked(View view) {
        closeSheet();
    }

    private void onOriginCountryClicked(View view) {
        showOriginCountryPicker();
    }

    private void onDestCountryClicked(View view) {
        showDestCountryPicker();
    }

    private void onApplyClicked(View view) {
            applyFilter();
    }
    private void onVehicleTypeClicked(View view) {
        shoVeicleTypePicker();
    }

    public void closeSheet(){
        dismiss();
    }
    /**
     * Only non-null selections are written, so values already on the filter, such as a preset
     * origin while editing, stay unless overwritten. A slider at 0 counts as no capacity and
     * leaves the stored capacity alone. A slider at 12.0, for example, sets capacity 12. Paging is
     * reset to page 1 with size 20 on every apply.
     */
    public final void applyFilter(){
        filter.setPage(1);
        filter.setPageSize(20);

        if (cargoType!=null){
            filter.setCargoType(cargoType.getId());
        }
        if (vehicleType!=null){
            filter.setVehicleType(vehicleType.getId());
        }
        if ((int) binding.capacitySlider.getValue()!=0){
            filter.setCapacity((int) binding.capacitySlider.getValue());
        }
        if (originCountry!=null){
            filter.setOriginCountry((long) originCountry.getId());
        }
        if (originCity!=null){
            filter.setOriginCity((long) originCity.getId());
        }


        if (destCountry!=null){
            filter.setDestCountry((long) destCountry.getId());
        }

        if (destCity!=null){
            filter.setDestCity((long) destCity.getId());
        }
        // Without a listener, nothing is delivered and the sheet stays open.
        if (listener !=null){
            listener.onFilterSubmitted(filter);
            dismiss();
        }
    }
    /**
     * Rebuilds the switch, unit text and slider range from the preset filter. A cargo type id of 1
     * selects the first cargo type with range 0–50. Any other id selects the second with range
     * 0–900. The bounds are set before setValue applies the stored capacity, so a value such as
     * 300 is judged against the 900 upper bound.
     */
    public void updateCargoViews(){

        if (filter.getCargoType()!=null&&filter.getCargoType()==1){
            binding.cargoTypeSwitch.setText(getString(R.string.carry)+" "+cargoTypes.get(0).getTitle());
            binding.cargoTypeSwitch.setChecked(true);
            cargoType=cargoTypes.get(0);
            binding.capacityValueText.setText(filter.getCapacity()+"  نفر");
            binding.capacitySlider.setValueFrom(0);
            binding.capacitySlider.setValueTo(50);

        }else {
            binding.cargoTypeSwitch.setText(getString(R.string.carry)+" "+cargoTypes.get(1).getTitle());
            binding.cargoTypeSwitch.setChecked(false);
            cargoType=cargoTypes.get(1);
            binding.capacityValueText.setText(filter.getCapacity()+"  کیلوگرم");
            binding.capacitySlider.setValueFrom(0);
            binding.capacitySlider.setValueTo(900);
        }
        binding.capacitySlider.setValue(filter.getCapacity());

        // Looks up the preset vehicle type id in the loaded list and shows its title. With no
        // match, the field and vehicleType are left as they were.
        if (vehicleTypes!=null&&vehicleTypes.size()>0&&filter.getVehicleType()!=null){
            for (int i = 0; i < vehicleTypes.size(); i++) {
                if (vehicleTypes.get(i).getId()==filter.getVehicleType()){
                    vehicleType=vehicleTypes.get(i);
                    binding.vehicleTypeInput.getEditText().setText(String.format(Locale.getDefault(),"%s",vehicleType.getTitle()));
                }
            }
        }
    }

    /**
     * Returns the views to the first cargo type with capacity 0 in a 0–50 range and clears both
     * location fields, the vehicle type and the selections. The filter becomes a fresh object
     * holding only the cargo type id, so an object given through setFilter is no longer modified.
     * Any exception, for example from cargoTypes still being null before init data arrives, is
     * caught and ends the reset at that step.
     */
    public void resetFilter(){

        try {

            binding.cargoTypeSwitch.setText(getString(R.string.carry)+" "+cargoTypes.get(0).getTitle());
            cargoType=cargoTypes.get(0);
            binding.capacityRangeText.setText("ظرفیت (0, 50) نفر");
            binding.capacityValueText.setText( "0 نفر");
            binding.capacitySlider.setValueFrom(0);
            binding.capacitySlider.setValueTo(50);
            binding.capacitySlider.setValue(0);
            binding.capacitySlider.postInvalidate();
            binding.capacitySlider.refreshDrawableState();
            // If the switch was off and its listener is attached, this fires onCargoTypeChanged,
            // which applies the same first-type setup again.
            binding.cargoTypeSwitch.setChecked(true);
            binding.originInput.getEditText().setText("");
            binding.destInput.getEditText().setText("");
            binding.vehicleTypeInput.getEditText().setText("");
            filter=new ADonateSubjectCarFilter();
            filter.setCargoType(cargoType.getId());
            originCity=null;
            originCountry=null;
            destCity=null;
            destCountry=null;
            vehicleType=null;

        }catch (Exception e){

        }

    }

    /**
     * Runs from onCreateView and from both snackbar retry actions. ViewModelProviders.of(this)
     * scopes both view models to this fragment, so a retry reaches the same instances.
     */
    public final void loadInitialData(){

        var initModel= ViewModelProviders.of(this).get(DonateSubjetCarInitViewModel.class);
        initModel.init();
        // Observers use the fragment as lifecycle owner, so LiveData delivers results only while
        // it is at least started.
        initModel.getInitRepository().observe(this, this::onInitDataLoaded);

        registerViewModel= ViewModelProviders.of(this).get(SanaRegisterViewModel.class);
        registerViewModel.getCountries().observe(this, this::onCountriesLoaded);
        registerViewModel.getCities().observe(this,this::onCitiesLoaded);
    }


    /**
     * A non-null result stores both type lists. Throughout the sheet, index 0 of cargoTypes is the
     * checked-switch type and index 1 the unchecked one. A null result shows an indefinite
     * snackbar whose retry reloads, with the message chosen by whether the device is connected.
     */
    private void onInitDataLoaded(DonateSubjectCarInitResponse response) {


        if(response.getResult()!=null){
            cargoTypes = response.getResult().getCargoTypes();
            vehicleTypes= response.getResult().getVehicleTypes();

            binding.cargoTypeSwitch.setText(getString(R.string.carry)+" "+cargoTypes.get(0).getTitle());
            cargoType=cargoTypes.get(0);
            // While editing, the preset cargo type stays on the filter, and updateCargoViews below
            // rebuilds the views from it.
            if (!editing){
                filter.setCargoType(cargoType.getId());
                binding.cargoTypeSwitch.setChecked(true);
                binding.capacityRangeText.setText("ظرفیت (0, 50) نفر");
            }

            // The switch listener is attached after the initial setChecked, so that call does not
            // run onCargoTypeChanged.
            binding.cargoTypeSwitch.setOnCheckedChangeListener(this::onCargoTypeChanged);
            if (!editing){
                binding.capacitySlider.setValue(0);
                binding.capacitySlider.setValueFrom(0);
                binding.capacitySlider.setValueTo(50);
                binding.capacityValueText.setText("0 نفر");
            }
            // Added only now, so the default setValue(0) above writes no capacity into the filter.
            // Changes go through the static notifyCapacityChanged.
            binding.capacitySlider.addOnChangeListener((slider, value, fromUser) -> notifyCapacityChanged(this, slider, value, fromUser));
            if (editing){
                // Runs after both listeners are attached, so its setChecked and setValue calls can
                // fire them.
                updateCargoViews();
            }

        }else {

            if(NetworkHelper.isConnected(getActivity())){
                Snackbar.make(binding.vehicleTypeInput,getResources().getString(R.string.error_initial_data),Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.retry, DonateCarFilterSheet.this::onRetryInitClicked)
                        .show();
            }else {
                Snackbar.make(binding.vehicleTypeInput,getResources().getString(R.string.not_connect_to_internet),Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.retry, DonateCarFilterSheet.this::onRetryConnectionClicked)
                        .show();
            }


        }
    }

    private void onRetryConnectionClicked(View view) {
        loadInitialData();
    }
    private void onRetryInitClicked(View view) {
        loadInitialData();
    }

    /**
     * An empty result keeps the previous list, which is null on the first load, so the overlay
     * stays visible. If either list is delivered again later, restoreSelections runs again while
     * editing.
     */
    private void onCountriesLoaded(CountryResponse response) {

        if(response.getResult().size()>0){
            countries= response.getResult();
        }

        if(cities!=null && countries!=null){
            binding.loadingProgress.setVisibility(View.GONE);
            binding.loadingOverlay.setVisibility(View.GONE);
            if (editing){
                restoreSelections();
            }
        }


    }
    /**
     * Mirrors onCountriesLoaded for the city list. An empty result keeps the earlier list.
     */
    private void onCitiesLoaded(CityResponse response) {
        if(response.getResult().size()>0){
            cities = response.getResult();
        }

        if (cities != null && countries != null) {
            binding.loadingProgress.setVisibility(View.GONE);
            binding.loadingOverlay.setVisibility(View.GONE);
            // Restoring needs both lists, so it runs from whichever list callback completes them.
            if (editing){
                restoreSelections();
            }

        }

    }


    // **************************** Callbacks ************************************

    private void onCargoTypeChanged(CompoundButton group, boolean isChanged) {

        // Checked selects the first cargo type with a 0–50 range, unchecked the second with 0–900.
        // Each toggle moves the slider to 0. When the value was not already 0, the slider listener
        // then sets the filter's capacity to 0, so a capacity does not carry over between types.
        if(isChanged){
            binding.cargoTypeSwitch.setText(getString(R.string.carry)+" "+cargoTypes.get(0).getTitle());
            cargoType=cargoTypes.get(0);
            filter.setCargoType(cargoType.getId());
            binding.capacityRangeText.setText("ظرفیت (0, 50) نفر");
            binding.capacityValueText.setText("0 نفر");
            binding.capacitySlider.setValueFrom(0);
            binding.capacitySlider.setValueTo(50);
            binding.capacitySlider.setValue(0);
            binding.capacitySlider.postInvalidate();

        }else {
            binding.cargoTypeSwitch.setText(getString(R.string.carry)+" "+cargoTypes.get(1).getTitle());
            cargoType=cargoTypes.get(1);
            filter.setCargoType(cargoType.getId());
            binding.capacityRangeText.setText("ظرفیت (0, 900) کیلوگرم");
            binding.capacityValueText.setText("0 کیلوگرم");
            binding.capacitySlider.setValueFrom(0);
            binding.capacitySlider.setValueTo(900);
            binding.capacitySlider.setValue(0);
            binding.capacitySlider.postInvalidate();
        }
    }

    /**
     * Truncates the float slider value to int, so 37.8 becomes 37. The unit text follows the
     * filter's cargo type id. Id 1 gets the text used with the 0–50 range, and any other id gets
     * the one used with 0–900.
     */
    private void onCapacityChanged(Slider source, float value, boolean fromUser) {
        filter.setCapacity((int) value);
        if (filter.getCargoType() ==1 ){
            binding.capacityValueText.setText(filter.getCapacity()+"  نفر");
        }else {
            binding.capacityValueText.setText(filter.getCapacity()+"  کیلوگرم");
        }
    }

    /**
     * Static bridge called by the slider lambda in onInitDataLoaded. It forwards its arguments
     * unchanged to the given fragment's onCapacityChanged.
     */
    public static void notifyCapacityChanged(DonateCarFilterSheet fragment, Slider s, float v, boolean b) {
        fragment.onCapacityChanged(s,v,b);
    }


    /**
     * Clears any error on the field and opens a new SelectorDialog over the loaded countries.
     * Picking one leads straight into the destination city picker.
     */
    public void showDestCountryPicker(){
        binding.destCountryField.setError(null);
        SelectorDialog picker = SelectorDialog.newInstance(countries);
        picker.setSelectionListener((SelectorDialog.SelectionListener<Country>) this::onDestCountrySelected);
        if (!picker.isAdded()) picker.show(getActivity().getSupportFragmentManager(), "SELECTOR_COUNTRY");
    }

    /**
     * A new country drops any earlier destination city, which could belong to another country.
     * Only the country title shows until a city is picked.
     */
    private void onDestCountrySelected(Country country) {
        destCountry = country;
        destCity = null;
        binding.destInput.getEditText().setText(destCountry.getTitle());
        showDestCityPicker();
    }

    /**
     * Same as the destination side: the origin city is cleared and the origin city picker follows.
     */
    private void onOriginCountrySelected(Country country) {
        originCountry = country;
        originCity = null;
        binding.originInput.getEditText().setText(originCountry.getTitle());
        showOriginCityPicker();
    }

    private void onVehicleTypeSelected(VehicleType veicleType) {
        vehicleType = veicleType;
        binding.vehicleTypeInput.getEditText().setText(String.format(Locale.getDefault(),"%s", vehicleType.getTitle()));
    }

    /**
     * Shows "country ,city" formatted with the default locale. It reads originCountry, which
     * onOriginCountrySelected sets before opening this picker.
     */
    private void onOriginCitySelected(City city) {
        originCity = city;
        binding.originInput.getEditText().setText(String.format(Locale.getDefault(),"%s ,%s",originCountry.getTitle(), originCity.getTitle()));
    }

    private void onDestCitySelected(City city ) {
        destCity = city;
        binding.destInput.getEditText().setText(String.format(Locale.getDefault(),"%s ,%s",destCountry.getTitle(), destCity.getTitle()));
    }

    /**
     * Compares against the country object picked in the current session. The two methods below
     * compare against the ids stored in the filter instead.
     */
    private boolean isInDestCountry(City city) {
        return city.getCountryId() == destCountry.getId();
    }

    private boolean isInOriginCountry(City city) {
        return city.getCountryId() == originCountry.getId();
    }
    /**
     * Used by restoreSelections, where the preset filter ids are the source of the country.
     */
    private boolean matchesOriginCountry(City city) {
        return city.getCountryId() == filter.getOriginCountry();
    }

    private boolean matchesDestCountry(City city) {
        return city.getCountryId() == filter.getDestCountry();
    }


    /**
     * Collects, into a new list, the cities whose country id equals the chosen destination
     * country's. If none match, no picker opens and destCity stays null, so only the country
     * reaches the filter.
     */
    public final void showDestCityPicker() {

        var filteredCities = ItemStream.of(cities).filter(city -> isInDestCountry(city)).collect(Collectors.toCollection(ArrayList::new));

        if (filteredCities!=null && filteredCities.size()>0) {
            SelectorDialog cityPicker = SelectorDialog.newInstance(filteredCities);
            cityPicker.setSelectionListener((SelectorDialog.SelectionListener<City>) this::onDestCitySelected);
            if (!cityPicker.isAdded()) {
                cityPicker.show(getActivity().getSupportFragmentManager(), "SELECTOR_CITY");
            }
        }

    }

    /**
     * Same as showDestCityPicker for the origin side, under its own fragment tag.
     */
    public final void showOriginCityPicker() {
        var filteredCities = ItemStream.of(cities).filter(city -> isInOriginCountry(city)).collect(Collectors.toCollection(ArrayList::new));

        if (filteredCities!=null && filteredCities.size()>0) {
            SelectorDialog cityPicker = SelectorDialog.newInstance(filteredCities);
            cityPicker.setSelectionListener((SelectorDialog.SelectionListener<City>) this::onOriginCitySelected);
            if (!cityPicker.isAdded()) {
                cityPicker.show(getActivity().getSupportFragmentManager(), "SELECTOR_CITY_O");
            }
        }

    }

    /**
     * Lists vehicleTypes as stored by onInitDataLoaded. Picking one sets vehicleType and the field
     * text.
     */
    public final void shoVeicleTypePicker() {
            SelectorDialog veicleTypePicker = SelectorDialog.newInstance(vehicleTypes);
            veicleTypePicker.setSelectionListener((SelectorDialog.SelectionListener<VehicleType>) this::onVehicleTypeSelected);
            if (!veicleTypePicker.isAdded()) {
                veicleTypePicker.show(getActivity().getSupportFragmentManager(), "SELECTOR_VEHICLE_TYPE");
            }
    }

    /**
     * Origin counterpart of showDestCountryPicker, using its own fragment tag.
     */
    public final void showOriginCountryPicker(){
        binding.originCountryField.setError(null);
        SelectorDialog picker = SelectorDialog.newInstance(countries);
        picker.setSelectionListener((SelectorDialog.SelectionListener<Country>) this::onOriginCountrySelected);
        if (!picker.isAdded()) picker.show(getActivity().getSupportFragmentManager(), "SELECTOR_COUNTRY_O");
    }

    /**
     * Runs only while editing, once both lists are loaded. For each side, the preset country id is
     * looked up in countries and its title shown. Then the cities with that country id are scanned
     * for the preset city id, and a match replaces the text with "country ,city". A later match
     * overwrites an earlier one, so with duplicate ids the last wins.
     */
    public final void restoreSelections() {
        if(filter.getOriginCountry()!=null){
            for (int i = 0; i <countries.size() ; i++) {
                if(   countries.get(i).getId()==filter.getOriginCountry()){
                    originCountry=countries.get(i);
                    binding.originInput.getEditText().setText(originCountry.getTitle());
                }
            }


            // Filters by the filter's stored country id rather than originCountry, so the city
            // lookup rests on the preset ids alone.
            var filteredCities = ItemStream.of(cities).filter(city -> matchesOriginCountry(city)).collect(Collectors.toCollection(ArrayList::new));

            if(filter.getOriginCity()!=null){
                for (int i=0;i< filteredCities.size();i++){
                    if(filteredCities.get(i).getId()==filter.getOriginCity()){
                        originCity=filteredCities.get(i);
                        binding.originInput.getEditText().setText(String.format(Locale.getDefault(),"%s ,%s",originCountry.getTitle(),originCity.getTitle()));
                    }
                }
            }

        }

        if(filter.getDestCountry()!=null){
            for (int i = 0; i <countries.size() ; i++) {
                if( countries.get(i).getId()==filter.getDestCountry()){
                    destCountry=countries.get(i);
                    binding.destInput.getEditText().setText(destCountry.getTitle());
                }
            }



            // Destination counterpart of the origin city restore above.
            var filteredCities = ItemStream.of(cities).filter(city -> matchesDestCountry(city)).collect(Collectors.toCollection(ArrayList::new));

            if(filter.getDestCity()!=null){
                for (int i=0;i< filteredCities.size();i++){
                    if(filteredCities.get(i).getId()==filter.getDestCity()){
                        destCity=filteredCities.get(i);
                        binding.destInput.getEditText().setText(String.format(Locale.getDefault(),"%s ,%s",destCountry.getTitle(),destCity.getTitle()));
                    }
                }
            }

        }

    }

}
