package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.snackbar.Snackbar;
import com.ralnolia.apps.droid.PaymentReceiptActivity;
import com.ralnolia.apps.droid.models.ADonateHistory;
import com.ralnolia.apps.droid.models.ADonateHistoryFilter;
import com.ralnolia.apps.droid.models.ADonateRecord;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.viewmodels.DonateHistoryListViewModel;

import java.math.BigDecimal;

/**
 * The user's donations, page by page (DonateHistoryListViewModel). A paid one opens its receipt.
 */
public class DonateHistoryFragment extends Fragment {

    public DonateHistoryListViewModel viewModel;
    public View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_donate_list, container, false);
        AppBarBinding appBar = AppBarBinding.bind(root.findViewById(R.id.app_bar));
        appBar.titleText.setText(R.string.donate_history);
        appBar.actionButton.setVisibility(View.GONE);
        appBar.backButton.setOnClickListener(view -> AppContainer.getInstance().getNavigator().back());

        HistoryAdapter adapter = new HistoryAdapter();
        RecyclerView recycler = root.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);

        viewModel = ViewModelLocator.of(this).get(DonateHistoryListViewModel.class);
        viewModel.init(new ADonateHistoryFilter(1, 20));
        viewModel.pagedListLiveData.observe(getViewLifecycleOwner(), adapter::submitList);
        viewModel.networkState.observe(getViewLifecycleOwner(), this::showNetworkState);
        return root;
    }

    private void showNetworkState(NetworkState networkState) {
        if (networkState.getMsg(getActivity()).length() > 0)
            Snackbar.make(root, networkState.getMsg(getActivity()), Snackbar.LENGTH_LONG).show();
    }

    /** The receipt of a paid donation; its total is kept in rial, the receipt shows toman. */
    public void openReceipt(ADonateHistory donate) {
        ADonateRecord record = new ADonateRecord();
        record.setDonateTotal(BigDecimal.valueOf(donate.getTotal()).divide(BigDecimal.TEN));
        record.setSettleRequestDate(donate.getSettleRequestDate());
        if (donate.getDonateSubject() != null) {
            record.setDonateSubjectId(donate.getDonateSubject().getId());
            record.setDonateSubjectTitle(donate.getDonateSubject().getTitle());
            record.setDonateSubjectIcon(donate.getDonateSubject().getIconUrlWithBaseUrl());
        }
        startActivity(new Intent(getActivity(), PaymentReceiptActivity.class).putExtra("DONATE_RECORD", record));
    }

    class HistoryAdapter extends PagedListAdapter<ADonateHistory, RowHolder> {

        HistoryAdapter() {
            super(ADonateHistory.DIFF_CALLBACK);
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(parent);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            ADonateHistory donate = getItem(position);
            if (donate == null)
                return;
            holder.bind(donate.getDonateSubject() != null ? donate.getDonateSubject().getTitle() : "",
                    donate.getFormattedDate() + " - " + getString(donate.isStatus() ? R.string.donate_paid : R.string.donate_not_paid),
                    BigDecimal.valueOf(donate.getTotal()).divide(BigDecimal.TEN) + " " + getString(R.string.toman));
            holder.itemView.setOnClickListener(donate.isStatus() ? view -> openReceipt(donate) : null);
        }
    }

    /** A row of layout/item_donate_row: title, description and amount. */
    static class RowHolder extends RecyclerView.ViewHolder {

        RowHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_donate_row, parent, false));
        }

        void bind(String title, String description, String amount) {
            ((TextView) itemView.findViewById(R.id.text_view_title)).setText(title);
            ((TextView) itemView.findViewById(R.id.text_view_description)).setText(description);
            ((TextView) itemView.findViewById(R.id.text_amount)).setText(amount);
        }
    }
}
