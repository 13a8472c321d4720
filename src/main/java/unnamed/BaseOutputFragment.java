/*
 * Abstract fragment base that reads an output URI, a primary color and a retry flag from its
 * arguments, tints its container and two buttons from that color, and can show a message dialog
 * with a single OK button. The hosting activity is cast to ResultCallback2 in onAttach, so any
 * activity that attaches a subclass must implement that type or a ClassCastException is thrown.
 * The view fields stay null until onViewCreated runs, and the click handling required by
 * View.OnClickListener is left to subclasses.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public abstract class BaseOutputFragment extends Fragment implements OutputActions, View.OnClickListener {
    public ResultCallback2 host;
    public View rootView;
    public Button retryButton;
    public Button actionButton;
    public int primaryColor;
    public String outputUri;


    public void showDialog(String caption, String caption2) {
        new MessageDialog.Builder(getActivity())
                .setTitle(caption)
                .setMessage(caption2)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = (ResultCallback2) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Runs on every resume, so any fixed orientation the activity requested earlier is
            // cleared while this fragment is in front.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here; a subclass created without an arguments bundle
        // fails with a NullPointerException.
        outputUri = getArguments().getString("output_uri");
        rootView = view.findViewById(ViewIds.container);
        retryButton = view.findViewById(ViewIds.retryButton);
        actionButton = view.findViewById(ViewIds.actionButton);
        primaryColor = getArguments().getInt("primary_color");
        boolean isLightBg = MediaUtils.isLightColor(primaryColor);
        // A light primary color is replaced by a darker one and the buttons get the contrastText
        // color; a dark color is used as given, with defaultText on the buttons.
        if (isLightBg) {
            primaryColor = MediaUtils.darken(primaryColor);
            int foregroundColor = ContextCompat.getColor(view.getContext(), ColorIds.contrastText);
            retryButton.setTextColor(foregroundColor);
            actionButton.setTextColor(foregroundColor);
        } else {
            int foregroundColor = ContextCompat.getColor(view.getContext(), ColorIds.defaultText);
            retryButton.setTextColor(foregroundColor);
            actionButton.setTextColor(foregroundColor);
        }
        rootView.setBackgroundColor(primaryColor);
        // The retry button is hidden only when "allow_retry" is present and false; a missing key
        // counts as true.
        retryButton.setVisibility(getArguments().getBoolean("allow_retry", true) ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getOutputUri() {
        // Reads the arguments again rather than the outputUri field, so it returns a value even
        // before onViewCreated has run.
        return getArguments().getString("output_uri");
    }
}
