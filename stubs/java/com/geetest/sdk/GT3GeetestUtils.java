// Stand-in for the GeeTest GT3 captcha SDK (a vendor AAR, not served; the real one runs GeeTest's web
// challenge against GeeTest's servers). Here no person can be verified: the challenge that the app's
// api1 data starts comes back without validate/seccode, as a failed verification does.
package com.geetest.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class GT3GeetestUtils {
    private GT3ConfigBean config;
    private boolean flowStarted;

    public GT3GeetestUtils(Context context) {}

    public void init(GT3ConfigBean config) { this.config = config; }

    /** Starts the flow: the app answers onButtonClick by fetching the api1 data and calling getGeetest(). */
    public void startCustomFlow() {
        flowStarted = true;
        config.getListener().onButtonClick();
    }

    public void getGeetest() {
        if (!flowStarted || config.getApi1Json() == null) return;
        JSONObject result = new JSONObject();
        try {
            result.put("geetest_challenge", config.getApi1Json().optString("challenge"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        config.getListener().onDialogResult(result.toString());
    }

    public void showSuccessDialog() {}
    public void showFailedDialog() {}
    public void dismissGeetestDialog() { flowStarted = false; }
    public void destory() { config = null; }
}
