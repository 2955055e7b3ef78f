package unnamed;

import com.bytedance.common.utility.Logger;

import org.json.JSONObject;

/**
 * Request-ticket monitoring: when enabled, API requests carry a ticket and responses that set a
 * session cookie are logged.
 */
public final class ReqTicketLogger {
    public static volatile boolean enabled = false;

    public static void log(String url, int status, boolean unmatch, JSONObject details) {
        Logger.d("ReqTicket", url + " status=" + status + " unmatch=" + unmatch + " " + details);
    }
}
