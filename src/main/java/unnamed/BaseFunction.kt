package unnamed

/** The base of the project's function types: Kotlin's own [Function]. */
typealias BaseFunction<R> = Function<R>
