package unnamed

/**
 * A screen or dialog that can show a loading indicator.
 */
interface LoadingView {
    fun showLoading(duration: Long? = null, cancelable: Boolean = true)

    fun onLoadComplete() {}
}
