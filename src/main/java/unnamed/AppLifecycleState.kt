package unnamed

object AppLifecycleState {
    /** True while an activity of the app is started. */
    var state = false
}
