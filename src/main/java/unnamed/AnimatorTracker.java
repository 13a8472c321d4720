/*
 * Pairs drawable-state arrays with value animators in a list, and clears runningAnimator when that
 * animator ends. track attaches one shared end listener to each animator it stores.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * Associate a set of Android view drawable states with animators.
 */
public final class AnimatorTracker {

    public final ArrayList<AnimatorEntry> animators = new ArrayList<>();
    public AnimatorEntry current = null;

    public ValueAnimator runningAnimator = null;

    /**
     * The check is by identity, so the end of any other tracked animator leaves runningAnimator
     * untouched.
     */
    public final Animator.AnimatorListener endListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (runningAnimator == animation) {
                runningAnimator = null;
            }
        }
    };

    /**
     * Adds a new entry on every call and keeps the states array reference as given.
     */
    public void track(int[] states, ValueAnimator animator) {
        AnimatorEntry entry = new AnimatorEntry(states, animator);
        animator.addListener(endListener);
        animators.add(entry);
    }


    public static class AnimatorEntry {
        public final int[] states;
        public final ValueAnimator animator;

        public AnimatorEntry(int[] states, ValueAnimator animator) {
            this.states = states;
            this.animator = animator;
        }
    }
}
