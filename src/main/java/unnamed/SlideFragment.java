/*
 * Builds one slide of an intro screen from the Bundle made by its Builder. onCreateView inflates
 * the layout given in the arguments and fills its image, title and description. getButtonsColor
 * lets the intro read the slide's button colour. Every value passes through the arguments, so it
 * is still there after recreation.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.arbaeenapp.apps.android.R;

/**
 * One slide of an IntroActivity: its layout (with image_view, text_view_title and
 * text_view_description) filled with the slide's image, title and description on its background
 * colour. The buttons colour tints the intro's buttons while the slide shows.
 */
public class SlideFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment was not made through Builder.build.
        Bundle args = requireArguments();
        // The chosen layout must contain image_view, text_view_title and text_view_description, or
        // the lookups below fail.
        View view = inflater.inflate(args.getInt("layout"), container, false);
        // backgroundColor is a colour resource id, resolved here through ContextCompat. getInt
        // gives 0 when the key was never set.
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), args.getInt("backgroundColor")));
        ((ImageView) view.findViewById(R.id.image_view)).setImageResource(args.getInt("image"));
        ((TextView) view.findViewById(R.id.text_view_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.text_view_description)).setText(args.getString("description"));
        return view;
    }

    public int getButtonsColor() {
        // Returned as stored, unresolved, and 0 if buttonsColor was never set.
        return requireArguments().getInt("buttonsColor");
    }

    public static class Builder {
        /**
         * Each setter writes into this Bundle, and build hands it to the fragment as its
         * arguments.
         */
        private final Bundle args = new Bundle();

        public Builder title(String title) {
            args.putString("title", title);
            return this;
        }

        public Builder description(String description) {
            args.putString("description", description);
            return this;
        }

        public Builder image(int image) {
            args.putInt("image", image);
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            args.putInt("backgroundColor", backgroundColor);
            return this;
        }

        public Builder buttonsColor(int buttonsColor) {
            args.putInt("buttonsColor", buttonsColor);
            return this;
        }

        public Builder layout(int layout) {
            args.putInt("layout", layout);
            return this;
        }

        public SlideFragment build() {
            SlideFragment slide = new SlideFragment();
            slide.setArguments(args);
            return slide;
        }
    }
}
