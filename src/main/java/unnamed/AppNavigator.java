package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One stack of fragments per bottom-bar tab, all in one container. Only the top fragment of the
 * current tab is shown and resumed (it resumes again when shown again, as a screen returned to
 * does); the others stay hidden and paused in the fragment manager, which restores them after
 * a recreation while saveState/init restore the stacks themselves.
 */
public class AppNavigator {

    /** Makes the root fragment of a tab. */
    public interface RootFactory {
        Fragment createRoot(int tabId);
    }

    private static final String STATE_TAB = "NAV_CURRENT_TAB";
    private static final String STATE_STACK = "NAV_STACK_";
    private static final String STATE_COUNTER = "NAV_COUNTER";

    private static AppNavigator instance;

    private FragmentManager fragmentManager;
    private int containerId;
    private RootFactory rootFactory;
    private final LinkedHashMap<Integer, ArrayList<String>> stacks = new LinkedHashMap<>();
    private int currentTab;
    private int counter;
    private boolean pushing;

    public static AppNavigator getInstance() {
        if (instance == null)
            instance = new AppNavigator();
        return instance;
    }

    /**
     * Sets up the stacks for the given tabs, the first being the one shown at the start. With a
     * saved state the stacks and the current tab are taken from it; the fragments themselves are
     * already back in the fragment manager.
     */
    public void init(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId, int[] tabIds, RootFactory rootFactory) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.rootFactory = rootFactory;
        stacks.clear();
        for (int tabId : tabIds)
            stacks.put(tabId, new ArrayList<>());
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_TAB)) {
            for (int tabId : tabIds) {
                ArrayList<String> saved = savedInstanceState.getStringArrayList(STATE_STACK + tabId);
                if (saved != null)
                    stacks.get(tabId).addAll(saved);
            }
            counter = savedInstanceState.getInt(STATE_COUNTER);
            currentTab = savedInstanceState.getInt(STATE_TAB);
        } else {
            counter = 0;
            currentTab = tabIds[0];
            switchTab(currentTab);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Shows the top of the given tab's stack, making its root the first time. */
    public void switchTab(int tabId) {
        ArrayList<String> stack = stacks.get(tabId);
        if (stack == null)
            return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment top = currentFragment();
        if (top != null && tabId != currentTab)
            transaction.hide(top).setMaxLifecycle(top, Lifecycle.State.STARTED);
        currentTab = tabId;
        if (stack.isEmpty()) {
            String tag = nextTag();
            stack.add(tag);
            transaction.add(containerId, rootFactory.createRoot(tabId), tag);
        } else {
            Fragment target = fragmentManager.findFragmentByTag(stack.get(stack.size() - 1));
            if (target != null)
                transaction.show(target).setMaxLifecycle(target, Lifecycle.State.RESUMED);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /** Opens a screen on top of the current tab. */
    public void push(Fragment fragment) {
        String tag = nextTag();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment top = currentFragment();
        if (top != null)
            transaction.hide(top).setMaxLifecycle(top, Lifecycle.State.STARTED);
        transaction.add(containerId, fragment, tag);
        stacks.get(currentTab).add(tag);
        // A screen may close itself while it is created (an id that names nothing): its back then
        // runs once this transaction is done.
        pushing = true;
        try {
            transaction.commitNowAllowingStateLoss();
        } finally {
            pushing = false;
        }
    }

    /** Closes the top screen of the current tab; at the tab's root nothing happens. */
    public void back() {
        if (!isAtRoot())
            popTo(currentTab, stacks.get(currentTab).size() - 1);
    }

    /** Closes every screen of the current tab above its root. */
    public void goHome() {
        popTo(currentTab, 1);
    }

    /** Closes the screens above the roots of all tabs; the current tab stays. */
    public void reset() {
        if (fragmentManager == null)
            return;
        for (Integer tabId : stacks.keySet())
            popTo(tabId, 1);
    }

    public boolean isAtRoot() {
        ArrayList<String> stack = stacks.get(currentTab);
        return stack == null || stack.size() <= 1;
    }

    public Fragment currentFragment() {
        ArrayList<String> stack = stacks.get(currentTab);
        if (fragmentManager == null || stack == null || stack.isEmpty())
            return null;
        return fragmentManager.findFragmentByTag(stack.get(stack.size() - 1));
    }

    public void saveState(Bundle outState) {
        outState.putInt(STATE_TAB, currentTab);
        outState.putInt(STATE_COUNTER, counter);
        for (Map.Entry<Integer, ArrayList<String>> entry : stacks.entrySet())
            outState.putStringArrayList(STATE_STACK + entry.getKey(), entry.getValue());
    }

    /** Removes a tab's screens above its first keep ones; the new top shows if the tab is current. */
    private void popTo(int tabId, int keep) {
        ArrayList<String> stack = stacks.get(tabId);
        if (stack == null || stack.size() <= keep)
            return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        while (stack.size() > keep) {
            Fragment fragment = fragmentManager.findFragmentByTag(stack.remove(stack.size() - 1));
            if (fragment != null)
                transaction.remove(fragment);
        }
        Fragment top = fragmentManager.findFragmentByTag(stack.get(stack.size() - 1));
        if (top != null && tabId == currentTab)
            transaction.show(top).setMaxLifecycle(top, Lifecycle.State.RESUMED);
        if (pushing)
            transaction.commitAllowingStateLoss();
        else
            transaction.commitNowAllowingStateLoss();
    }

    private String nextTag() {
        return "nav_" + (counter++);
    }
}
