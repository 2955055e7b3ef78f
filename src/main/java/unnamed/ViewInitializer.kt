package unnamed

/**
 * Screen set-up: views first (from the binding), then data.
 */
interface ViewInitializer<VB> {
    fun VB.initViews() {}

    fun initObserve() {}

    fun initData()
}
