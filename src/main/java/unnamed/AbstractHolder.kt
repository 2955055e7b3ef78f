package unnamed

/**
 * Base ViewModel for holders; it declares no fields of its own.
 */
abstract class AbstractHolder : ViewModel() {
   init {
      MutableLiveData<Any?>()
   }
}
