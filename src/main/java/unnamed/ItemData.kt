/*
 * A RecyclerView adapter over a mutable list. setItems replaces the whole list and redraws
 * everything, while addAll appends and reports only the inserted range. Every row comes from the
 * one binder, whatever its view type.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The list adapter: one binder builds the rows and fills them with the items.
 */
open class ItemData<T>(private val binder: ViewHolderFactory<*>) : RecyclerView.Adapter<BaseViewHolder>() {
    val items = mutableListOf<T>()

    var onItemClick: ((ItemData<T>, Int, T) -> Unit)? = null

    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addAll(list: List<T>) {
        val start = items.size
        items.addAll(list)
        // start is read before adding, so 3 items plus 2 new ones reports positions 3 and 4 as
        // inserted.
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        binder.createViewHolder(this, parent)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.setOnClickListener {
            // position and item are captured when the row is bound, so a click reports them as
            // they were at the row's last bind. The adapter's handler runs before the holder's
            // handler.
            onItemClick?.invoke(this, position, item)
            holder.onItemClick(this as ItemData<Any?>, item, position)
        }
        holder.bind(item, position)
    }
}
