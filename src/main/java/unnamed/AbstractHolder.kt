/*
 * Abstract ViewModel base class for subclasses to extend.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class AbstractHolder : ViewModel() {
   init {
      MutableLiveData<Any?>()
   }
}
