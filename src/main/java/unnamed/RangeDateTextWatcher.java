package unnamed;

import androidx.core.util.Pair;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.OnSelectionChangedListener;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

/**
 * Keeps the start of selector's range in step with this field: onInvalidDate() clears it,
 * onValidDate() sets it to the given value. Both then update the selection from both inputs and
 * tell the callback.
 */
public final class RangeDateTextWatcher extends DateFormatTextWatcher {
    public final OnSelectionChangedListener<Pair<Long, Long>> callback;
    public final RangeDateSelector selector;
    public final TextInputLayout startInput;
    public final TextInputLayout endInput;

    @Override
    public final void onInvalidDate() {
        // Because the start is cleared before the update, the range is incomplete.
        updateIfValidTextProposal(null);
    }

    @Override
    public final void onValidDate(Long selection) {
        updateIfValidTextProposal(selection);
    }

    /**
     * A start on or before the selected end (or with no end yet) is selected; a later one marks
     * both inputs with an error and leaves the selection incomplete.
     */
    private void updateIfValidTextProposal(Long start) {
        Long end = selector.getSelection().second;
        if (start != null && end != null && start > end) {
            startInput.setError(" ");
            endInput.setError(" ");
            callback.onIncompleteSelectionChanged();
            return;
        }
        startInput.setError(null);
        endInput.setError(null);
        selector.setSelection(new Pair<>(start, end));
        if (start == null || end == null) {
            callback.onIncompleteSelectionChanged();
        } else {
            callback.onSelectionChanged(selector.getSelection());
        }
    }

    public RangeDateTextWatcher(RangeDateSelector rangeDateSelector, String formatHint, SimpleDateFormat simpleDateFormat, TextInputLayout textInputLayout, CalendarConstraints calendarConstraints, TextInputLayout startTextInput, TextInputLayout endTextInput, OnSelectionChangedListener<Pair<Long, Long>> listener) {
        // The first four arguments go to the superclass. The two layouts stored below are the
        // range's start and end inputs.
        super(formatHint, simpleDateFormat, textInputLayout, calendarConstraints);
        selector = rangeDateSelector;
        startInput = startTextInput;
        endInput = endTextInput;
        callback = listener;
    }
}
