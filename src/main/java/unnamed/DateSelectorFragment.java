package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.g$c;

import java.util.LinkedHashSet;

public abstract class DateSelectorFragment<S>  extends Fragment {

  public final LinkedHashSet<SelectionListener<S>> listeners = new LinkedHashSet<>();

  /**
   * The set keeps registration order, and re-adding an existing listener returns false without
   * duplicating it.
   */
  public boolean addListener(g$c listener) {
    return listeners.add(listener);
  }

}
