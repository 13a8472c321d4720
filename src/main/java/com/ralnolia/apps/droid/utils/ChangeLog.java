/*
 * Shows a one-time changelog dialog, using a static map from numeric keys to change lists and a
 * private preferences file that records the user has seen it. isShowDialog and showChangeLogDialog
 * both look up entry 44 and the flag stored under "V44". Once the OK button writes that flag,
 * neither shows the dialog again. The dismiss listener and preferences handle live in static
 * fields shared by every call.
 */
package com.ralnolia.apps.droid.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.arbaeenapp.apps.android.R;

import java.util.HashMap;

@SuppressWarnings({"WeakerAccess", "TextFormatting"})
public class ChangeLog {

    private static final String SHARE_CHANGELOGS = "SHR_CHNGLG";
    private static SharedPreferences preferencesData;
    private static DialogInterface.OnDismissListener dismissListener;
    private static boolean isDialogDismis;
    // Keys are the numbers the methods below look up; each value is a block of lines, each
    // starting with a » marker.
    private static HashMap<Integer, String> changeLogs = new HashMap<>();

    static {
        changeLogs.put(1, "....");

        changeLogs.put(15, "» خروج از برنامه\n" +
                "» ورود به برنامه\n" +
                "» بهبودهای جزئی و گرافیکی دیگر");

        changeLogs.put(17, "» پرداخت نیازهای موکب\n" +
                "» ثبت گزارش نیاز موکب\n" +
                "» مشاهده گزارش تامین نیازها\n" +
                "» افزودن لیست فروشگاه ها در بازارچه\n" +
                "» افزودن نمایش محصولات فروشگاه\n" +
                "» افزودن فیلتر حمل و نقل\n" +
                "» افزودن فیلتر فروشگاه، محصولات و محصولات فروشگاه\n" +
                "» شرکت در نظرسنجی موکب\n" +
                "» افزودن راهنمای گام به گام\n" +
                "» و تغییرات دیگر");

        changeLogs.put(20, "» اضافه شدن اجباری/غیراجباری بودن عنوان فرم" +
                "\n» اضافه شدن حداقل و حداکثر انتخاب گزینه های سوال" +
                "\n» اصلاح دریافت فرم ها بر اساس موقعیت کاربر" +
                "\n» نمایش فرم های ثبت شده کاربر روی نقشه" +
                "\n» ارزیابی روی موکب" +
                "\n» ویرایش ارزیابی قبلی" +
                "\n» اصلاح فرآیند ارسال فرم ها به سامانه" +
                "\n» امکان جستجوی عناوین فرم ها" +
                "\n» ویرایش موکب" +
                "\n» بهبود امکانات فروشگاه" +
                "\n» امکان ثبت گزارش بر روی نیازهای موکب" +
                "\n» و تغییرات دیگر" +
                "\n");
    }

    // Returns false once the V44 flag is saved; otherwise returns true only when entry 44 is
    // present and not blank after trimming.
    public static boolean isShowDialog(Context context) {
        preferencesData = context.getSharedPreferences(SHARE_CHANGELOGS, Context.MODE_PRIVATE);
        if (preferencesData.contains("V44"))
            return false;
        return changeLogs.get(44) != null && changeLogs.get(44).trim().length() > 0;
    }

    // Unlike isShowDialog, this ignores the saved flag and does not trim, so a value made only of
    // spaces still counts as existing.
    public static boolean isExistChangeLog() {
        return changeLogs != null && changeLogs.get(44) != null && changeLogs.get(44).length() > 0;
    }

    // The context must be an Activity because its layout inflater is used. The saved-flag check is
    // repeated here, so once V44 is stored this method does nothing.
    public static void showChangeLogDialog(Context context, DialogInterface.OnDismissListener onDismisListener) {
        dismissListener = onDismisListener;
        preferencesData = context.getSharedPreferences(SHARE_CHANGELOGS, Context.MODE_PRIVATE);
        if (!preferencesData.contains("V44") && changeLogs.get(44).trim().length() > 0) {
            final AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so back presses and outside taps cannot close it; only the OK button
            // dismisses it and saves the flag.
            dialog.setCancelable(false);

            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_change_log, null);
            dialog.setView(view);

            TextView titleTextView = view.findViewById(R.id.text_view_title);
            TextView messageTextView = view.findViewById(R.id.text_view_message);
            AppCompatButton okButton = view.findViewById(R.id.button_ok);

            messageTextView.setText(changeLogs.get(Integer.valueOf(44)));
            titleTextView.setTypeface(FontHelper.setTypeFace(FontHelper.Font.IRANSansBold, context));
            titleTextView.setText(context.getString(R.string.change_log_recent) + " نسخه 0.114.0");

            view.findViewById(R.id.button_ok).setOnClickListener(v -> {
                SharedPreferences.Editor editor = preferencesData.edit();
                editor.putBoolean("V44", true);
                editor.apply();
                dialog.dismiss();
                // The listener is called directly rather than registered on the dialog, so it must
                // not be null, and it runs only after OK is pressed.
                dismissListener.onDismiss(dialog);
            });

            dialog.show();
        }
    }
}
