package unnamed

interface Scheduler {
    /**
     * Mode is a raw Int, and its meaning is left to implementations.
     */
    fun getMode(): Int
    fun setMode(mode: Int)

    fun getQueue(): TaskQueue<*>?

    fun attach(entry: kotlinx.coroutines.c.d?)
}
