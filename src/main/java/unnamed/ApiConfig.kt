package unnamed

object ApiConfig {
    /** The host of the app's API server; its subdomains count as API hosts too. */
    @JvmStatic
    fun getApiHost(): String = "api.service.example"
}
