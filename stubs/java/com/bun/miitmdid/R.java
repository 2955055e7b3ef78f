// Stand-in for the R class of the MSA OAID SDK (com.bun.miitmdid, not served): the ids the
// bindings take from it are the app's own.
package com.bun.miitmdid;

public final class R {
    public static final class id {
        public static final int icon = com.privinia.ai.android.R.id.icon;
    }
}
