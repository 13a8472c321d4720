/*
 * Shows a read-only summary of a vehicle transport donation and sends it to the server on request.
 * newInstance stores the donation in the arguments, onViewCreated reads it into donate, sets up
 * the toolbar and fills the recycler with title/value rows. The submit button calls sendDonate,
 * which enqueues an asynchronous request; an okay status shows a toast and navigates home, any
 * other status shows the server messages in a dialog, and a network failure shows a toast chosen
 * by connectivity. The toolbar action button navigates home without sending anything.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnolia.apps.droid.models.AddNewDonate;
import com.ralnolia.apps.droid.models.TitleValue;
import com.ralnolia.apps.droid.models.responces.BaseResponse;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.utils.DateFormatHelper;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.arbaeenapp.apps.android.R;

import java.util.ArrayList;

public class CarDonateFragment extends Fragment {
    /**
     * Assigned in onCreateView, so it is null before the view is created.
     */
    public CarDonateBinding binding;
    /**
     * Null until onViewCreated reads it from the arguments; sendDonate posts whatever this field
     * holds.
     */
    public AddNewDonate donate;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * arguments reach the instance through newInstance.
     */
    public CarDonateFragment() { }

    public static CarDonateFragment newInstance(AddNewDonate donate) {
        CarDonateFragment fragment = new CarDonateFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onViewCreated.
        bundle.putParcelable("NEW_DONATE",donate);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Casts the host activity to ToolbarHost, so any activity hosting this fragment must implement
     * it or this throws ClassCastException.
     */
    public final void setupHeader() {
        ((ToolbarHost) getActivity()).setSupportActionBar(binding.appBar.getRoot());
        binding.appBar.titleText.setText(getString(R.string.transport_submit));
        binding.appBar.backButton.setVisibility(View.GONE);
        binding.appBar.actionButton.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View v) {
        goToHome();
    }

    public final void sendDonate() {
        // Runs asynchronously; exactly one of the two callbacks below runs when the request
        // finishes.
        ApiUtils.getOptService().sendCarsDonates(donate).enqueue(new ApiCallback<BaseResponse>() {
            @Override
            public void onFailure(ApiCall<BaseResponse> call, Throwable t) {
                t.printStackTrace();
                // Exceptions from the connectivity check or the toast are caught and ignored, so
                // the failure path never throws.
                try {
                    // Chooses between a server-failure message and a no-internet message.
                    boolean isConnected = NetworkHelper.isConnected(getActivity());
                    if (isConnected)
                        Toast.makeText(getActivity(), getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(getActivity(), getString(R.string.not_connect_to_internet), Toast.LENGTH_SHORT).show();
                }catch (Exception ex){
                }
            }

            @Override
            public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
                // A response that arrives after the fragment is detached shows nothing.
                if (!isAdded()) return;
                // A non-2xx response or an empty body falls through to the generic error toast.
                if (response.isSuccessful() && response.body() != null) {
                    // Only the okay status navigates home; every other status keeps the user on
                    // this screen with the server's messages.
                    switch (response.body().getStatus()) {
                        case okay:
                            Toast.makeText(getActivity(), "نذر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
                            AppContainer.getInstance().getNavigator().goHome();
                            break;
                        default:
                            GeneralHelper.showDialogError(getActivity(),response.body().getMessages());
                            break;
                    }
                }else
                    Toast.makeText(getActivity(), getString(R.string.error_response), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onSendClick(View v) { sendDonate(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CarDonateBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The row count is fixed once the adapter is set, so the list does not resize when its
        // contents change.
        binding.recyclerView.setHasFixedSize(true);
        binding.buttonSubmit.setOnClickListener(this::onSendClick);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created through newInstance; without arguments getArguments()
        // returns null and this line throws.
        donate = getArguments().getParcelable("NEW_DONATE");
        setupHeader();
        ArrayList<TitleValue> items = new ArrayList<>();
        // Only the first row carries an icon; the others pass 0.
        items.add(new TitleValue(getResources().getString(R.string.donate_subject),"حمل و نقل",R.drawable.ic_outline_directions_bus_24px));
        items.add(new TitleValue(getResources().getString(R.string.donate_type),donate.getCargoType().getTitle(), 0));
        // Appending "" turns the numeric capacity into text.
        items.add(new TitleValue(getResources().getString(R.string.capacity),donate.getCargoCapacity()+"", 0));
        items.add(new TitleValue(getResources().getString(R.string.vehicle_type),donate.getVehicleType().getTitle(), 0));
        items.add(new TitleValue(getResources().getString(R.string.car_title),donate.getVehicleTitle(), 0));
        items.add(new TitleValue(getResources().getString(R.string.car_color),donate.getVehicleColor(), 0));
        items.add(new TitleValue(getResources().getString(R.string.plate),donate.getVehiclePlateNumber(), 0));
        // Joins the country and city titles with a hyphen, for example country "A" and city "B"
        // give "A-B", and with no city just "A"; the country itself must be non-null.
        items.add(new TitleValue(getResources().getString(R.string.origin),donate.getOriginCountry().getTitle() + (donate.getOriginCity()!=null?"-"+ donate.getOriginCity().getTitle():""), 0));
        items.add(new TitleValue(getResources().getString(R.string.destination),donate.getDestinationCountry().getTitle() + (donate.getDestinationCity()!=null?"-"+ donate.getDestinationCity().getTitle():""), 0));
        // The raw departure date is turned into display text by DateFormatHelper.
        items.add(new TitleValue(getResources().getString(R.string.departure_date), DateFormatHelper.getJalaliDateFormatted(donate.getDepartureDate()), 0));
        TitleValueAdapter adapter = new TitleValueAdapter(items);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Uses the same navigator call as the success path of sendDonate.
     */
    public void goToHome() {
        AppContainer.getInstance().getNavigator().goHome();
    }
}
