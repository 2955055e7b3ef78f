// Stand-in for the GeeTest GT3 captcha SDK's GT3Listener (a vendor AAR, not served): the flow's callbacks.
package com.geetest.sdk;

public abstract class GT3Listener {
    public abstract void onButtonClick();
    public void onDialogReady(String duration) {}
    public void onDialogResult(String result) {}
    public abstract void onSuccess(String result);
    public abstract void onClosed(int num);
    public abstract void onFailed(GT3ErrorBean errorBean);
    public abstract void onReceiveCaptchaCode(int code);
    public abstract void onStatistics(String result);
}
