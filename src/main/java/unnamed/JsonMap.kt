package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The `data` object of a bridge message. */
class JsonMap(@JvmField val json: JsonObject) {
    @JvmField
    val values: Map<String, JsonElement> = json.asMap()
}
