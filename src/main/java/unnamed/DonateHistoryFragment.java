/*
 * Lists the user's donations through the paged-list base class. Each load binds
 * DonateHistoryListViewModel to a new HistoryAdapter. A row shows the amount divided by ten.
 * Tapping a paid row builds an ADonateRecord and starts PaymentReceiptActivity with it under
 * "DONATE_RECORD".
 */
package unnamed;

import android.content.Intent;

import com.arbaeenapp.apps.android.R;
import com.ralnolia.apps.droid.PaymentReceiptActivity;
import com.ralnolia.apps.droid.models.ADonateHistory;
import com.ralnolia.apps.droid.models.ADonateHistoryFilter;
import com.ralnolia.apps.droid.models.ADonateRecord;
import com.ralnolia.apps.droid.models.viewmodels.DonateHistoryListViewModel;

import java.math.BigDecimal;

/**
 * The user's donations, page by page (DonateHistoryListViewModel). A paid one opens its receipt.
 */
public class DonateHistoryFragment extends PagedListScreen<ADonateHistory> {

    public DonateHistoryListViewModel viewModel;

    @Override
    protected int getTitle() {
        return R.string.donate_history;
    }

    @Override
    protected void load() {
        // The model is fetched and initialised again on every load, each time from page 1 with 20
        // rows.
        viewModel = ViewModelLocator.of(this).get(DonateHistoryListViewModel.class);
        viewModel.init(new ADonateHistoryFilter(1, 20));
        show(new HistoryAdapter(), viewModel.pagedListLiveData, viewModel.networkState);
    }

    /** The receipt of a paid donation; its total is kept in rial, the receipt shows toman. */
    public void openReceipt(ADonateHistory donate) {
        ADonateRecord record = new ADonateRecord();
        // Dividing a whole number by ten always gives an exact BigDecimal, so no rounding mode is
        // needed. For example, 25005 becomes 2500.5.
        record.setDonateTotal(BigDecimal.valueOf(donate.getTotal()).divide(BigDecimal.TEN));
        record.setSettleRequestDate(donate.getSettleRequestDate());
        // Without a subject, the record carries only the total and the date.
        if (donate.getDonateSubject() != null) {
            record.setDonateSubjectId(donate.getDonateSubject().getId());
            record.setDonateSubjectTitle(donate.getDonateSubject().getTitle());
            record.setDonateSubjectIcon(donate.getDonateSubject().getIconUrlWithBaseUrl());
        }
        startActivity(new Intent(getActivity(), PaymentReceiptActivity.class).putExtra("DONATE_RECORD", record));
    }

    /** A donation's row: its subject, date and state, and its amount in toman. */
    class HistoryAdapter extends PagedRowAdapter<ADonateHistory> {

        HistoryAdapter() {
            super(ADonateHistory.DIFF_CALLBACK);
        }

        @Override
        protected void bind(RowHolder holder, ADonateHistory donate) {
            // A donation without a subject shows an empty title instead of failing.
            holder.title.setText(donate.getDonateSubject() != null ? donate.getDonateSubject().getTitle() : "");
            holder.subtitle.setText(donate.getFormattedDate() + " - " + getString(donate.isStatus() ? R.string.donate_paid : R.string.donate_not_paid));
            // This is the same division by ten the receipt uses. For example, a total of 150000
            // shows as "15000" followed by the toman label.
            holder.value.setText(BigDecimal.valueOf(donate.getTotal()).divide(BigDecimal.TEN) + " " + getString(R.string.toman));
        }

        /** Only a paid donation has a receipt. */
        @Override
        protected void onItemClick(ADonateHistory donate) {
            if (donate.isStatus())
                openReceipt(donate);
        }
    }
}
