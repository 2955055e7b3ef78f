// Stands in for TTNet's network parameters: the listener for commands that servers send in a header.
package com.bytedance.frameworks.baselib.network.http;

import java.util.List;

public final class NetworkParams {
    private static volatile CommandListener commandListener;

    public static void setCommandListener(CommandListener listener) {
        commandListener = listener;
    }

    public static CommandListener getCommandListener() {
        return commandListener;
    }

    public interface CommandListener {
        String getHeaderKey();

        void onCommandReceived(List<String> commands);
    }
}
