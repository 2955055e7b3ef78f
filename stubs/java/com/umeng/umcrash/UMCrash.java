// Stand-in for UMeng's UMCrash (crash reporting service, not rebuilt): the called member, doing nothing.
package com.umeng.umcrash;

import android.os.Bundle;

public class UMCrash {
    public static void initConfig(Bundle config) {}
}
