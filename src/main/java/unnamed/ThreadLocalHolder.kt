package unnamed

/**
 * Loading this object builds four ThreadLocal slots that are not kept anywhere.
 */
object ThreadLocalHolder {
        const val DEFAULT_SLOT = 0

        init {
            // Built once on class load and not kept
            val slots = Array<ThreadLocal<Any>?>(4) { ThreadLocal() }
        }
    }
