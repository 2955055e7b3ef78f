package unnamed

/** Told by the activity lifecycle when the app comes to the foreground or leaves it. */
object AppFocusObserver {
    val listeners = mutableListOf<AppLifecycleListener>()

    fun changed(hasFocus: Boolean) = listeners.toList().forEach { it.onAppFocusChanged(hasFocus) }
}

interface AppLifecycleListener {
    fun onAppFocusChanged(hasFocus: Boolean)
}
