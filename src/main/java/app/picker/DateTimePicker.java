/*
 * Asks for a date and then a time through two dialogs shown one after the other, and hands the
 * combined Calendar to the listener. showDatePicker must come first, because it creates the
 * calendar that the time dialog reads for its start time and that onTimeSelected fills in.
 */
package app.picker;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

public class DateTimePicker {
    private final Context context;
    private Calendar calendar;
    private DateTimeCallback listener;

    public DateTimePicker(Context context) {
        this.context = context;
    }

    private void onDateSelected(DatePicker view, int year, int month, int day) {
        showTimePicker(year, month, day);
    }

    private void onTimeSelected(int year, int month, int day, TimePicker view, int hourOfDay, int minute) {
        // The month is zero-based, as both DatePicker and Calendar use it. Seconds and
        // milliseconds keep the values from when the date dialog opened.
        calendar.set(year, month, day, hourOfDay, minute);
        if (listener != null) {
            listener.onDateTimeSet(calendar);
        }
    }

    /**
     * The chosen date is captured in the lambda, so it reaches onTimeSelected together with the
     * time. The last argument, false, selects the 12-hour clock.
     */
    private void showTimePicker(int year, int month, int day) {
        // 显示时间选择对话框
        new TimePickerDialog(context,
                (view, hour, minute) -> onTimeSelected(year, month, day, view, hour, minute),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                false).show();
    }

    public void setListener(DateTimeCallback listener) {
        this.listener = listener;
    }

    public void showDatePicker() {
        // A new calendar is made on each call, so the time dialog starts at the time the date
        // dialog was opened.
        calendar = Calendar.getInstance();
        // 显示日期选择对话框
        DatePickerDialog datePickerDialog = new DatePickerDialog(context);
        datePickerDialog.setOnDateSetListener(this::onDateSelected);
        datePickerDialog.show();
    }

    public interface DateTimeCallback {
        void onDateTimeSet(Calendar calendar);
    }
}
