// Stand-in for the GeeTest GT3 captcha SDK's GT3ErrorBean (a vendor AAR, not served).
package com.geetest.sdk;

public class GT3ErrorBean {
    public final String errorCode, errorDesc;

    public GT3ErrorBean(String errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }
}
