package unnamed

/**
 * Values read from the named system properties; 100 and 16 are the defaults passed.
 */
internal object SemaphoreConstants {
    val maxSpinCycles =
        Integer.getInteger("kotlinx.coroutines.semaphore.maxSpinCycles", 100)

    /**
     * Marker values for semaphore slot states, told apart by their labels.
     */
    val permit = SemaphoreToken("PERMIT")
    val taken = SemaphoreToken("TAKEN")
    val broken = SemaphoreToken("BROKEN")
    val cancelled = SemaphoreToken("CANCELLED")

    val segmentSize =
        Integer.getInteger("kotlinx.coroutines.semaphore.segmentSize", 16)
}
