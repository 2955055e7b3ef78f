package unnamed

import com.tencent.mmkv.MMKV

/**
 * Saves a value in the app's MMKV under key.
 */
object CacheUtil {
    @JvmStatic
    fun save(value: Any, key: String) {
        val kv = MMKV.defaultMMKV() ?: return
        when (value) {
            is Boolean -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            else -> kv.encode(key, value.toString())
        }
    }
}
