package unnamed

import com.privinia.ai.android.base.mvvm.v.VBBinder

class BinderItemClickHandler(
    binding: ItemBinding,
    private val binder: VBBinder<Any?, ItemBinding>
) : BindingItemHandler<Any?, ItemBinding>(binding) {

    /**
     * Clicks go to the binder, together with this handler, the item and its position.
     */
    override fun onItemClick(adapter: BinderAdapter<Any?>, item: Any?, position: Int) {
        binder.handleItemClick(this, item, position)
    }

}
