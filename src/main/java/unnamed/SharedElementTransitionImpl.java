/*
 * Base for fragment transition backends. Subclasses handle a concrete transition type passed
 * around as Object and implement targeting, merging and delayed start. The concrete helpers here
 * walk view trees, compute an on-screen epicenter rectangle and rewrite transition names. Names
 * are how outgoing and incoming shared elements are matched, so several helpers rename views and
 * register one-shot pre-draw listeners that apply or restore names just before the next frame.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("UnknownNullness")
public abstract class SharedElementTransitionImpl {

    public abstract boolean canHandle(Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract Object wrapTransition(Object transition);

    public abstract void addTargets(Object transition, ArrayList<View> views);

    public abstract void setEpicenter(Object transition, View view);

    public abstract void setEpicenterRect(Object transition, Rect epicenter);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract void setSharedElementTargets(Object transition, ArrayList<View> sharedElements,
            ArrayList<View> newSharedElements);

    public abstract void setTargets(Object transition, View view, ArrayList<View> targets);

    public abstract void setTargetsForView(
            Object transitionsInSet,
            View view,
            ArrayList<View> viewsToSet
    );

    public abstract void replaceTargets(Object transition, ArrayList<View> inViews,
            ArrayList<View> toViews);

    public abstract Object mergeTransitionsInSequence(Object exit, Object enter,
	    Object sharedElement);

    public abstract Object mergeTransitionsTogether(Object exit, Object enter, Object sharedElement);

    public abstract void removeTarget(Object transition, View view);

    public abstract void removeTargetView(Object transition, View view);

    public abstract void setupTransitionSet(Object transitionSet, Object enterTransition,
            ArrayList<View> enterViews, Object exitTransition, ArrayList<View> exitViews,
            Object sharedElementTransition,
            ArrayList<View> sharedElementsIn);

    /**
     * Treats null like an empty list.
     */
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Recursively adds the visible leaf views and transition groups under view to views.
     */
    public void collectVisibleViews(ArrayList<View> views, View view) {
        // Views that are not VISIBLE, whether INVISIBLE or GONE, are skipped together with their
        // whole subtree.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // A transition group is added as a single entry, and its children are not visited.
                if (ViewGroupCompat.isTransitionGroup(viewGroup)) {
                    views.add(viewGroup);
                } else {
                    int count = viewGroup.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = viewGroup.getChildAt(i);
                        collectVisibleViews(views, child);
                    }
                }
            } else {
                views.add(view);
            }
        }
    }

    /**
     * Puts every visible view with a transition name into namedViews, keyed by that name.
     */
    public void findNamedViews(Map<String, View> namedViews, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            String transitionName = ViewCompat.getTransitionName(view);
            if (transitionName != null) {
                // Parents are recorded before their children, so when two visible views share a
                // name, the one visited later in this depth-first order overwrites the earlier
                // entry.
                namedViews.put(transitionName, view);
            }
            if (view instanceof ViewGroup) {
                final ViewGroup viewGroup = (ViewGroup) view;
                final int count = viewGroup.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = viewGroup.getChildAt(i);
                    findNamedViews(namedViews, child);
                }
            }
        }
    }

    /**
     * Computes the bounds of View relative to the screen.
     */
    public void getBoundsOnScreen(View view, Rect epicenter) {
        // A view that is not yet laid out leaves epicenter untouched.
        if (!ViewCompat.isLaidOut(view)) {
            return;
        }
        RectF bounds = new RectF();
        bounds.set(0, 0, view.getWidth(), view.getHeight());

        // The view's own transform (scale, rotation, translation) is applied to its local box
        // before the box is shifted into the parent's coordinates.
        Matrix matrix = view.getMatrix();
        matrix.mapRect(bounds);

        bounds.offset(view.getLeft(), view.getTop());

        ViewParent parent = view.getParent();
        // Each ancestor undoes its scroll, applies its transform, then adds its position. Example:
        // a 100x50 view at (10,20), in a parent scrolled down by 5 that sits at (0,200), ends up
        // with top 215 before the root's screen offset is added.
        while (parent instanceof View) {
            View parentView = (View) parent;

            bounds.offset(-parentView.getScrollX(), -parentView.getScrollY());

            matrix = parentView.getMatrix();
            matrix.mapRect(bounds);

            bounds.offset(parentView.getLeft(), parentView.getTop());

            parent = parentView.getParent();
        }

        int[] screenLocation = new int[2];
        // The root view's location on screen is added last, once the loop has reached the top of
        // the hierarchy.
        view.getRootView().getLocationOnScreen(screenLocation);
        bounds.offset(screenLocation[0], screenLocation[1]);

        epicenter.set(Math.round(bounds.left), Math.round(bounds.top),
                Math.round(bounds.right), Math.round(bounds.bottom));
    }

    @SuppressWarnings("unchecked")
    public static void addTransitioningViews(List<View> transitioningViews, View view) {
        // Only entries present before this call count as already collected; start marks where this
        // call's additions begin.
        int start = transitioningViews.size();
        if (containsView(transitioningViews, view, start)) {
            return; // already collected
        }
        // If view has no transition name, nothing is added, and because the loop below walks only
        // entries from start onward, its children are not visited either.
        if (ViewCompat.getTransitionName(view) != null) {
            transitioningViews.add(view);
        }
        // Breadth-first: the list grows while this loop runs, so named children added here are
        // scanned in turn, and a child without a name is neither added nor descended into.
        for (int i = start; i < transitioningViews.size(); i++) {
            View child = transitioningViews.get(i);
            if (child instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) child;
                int count = viewGroup.getChildCount();
                for (int j = 0; j < count; j++) {
                    View grandChild = viewGroup.getChildAt(j);
                    if (!containsView(transitioningViews, grandChild, start)) {
                        if (ViewCompat.getTransitionName(grandChild) != null) {
                            transitioningViews.add(grandChild);
                        }
                    }
                }
            }
        }
    }

    public static boolean containsView(List<View> views, View view, int endIndex) {
        // Compares by identity, over indices 0 to endIndex minus one only.
        for (int i = 0; i < endIndex; i++) {
            View v = views.get(i);
            if (v == view) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns names in the same order as sharedViews, including null for unnamed views, and clears
     * every view's name as a side effect.
     */
    public ArrayList<String> captureTransitionNames(ArrayList<View> sharedViews) {
        ArrayList<String> names = new ArrayList<>();
        final int numSharedViews = sharedViews.size();
        for (int i = 0; i < numSharedViews; i++) {
            View view = sharedViews.get(i);
            names.add(ViewCompat.getTransitionName(view));
            ViewCompat.setTransitionName(view, null);
        }
        return names;
    }

    public void setSharedElementNames(final View root,
            final ArrayList<View> sharedViewsStart, final ArrayList<View> sharedViewsEnd,
            final ArrayList<String> sharedViewsEndNames, final Map<String, String> namesOverride) {
        // The loop bound is the end list's size, so sharedViewsStart must have at least that many
        // entries; sharedViewsEndNames is indexed in parallel with sharedViewsEnd.
        final int endContinue = sharedViewsEnd.size();
        final ArrayList<String> sharedViewsStartNames = new ArrayList<>();
        for (int i = 0; i < endContinue; i++) {
            View view = sharedViewsStart.get(i);
            String name = ViewCompat.getTransitionName(view);
            // Original start names are recorded before any change, so the deferred runnable can
            // put them back.
            sharedViewsStartNames.add(name);
            if (name != null) {
                // Move the start name to the end view that matches the overridden name
                ViewCompat.setTransitionName(view, null);
                // namesOverride must hold every non-null start name; a missing key yields null,
                // and the equals call below then throws.
                String targetName = namesOverride.get(name);
                for (int j = 0; j < endContinue; j++) {
                    View end = sharedViewsEnd.get(j);
                    // Only the first end view whose recorded name matches receives the start name.
                    // Example: start name a maps to b, so the end view recorded as b is renamed a.
                    if (targetName.equals(sharedViewsEndNames.get(j))) {
                        ViewCompat.setTransitionName(end, name);
                        break;
                    }
                }
            }
        }
        // Reads both lists when it runs, not now, so changes made to them before the next pre-draw
        // are what it restores from.
        final Runnable setNames = new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < endContinue; i++) {
                    ViewCompat.setTransitionName(sharedViewsEnd.get(i), sharedViewsEndNames.get(i));
                    ViewCompat.setTransitionName(sharedViewsStart.get(i), sharedViewsStartNames.get(i));
                }
            }
        };

        // Restore the original names before the next draw
        OneShotPreDrawListener.add(root, setNames);
    }

    public void setNameOverridesDelayed(ViewGroup fragmentContainer,
            ArrayList<View> sharedElementsIn, Map<String, String> nameOverrides) {
        // Runs once at the next pre-draw of fragmentContainer, mapping each view's current name
        // through nameOverrides. Example: with {a→b}, a view named a becomes b, and a view named
        // c, having no entry, loses its name.
        OneShotPreDrawListener.add(fragmentContainer, new Runnable() {
            @Override
            public void run() {
                final int numSharedElements = sharedElementsIn.size();
                for (int i = 0; i < numSharedElements; i++) {
                    View view = sharedElementsIn.get(i);
                    String name = ViewCompat.getTransitionName(view);
                    ViewCompat.setTransitionName(view, nameOverrides.get(name));
                }
            }
        });
    }

    public void setNameOverridesOnLayout(View sharedElementsContainer,
            ArrayList<View> sharedElementsIn, Map<String, String> nameOverrides) {
        // The reverse mapping: each named view takes the key whose value equals its current name,
        // so with {a→b} a view named b becomes a; unmatched names become null, and unnamed views
        // are left alone.
        OneShotPreDrawListener.add(sharedElementsContainer, new Runnable() {
            @Override
            public void run() {
                final int numSharedElements = sharedElementsIn.size();
                for (int i = 0; i < numSharedElements; i++) {
                    View view = sharedElementsIn.get(i);
                    String name = ViewCompat.getTransitionName(view);
                    if (name != null) {
                        ViewCompat.setTransitionName(view,
                                findKeyForValue(nameOverrides, name));
                    }
                }
            }
        });
    }

    /**
     * Linear scan returning the first key, in the map's iteration order, whose value equals value,
     * or null if none; value must be non-null.
     */
    public static String findKeyForValue(Map<String, String> map, String value) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Runs the runnable right away.
     *
     * @param transition The transition being operated on
     * @param callback The callback for the transition
     * @param runnable The action to run
     */
    public void runWithCallback(Fragment inFragment,
            Object transition, TransitionCallback callback, final Runnable runnable) {
        // inFragment, transition and callback are not used here; the runnable runs synchronously
        // on the calling thread.
        runnable.run();
    }
}
