package unnamed

/**
 * Start-up tasks run in order once the user agrees; each returns a line for the log.
 */
interface AppStartup {
    fun startupTasks(): List<() -> String>
}
