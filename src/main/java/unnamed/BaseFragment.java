package unnamed;

import androidx.fragment.app.Fragment;

/** The base of the app's screens shown in the main screen's navigator. */
public class BaseFragment extends Fragment {
}
