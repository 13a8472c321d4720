/*
 * Runs a slide screen on a ViewPager2 whose adapter reads the slides list that addSlide fills, so
 * the list and the adapter's insert notice must change together. Every path that changes the page
 * or a visibility flag ends in updateButtons, which works out all four buttons from the current
 * position and the flags and tints the button bar with the current slide's colour. Back and next
 * do not call setCurrentItem; they scroll the pager's inner RecyclerView by whole page widths so
 * the set duration and interpolator apply, and the page-change callback then updates the buttons
 * as it does after a swipe. addSlide and the show methods touch the views, so onCreate must run
 * first.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.arbaeenapp.apps.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of slides that the user swipes through. Skip jumps to the last slide, back and next move
 * one slide in the set time with the set interpolator, and Done, on the last slide, tells its
 * listener and ends the screen with RESULT_OK. Skip, back and next can be hidden.
 */
public class IntroActivity extends BaseActivity {
    /**
     * Only the arguments of these stored fragments are used; the adapter builds a new fragment for
     * each page from them.
     */
    private final List<SlideFragment> slides = new ArrayList<>();
    private ViewPager2 pager;
    private View buttons, skipButton, backButton, nextButton, doneButton;
    private boolean skipShown = true, backShown = true, nextShown = true;
    /**
     * Milliseconds, used only by back and next; skip and swipes use the pager's own scroll
     * animation.
     */
    private int transitionDuration = 300;
    private Interpolator transitionInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * Called before the result is set and the screen finishes; may be null.
     */
    private View.OnClickListener doneClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        pager = findViewById(R.id.intro_pager);
        buttons = findViewById(R.id.intro_buttons);
        skipButton = findViewById(R.id.button_skip);
        backButton = findViewById(R.id.button_back);
        nextButton = findViewById(R.id.button_next);
        doneButton = findViewById(R.id.button_done);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The adapter creates the page fragment itself, so state on the stored slide that
                // is not in its arguments never reaches the page.
                Fragment slide = new SlideFragment();
                slide.setArguments(slides.get(position).getArguments());
                return slide;
            }

            @Override
            public int getItemCount() {
                return slides.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateButtons();
            }
        });
        // Skip uses the pager's default smooth scroll, not the set duration or interpolator.
        skipButton.setOnClickListener(v -> pager.setCurrentItem(slides.size() - 1));
        backButton.setOnClickListener(v -> moveBy(-1));
        nextButton.setOnClickListener(v -> moveBy(1));
        doneButton.setOnClickListener(v -> {
            if (doneClickListener != null)
                doneClickListener.onClick(v);
            // RESULT_OK is set whether or not a listener was given.
            setResult(RESULT_OK);
            finish();
        });
        // With no slides yet, position 0 counts as last (0 >= -1), so only Done is shown at first.
        updateButtons();
    }

    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        // Only the new last position is reported to the adapter, so slides must be appended at the
        // end.
        pager.getAdapter().notifyItemInserted(slides.size() - 1);
        // Adding a slide can stop the current one from being last: going from 1 to 2 slides at
        // position 0 shows skip and next and hides Done.
        updateButtons();
    }

    public void showSkipButton(boolean show) {
        skipShown = show;
        updateButtons();
    }

    public void showBackButton(boolean show) {
        backShown = show;
        updateButtons();
    }

    public void showNextButton(boolean show) {
        nextShown = show;
        updateButtons();
    }

    public void setPageTransitionDuration(int duration) {
        transitionDuration = duration;
    }

    /**
     * Takes an interpolator resource id and loads it at once.
     */
    public void setPageTransitionInterpolator(int interpolator) {
        transitionInterpolator = AnimationUtils.loadInterpolator(this, interpolator);
    }

    public void setDoneClickListener(View.OnClickListener listener) {
        doneClickListener = listener;
    }

    /** Scrolls the pages by whole slides; pages lie right to left in a right-to-left layout. */
    private void moveBy(int slideCount) {
        // A target outside 0 to size-1 does nothing, so back on the first slide and next on the
        // last are ignored.
        int target = pager.getCurrentItem() + slideCount;
        if (target < 0 || target >= slides.size())
            return;
        // ViewPager2 keeps its pages in a RecyclerView as its first child; scrolling that directly
        // is what lets the duration and interpolator apply.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // With a 1080 px page, next scrolls by +1080 left to right and by -1080 right to left.
        int direction = pager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -1 : 1;
        pages.smoothScrollBy(slideCount * direction * pages.getWidth(), 0, transitionInterpolator, transitionDuration);
    }

    private void updateButtons() {
        int position = pager.getCurrentItem();
        // True on the final slide, and also at position 0 when there are no slides.
        boolean last = position >= slides.size() - 1;
        skipButton.setVisibility(skipShown && !last ? View.VISIBLE : View.GONE);
        backButton.setVisibility(backShown && position > 0 ? View.VISIBLE : View.GONE);
        nextButton.setVisibility(nextShown && !last ? View.VISIBLE : View.GONE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
        // Needs at least one slide, because the colour resource id comes from the slide at the
        // current position.
        if (!slides.isEmpty())
            buttons.setBackgroundColor(ContextCompat.getColor(this, slides.get(position).getButtonsColor()));
    }
}
