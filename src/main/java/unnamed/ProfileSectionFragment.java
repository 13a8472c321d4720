/*
 * Builds a bare FrameLayout as its view and, only on a first creation, places a
 * SecondPhoneFragment in it as a child fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.arbaeenapp.apps.android.R;

/**
 * The account section of the profile: holds the second phone number screen.
 */
public class ProfileSectionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // The child transaction finds its container by this id; without it, add would have no view
        // to put the child in.
        layout.setId(R.id.profile_section_container);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On recreation the child fragment manager restores the child by itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.profile_section_container, new SecondPhoneFragment())
                    .commit();
        }
    }
}
