/*
 * Builds its view in code: a vertical layout holding an app bar titled from R.string.roles and a
 * ListView of role titles read from the stored login. The back button goes to AppNavigator, and
 * the app bar's action button is hidden.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ralnolia.apps.droid.models.ALoginResult;
import com.ralnolia.apps.droid.models.Role;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.arbaeenapp.apps.android.R;

import java.util.ArrayList;

/**
 * Lists the titles of the logged-in user's field-agent (Sana) roles.
 */
public class RoleFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Inflated without attaching, so the app bar can be set up first and then added to the
        // layout below.
        AppBarBinding appBar = AppBarBinding.bind(inflater.inflate(R.layout.app_bar, layout, false));
        appBar.titleText.setText(getString(R.string.roles));
        appBar.actionButton.setVisibility(View.GONE);
        appBar.backButton.setOnClickListener(view -> AppNavigator.getInstance().back());
        layout.addView(appBar.getRoot());

        ArrayList<String> titles = new ArrayList<>();
        ALoginResult user = AppSingleton.getAppSingleton(getActivity()).getUser();
        // With no user, no Sana part or no role list, the list is simply left empty instead of
        // failing.
        if (user != null && user.getProfile().getSana() != null && user.getProfile().getSana().getRoles() != null) {
            for (Role role : user.getProfile().getSana().getRoles()) {
                titles.add(role.getTitle());
            }
        }
        ListView listView = new ListView(inflater.getContext());
        // The titles are gathered once, while the view is built, so roles changed later show only
        // when the view is created again.
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, titles));
        layout.addView(listView);
        return layout;
    }
}
