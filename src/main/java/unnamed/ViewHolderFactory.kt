/*
 * Contract for creating a BaseViewHolder from ItemData and a parent, and binding ItemData.
 */
package unnamed

import android.view.ViewGroup

interface ViewHolderFactory<D> {
    fun bindViewHolder(data : ItemData<*>)
    fun createViewHolder(data : ItemData<*>,parent: ViewGroup) : BaseViewHolder
}
