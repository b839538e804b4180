/*
 * Copies the fields of a java.util.Date into Android's date and time pickers and back, through a
 * Calendar in the default time zone. Each getter changes only the fields its picker shows, so
 * calling both getters keeps one Date in step with both pickers.
 */
package it.valladex.mobile.android.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

import javax.annotation.Nonnull;

/**
 * Moves dates between java.util.Date and Android's date and time pickers.
 */
public final class AndroidUtilities
{
    /**
     * Only static helpers, so no instances.
     */
    private AndroidUtilities()
    {
    }

    public static void setDate(@Nonnull final DatePickerDialog dialog, @Nonnull final Date date)
    {
        final Calendar calendar = toCalendar(date);
        // Calendar.MONTH counts from zero, like the month of DatePickerDialog, so it passes
        // through unchanged.
        dialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Returns the given date with the year, month and day of the picker; its time is kept.
     */
    @Nonnull
    public static Date getDate(@Nonnull final DatePicker picker, @Nonnull final Date date)
    {
        final Calendar calendar = toCalendar(date);
        // The three-field set leaves the hour, minute and second alone, so a date at 14:30 with
        // the picker on day 5 comes back as day 5 at 14:30.
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTime();
    }

    public static void setDate(@Nonnull final TimePickerDialog dialog, @Nonnull final Date date)
    {
        final Calendar calendar = toCalendar(date);
        dialog.updateTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /**
     * Returns the given date with the hour and minute of the picker; its day is kept.
     */
    @Nonnull
    public static Date getDate(@Nonnull final TimePicker picker, @Nonnull final Date date)
    {
        final Calendar calendar = toCalendar(date);
        // HOUR_OF_DAY runs from 0 to 23, like the picker's 24-hour value; seconds and milliseconds
        // of the given date are kept.
        calendar.set(Calendar.HOUR_OF_DAY, picker.getCurrentHour());
        calendar.set(Calendar.MINUTE, picker.getCurrentMinute());
        return calendar.getTime();
    }

    public static int visibility(final boolean visible)
    {
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        return visible ? View.VISIBLE : View.INVISIBLE;
    }

    @Nonnull
    private static Calendar toCalendar(@Nonnull final Date date)
    {
        // getInstance uses the default time zone and locale, so all fields read and set are local
        // time.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
