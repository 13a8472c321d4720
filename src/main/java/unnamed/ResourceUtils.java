/*
 * Looks up resources by name, turning missing resources into fallbacks or null instead of
 * exceptions.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceUtils {

    public static String getResourcePackage(Context context) {
        String resourcePackageName;

        try {
            // The package that owns a known Play services string is taken as the resource package;
            // if that string is absent, the context's own package name is used.
            resourcePackageName = context.getResources().getResourcePackageName(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            // fall back to the current context's package name
            resourcePackageName = context.getPackageName();
        }

        return resourcePackageName;
    }

    public static final String getStringByName(String name, Resources resources, String packageName) {

        // getIdentifier returns 0 for an unknown name, which skips the lookup and yields null; for
        // example, a name with no string resource in packageName returns null.
        int resId = resources.getIdentifier(name, "string", packageName);
        String result = null;

        if (resId != 0) {

            try {

                result = resources.getString(resId);
            } catch (Resources.NotFoundException ex) {
                // result stays null
            }
        }

        return result;
    }

}
