/*
 * Shows one date in an EditText, in a format taken from the styled attributes or from a string
 * resource, and opens a DatePickerDialog on touch. A picked date is written back as text, and
 * getDate parses that text with the same format, so the text is the stored value.
 * ValidationAdapter hands getDate to Saripaar validation.
 */
package com.fenbelix.core.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatEditText;

import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;
import com.fenbelix.core.utils.FormatUtility;

import in.rebase.app.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerEditText extends androidx.appcompat.widget.AppCompatEditText implements DatePickerDialog.OnDateSetListener {

    public static class ValidationAdapter implements ViewDataAdapter<DatePickerEditText, Date> {

        @Override
        public Date getData(DatePickerEditText datePickerEditText) {
            return datePickerEditText.getDate();
        }
    }

    public interface DateChange {
        void onDateChange(String date);
    }

    private DatePickerDialog mDatePickerDialog;
    private Calendar mCalendar;
    private DateChange dateChange;
    private String format;

    public DatePickerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of the DatePickerEditText styleable holds the format; it comes back null when
        // absent.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DatePickerEditText, 0, 0);
        format = typedArray.getString(0);
        typedArray.recycle();
        if (format == null) {
            format = context.getResources().getString(R.string.form_date_format);
        }
        bindDateField();
    }


    private void bindDateField() {
        // Returning true consumes each touch, so the EditText's own touch handling does not run,
        // and every touch event calls showDatePicker, which opens the dialog only if it is not
        // already showing.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showDatePicker();
                return true;
            }
        });
        // Starts at the current date, which also sets mCalendar before showDatePicker reads its
        // fields.
        setDate(Calendar.getInstance());
    }

    public void addDateChangeListener(DateChange dateChange) {
        this.dateChange = dateChange;
    }

    public Date getDate() {
        if (mCalendar == null) {
            return null;
        }
        // Overwrites mCalendar's time with the parsed text and then sets the hour to 10, so every
        // returned Date carries that hour.
        mCalendar.setTime(FormatUtility.parseDate(getText().toString(), format));
        mCalendar.set(Calendar.HOUR_OF_DAY, 10);
        return mCalendar.getTime();
    }

    @Override
    public void setHighlightColor(int highlightcolor) {
        super.setHighlightColor(highlightcolor);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, so month index 0 becomes 1; the day-month-year string goes
        // to the listener, then is parsed again with "d-MM-yyyy" and shown in the configured
        // format.
        String date = String.format("%d-%d-%d", dayOfMonth, (month + 1), year);
        if (dateChange != null) {
            dateChange.onDateChange(date);
        }
        setText(FormatUtility.formatDate(FormatUtility.parseDate(date, "d-MM-yyyy"), this.format));
    }

    public void setDate(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        setText(FormatUtility.formatDate(calendar.getTime(), this.format));
        // The calendar is stored as passed in, so a later getDate changes that same object's time.
        this.mCalendar = calendar;
        if (mDatePickerDialog != null) {
            mDatePickerDialog.getDatePicker().updateDate(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    private void showDatePicker() {
        // Built only once, from mCalendar; later dates reach it through the updateDate call in
        // setDate.
        if (mDatePickerDialog == null) {
            mDatePickerDialog = new DatePickerDialog(getContext(), R.style.DatePickerDialog, this, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        }
        if (!mDatePickerDialog.isShowing()) {
            mDatePickerDialog.show();
        }

    }
}
