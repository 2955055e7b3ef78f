/*
 * A list holder whose bind step calls the given ViewBinder's bindView with no arguments.
 */
package unnamed

import android.view.View
import com.privinia.ai.android.base.mvvm.v.ViewBinder

class ViewBinderHolder(view: View, private val binder: ViewBinder<Any>) : BaseViewHolder(view) {
    override fun bind(item: Any?, position: Int) {
        binder.bindView()
    }
}
