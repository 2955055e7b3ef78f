/*
 * Base of the list row holders; onItemClick does nothing unless a subclass overrides it.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: Any?, position: Int)

    open fun onItemClick(adapter: ItemData<Any?>, item: Any?, position: Int) {}
}
