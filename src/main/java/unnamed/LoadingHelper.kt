/*
 * Keeps a loading view and container reference for an activity, and a lifecycle observer added at
 * construction nulls both and unregisters itself when the owner reaches ON_DESTROY, so neither
 * reference outlives the destroyed owner.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.privinia.ai.android.base.mvvm.v.BaseActivity

@SuppressLint("InflateParams")
class LoadingHelper(
        activity: BaseActivity<*>,
        lifecycleOwner: BaseActivity<*>
) {
    var loading: View? = null
    var mContainer: ViewGroup? = null
    val activity: AppCompatActivity = activity

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Stop observing and drop the views once the owner is destroyed.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Unregistering here stops the lifecycle from keeping this observer, and with
                    // it the helper, reachable.
                    lifecycleOwner.lifecycle.removeObserver(this)
                    loading = null
                    mContainer = null
                }
            }
        })
    }
}
