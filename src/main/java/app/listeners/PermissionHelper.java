/*
 * Checks and requests the storage and notification permissions for one activity, choosing
 * permission names and intents by API level. Storage requests use code 212 and notification
 * requests use 313; arePermissionsGranted checks a result against those two codes.
 * PermissionDialogListener calls requestStoragePermission and openNotificationSettings.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import permissions.SelfPermissions;

import requests.PermissionRequests;

import runtime.Checks;

public final class PermissionHelper {
    public final AppCompatActivity activity;

    public PermissionHelper(AppCompatActivity activity) {
        Checks.checkParameter(activity, "activity");
        this.activity = activity;
    }

    public final boolean hasStoragePermission() {
        int sdkInt = Build.VERSION.SDK_INT;
        AppCompatActivity mainActivity = this.activity;
        if (sdkInt >= 33) {
            // From API 33 on, only video read access counts as storage permission.
            if (SelfPermissions.check(mainActivity, "android.permission.READ_MEDIA_VIDEO") != 0) {
                return false;
            }
        } else if (sdkInt >= 23) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
            // checks pass.
            if (SelfPermissions.check(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE") + SelfPermissions.check(mainActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                return false;
            }
        }
        // Below API 23 permissions are granted at install time, so no check is made.
        return true;
    }

    public final void requestStoragePermission() {
        int sdkInt = Build.VERSION.SDK_INT;
        AppCompatActivity mainActivity = this.activity;
        if (sdkInt >= 33) {
            // Both request forms use code 212, which arePermissionsGranted recognises.
            PermissionRequests.request(mainActivity, new String[]{"android.permission.READ_MEDIA_VIDEO"}, 212);
        } else {
            PermissionRequests.request(mainActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 212);
        }
    }

    public final void openNotificationSettings() {
        Intent intent;
        int sdkInt = Build.VERSION.SDK_INT;
        AppCompatActivity activity = this.activity;
        try {
            // On Android 13+ the runtime permission is requested instead of opening the settings screen
            if (sdkInt >= 33) {
                PermissionRequests.request(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 313);
                return;
            }
            intent = new Intent();
            // API 26 and later take the package through the EXTRA_APP_PACKAGE key. API 21 to 25
            // read the app_package and app_uid extras. Older versions fall back to the app details
            // screen addressed by a package: URI.
            if (sdkInt >= 26) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            } else if (sdkInt >= 21) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", activity.getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            } else {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
            }
            // Any failure, including having no activity to handle the intent, is ignored.
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    // Returns false only when a storage (212) or notification (313) request has a denied result
    public static final boolean arePermissionsGranted(int requestCode, int[] grantResults) {
        boolean denied;
        Checks.checkParameter(grantResults, "grantResults");
        // The length check with ^ true means the array is non-empty, so an empty result returns
        // true. Example: code 212 with {0, -1} returns false; code 212 with {0, 0}, or any other
        // request code, returns true.
        if ((requestCode == 212 || requestCode == 313) && (grantResults.length == 0 ^ true)) {
            denied = false;
            for (int result : grantResults) {
                if (result == -1) {
                    denied = true;
                }
            }
        } else {
            denied = false;
        }
        return !denied;
    }
}
