package unnamed

import android.view.View

/** Takes clicks so that they do not reach the views below. */
class SimpleClickListener(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {}
}
