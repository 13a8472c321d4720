/*
 * Inflates layout fragment_donate and resolves, once in the constructor, the toolbar, the demand
 * header, the subjects list and the panels for items, cash, ziarat and place, plus the description
 * input and the total text. The demand header is wrapped in its own DemandBinding, whose lookups
 * run inside that header only. The root must be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of layout/fragment_donate: the subjects row, the items of a subject, the cash, ziarat
 * and place panels, the demand header (layout_donate_demand) and the running total.
 */
public final class FragmentDonateBinding {

    /** The demand header of the donate screen in demand mode. */
    public static final class DemandBinding {
        /**
         * Views of the demand header, found only under the header's view.
         */
        private final View rootView;
        public final TextView textSerial;
        public final TextView textDate;
        public final TextView textAddress;
        public final TextView textCollected;
        public final RoundCornerProgressBar progressCollected;

        /**
         * Searching from the header's root keeps ids such as text_date from matching a view of the
         * same id elsewhere on the screen.
         */
        private DemandBinding(View rootView) {
            this.rootView = rootView;
            textSerial = rootView.findViewById(R.id.text_serial);
            textDate = rootView.findViewById(R.id.text_date);
            textAddress = rootView.findViewById(R.id.text_address);
            textCollected = rootView.findViewById(R.id.text_collected);
            progressCollected = rootView.findViewById(R.id.progress_collected);
        }

        public View getRoot() {
            return rootView;
        }
    }

    private final ConstraintLayout rootView;
    public final AppBarBinding toolbar;
    public final DemandBinding layoutDemand;
    public final RecyclerView recyclerSubjects;
    public final View layoutDonateItems;
    public final RecyclerView recyclerDonateItems;
    public final ConstraintLayout layoutItemList;
    public final RecyclerView recyclerItemList;
    public final ConstraintLayout layoutCash;
    public final TextInputLayout inputCashAmount;
    public final ConstraintLayout layoutZiarat;
    public final RecyclerView recyclerZiaratItems;
    public final TextInputLayout inputZiaratAmount;
    public final ConstraintLayout layoutPlace;
    public final TextInputLayout inputPlace;
    public final View buttonSelectPlace;
    public final ProgressBar progressPlaces;
    public final TextInputLayout inputDescription;
    public final TextView textAmountDescription;

    private FragmentDonateBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // The toolbar binding is made from the view with id app_bar.
        toolbar = AppBarBinding.bind(rootView.findViewById(R.id.app_bar));
        // If layout_demand is missing, the header's root is null and the DemandBinding constructor
        // throws NullPointerException on its first lookup.
        layoutDemand = new DemandBinding(rootView.findViewById(R.id.layout_demand));
        recyclerSubjects = rootView.findViewById(R.id.recycler_subjects);
        layoutDonateItems = rootView.findViewById(R.id.layout_donate_items);
        // The donate-items panel and its list are looked up from the screen root, not from the
        // panel.
        recyclerDonateItems = rootView.findViewById(R.id.recycler_donate_items);
        layoutItemList = rootView.findViewById(R.id.layout_item_list);
        recyclerItemList = rootView.findViewById(R.id.recycler_item_list);
        layoutCash = rootView.findViewById(R.id.layout_cash);
        inputCashAmount = rootView.findViewById(R.id.input_cash_amount);
        layoutZiarat = rootView.findViewById(R.id.layout_ziarat);
        recyclerZiaratItems = rootView.findViewById(R.id.recycler_ziarat_items);
        inputZiaratAmount = rootView.findViewById(R.id.input_ziarat_amount);
        layoutPlace = rootView.findViewById(R.id.layout_place);
        inputPlace = rootView.findViewById(R.id.input_place);
        // Typed as a plain View, so the layout may use any view class for the select-place button.
        buttonSelectPlace = rootView.findViewById(R.id.button_select_place);
        progressPlaces = rootView.findViewById(R.id.progress_places);
        inputDescription = rootView.findViewById(R.id.input_description);
        textAmountDescription = rootView.findViewById(R.id.text_amount_description);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentDonateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_donate, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast fails with ClassCastException if the layout's root is changed from a
        // ConstraintLayout; a null parent with attachToParent true throws NullPointerException.
        return new FragmentDonateBinding((ConstraintLayout) root);
    }
}
