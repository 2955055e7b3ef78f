/*
 * A view holder that passes binding and item clicks to a VBBinder, along with itself, the item and
 * its position.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import com.privinia.ai.android.base.mvvm.v.VBBinder

class BinderItemClickHandler(
    binding: ViewBinding,
    private val binder: VBBinder<Any?, ViewBinding>
) : BindingHolder<Any?, ViewBinding>(binding) {

    override fun bind(item: Any?, position: Int) {
        binder.bindView(this, item, position)
    }

    override fun onItemClick(adapter: ItemData<Any?>, item: Any?, position: Int) {
        binder.handleItemClick(this, item, position)
    }

}
