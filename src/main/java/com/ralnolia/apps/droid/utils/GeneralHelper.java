/*
 * Static helpers shared across the app. Many of them pass their output through faToEn, which
 * rewrites Persian digits as ASCII, because formatting with the default locale can produce
 * non-ASCII digits. The helpers cover amount grouping and parsing, UTC timestamps and phone
 * numbers; locale switching; keyboard, dialog, dialer and browser actions; content-provider URI
 * checks; an Iranian national-code check digit; and appending log lines to a file. Many methods
 * catch exceptions and fall back to an empty string, null, no action or a toast instead of
 * throwing.
 */
package com.ralnolia.apps.droid.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.ralnolia.apps.droid.models.Country;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.io.FileUtils;


public class GeneralHelper {

    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";
    public static int updateCall = 0;
    public static int notifCount = 0;
    public static int heightMeasureSpec = 0;
    public static int widthMeasureSpec = 0;




    /**
     * Rasterizes a drawable at its intrinsic size into an ARGB_8888 bitmap so it can serve as a
     * Google Maps marker icon. It returns null when the drawable can't be loaded or has a zero or
     * negative size, because createBitmap throws in that case.
     */
    public static BitmapDescriptor bitmapDescriptorFromVector(Context context,
                                                          int vectorResId) {
        try {

            Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
            // A drawable paints into its bounds, which start out empty, so without this call the
            // canvas would stay blank.
            vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight());
            Bitmap bitmap;
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.draw(canvas);
            return BitmapDescriptorFactory.fromBitmap(bitmap);
        } catch (Exception e) {
            return null;
        }
    }


    public static boolean runTask() {
        return true;
    }

    /**
     * Reads with the platform default charset and appends "\n" after every line. As a result
     * "\r\n" endings become "\n", and a final line without a terminator gains one. On IOException
     * or OutOfMemoryError it returns whatever text was read so far, and the stream is closed in
     * the finally block either way.
     */
    public static String convertStreamToString(InputStream is) {

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
        } catch (OutOfMemoryError e) {

        } finally {
            try {
                is.close();
            } catch (IOException e) {

            }
        }
        return sb.toString();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call. A
     * toast is shown if no activity can handle the intent.
     */
    public static void dialCall(Context context, String tel) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + tel));
            context.startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(context, context.getString(R.string.error_unknown), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Maps only the Persian digits U+06F0 to U+06F9. Arabic-Indic digits (U+0660 to U+0669) and
     * all other characters pass through unchanged. A null input throws.
     */
    public static String faToEn(String number) {
        return number
                .replace("۰", "0")
                .replace("۱", "1")
                .replace("۲", "2")
                .replace("۳", "3")
                .replace("۴", "4")
                .replace("۵", "5")
                .replace("۶", "6")
                .replace("۷", "7")
                .replace("۸", "8")
                .replace("۹", "9");
    }

    /**
     * Long.parseLong rejects separators, Persian digits, decimals and empty input, and each of
     * these gives "". Grouping follows the default locale, e.g. "1234567890" becomes
     * "1,234,567,890" under an English locale.
     */
    public static String formatAmount(String amount) {
        try {
            long p = Long.parseLong(amount);
            DecimalFormat format = new DecimalFormat("#,###,###");
            return format.format(p);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same grouping as formatAmount plus the toman suffix. Unparseable input gives "- تومان"
     * rather than an empty string.
     */
    public static String formatAmountToman(String amount) {
        try {
            long p = Long.parseLong(amount);
            DecimalFormat format = new DecimalFormat("#,###,###");
            return format.format(p) + " تومان";
        } catch (Exception e) {
            return "- تومان";
        }
    }

    /**
     * Strips both the ASCII comma and the Arabic thousands separator, then normalizes the digits.
     * For example "۱٬۲۳۴" becomes "1234".
     */
    public static String getAmountWithoutSeparator(String amount) {
        return faToEn(amount.replace(",", "").replace("٬", ""));
    }

    /**
     * Projects only the _data column and returns the first row's value. It returns null when the
     * query returns null or no rows. The cursor is closed on every path, but exceptions from query
     * or getColumnIndexOrThrow propagate to the caller.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                String data = cursor.getString(columnIndex);
                return data;
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Formats the current instant as ISO-8601 in UTC with a literal 'Z'. Because the default
     * locale may format with Persian digits, the output goes through faToEn.
     */
    public static String getDateUTC() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = simpleDateFormat.format(new Date());
        return faToEn(date);
    }

    /**
     * Keeps the last 10 characters of the trimmed input and prefixes the dial code, with "+"
     * rewritten as "00". For example "09121234567" with "+98" becomes "00989121234567". A null
     * country falls back to "0098". Input shorter than 10 characters throws
     * StringIndexOutOfBoundsException, which is not caught.
     */
    public static String getMobileWithCountry(String mobile, Country country) {
        mobile = mobile.trim();
        String last10 = mobile.substring(mobile.length() - 10);
        String code = "0098";
        try {
            code = country.getDialCode();
        } catch (Exception ignored) {
        }
        mobile = code.replace("+", "00") + last10;
        return faToEn(mobile);
    }

    /**
     * Colors the first 13 characters (indices 0 to 12) red and sets them to 12sp in the returned
     * span. Text shorter than 13 characters makes setSpan throw. The line-spacing change is
     * applied to the view directly, while the span is only returned.
     */
    public static Spannable getSpannableTextViewValidation(Context context, MaterialTextView textView, String text) {

        textView.setLineSpacing(3, 1.2f);

        Spannable spannableText = new SpannableString(text);
        spannableText.setSpan(new ForegroundColorSpan(Color.RED), 0, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Converting 12sp to pixels through the display metrics makes the size follow the user's
        // font-scale setting. The cast below truncates the result.
        float pxValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
                context.getResources().getDisplayMetrics());

        spannableText.setSpan(new AbsoluteSizeSpan((int) pxValue), 0, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableText;
    }

    /**
     * The context must be an Activity; any other context fails the cast, the exception is
     * swallowed and nothing happens. The keyboard is hidden only when some view holds focus.
     */
    public static void hideKeyboard(Context context) {
        try {
            View focusedView = ((Activity) context).getCurrentFocus();
            if (focusedView != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The check uses the smaller screen side in dp, so orientation does not matter. For example
     * 1200x1920 px at density 2.0 gives 600x960 dp, and since 600 is not greater than 600 the
     * result is false.
     */
    public static boolean isDeviceTablet(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        float scaleFactor = metrics.density;
        float widthDp = widthPixels / scaleFactor;
        float heightDp = heightPixels / scaleFactor;
        float smallestWidth = Math.min(widthDp, heightDp);
        return smallestWidth > 600;
    }

    /**
     * Weights the first nine digits 10 down to 2 and takes the sum mod 11. The last character must
     * equal the remainder when the remainder is below 2, otherwise 11 minus the remainder. For
     * example "2000000002" gives 20 % 11 = 9 and 11 - 9 = 2, so it is valid. Length is not
     * checked. An empty string throws, and a non-digit last character throws
     * NumberFormatException.
     */
    public static boolean isValidateNationalCode(String code) {

        String checkDigit, nCode;
        int i, j = 0;
        boolean result = false;

        nCode = code.substring(0, code.length() - 1);
        checkDigit = code.substring(code.length() - 1, code.length());

        double sum = 0.0;
        // Positions past index 8 are skipped by the default branch's continue, so they add nothing
        // to the sum.
        for (i = 0; i < nCode.length(); i++) {
            int a = Character.getNumericValue(nCode.charAt(i));
            switch (i) {
                case 0:
                    j = (a * 10);
                    break;
                case 1:
                    j = (a * 9);
                    break;
                case 2:
                    j = (a * 8);
                    break;
                case 3:
                    j = (a * 7);
                    break;
                case 4:
                    j = (a * 6);
                    break;
                case 5:
                    j = (a * 5);
                    break;
                case 6:
                    j = (a * 4);
                    break;
                case 7:
                    j = (a * 3);
                    break;
                case 8:
                    j = (a * 2);
                    break;
                default:
                    continue;
            }
            sum += j;
        }

        // The remainder falls in 0 to 10.
        sum = (sum % 11);
        switch (Integer.parseInt(checkDigit)) {
            case 0:
                if (sum < 2 && 0 == sum) {
                    result = true;
                }
                break;
            case 1:
                // a remainder of 10 also gives check digit 1 (11 - 10)
                if ((sum < 2 && 1 == sum) || 10 == sum) {
                    result = true;
                }
                break;
            default: {
                // Reached only for check digits 2 to 9, so remainders 0 and 1 can never match
                // here.
                if (Integer.parseInt(checkDigit) == (11 - sum)) {
                    result = true;
                }
            }

        }

        return (result);
    }


    /**
     * Appends the value, preceded by a newline, as UTF-8 to a file in the external storage root.
     * The file is named from app_name plus a fixed suffix. FileUtils creates the file if it is
     * missing. The path and name both depend on ApplicationData.appContext, and every failure is
     * printed or ignored.
     */
    public static void log(String value) {
        try {
            String rootPath = StorageHelper.getExternalStoragePath(ApplicationData.appContext);
            File storageDir = new File(rootPath + FOREWARD_SLASH +
                    ApplicationData.appContext.getString(R.string.app_name) + "_ralnolia_0.114.0.txt");

            FileUtils.writeStringToFile(storageDir, '\n' + value, StandardCharsets.UTF_8, true);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }

    /**
     * Chooses the country from the language: ar and ur map to PK, en to US, anything else to IR.
     * It returns false only when both the JVM default locale and the primary configuration locale
     * already equal lang_country, e.g. "en_US". A null lang throws from the string switch.
     */
    public static boolean needLocale(Context context, String lang) {
        String c = "IR";
        switch (lang) {
            case "ar":
            case "ur":
                c = "PK";
                break;
            case "en":
                c = "US";
                break;
        }
        Locale locale = new Locale(lang, c);
        Configuration config = context.getResources().getConfiguration();
        // Before API 24 only the single config.locale field exists; newer versions use the primary
        // entry of the locale list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return !(Locale.getDefault().toString().equals(locale.toString()) && config.getLocales().get(0).toString().equals(locale.toString()));
        } else {
            return !(Locale.getDefault().toString().equals(locale.toString()) && config.locale.toString().equals(locale.toString()));
        }
    }

    /**
     * Removes grouping, normalizes digits and re-groups the amount into the EditText, placing the
     * cursor at the end. An empty or unparseable amount leaves the field unchanged and returns "".
     * Decimals are rounded half-even, so "1234.5" becomes "1,234".
     */
    public static String setAmountWithSeparator(Context context, String amount, EditText editText, TextWatcher txWatcher) {

        String result = "";

        // Detaching the watcher keeps this setText from firing it again, which would otherwise
        // re-enter this method. The catch lets the re-attach below run even when parsing fails.
        editText.removeTextChangedListener(txWatcher);

        try {
            amount = amount.replace(",", "").replace("٬", "");
            if (amount.length() > 0) {
                double v = Double.parseDouble(GeneralHelper.faToEn(amount));
                DecimalFormat decimalFormat = new DecimalFormat("#,###");
                result = decimalFormat.format(v);

                editText.setText(result);
                editText.setSelection(result.length());
            }
        } catch (Exception e) {
        }

        editText.addTextChangedListener(txWatcher);

        return result;
    }

    /**
     * Uses the same language-to-country mapping as needLocale. It sets the JVM default locale, the
     * layout direction (right-to-left for fa, ar and ur) and the resource configuration.
     */
    public static void setLocale(Context context, String lang) {
        String c = "IR";
        switch (lang) {
            case "ar":
            case "ur":
                c = "PK";
                break;
            case "en":
                c = "US";
                break;
        }
        Locale myLocale = new Locale(lang, c);
        Locale.setDefault(myLocale);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.setLayoutDirection(myLocale);
        config.setLocale(myLocale);
        context.createConfigurationContext(config);
        config.locale = myLocale;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
    /**
     * Does nothing when the default locale is already fa_IR.
     */
    public static void setLocaleFa(Context context) {
        String lang = "fa";
        String c = "IR";

        if (!Locale.getDefault().toString().equals("fa_IR")) {
            Locale myLocale = new Locale(lang, c);
            Locale.setDefault(myLocale);
            // A new Configuration is built holding only the locale and layout direction, unlike
            // setLocale, which edits the current configuration.
            Configuration config = new Configuration();
            config.setLayoutDirection(myLocale);
            config.setLocale(myLocale);
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());

        }
    }

    /**
     * The toolbar must contain an ImageButton with id back and a TextView with the title id from
     * the com.rey.material resources. If either is missing, the method fails with a null or cast
     * exception. Tapping back finishes the activity.
     */
    public static void setToolbar(Activity activity, Toolbar toolbar, String title) {
        TextView txtTitle;
        ImageButton btnBash = (ImageButton) toolbar.findViewById(R.id.back);
        txtTitle = (TextView) toolbar.findViewById(com.rey.material.R.id.title);
        txtTitle.setText(title);
        btnBash.setOnClickListener(v -> activity.finish());
    }

    public static void showBrowser(Context context, String url) {
        try {
            if (!URLUtil.isValidUrl(url)) {
                throw new IllegalArgumentException(url);
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            if (!url.contains("http://")) {
                GeneralHelper.showBrowser(context, "http://" + url);
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.error_show_browser), Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * The context must be an Activity. The dialog is skipped while the activity is finishing.
     */
    public static void showDialogError(Context context, ArrayList<String> errors) {
        if (context != null) {
            if (!((Activity) context).isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                Activity activity = (Activity) context;
                LayoutInflater inflater = activity.getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_error, null);

                builder.setView(dialogView);

                TextView textViewTitle = (TextView) dialogView.findViewById(R.id.text_view_title);
                TextView textViewDesc = (TextView) dialogView.findViewById(R.id.text_view_description);
                textViewTitle.setText("خطا! موارد زیر را بررسی و رفع نمایید");
                String desc = "";
                // Each error gets its own line with a trailing newline, and a null or empty list
                // leaves the description empty.
                if (errors != null) {
                    if (errors.size() > 0) {
                        for (int i = 0; i < errors.size(); i++) {
                            desc += errors.get(i) + '\n';
                        }
                    }
                }

                textViewDesc.setText(desc);
                Button buttonOK = (Button) dialogView.findViewById(R.id.button_ok);
                buttonOK.setTypeface(FontHelper.setTypeFace(FontHelper.Font.IRANSans, context));

                // The dialog is created before the listener is set so the click lambda can capture
                // it and dismiss it.
                AlertDialog dialog = builder.create();
                buttonOK.setOnClickListener(view -> dialog.dismiss());
                dialog.show();
            }
        }
    }

    /**
     * Requests the keyboard for the given field with SHOW_IMPLICIT. Exceptions are swallowed.
     */
    public static void showKeyboard(Context context, EditText n) {
        try {
            InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mgr != null) {
                mgr.showSoftInput(n, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The output is in UTC whatever the Calendar's own time zone, because getTime yields the
     * absolute instant.
     */
    public static String getDateUTC(Calendar currentDate) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = currentDate.getTime();
        return faToEn(simpleDateFormat.format(date));
    }

    /**
     * Works from any Context, since the window token comes from the given view rather than from an
     * Activity's focus.
     */
    public static void hideKeyboard(View n, Context context) {
        try {

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(n.getWindowToken(), 0);
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Unlike the Context overload, this one neither catches exceptions nor null-checks the
     * manager. HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Same parsing and half-even rounding as the EditText overload but touches no view. For
     * example "1234567" becomes "1,234,567" under a locale that groups with commas.
     */
    public static String setAmountWithSeparator(String amount) {
        String result = "";
        try {
            amount = amount.replace(",", "").replace("٬", "");
            if (amount.length() > 0) {
                double v = Double.parseDouble(GeneralHelper.faToEn(amount));
                DecimalFormat decimalFormat = new DecimalFormat("#,###");
                result = decimalFormat.format(v);
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * This method and the two below compare the URI authority exactly with a system document
     * provider's authority, and a null authority gives false.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Persian words for 1 to 16. Any other value, including 0 and negatives, falls back to its
     * decimal digits. The words for 1 and 3 end with a zero-width non-joiner.
     */
    public static String convertNumbersToLetters(int num) {
        String converted;
        switch (num) {
            case 1:
                converted = "یک\u200c";
                break;
            case 2:
                converted = "دو";
                break;
            case 3:
                converted = "سه\u200c";
                break;
            case 4:
                converted = "چهار";
                break;
            case 5:
                converted = "پنج";
                break;
            case 6:
                converted = "شش";
                break;
            case 7:
                converted = "هفت";
                break;
            case 8:
                converted = "هشت";
                break;
            case 9:
                converted = "نه";
                break;
            case 10:
                converted = "ده";
                break;
            case 11:
                converted = "یازده";
                break;
            case 12:
                converted = "دوازده";
                break;
            case 13:
                converted = "سیزده";
                break;
            case 14:
                converted = "چهارده";
                break;
            case 15:
                converted = "پانزده";
                break;
            case 16:
                converted = "شانزده";
                break;
            default:
                converted = String.valueOf(num);
        }
        return converted;
    }

    /**
     * Converts dp to pixels, e.g. 8dp at density 2.75 becomes 22.0. On any exception the value is
     * returned unchanged, as if the density were 1.
     */
    public static float getDimension(float value, Context context) {
        try {
            return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()
            );
        } catch (Exception ignored) {
            return value;
        }
    }

    /**
     * True only for the small screen-size bucket; normal, large and xlarge layouts give false.
     */
    public static boolean isDeviceSmall(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    public static Uri resourceIdToUri(Context context, int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName() + FOREWARD_SLASH + resourceId);
    }
}
