/*
 * Wraps a context so that resource lookups go through tint-aware Resources, and keeps at most one
 * live wrapper per base context. wrap first checks shouldWrap, then under a shared lock prunes
 * cleared weak references and reuses a wrapper whose base is the same object, or else creates and
 * records a new one. When vector-enabled tint resources are in use, the wrapper owns a private
 * theme; otherwise theme stays null and theme calls go to the base implementation.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import androidx.appcompat.widget.VectorEnabledTintResources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CompatContextWrapper extends ContextWrapper {

    public final Resources resources;
    public final Resources.Theme theme;

    public CompatContextWrapper(Context base) {
        super(base);

        if (VectorEnabledTintResources.shouldBeUsed()) {
            resources = new VectorEnabledTintResources(this, base.getResources());

            // The new theme starts as a copy of the base context's theme, so styles applied later
            // through setTheme stay local to this wrapper.
            theme = resources.newTheme();
            theme.setTo(base.getTheme());
        } else {
            resources = new TintingResources(this, base.getResources());

            theme = null;
        }
    }

    public static final Object lock = new Object();
    public static ArrayList<WeakReference<CompatContextWrapper>> wrappers;

    /**
     * Prevents double wrapping: returns false for a wrapper, for a context whose resources are
     * already tint-aware, or when vector-enabled tint resources are not in use.
     */
    public static boolean shouldWrap(Context context) {
        return !(context instanceof CompatContextWrapper)
                && !(context.getResources() instanceof TintingResources)
                && !(context.getResources() instanceof VectorEnabledTintResources)
                && VectorEnabledTintResources.shouldBeUsed();
    }

    public static Context wrap(Context context) {
        if (!shouldWrap(context)) {
            return context;
        }

        synchronized (lock) {
            if (wrappers == null) {
                wrappers = new ArrayList<>();
            } else {
                // remove null and cleared references
                for (int i = wrappers.size() - 1; i >= 0; i--) {
                    WeakReference<CompatContextWrapper> wrapperRef = wrappers.get(i);
                    if (wrapperRef == null || wrapperRef.get() == null) {
                        // Walking from the end means removing index i never shifts an entry that
                        // has not been visited yet.
                        wrappers.remove(i);
                    }
                }

                // search for wrap object with same base context
                for (int i = wrappers.size() - 1; i >= 0; i--) {
                    WeakReference<CompatContextWrapper> wrapperRef = wrappers.get(i);

                    CompatContextWrapper wrapper = wrapperRef != null ? wrapperRef.get() : null;
                    // Identity comparison: only the same Context object reuses a wrapper, not an
                    // equal one.
                    if (wrapper != null && wrapper.getBaseContext() == context) {
                        return wrapper;
                    }
                }
            }

            // The list holds only weak references, so a wrapper that nothing else uses can be
            // collected and is pruned on a later call.
            CompatContextWrapper wrapper = new CompatContextWrapper(context);

            wrappers.add(new WeakReference<>(wrapper));

            return wrapper;
        }
    }

    @Override
    public void setTheme(int resid) {
        // With a private theme, the style is layered onto it with force set to true, overriding
        // attributes that are already set.
        if (theme == null) {
            super.setTheme(resid);
        } else {
            theme.applyStyle(resid, true);
        }
    }

    @Override
    public AssetManager getAssets() {
        return resources.getAssets();
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public Resources.Theme getTheme() {
        return theme == null ? super.getTheme() : theme;
    }
}
