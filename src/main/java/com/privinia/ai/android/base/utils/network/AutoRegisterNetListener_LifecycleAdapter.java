package com.privinia.ai.android.base.utils.network;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.b;

import unnamed.n80;

/**
 * Forwards lifecycle events to the listener: ON_RESUME registers, ON_PAUSE unregisters, ON_DESTROY
 * cleans, and every other event is ignored.
 */
public class AutoRegisterNetListener_LifecycleAdapter implements b {

    public final AutoRegisterNetListener listener;

    public AutoRegisterNetListener_LifecycleAdapter(AutoRegisterNetListener listener) {
        this.listener = listener;
    }

    @Override
    public final void a(Lifecycle.Event event, boolean onAny, n80 logger) {
        boolean approved = true;
        boolean hasLogger;
        if (logger != null) {
            hasLogger = true;
        } else {
            hasLogger = false;
        }

        // Calls with onAny true do nothing at all.
        if (!onAny) {
            AutoRegisterNetListener receiver = this.listener;
            // Without a logger every call runs; with one, only the calls it approves.
            if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || logger.e("register")) {
                    receiver.register();
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                if (!hasLogger || logger.e("unregister")) {
                    receiver.unregister();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                // Same gate as above: clean is skipped only when logger is non-null and e("clean")
                // returns false.
                if (hasLogger && !logger.e("clean")) {
                    approved = false;
                }

                if (approved) {
                    receiver.clean();
                }
            }

        }
    }
}
