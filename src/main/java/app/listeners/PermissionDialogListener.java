/*
 * Handles the positive button of a permission dialog. Depending on requestCode, it either asks for
 * storage access again or turns to notification permission through PermissionHelper. kind 0 casts
 * the activity to FlutterActivity, and any other kind casts it to FlutterActivityDelegate; each
 * branch reads that class's permissionHelper. Below API 33 the notification path also closes the
 * activity after opening the settings screen. A missing permissionHelper ends the branch through
 * Checks.throwUninitialized.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import io.flutter.app.FlutterActivity;
import io.flutter.app.FlutterActivityDelegate;

import runtime.Checks;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final int kind;
    /**
     * Compared with the storage code of the chosen branch; any other value takes the notification
     * path.
     */
    public final int requestCode;

    public PermissionDialogListener(int requestCode, AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.requestCode = requestCode;
        this.activity = appCompatActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        int requestCode = this.requestCode;
        AppCompatActivity appCompatActivity = this.activity;
        switch (kind) {
            // kind 0 counts 212 as storage, the same code
            // PermissionHelper.requestStoragePermission sends its requests with.
            case 0:
                Checks.checkParameter(appCompatActivity, "this$0");
                dialogInterface.dismiss();
                if (requestCode == 212) {
                    PermissionHelper permissionHelper = ((FlutterActivity) appCompatActivity).permissionHelper;
                    if (permissionHelper != null) {
                        permissionHelper.requestStoragePermission();
                        return;
                    } else {
                        Checks.throwUninitialized("permissionHelper");
                        throw null;
                    }
                } else {
                    PermissionHelper permissionHelper2 = ((FlutterActivity) appCompatActivity).permissionHelper;
                    if (permissionHelper2 != null) {
                        permissionHelper2.openNotificationSettings();
                        // Below API 33, openNotificationSettings starts a settings screen, and
                        // this branch then closes the activity and its affinity group. From API 33
                        // it issues a runtime request with code 313, and the activity stays open.
                        if (Build.VERSION.SDK_INT < 33) {
                            try {
                                appCompatActivity.finish();
                                appCompatActivity.finishAffinity();
                                return;
                            } catch (Exception e) {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        Checks.throwUninitialized("permissionHelper");
                        throw null;
                    }
                }
            // Any other kind counts 3 as the storage code, not 212.
            default:
                Checks.checkParameter(appCompatActivity, "this$0");
                dialogInterface.dismiss();
                if (requestCode == 3) {
                    PermissionHelper permissionHelper3 = ((FlutterActivityDelegate) appCompatActivity).permissionHelper;
                    if (permissionHelper3 != null) {
                        permissionHelper3.requestStoragePermission();
                        return;
                    } else {
                        Checks.throwUninitialized("permissionHelper");
                        throw null;
                    }
                } else {
                    PermissionHelper permissionHelper4 = ((FlutterActivityDelegate) appCompatActivity).permissionHelper;
                    if (permissionHelper4 != null) {
                        permissionHelper4.openNotificationSettings();
                        // Same API split as kind 0: the activity is closed only below API 33.
                        if (Build.VERSION.SDK_INT < 33) {
                            try {
                                appCompatActivity.finish();
                                appCompatActivity.finishAffinity();
                                return;
                            } catch (Exception e) {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        Checks.throwUninitialized("permissionHelper");
                        throw null;
                    }
                }
        }
    }
}
