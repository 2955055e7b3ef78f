// Stand-in for the GeeTest OneLogin SDK's AuthRegisterViewConfig (a vendor AAR, not served): a view the app adds to the auth page.
package com.geetest.onelogin.config;

import android.view.View;

public class AuthRegisterViewConfig {
    public final View view;
    public final int rootViewId;

    AuthRegisterViewConfig(View view, int rootViewId) {
        this.view = view;
        this.rootViewId = rootViewId;
    }

    public static class Builder {
        private View view;
        private int rootViewId;

        public Builder setView(View view) { this.view = view; return this; }
        public Builder setRootViewId(int id) { rootViewId = id; return this; }
        public AuthRegisterViewConfig build() { return new AuthRegisterViewConfig(view, rootViewId); }
    }
}
