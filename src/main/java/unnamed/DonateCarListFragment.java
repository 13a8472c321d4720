/*
 * Lists transport offers through the paged-list base class. load picks a view model by myOffers,
 * resets paging on the filter, and passes a new CarAdapter with the model's paged data and network
 * state to show. The filter sheet reports back through onFilterSubmitted, which replaces the
 * filter and reloads. Tapping a row pushes a details fragment that carries the offer and the
 * myOffers flag.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arbaeenapp.apps.android.R;
import com.ralnolia.apps.droid.models.ADonateSubjectCar;
import com.ralnolia.apps.droid.models.ADonateSubjectCarFilter;
import com.ralnolia.apps.droid.models.viewmodels.DonateCarListViewModel;
import com.ralnolia.apps.droid.models.viewmodels.DonateMyCarsListViewModel;

/**
 * The transport offers, page by page: everyone's (DonateCarListViewModel, narrowed with
 * DonateCarFilterSheet from the toolbar's button) or, with MY_OFFERS, the user's own
 * (DonateMyCarsListViewModel). A row opens the offer's details.
 */
public class DonateCarListFragment extends PagedListScreen<ADonateSubjectCar> implements DonateCarFilterSheet.FilterListener {

    public static final String ARG_MY_OFFERS = "MY_OFFERS";

    public boolean myOffers;
    public ADonateSubjectCarFilter filter = new ADonateSubjectCarFilter();

    public static DonateCarListFragment newInstance(boolean myOffers) {
        DonateCarListFragment fragment = new DonateCarListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_MY_OFFERS, myOffers);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView because getTitle and load branch on it. With no arguments,
        // the screen shows everyone's offers.
        myOffers = getArguments() != null && getArguments().getBoolean(ARG_MY_OFFERS);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        appBar.actionButton.setText(R.string.filter);
        // Only the list of everyone's offers has a filter button; the user's own list hides it.
        appBar.actionButton.setVisibility(myOffers ? View.GONE : View.VISIBLE);
        appBar.actionButton.setOnClickListener(this::openFilter);
        return view;
    }

    @Override
    protected int getTitle() {
        return myOffers ? R.string.donate_my_offers : R.string.donate_offers;
    }

    /** (Re)starts the list from its first page, with the current filter. */
    @Override
    public void load() {
        // Every load restarts at page 1 with 20 rows. After a filter submit, for example, the list
        // starts over instead of keeping the pages already loaded.
        filter.setPage(1);
        filter.setPageSize(20);
        if (myOffers) {
            DonateMyCarsListViewModel viewModel = ViewModelLocator.of(this).get(DonateMyCarsListViewModel.class);
            // The user's list gets the same filter field. With the filter button hidden, nothing
            // here changes it beyond the paging values set above.
            viewModel.init(filter);
            show(new CarAdapter(), viewModel.pagedListLiveData, viewModel.networkState);
        } else {
            DonateCarListViewModel viewModel = ViewModelLocator.of(this).get(DonateCarListViewModel.class);
            viewModel.init(filter);
            show(new CarAdapter(), viewModel.pagedListLiveData, viewModel.networkState);
        }
    }

    private void openFilter(View view) {
        DonateCarFilterSheet sheet = DonateCarFilterSheet.newInstance(this);
        sheet.setFilter(filter);
        // The sheet opens in editing mode when the current filter has a cargo type set.
        sheet.setEditing(filter.getCargoType() != null);
        sheet.show(getChildFragmentManager(), "FILTER");
    }

    @Override
    public void onFilterSubmitted(ADonateSubjectCarFilter filter) {
        // Replaces the filter with the one from the sheet. load then sets its page back to 1.
        this.filter = filter;
        load();
    }

    /** The offer's details, shown from the row without another load. */
    public void openDetails(ADonateSubjectCar car) {
        DonateCarDetailsFragment fragment = new DonateCarDetailsFragment();
        Bundle args = new Bundle();
        // The details screen receives the row's own offer as a Parcelable, along with myOffers
        // under IS_MY_DONATE.
        args.putParcelable(ADonateSubjectCar.DONATE_CAR, car);
        args.putBoolean(ADonateSubjectCar.IS_MY_DONATE, myOffers);
        fragment.setArguments(args);
        AppContainer.getInstance().getNavigator().push(fragment);
    }

    /** An offer's row: its route, vehicle and date, and its capacity. */
    class CarAdapter extends PagedRowAdapter<ADonateSubjectCar> {

        CarAdapter() {
            super(ADonateSubjectCar.DIFF_CALLBACK);
        }

        @Override
        protected void bind(RowHolder holder, ADonateSubjectCar car) {
            // getTitle needs a Context, so the row's view supplies it.
            holder.title.setText(car.getTitle(holder.itemView.getContext()));
            holder.subtitle.setText(car.getVehicleType() + " - " + car.getFormattedDate());
            holder.value.setText(car.getCapacityTitle());
        }

        @Override
        protected void onItemClick(ADonateSubjectCar car) {
            openDetails(car);
        }
    }
}
