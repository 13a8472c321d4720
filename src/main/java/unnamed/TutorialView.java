/*
 * Shows a help overlay in a Dialog. TutorialBuilder collects the texts, colour, fonts, listeners
 * and the id of the view being explained, and build wraps the builder. show then puts a vertical
 * box of two white TextViews into a dialog with no title and places the window just below the
 * target view. Taps on the box go to the click listener, which by default dismisses only when
 * autoDismiss is set, and closing the dialog is reported to the TutorialListener. Each show
 * advances the step counter and then tells the step listener the new step.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * A help overlay: a dimmed full-screen dialog with a title and a text, placed under the view it
 * explains. Built with TutorialBuilder; a tap goes to its click listener.
 */
public class TutorialView {

    public interface OnStepSelectedListener {
        void onStepSelected(TutorialView view, int step);
    }

    private final TutorialBuilder builder;
    private Dialog dialog;

    private TutorialView(TutorialBuilder builder) {
        this.builder = builder;
    }

    public boolean isAutoDismiss() {
        return builder.autoDismiss;
    }

    public void show() {
        FragmentActivity activity = builder.activity;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes raw pixels, so this padding looks smaller on denser screens.
        box.setPadding(48, 48, 48, 48);
        box.setBackgroundColor(builder.mainColor);
        TextView title = new TextView(activity);
        title.setText(builder.title);
        title.setTextColor(Color.WHITE);
        // A single-argument setTextSize is in sp, so this size follows the user's font scale.
        title.setTextSize(18);
        if (builder.titleTypeface != null) title.setTypeface(builder.titleTypeface);
        TextView content = new TextView(activity);
        content.setText(builder.contentText);
        content.setTextColor(Color.WHITE);
        if (builder.contentTypeface != null) content.setTypeface(builder.contentTypeface);
        box.addView(title);
        box.addView(content);
        // The listener receives this TutorialView, not the tapped box, so it can call
        // isAutoDismiss and dismiss.
        box.setOnClickListener(v -> builder.clickListener.onClick(this));

        dialog = new Dialog(activity);
        // The feature must be requested before setContentView on the next line, or the window
        // rejects it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(builder.cancelable);
        // This runs however the dialog closes, whether through dismiss() or a back press when
        // cancelable is true.
        dialog.setOnDismissListener(d -> builder.tutorialListener.onDismissed(this));
        Window window = dialog.getWindow();
        if (window != null) {
            // With a transparent window background only the box's own colour shows, with no dialog
            // frame around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // If the id is unset (0) or no view has it, target is null and the window keeps its
            // default position.
            View target = activity.findViewById(builder.targetViewId);
            if (target != null) {
                int[] at = new int[2];
                target.getLocationOnScreen(at);
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.TOP;
                // Example: a target whose top is 300 px on screen and whose height is 120 px gives
                // y = 420, so with TOP gravity the box starts right under it.
                params.y = at[1] + target.getHeight();
                window.setAttributes(params);
            }
        }
        dialog.show();
        // The counter starts at -1, so the first show reports step 0. A helper shared through
        // setStepHelper numbers several TutorialViews in sequence.
        builder.stepHelper.start();
        if (builder.stepListener != null) builder.stepListener.onStepSelected(this, builder.stepHelper.getStep());
    }

    public void dismiss() {
        // Calling this before show does nothing, because no dialog exists yet.
        if (dialog != null) dialog.dismiss();
    }

    public static class TutorialBuilder {
        private final FragmentActivity activity;
        private int targetViewId;
        private String title, contentText;
        /**
         * These defaults let show use the listeners and the step helper without null checks, so
         * none of them may be set to null. Only stepListener is checked.
         */
        private TutorialClickListener clickListener = new TutorialClickListener();
        private boolean cancelable = true, autoDismiss;
        private TutorialStepHelper stepHelper = new TutorialStepHelper();
        private TutorialListener tutorialListener = new TutorialListener();
        private int mainColor = Color.DKGRAY;
        private Typeface titleTypeface, contentTypeface;
        private OnStepSelectedListener stepListener;

        public TutorialBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        public TutorialBuilder setTargetViewId(int id) { targetViewId = id; return this; }

        public TutorialBuilder setTitle(String t) { title = t; return this; }

        public TutorialBuilder setContentText(String t) { contentText = t; return this; }

        public TutorialBuilder setClickListener(TutorialClickListener l) { clickListener = l; return this; }

        public TutorialBuilder setCancelable(boolean c) { cancelable = c; return this; }

        public TutorialBuilder setStepHelper(TutorialStepHelper h) { stepHelper = h; return this; }

        public TutorialBuilder setTutorialListener(TutorialListener l) { tutorialListener = l; return this; }

        public TutorialBuilder setMainColor(int color) { mainColor = color; return this; }

        public TutorialBuilder setTitleTypeface(Typeface t) { titleTypeface = t; return this; }

        public TutorialBuilder setContentTypeface(Typeface t) { contentTypeface = t; return this; }

        public TutorialBuilder setAutoDismiss(boolean a) { autoDismiss = a; return this; }

        public TutorialBuilder setOnStepSelectedListener(OnStepSelectedListener l) { stepListener = l; return this; }

        /**
         * The builder is kept, not copied, so setter calls after build change what the next show
         * uses.
         */
        public TutorialView build() {
            return new TutorialView(this);
        }
    }
}
