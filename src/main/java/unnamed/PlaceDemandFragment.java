/*
 * On view creation it asks InitViewModel for the initial data. When that data arrives, it builds
 * one row per item of the item-donation subject: the item's title and a number field. counts holds
 * those fields in the same order as the subject's item list, and submit relies on this to pair
 * each entered count with its item by index. submit gathers the positive counts into an
 * APlaceDemand for the user's place and sends it. It reports the outcome with a toast or an error
 * dialog and goes back on success.
 */
package unnamed;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.arbaeenapp.apps.android.R;
import com.ralnolia.apps.droid.models.ADonateItem;
import com.ralnolia.apps.droid.models.ADonateSubject;
import com.ralnolia.apps.droid.models.APlaceDemand;
import com.ralnolia.apps.droid.models.enums.DonateType;
import com.ralnolia.apps.droid.models.enums.ResponseStatus;
import com.ralnolia.apps.droid.models.responces.BaseResponse;
import com.ralnolia.apps.droid.models.responces.InitResponse;
import com.ralnolia.apps.droid.models.viewmodels.InitViewModel;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.GeneralHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Registers a need of the user's place: how many of each donation item it needs. The items are
 * those of the item-donation subject in the initial data.
 */
public class PlaceDemandFragment extends Fragment {

    /**
     * The item-donation subject whose items were laid out; null until the initial data arrives.
     */
    private ADonateSubject subject;
    /**
     * Field i holds the count for item i of subject.getDonateItems().
     */
    private final ArrayList<EditText> counts = new ArrayList<>();
    private LinearLayout itemsLayout;

    public static PlaceDemandFragment newInstance() {
        return new PlaceDemandFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_place_demand, container, false);
        itemsLayout = root.findViewById(R.id.layout_items);
        AppCompatButton submit = root.findViewById(R.id.button_submit);
        submit.setOnClickListener(v -> submit());
        InitViewModel initViewModel = ViewModelProviders.of(this).get(InitViewModel.class);
        initViewModel.init();
        initViewModel.getInitRepository().observe(getViewLifecycleOwner(), this::onInitLoaded);
        return root;
    }

    private void onInitLoaded(InitResponse response) {
        if (response == null || response.getResult() == null || response.getResult().getDonates() == null) return;
        // Clearing first keeps the rows and fields from doubling if the observer is called again.
        itemsLayout.removeAllViews();
        counts.clear();
        for (ADonateSubject s : response.getResult().getDonates()) {
            // Only subjects of type d_item that have an item list produce rows.
            if (s.getIdentifier() != DonateType.d_item || s.getDonateItems() == null) continue;
            subject = s;
            for (ADonateItem item : s.getDonateItems()) {
                LinearLayout row = new LinearLayout(getContext());
                TextView title = new TextView(getContext());
                title.setText(item.getTitle());
                // A zero width with weight 1 gives the title all the room left after the four-ems
                // count field.
                row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                EditText count = new EditText(getContext());
                count.setInputType(InputType.TYPE_CLASS_NUMBER);
                count.setEms(4);
                row.addView(count);
                itemsLayout.addView(row);
                counts.add(count);
            }
        }
    }

    public void submit() {
        ArrayList<ADonateItem> needed = new ArrayList<>();
        // A null subject ends the loop at once, so before the data arrives submit shows the
        // nothing-selected toast.
        for (int i = 0; subject != null && i < counts.size(); i++) {
            String text = counts.get(i).getText().toString().trim();
            // Blank fields and zero are skipped: "0" has signum 0, while "3" becomes an item with
            // amount 3.
            if (text.length() > 0 && new BigDecimal(text).signum() > 0) {
                ADonateItem item = subject.getDonateItems().get(i);
                // The amount is set on the subject's own item object, and that object is what goes
                // into the demand.
                item.setAmount(new BigDecimal(text));
                needed.add(item);
            }
        }
        if (needed.isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.error_validation_not_selected), Toast.LENGTH_SHORT).show();
            return;
        }
        APlaceDemand demand = new APlaceDemand();
        demand.setDonateSubjectId(subject.getId());
        demand.setItems(needed);
        // The place comes from the signed-in user's profile in the app singleton.
        demand.setPlace(AppSingleton.getAppSingleton(getActivity()).getUser().getProfile().getPlace());
        ApiUtils.getOptService().addPlaceDemand(demand).enqueue(new ApiCallback<BaseResponse>() {
            @Override
            public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
                // The reply can arrive after the fragment is detached; getString and getActivity
                // need it attached, so the callback stops.
                if (!isAdded()) return;
                // An HTTP failure or empty body shows the generic error; status okay shows success
                // and goes back; any other status shows the server's messages.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(getActivity(), getString(R.string.error_response), Toast.LENGTH_SHORT).show();
                } else if (response.body().getStatus() == ResponseStatus.okay) {
                    Toast.makeText(getActivity(), getString(R.string.place_demand_success), Toast.LENGTH_SHORT).show();
                    AppContainer.getInstance().getNavigator().back();
                } else {
                    GeneralHelper.showDialogError(getActivity(), response.body().getMessages());
                }
            }

            @Override
            public void onFailure(ApiCall<BaseResponse> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(getActivity(), getString(R.string.error_response_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
