package unnamed;

import android.view.View;

import com.ralnolia.apps.droid.models.ADonateItem;

import java.util.ArrayList;

/**
 * The ziarat (pilgrimage by proxy) choices of the ziarat subject, one of which is picked: a tap
 * selects the tapped item alone, then tells the listener.
 */
public class ZiaratItemAdapter extends DonateItemAdapter {

    public interface ZiaratListener extends DonateTypeSelectedCallback {
    }

    public ZiaratItemAdapter(ArrayList<ADonateItem> items, ZiaratListener listener) {
        super(items, listener);
    }

    @Override
    protected void onTap(ADonateItem item, View view, int tapped) {
        for (ADonateItem other : items)
            other.setSelected(other == item);
        notifyDataSetChanged();
    }
}
