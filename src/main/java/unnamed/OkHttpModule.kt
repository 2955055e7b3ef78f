package unnamed

/**
 * The module whose bindings build the OkHttp client and Retrofit (NetworkModule ids 1 and 2).
 */
class OkHttpModule
