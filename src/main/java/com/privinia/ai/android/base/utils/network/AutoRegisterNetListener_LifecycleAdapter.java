/*
 * Passes lifecycle events on to an AutoRegisterNetListener: ON_RESUME calls register, ON_PAUSE
 * calls unregister and ON_DESTROY calls clean. Each call is gated by the optional
 * MethodCallsLogger. Any other event, and any call with onAny set, does nothing.
 */
package com.privinia.ai.android.base.utils.network;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;


public class AutoRegisterNetListener_LifecycleAdapter implements GeneratedAdapter {

    /**
     * The receiver of every dispatched call, fixed at construction.
     */
    public final AutoRegisterNetListener listener;

    public AutoRegisterNetListener_LifecycleAdapter(AutoRegisterNetListener listener) {
        this.listener = listener;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // Only the ON_DESTROY branch reads approved; the other two branches test the logger
        // inline.
        boolean approved = true;
        boolean hasLogger;
        if (logger != null) {
            hasLogger = true;
        } else {
            hasLogger = false;
        }

        // All the work happens in the specific-event pass, so a call with onAny true returns
        // without touching the listener.
        if (!onAny) {
            AutoRegisterNetListener receiver = this.listener;
            // Without a logger every call runs; with one, only the calls it approves.
            if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || logger.approveCall("register", 1)) {
                    receiver.register();
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                if (!hasLogger || logger.approveCall("unregister", 1)) {
                    receiver.unregister();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                // Same gate as above: clean is skipped only when logger is non-null and approveCall("clean")
                // returns false.
                if (hasLogger && !logger.approveCall("clean", 1)) {
                    approved = false;
                }

                if (approved) {
                    receiver.clean();
                }
            }

        }
    }
}
