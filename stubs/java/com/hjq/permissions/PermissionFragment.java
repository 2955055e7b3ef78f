// Stand-in for XXPermissions (com.hjq.permissions, not served): asks the platform for the
// permissions not yet granted and, once the activity has the platform's answer, reports the granted
// and the denied ones; a denial is do-not-ask-again when the platform would no longer ask.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionFragment {
    private static final AtomicInteger requests = new AtomicInteger();

    public static void launch(Activity activity, List<String> permissions, int requestCode, OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) {
            report(activity, permissions, missing, null, callback);
            return;
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // Only a ComponentActivity works in this stub, because any other Activity fails this cast
        // with ClassCastException, unlike XXPermissions, which accepts any Activity.
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                "permissions#" + requestCode + "#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), answer -> {
                    launcher.get(0).unregister();
                    report(activity, permissions, missing, answer, callback);
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    private static void report(Activity activity, List<String> permissions, List<String> asked, Map<String, Boolean> answer, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : permissions) {
            if (!asked.contains(permission) || Boolean.TRUE.equals(answer.get(permission))) {
                granted.add(permission);
            } else {
                denied.add(permission);
                doNotAskAgain |= !activity.shouldShowRequestPermissionRationale(permission);
            }
        }
        if (!granted.isEmpty() || denied.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, doNotAskAgain);
        }
    }
}
