/*
 * Tests the conversions in AndroidUtilities between java.util.Date and Android picker widgets. The
 * conversions go both ways: setDate pushes the date or the time of a Date into a picker dialog.
 * getDate builds a new Date from a picker's fields and a reference Date. Two fixed dates, parsed
 * once with a day-month-year pattern, serve as inputs and expected values. The pickers are Mockito
 * mocks, so tests either verify the exact update call or stub the getters.
 */
package it.valladex.mobile.android.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import static org.hamcrest.CoreMatchers.is;
import static org.junit.Assert.assertThat;
import static org.mockito.Mockito.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoMoreInteractions;
import static org.mockito.Mockito.when;

public class AndroidUtilitiesTest
{
    private static final DateFormat DATE_FORMAT;

    private static final Date DATE1;

    private static final Date DATE2;

    /**
     * Both dates and the expected values are parsed with the same default-timezone format, so
     * comparisons do not depend on the zone. A bad literal fails class loading through
     * ExceptionInInitializerError.
     */
    static
    {
        try
        {
            DATE_FORMAT = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            DATE1 = DATE_FORMAT.parse("14-04-2009 10:30");
            DATE2 = DATE_FORMAT.parse("21-05-2010 21:15");
        }
        catch (final ParseException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Test
    public void testSetDateDatePickerDialog()
    {
        final DatePickerDialog datePicker = mock(DatePickerDialog.class);
        AndroidUtilities.setDate(datePicker, DATE1);
        // The picker month is zero-based: April 2009 (month 04 in the pattern) must arrive as 3,
        // and May 2010 as 4.
        verify(datePicker).updateDate(eq(2009), eq(3), eq(14));
        verifyNoMoreInteractions(datePicker);
        AndroidUtilities.setDate(datePicker, DATE2);
        verify(datePicker).updateDate(eq(2010), eq(4), eq(21));
        verifyNoMoreInteractions(datePicker);
    }

    @Test
    public void testGetDateDatePicker()
      throws ParseException
    {
        final DatePicker datePicker = mock(DatePicker.class);

        // Stubbed month 9 is October, so the expected result has "10".
        when(datePicker.getDayOfMonth()).thenReturn(7);
        when(datePicker.getMonth()).thenReturn(9);
        when(datePicker.getYear()).thenReturn(2011);

        // The day, month and year come from the picker, while the hour and minute come from the
        // reference date. For example, 10:30 from DATE1 gives 07-10-2011 10:30.
        assertThat(AndroidUtilities.getDate(datePicker, DATE1), is(DATE_FORMAT.parse("07-10-2011 10:30")));

        when(datePicker.getDayOfMonth()).thenReturn(8);
        when(datePicker.getMonth()).thenReturn(10);
        when(datePicker.getYear()).thenReturn(2012);

        assertThat(AndroidUtilities.getDate(datePicker, DATE2), is(DATE_FORMAT.parse("08-11-2012 21:15")));
    }

    @Test
    public void testSetDateTimePickerDialog()
    {
        final TimePickerDialog timePicker = mock(TimePickerDialog.class);
        AndroidUtilities.setDate(timePicker, DATE1);
        // Only the time of day is pushed, with the hour in 24-hour form: 21:15 becomes
        // updateTime(21, 15). No date call is allowed.
        verify(timePicker).updateTime(eq(10), eq(30));
        verifyNoMoreInteractions(timePicker);
        AndroidUtilities.setDate(timePicker, DATE2);
        verify(timePicker).updateTime(eq(21), eq(15));
        verifyNoMoreInteractions(timePicker);
    }

    @Test
    public void testGetDateTimePicker()
      throws ParseException
    {
        final TimePicker timePicker = mock(TimePicker.class);

        when(timePicker.getCurrentHour()).thenReturn(4);
        when(timePicker.getCurrentMinute()).thenReturn(17);

        // The reverse of the date case: the date part comes from the reference, and the hour and
        // minute come from the picker. 14-04-2009 combined with 4:17 gives 04:17.
        assertThat(AndroidUtilities.getDate(timePicker, DATE1), is(DATE_FORMAT.parse("14-04-2009 04:17")));

        when(timePicker.getCurrentHour()).thenReturn(22);
        when(timePicker.getCurrentMinute()).thenReturn(18);

        assertThat(AndroidUtilities.getDate(timePicker, DATE2), is(DATE_FORMAT.parse("21-05-2010 22:18")));
    }

    @Test
    public void testVisibility()
    {
        // False maps to INVISIBLE, not GONE, so a hidden view still takes up layout space.
        assertThat(AndroidUtilities.visibility(false), is(View.INVISIBLE));
        assertThat(AndroidUtilities.visibility(true),  is(View.VISIBLE));
    }
}
