/*
 * Defers a permission request as a Runnable: run launches PermissionFragment with the stored
 * activity, permission list, request code and callback.
 */
package unnamed;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;

import java.util.ArrayList;

public final class PermissionRequestTask implements Runnable {
    public final OnPermissionCallback callback;
    public final Activity activity;
    public final ArrayList permissions;
    public final ArrayList deniedList;
    public final int requestCode;

    public PermissionRequestTask(OnPermissionCallback callback, Activity activity, ArrayList permissions, ArrayList deniedList, int requestCode) {
        this.callback = callback;
        this.activity = activity;
        this.permissions = permissions;
        this.deniedList = deniedList;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        // Nothing is requested at construction; the request starts only when run is called, on
        // whatever thread or handler executes the task.
        PermissionFragment.launch(this.activity, this.permissions, this.requestCode, this.callback);
    }
}
