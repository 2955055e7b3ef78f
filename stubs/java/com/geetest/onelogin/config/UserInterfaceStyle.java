// Stand-in for the GeeTest OneLogin SDK's UserInterfaceStyle (a vendor AAR, not served).
package com.geetest.onelogin.config;

public enum UserInterfaceStyle { UNSPECIFIED, LIGHT, DARK }
