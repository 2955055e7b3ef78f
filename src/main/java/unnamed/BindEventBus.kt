package unnamed

/**
 * Marks a screen that registers with EventBus while it lives.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindEventBus
