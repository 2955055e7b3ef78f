// Stand-in for the GeeTest GT3 captcha SDK's GT3ConfigBean (a vendor AAR, not served): the settings the app hands in.
package com.geetest.sdk;

import org.json.JSONObject;

public class GT3ConfigBean {
    private int pattern, timeout, webviewTimeout;
    private boolean canceledOnTouchOutside;
    private String lang;
    private GT3Listener listener;
    private JSONObject api1Json;

    public void setPattern(int pattern) { this.pattern = pattern; }
    public int getPattern() { return pattern; }
    public void setCanceledOnTouchOutside(boolean value) { canceledOnTouchOutside = value; }
    public boolean isCanceledOnTouchOutside() { return canceledOnTouchOutside; }
    public void setLang(String lang) { this.lang = lang; }
    public String getLang() { return lang; }
    public void setTimeout(int timeout) { this.timeout = timeout; }
    public int getTimeout() { return timeout; }
    public void setWebviewTimeout(int timeout) { webviewTimeout = timeout; }
    public int getWebviewTimeout() { return webviewTimeout; }
    public void setListener(GT3Listener listener) { this.listener = listener; }
    public GT3Listener getListener() { return listener; }
    public void setApi1Json(JSONObject json) { api1Json = json; }
    public JSONObject getApi1Json() { return api1Json; }
}
