package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.privinia.ai.android.common.CommonApplication

/**
 * Default ViewModel factories: a ViewModel whose constructor takes repositories gets them from
 * the app's component; others go to the activity's own factory.
 */
object DefaultViewModelFactories {
    @JvmStatic
    fun getActivityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory) = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val ctor = modelClass.constructors.singleOrNull { it.parameterCount > 0 }
                ?: return delegate.create(modelClass, extras)
            val component = CommonApplication.instance!!.component
            return modelClass.cast(ctor.newInstance(*ctor.parameterTypes.map { component.provide(it) }.toTypedArray()))!!
        }
    }
}
