/*
 * Abstract fragment that keeps selection listeners in insertion order, without duplicates.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.OnSelectionChangedListener;

import java.util.LinkedHashSet;

public abstract class DateSelectorFragment<S>  extends Fragment {

  public final LinkedHashSet<OnSelectionChangedListener<S>> listeners = new LinkedHashSet<>();

  public boolean addListener(OnSelectionChangedListener<S> listener) {
    // Returns false and adds nothing when an equal listener is already registered.
    return listeners.add(listener);
  }

}
