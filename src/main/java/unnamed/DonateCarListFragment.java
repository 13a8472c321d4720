package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.snackbar.Snackbar;
import com.ralnolia.apps.droid.models.ADonateSubjectCar;
import com.ralnolia.apps.droid.models.ADonateSubjectCarFilter;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.viewmodels.DonateCarListViewModel;
import com.ralnolia.apps.droid.models.viewmodels.DonateMyCarsListViewModel;

/**
 * The transport offers, page by page: everyone's (DonateCarListViewModel, narrowed with
 * DonateCarFilterSheet from the toolbar's button) or, with MY_OFFERS, the user's own
 * (DonateMyCarsListViewModel). A row opens the offer's details.
 */
public class DonateCarListFragment extends Fragment implements DonateCarFilterSheet.FilterListener {

    public static final String ARG_MY_OFFERS = "MY_OFFERS";

    public boolean myOffers;
    public ADonateSubjectCarFilter filter = new ADonateSubjectCarFilter();
    public CarAdapter adapter;
    public View root;

    public static DonateCarListFragment newInstance(boolean myOffers) {
        DonateCarListFragment fragment = new DonateCarListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_MY_OFFERS, myOffers);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myOffers = getArguments() != null && getArguments().getBoolean(ARG_MY_OFFERS);
        root = inflater.inflate(R.layout.fragment_donate_list, container, false);
        AppBarBinding appBar = AppBarBinding.bind(root.findViewById(R.id.app_bar));
        appBar.titleText.setText(myOffers ? R.string.donate_my_offers : R.string.donate_offers);
        appBar.backButton.setOnClickListener(view -> AppContainer.getInstance().getNavigator().back());
        appBar.actionButton.setText(R.string.filter);
        appBar.actionButton.setVisibility(myOffers ? View.GONE : View.VISIBLE);
        appBar.actionButton.setOnClickListener(this::openFilter);

        adapter = new CarAdapter();
        RecyclerView recycler = root.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        load();
        return root;
    }

    /** (Re)starts the list from its first page, with the current filter. */
    public void load() {
        filter.setPage(1);
        filter.setPageSize(20);
        LiveData<PagedList<ADonateSubjectCar>> list;
        LiveData<NetworkState> state;
        if (myOffers) {
            DonateMyCarsListViewModel viewModel = ViewModelLocator.of(this).get(DonateMyCarsListViewModel.class);
            viewModel.init(filter);
            list = viewModel.pagedListLiveData;
            state = viewModel.networkState;
        } else {
            DonateCarListViewModel viewModel = ViewModelLocator.of(this).get(DonateCarListViewModel.class);
            viewModel.init(filter);
            list = viewModel.pagedListLiveData;
            state = viewModel.networkState;
        }
        list.observe(getViewLifecycleOwner(), adapter::submitList);
        state.observe(getViewLifecycleOwner(), this::showNetworkState);
    }

    private void showNetworkState(NetworkState networkState) {
        if (networkState.getMsg(getActivity()).length() > 0)
            Snackbar.make(root, networkState.getMsg(getActivity()), Snackbar.LENGTH_LONG).show();
    }

    private void openFilter(View view) {
        DonateCarFilterSheet sheet = DonateCarFilterSheet.newInstance(this);
        sheet.setFilter(filter);
        sheet.setEditing(filter.getCargoType() != null);
        sheet.show(getChildFragmentManager(), "FILTER");
    }

    @Override
    public void onFilterSubmitted(ADonateSubjectCarFilter filter) {
        this.filter = filter;
        load();
    }

    /** The offer's details, shown from the row without another load. */
    public void openDetails(ADonateSubjectCar car) {
        DonateCarDetailsFragment fragment = new DonateCarDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ADonateSubjectCar.DONATE_CAR, car);
        args.putBoolean(ADonateSubjectCar.IS_MY_DONATE, myOffers);
        fragment.setArguments(args);
        AppContainer.getInstance().getNavigator().push(fragment);
    }

    class CarAdapter extends PagedListAdapter<ADonateSubjectCar, DonateHistoryFragment.RowHolder> {

        CarAdapter() {
            super(ADonateSubjectCar.DIFF_CALLBACK);
        }

        @Override
        public DonateHistoryFragment.RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DonateHistoryFragment.RowHolder(parent);
        }

        @Override
        public void onBindViewHolder(DonateHistoryFragment.RowHolder holder, int position) {
            ADonateSubjectCar car = getItem(position);
            if (car == null)
                return;
            holder.bind(car.getTitle(holder.itemView.getContext()),
                    car.getVehicleType() + " - " + car.getFormattedDate(), car.getCapacityTitle());
            holder.itemView.setOnClickListener(view -> openDetails(car));
        }
    }
}
