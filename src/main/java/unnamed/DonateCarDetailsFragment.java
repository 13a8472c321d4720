/*
 * Shows one car entry as a list of labelled rows, with call and report buttons. The entry either
 * arrives whole as a Parcelable argument or is fetched by id through a view model, whose LiveData
 * feeds onCarLoaded. Both routes end in bindCarDetails. Network state from the view model can show
 * a retry snackbar that fetches again. Reporting needs a logged-in user with a profile; otherwise
 * a snackbar offers the login screen.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnolia.apps.droid.LoginRegisterActivity;
import com.ralnolia.apps.droid.models.ADonateSubjectCar;
import com.ralnolia.apps.droid.models.Product;
import com.ralnolia.apps.droid.models.enums.CargoType;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.enums.ObjectTypes;
import com.ralnolia.apps.droid.models.input.ReportAbuseInput;
import com.ralnolia.apps.droid.models.viewmodels.ADonateCarDetailsViewModel;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class DonateCarDetailsFragment extends Fragment {
    public DonateCarDetailsBinding binding;
    public AppSingleton appSingleton;
    /**
     * Stores the id only when it is positive, so newInstance(0) yields an empty bundle and
     * onViewCreated later reads 0 from getInt's default.
     */
    public static DonateCarDetailsFragment newInstance(int donateCarID) {
        DonateCarDetailsFragment fragment = new DonateCarDetailsFragment();
        Bundle args = new Bundle();
        if(donateCarID > 0) args.putInt("DONATE_CAR_ID", donateCarID);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Id passed to the view model by loadDonateCar; it is set from the arguments only on the fetch
     * path.
     */
    public int donateCarId;
    /**
     * Entry being shown; bindCarDetails treats null as a failed load.
     */
    public ADonateSubjectCar donateSubjectCar;
    public ADonateCarDetailsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DonateCarDetailsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // This runs before the back-button listener below is set, so that later listener replaces
        // the one set here.
        setupShareButton(view);
        appSingleton = AppSingleton.getAppSingleton(getActivity());
        binding.recyclerDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerDetails.setHasFixedSize(true);
        binding.buttonCall.setOnClickListener(this::onCallClicked);
        binding.header.buttonBack.setOnClickListener(this::onBackClicked);
        binding.buttonReport.setOnClickListener(this::onReportClicked);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View itemView, @Nullable Bundle savedInstanceState) {
        try {
            // A Parcelable entry in the arguments takes priority over an id and skips the view
            // model entirely.
            if (getArguments() != null && getArguments().getParcelable("ADonateSubjectCar") != null) {
                donateSubjectCar = getArguments().getParcelable("ADonateSubjectCar");

                // A missing IS_MY_DONATE flag reads as false, so call and report stay visible;
                // INVISIBLE hides them but keeps their layout space.
                if (!getArguments().getBoolean("IS_MY_DONATE")) {
                    binding.buttonCall.setVisibility(View.VISIBLE);
                    binding.buttonReport.setVisibility(View.VISIBLE);
                } else {
                    binding.buttonCall.setVisibility(View.INVISIBLE);
                    binding.buttonReport.setVisibility(View.INVISIBLE);
                }

                bindCarDetails();

            } else {
                // With null arguments this line throws, and the catch below then shows an error
                // toast and navigates back.
                donateCarId = getArguments().getInt("DONATE_CAR_ID");
                initViewModel();
            }
        } catch (Exception e) {
            // Any exception while reading arguments or binding ends here: a long error toast, then
            // back navigation.
            Toast.makeText(getContext(), getResources().getString(R.string.error_unknown), Toast.LENGTH_LONG).show();
            AppContainer.getInstance().getNavigator().back();
        }
    }

    private void showNetworkState(NetworkState networkState) {
        // An empty message shows no snackbar; otherwise the snackbar stays until it is dismissed
        // or its retry action runs.
        if (networkState.getMsg(getActivity()).length() > 0) {
            Snackbar.make(binding.header.container, networkState.getMsg(getActivity()), Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.retry, this::retryLoad)
                    .show();
        }
    }

    /**
     * Retry requests the same donateCarId again through the view model.
     */
    private void retryLoad(View view) {
        this.loadDonateCar();
    }

    /**
     * Each emitted value, null included, replaces the current entry and is bound again.
     */
    private void onCarLoaded(ADonateSubjectCar piece) {
        donateSubjectCar = piece;
        bindCarDetails();
    }

    public void dialPhone() {
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // Dials only the first phone. A missing user, an empty list or no dialer app throws,
            // and the failure shows an error toast.
            callIntent.setData(Uri.parse("tel:" + donateSubjectCar.getUser().getPhones().get(0)));
            startActivity(callIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), getString(R.string.error_unknown), Toast.LENGTH_SHORT).show();
        }
    }

    public void goBack() {
        AppContainer.getInstance().getNavigator().back();
    }

    /**
     * Static so it can serve as a click-listener method reference without an instance; it
     * navigates back.
     */
    public static void openSupport(View view) {
        AppContainer.getInstance().getNavigator().back();
    }

    /**
     * Must run once the view exists, because both observers are tied to getViewLifecycleOwner; the
     * network observer is registered before the load starts.
     */
    public final void initViewModel() {
        viewModel = ViewModelLocator.of(this).get(ADonateCarDetailsViewModel.class);

        // observe the network
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), this::showNetworkState);

        // load donate car
        this.loadDonateCar();
    }

    public final void bindCarDetails() {
        // The title falls back to three dots when getTitle returns null; getTitle is called with
        // the title view's context.
        if (donateSubjectCar != null) {
            // Set title
            binding.textTitle.setText(donateSubjectCar.getTitle(binding.textTitle.getContext()) != null ? donateSubjectCar.getTitle(binding.textTitle.getContext()) : "...");

            // Set details
            ArrayList<Product> productList = new ArrayList<>();
            // Rows are added in fixed display order: vehicle type, capacity, plate, origin,
            // destination, departure date.
            productList.add(new Product(getResources().
                    getString(R.string.vehicle_type), donateSubjectCar.getTypeTitle(), R.drawable.ic_car_gray_24px));
            // The capacity label gets one of two fixed suffixes and one of two icons, both chosen
            // by whether the cargo type is passenger; any other type takes the second choice.
            productList.add(new Product(getResources().getString(R.string.capacity) +
                    (donateSubjectCar.getCargoType() == CargoType.passenger ? " مسافر" : " بار"),
                    donateSubjectCar.getCapacityTitle(), (donateSubjectCar.getCargoType() == CargoType.passenger ? R.drawable.ic_group_gray_24px : R.drawable.ic_truck_gray_24px)));
            productList.add(new Product(getResources().getString(R.string.plate_number), donateSubjectCar.getVehiclePlateNumber(), R.drawable.ic_banner_gray_24px));
            // Formats country then city with a space before the comma, so "A" and "B" give "A ,B";
            // a null part prints as "null".
            productList.add(new Product(getResources().getString(R.string.origin), String.format("%s ,%s", donateSubjectCar.getOriginCountry(), donateSubjectCar.getOriginCity()), R.drawable.ic_outline_location_on_gray_24px));
            productList.add(new Product(getResources().getString(R.string.destination), String.format("%s ,%s", donateSubjectCar.getDestinationCountry(), donateSubjectCar.getDestinationCity()), R.drawable.ic_outline_location_on_gray_24px));
            productList.add(new Product(getResources().getString(R.string.departure_date), donateSubjectCar.getFormattedDate(), R.drawable.ic_date_range_gray_24px));
            // A new adapter replaces any earlier one each time the entry is bound.
            ProductAdapter adapter = new ProductAdapter(productList);
            binding.recyclerDetails.setAdapter(adapter);
        } else {
            // A null entry, from the arguments or the view model, shows an error toast and
            // navigates back.
            Toast.makeText(getActivity(), this.getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
            goBack();
        }
    }

    public final void loadDonateCar() {
        // Observes the LiveData returned for donateCarId until the view is destroyed, passing each
        // value to onCarLoaded.
        viewModel.getDonateSubjectCar(donateCarId).observe(getViewLifecycleOwner(), this::onCarLoaded);
    }

    private void onCallClicked(View view) {
        dialPhone();
    }

    public final void setupShareButton(View view) {
        binding.header.buttonBack.setOnClickListener(DonateCarDetailsFragment::openSupport);
        binding.header.imageAction.setImageResource(R.drawable.ic_share_primary_24dp);
    }

    public void reportAbuse() {
        // A user without a profile counts as logged out; the snackbar stays until its login action
        // runs or it is dismissed.
        if (appSingleton.getUser() == null || appSingleton.getUser().getProfile() == null) {
            Snackbar.make(binding.buttonReport, R.string.login_first, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.login, this::onLoginClicked)
                    .show();
        } else {
            ReportAbuseSheet reportAbuseSheet = new ReportAbuseSheet();
            // The report input carries an empty first field, the object type name and the entry id
            // cast to int.
            reportAbuseSheet.setInput(new ReportAbuseInput("", ObjectTypes.donate_subject_car.toString(), (int) donateSubjectCar.getId()));
            // The sheet is shown only while the fragment is attached to an activity; otherwise
            // nothing is shown.
            if (isAdded() && getActivity() != null) {
                reportAbuseSheet.show(getChildFragmentManager(), "");
            }
        }
    }

    private void onBackClicked(View view) {
        this.goBack();
    }

    private void onReportClicked(View view) {
        reportAbuse();
    }

    /**
     * Starts LoginRegisterActivity from the hosting activity.
     */
    private void onLoginClicked(View view) {
        startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
    }
}
