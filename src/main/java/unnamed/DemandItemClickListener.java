package unnamed;

import android.view.View;

import com.arbaeenapp.apps.android.R;

/** A tap on a row of a need's items puts the cursor in the row's amount field. */
public class DemandItemClickListener implements View.OnClickListener {

    @Override
    public void onClick(View row) {
        View input = row.findViewById(R.id.input_amount);
        if (input != null && input.isEnabled())
            input.requestFocus();
    }
}
