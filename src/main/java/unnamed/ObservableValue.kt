package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData that the collectors update from any thread.
 */
class ObservableValue<T> : MutableLiveData<T>() {
    fun update(value: T) = postValue(value)
}
