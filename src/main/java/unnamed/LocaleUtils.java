/*
 * Routes locale layout-direction lookups through a nested helper to
 * TextUtils.getLayoutDirectionFromLocale, which yields the View left-to-right or right-to-left
 * constant.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public final class LocaleUtils {

   public static final Locale EMPTY_LOCALE = new Locale("", "");

   public static int getLayoutDirection(Locale locale) {
      return LocaleUtils.LayoutDirectionHelper.getLayoutDirection(locale);
   }


   public static class LayoutDirectionHelper {
      public static int getLayoutDirection(Locale locale) {
         return TextUtils.getLayoutDirectionFromLocale(locale);
      }
   }
}
