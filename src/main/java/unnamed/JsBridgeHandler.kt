/*
 * Declares a JS-bridge handler: a bridge name plus a callback for incoming messages, which may be
 * null.
 */
package unnamed

import com.privinia.ai.android.common.module.webview.jsbridge.JsBridgeMessage

public interface JsBridgeHandler {
    /**
     * Get bridge Name.
     */
    public fun getBridgeName(): String

    /**
     * Handle message.
     */
    public fun handleMessage(message: JsBridgeMessage?)
}
