// Stand-in for the GeeTest OneLogin SDK (carrier one-click login; a vendor AAR, not served, that needs
// a SIM, cellular data and the carriers' back ends). It hands out a process id and a token that no
// carrier has issued, so the app's server cannot verify the number behind them.
package com.geetest.onelogin;

import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    public static OneLoginHelper with() { return INSTANCE; }

    public OneLoginHelper addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) { return this; }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject result = new JSONObject();
            try {
                result.put("status", "200");
                result.put("process_id", UUID.randomUUID().toString().replace("-", ""));
                result.put("token", UUID.randomUUID().toString());
                result.put("authcode", "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onResult(result);
        });
    }

    public void dismissAuthActivity() {}
}
