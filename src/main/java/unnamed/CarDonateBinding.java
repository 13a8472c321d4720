/*
 * Holds the views of the car_donate layout: a ConstraintLayout root with an included app bar, a
 * RecyclerView and a submit button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/car_donate: the summary of a transport offer and its submit button. */
public final class CarDonateBinding {
    private final ConstraintLayout rootView;
    public final AppBarBinding appBar;
    public final RecyclerView recyclerView;
    public final AppCompatButton buttonSubmit;

    private CarDonateBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // The included app bar gets its own AppBarBinding, built from the view with id app_bar.
        appBar = AppBarBinding.bind(rootView.findViewById(R.id.app_bar));
        recyclerView = rootView.findViewById(R.id.recycler);
        buttonSubmit = rootView.findViewById(R.id.button_submit);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CarDonateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so that it gets parent's layout params. It is
        // added to parent only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.car_donate, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast holds only while car_donate's root element is a ConstraintLayout; otherwise it
        // throws ClassCastException.
        return new CarDonateBinding((ConstraintLayout) root);
    }
}
