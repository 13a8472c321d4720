/*
 * Builds a three-wheel dialog from the values that newInstance stores in plain fields. One change
 * listener, shared by the year and month wheels, keeps the day wheel's upper bound equal to the
 * chosen month's length. The OK button reads all three wheels and passes them to the listener.
 * Nothing is saved in the fragment's arguments, which is why onStart can find the listener null.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.arbaeenapp.apps.android.R;
import com.ralnolia.apps.droid.utils.JalaliCalendar;

/**
 * Picks a day of the Persian calendar: year, month (from 0) and day. OK hands them to the
 * listener.
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;
    /**
     * When this is null, the buttons keep their platform colors.
     */
    private Integer accentColor;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        return dialog;
    }

    public void setAccentColor(int color) {
        accentColor = color;
    }

    /** The days of a Persian month: 31 in the first six, 30 in the next five, 29 or 30 in the last. */
    static int daysInMonth(int year, int month) {
        // month is zero-based. Months 0 to 5 give 31 days, months 6 to 10 give 30, and month 11
        // gives 30 only in a leap year; otherwise daysInMonth(y, 11) is 29.
        if (month < 6)
            return 31;
        if (month < 11 || PersianCalendar.isPersianLeapYear(year))
            return 30;
        return 29;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
        NumberPicker yearPicker = view.findViewById(R.id.picker_year);
        NumberPicker monthPicker = view.findViewById(R.id.picker_month);
        NumberPicker dayPicker = view.findViewById(R.id.picker_day);
        // The year wheel spans 50 years on either side of the starting year. For example, 1402
        // gives 1352 to 1452.
        yearPicker.setMinValue(year - 50);
        yearPicker.setMaxValue(year + 50);
        yearPicker.setValue(year);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(JalaliCalendar.MONTH_NAMES);
        monthPicker.setValue(month);
        dayPicker.setMinValue(1);
        NumberPicker.OnValueChangeListener monthLength = (picker, oldValue, newValue) ->
                dayPicker.setMaxValue(daysInMonth(yearPicker.getValue(), monthPicker.getValue()));
        yearPicker.setOnValueChangedListener(monthLength);
        monthPicker.setOnValueChangedListener(monthLength);
        // This calls the listener once by hand so that the day wheel has its bound before its
        // value is set. The listener reads the wheels, not its own arguments, so the values passed
        // here do not matter.
        monthLength.onValueChange(monthPicker, month, month);
        // Clamps the starting day into 1 to the month's length. For example, day 31 in month 7
        // becomes 30.
        dayPicker.setValue(Math.max(1, Math.min(day, dayPicker.getMaxValue())));
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // The wheels are read at click time, so the listener gets the month
                    // zero-based, as the wheel holds it.
                    if (listener != null)
                        listener.onDateSet(this, yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        if (accentColor != null) {
            // getButton is used only once the dialog is showing, which is why the colors are set
            // in a show listener.
            dialog.setOnShowListener(d -> {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(accentColor);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(accentColor);
            });
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // After a recreation the listener is gone: the dialog closes.
        if (listener == null)
            dismissAllowingStateLoss();
    }
}
