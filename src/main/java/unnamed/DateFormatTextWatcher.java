/*
 * A TextWatcher for typed date fields: each edit clears the layout's error, then the text is
 * parsed with dateFormat and checked against the date validator in the constraints. Subclasses get
 * one callback per edit. The error shown is formatHint when parsing fails, or the typed text
 * itself when the date parses but the validator rejects it.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;

/**
 * Parses a date field's text with its format. A date that the constraints allow goes to
 * onValidDate (an empty field as null); anything else sets an error and goes to onInvalidDate.
 */
public abstract class DateFormatTextWatcher implements TextWatcher {
    public final String formatHint;
    public final DateFormat dateFormat;
    public final TextInputLayout textInputLayout;
    public final CalendarConstraints constraints;

    public DateFormatTextWatcher(String formatHint, DateFormat dateFormat, TextInputLayout textInputLayout, CalendarConstraints constraints) {
        this.formatHint = formatHint;
        this.dateFormat = dateFormat;
        this.textInputLayout = textInputLayout;
        this.constraints = constraints;
    }

    public abstract void onValidDate(Long day);

    public abstract void onInvalidDate();

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cleared first so that an error from the previous text never outlives an edit that
        // corrects it.
        textInputLayout.setError(null);
        if (s.length() == 0) {
            onValidDate(null);
            return;
        }
        try {
            // getTime gives epoch milliseconds, the value the validator's isValid takes.
            long day = dateFormat.parse(s.toString()).getTime();
            if (constraints.getDateValidator().isValid(day)) {
                onValidDate(day);
                return;
            }
            // The date parsed but falls outside what the constraints allow, so the typed text is
            // shown as the error.
            textInputLayout.setError(s);
        } catch (ParseException e) {
            textInputLayout.setError(formatHint);
        }
        onInvalidDate();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
