// Stand-in for the GeeTest OneLogin SDK's OneLoginThemeConfig (a vendor AAR, not served): the look of
// the carrier auth page, which the stand-in SDK does not draw; the builder takes the app's settings.
package com.geetest.onelogin.config;

import android.graphics.Typeface;

public class OneLoginThemeConfig {
    /**
     * Each setter ignores its arguments and returns the builder, and build gives a config with no
     * settings, unlike the OneLogin SDK, whose builder keeps them for the auth page it draws.
     */
    public static class Builder {
        public Builder setDialogTheme(boolean dialog, int width, int height, int x, int y, boolean bottom, boolean webViewDialog) { return this; }
        public Builder setAuthBGImgPath(String path) { return this; }
        public Builder setStatusBar(int color, UserInterfaceStyle style, boolean lightColor) { return this; }
        public Builder setAuthNavLayout(int color, int height, boolean transparent, boolean hidden) { return this; }
        public Builder setAuthNavReturnImgView(String path, int width, int height, boolean hidden, int offsetX, int offsetY) { return this; }
        public Builder setLogoImgView(String path, int width, int height, boolean hidden, int offsetY, int offsetBottomY, int offsetX) { return this; }
        public Builder setNumberView(int color, int size, int offsetY, int offsetBottomY, int offsetX) { return this; }
        public Builder setNumberViewTypeface(Typeface typeface) { return this; }
        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetBottomY, int offsetX) { return this; }
        public Builder setLogBtnTextView(String text, int color, int size) { return this; }
        public Builder setLogBtnLayout(String path, int width, int height, int offsetY, int offsetBottomY, int offsetX) { return this; }
        public Builder setPrivacyCheckBox(String unchecked, String checked, boolean isChecked, int width, int height, int offsetY) { return this; }
        public Builder setPrivacyLayout(int width, int offsetY, int offsetBottomY, int offsetX, boolean center) { return this; }
        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) { return this; }
        public Builder setPrivacyTextView(String launch, String and1, String and2, String end) { return this; }
        public Builder setPrivacyAddFrenchQuotes(boolean quotes) { return this; }
        public Builder setPrivacyClauseText(String name1, String url1, String name2, String url2, String name3, String url3) { return this; }
        public Builder setSloganView(int color, int size, int offsetY, int offsetBottomY, int offsetX) { return this; }
        public OneLoginThemeConfig build() { return new OneLoginThemeConfig(); }
    }
}
