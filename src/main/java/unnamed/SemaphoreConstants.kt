package unnamed

/**
 * Values read through SystemPropertyUtils.systemProp under the named properties; 100 and 16 are
 * the defaults passed.
 */
internal object SemaphoreConstants {
    val maxSpinCycles =
        SystemPropertyUtils.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12)

    /**
     * Marker values for semaphore slot states, told apart by their labels.
     */
    val permit = SemaphoreToken("PERMIT")
    val taken = SemaphoreToken("TAKEN")
    val broken = SemaphoreToken("BROKEN")
    val cancelled = SemaphoreToken("CANCELLED")

    val segmentSize =
        SystemPropertyUtils.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12)
}
