package unnamed;

import android.content.Intent;
import android.graphics.Typeface;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.apps.droid.SanaActivity;
import com.ralnolia.apps.droid.models.ANotification;
import com.ralnolia.apps.droid.models.ANotificationFilter;
import com.ralnolia.apps.droid.models.viewmodels.NotificationListViewModel;
import com.ralnolia.apps.droid.utils.DateFormatHelper;
import com.arbaeenapp.apps.android.R;

import java.util.HashSet;

/**
 * The user's notifications, paged (the navigation_notification tab). The backend marks a page
 * read when it sends it, so the unread ones shown lower the tab's badge. A row opens its object as
 * a notification's tap does.
 */
public class NotificationListFragment extends PagedListScreen<ANotification> {

    private NotificationListViewModel viewModel;
    /** The notifications shown while still unread, counted once each. */
    private final HashSet<Integer> readIds = new HashSet<>();

    /** The rows of the notification list: title, message and date; unread ones in bold. */
    class NotificationAdapter extends PagedRowAdapter<ANotification> {
        NotificationAdapter() {
            super(ANotification.DIFF_CALLBACK);
        }

        @Override
        protected void bind(RowHolder holder, ANotification notification) {
            holder.title.setText(notification.getTitle());
            holder.title.setTypeface(null, "0".equals(notification.getIsRead()) ? Typeface.BOLD : Typeface.NORMAL);
            holder.subtitle.setText(notification.getMessage());
            holder.value.setText(DateFormatHelper.getJalaliDateFormatted(notification.getSentDate()));
        }

        /** Hands the main screen the extras a notification's tap carries. */
        @Override
        protected void onItemClick(ANotification notification) {
            if (notification.getObjectType() == null || !(getActivity() instanceof SanaActivity))
                return;
            ((SanaActivity) getActivity()).onNewIntent(new Intent().putExtra("IS_NOTIFICATION", true)
                    .putExtra("object_type", notification.getObjectType().name())
                    .putExtra("object_id", (long) notification.getObjectId()));
        }
    }

    @Override
    protected int getTitle() {
        return R.string.notifications;
    }

    @Override
    protected void load() {
        viewModel = ViewModelProviders.of(this).get(NotificationListViewModel.class);
        viewModel.init(new ANotificationFilter(1, 20));
        NotificationAdapter notifications = new NotificationAdapter();
        // Pages arrive in the list after their state: the rows are counted as they come.
        notifications.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                countRead();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                countRead();
            }
        });
        show(notifications, viewModel.pagedListLiveData, viewModel.networkState);
    }

    /** Lowers the badge by the unread notifications shown so far. */
    private void countRead() {
        if (adapter.getCurrentList() == null)
            return;
        for (ANotification notification : adapter.getCurrentList()) {
            if (notification != null && "0".equals(notification.getIsRead()))
                readIds.add(notification.getId());
        }
        if (getActivity() instanceof SanaActivity)
            ((SanaActivity) getActivity()).updateNotificationBadge(readIds.size());
    }
}
