package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

/**
 * Keeps selector.d in step with this field: a() clears it, b() sets it to the given value. Both
 * then call RangeDateSelector.d with both inputs and the callback.
 */
public final class RangeDateTextWatcher extends com.google.android.material.datepicker.a {
    public final SelectionChangeListener callback;
    public final RangeDateSelector selector;
    public final TextInputLayout startInput;
    public final TextInputLayout endInput;

    @Override
    public final void a() {
        // Because d is cleared before the call, RangeDateSelector.d runs with no value.
        selector.d = null;
        RangeDateSelector.d(selector, startInput, endInput, callback);
    }

    @Override
    public final void b(Long l) {
        selector.d = l;
        RangeDateSelector.d(selector, startInput, endInput, callback);
    }

    public RangeDateTextWatcher(RangeDateSelector rangeDateSelector, String str, SimpleDateFormat simpleDateFormat, TextInputLayout textInputLayout, CalendarConstraints calendarConstraints, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, SelectionChangeListener listener) {
        // The first four arguments go to the superclass. The two layouts stored below are only
        // passed on to RangeDateSelector.d.
        super(str, simpleDateFormat, textInputLayout, calendarConstraints);
        selector = rangeDateSelector;
        startInput = textInputLayout2;
        endInput = textInputLayout3;
        callback = listener;
    }
}
