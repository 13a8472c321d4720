package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.lang.ref.WeakReference;

/**
 * Resources over the same assets, display and configuration as the wrapped ones, tied to the
 * context that CompatContextWrapper made them for.
 */
public class TintingResources extends Resources {
    public final WeakReference<Context> contextRef;

    @SuppressWarnings("deprecation")
    public TintingResources(Context context, Resources resources) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        this.contextRef = new WeakReference<>(context);
    }
}
