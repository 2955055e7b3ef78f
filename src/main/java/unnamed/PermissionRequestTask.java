package unnamed;

import android.app.Activity;

import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.PermissionFragment$b;

import java.util.ArrayList;

/**
 * Deferred permission request. The lists and the request code are passed on as given, without
 * copying.
 */
public final class PermissionRequestTask implements Runnable {
    public final PermissionFragment$b callback;
    public final Activity activity;
    public final ArrayList permissions;
    public final ArrayList deniedList;
    public final int requestCode;

    public PermissionRequestTask(PermissionFragment$b callback, Activity activity, ArrayList permissions, ArrayList deniedList, int requestCode) {
        this.callback = callback;
        this.activity = activity;
        this.permissions = permissions;
        this.deniedList = deniedList;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        com.hjq.permissions.a requestHandler = new com.hjq.permissions.a();
        // The callback and the denied list are only reachable from the result handler, not from
        // the request handler.
        com.hjq.permissions.b resultHandler = new com.hjq.permissions.b(this.callback, this.deniedList, this.requestCode, this.permissions);
        PermissionFragment.a(this.activity, this.permissions, requestHandler, resultHandler);
    }
}
