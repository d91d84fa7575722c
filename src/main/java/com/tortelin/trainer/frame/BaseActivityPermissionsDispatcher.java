/*
 * Routes each runtime-permission need of a BaseActivity through one three-way check. If all listed
 * permissions are already held, it calls the activity's matching request…Permission method at
 * once. If Android says a rationale should be shown, it hands the activity's show…DialogHint
 * method a PermissionRequest whose proceed asks again. Otherwise it asks the system directly.
 * Results come back through onRequestPermissionsResult, or for WRITE_SETTINGS through
 * onActivityResult, keyed by the private request codes, and the activity method runs only when the
 * re-check passes. The activity must forward both callbacks here for the granted path to complete.
 */
package com.tortelin.trainer.frame;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseActivityPermissionsDispatcher {
  /**
   * Request codes 0 to 8 each pair with one permission array below. They must stay distinct
   * because the two result switches route by code alone.
   */
  private static final int REQUEST_REQUESTALLPERMISSION = 0;

  /**
   * PermissionUtils.hasSelfPermissions is true only when every permission in the array is granted,
   * so each array is the full set its flow needs.
   */
  private static final String[] PERMISSION_REQUESTALLPERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_REQUESTPHONESTATEPERMISSION = 5;

  private static final String[] PERMISSION_REQUESTPHONESTATEPERMISSION = new String[]{"android.permission.READ_PHONE_STATE"};

  private static final int REQUEST_REQUESTSETTINGPERMISSION = 8;

  /**
   * WRITE_SETTINGS is granted on a system settings screen rather than through the runtime dialog.
   * Its flow therefore uses startActivityForResult and onActivityResult instead of
   * requestPermissions.
   */
  private static final String[] PERMISSION_REQUESTSETTINGPERMISSION = new String[]{"android.permission.WRITE_SETTINGS"};

  private static final int REQUEST_REQUESTRECORDPERMISSION = 7;

  /**
   * Three permissions are requested together, and the result must show all three granted before
   * requestRecordPermission runs. For example, CAMERA and RECORD_AUDIO granted but storage denied
   * calls nothing.
   */
  private static final String[] PERMISSION_REQUESTRECORDPERMISSION = new String[]{"android.permission.CAMERA","android.permission.RECORD_AUDIO","android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_REQUESTREADCONTACTPERMISSION = 6;

  private static final String[] PERMISSION_REQUESTREADCONTACTPERMISSION = new String[]{"android.permission.READ_CONTACTS"};

  private static final int REQUEST_REQUESTCAMERAPERMISSION = 3;

  private static final String[] PERMISSION_REQUESTCAMERAPERMISSION = new String[]{"android.permission.CAMERA","android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_REQUESTMANAGEFILEPERMISSION = 4;

  private static final String[] PERMISSION_REQUESTMANAGEFILEPERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_REQUESTCALENDARPERMISSION = 2;

  private static final String[] PERMISSION_REQUESTCALENDARPERMISSION = new String[]{"android.permission.READ_CALENDAR","android.permission.WRITE_CALENDAR"};

  private static final int REQUEST_REQUESTBLEPERMISSION = 1;

  /**
   * Bluetooth and both location permissions are asked as one set, so denying either location
   * permission blocks requestBlePermission.
   */
  private static final String[] PERMISSION_REQUESTBLEPERMISSION = new String[]{"android.permission.BLUETOOTH","android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION"};

  /**
   * No instances are created; every entry point is static and takes the activity as an argument.
   */
  private BaseActivityPermissionsDispatcher() {
  }

  /**
   * Storage flow. With READ_EXTERNAL_STORAGE already held, requestAllPermission runs now. After an
   * earlier denial, the rationale hint is shown instead. On a first ask, the system dialog opens
   * and the answer arrives under code 0.
   */
  static void requestAllPermissionWithPermissionCheck(BaseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTALLPERMISSION)) {
      target.requestAllPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTALLPERMISSION)) {
      // The dialog decides whether to call proceed, which issues the system request again, or
      // cancel, which does nothing.
      target.showStorageDialogHint(new BaseActivityRequestAllPermissionPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTALLPERMISSION, REQUEST_REQUESTALLPERMISSION);
    }
  }

  /**
   * Same three-way check as the storage flow, applied to the camera, audio and storage set. The
   * rationale branch is taken if any one of the three needs a rationale.
   */
  static void requestRecordPermissionWithPermissionCheck(BaseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTRECORDPERMISSION)) {
      target.requestRecordPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTRECORDPERMISSION)) {
      target.showRecordDialogHint(new BaseActivityRequestRecordPermissionPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTRECORDPERMISSION, REQUEST_REQUESTRECORDPERMISSION);
    }
  }

  /**
   * The setting flow differs from the others in two ways. The held check also accepts
   * Settings.System.canWrite, which is how a grant made on the settings screen is reported. The
   * fallback opens the app's own write-settings screen.
   */
  static void requestSettingPermissionWithPermissionCheck(BaseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTSETTINGPERMISSION)||Settings.System.canWrite(target)) {
      target.requestSettingPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTSETTINGPERMISSION)) {
      target.showSettingDialogHint(new BaseActivityRequestSettingPermissionPermissionRequest(target));
    } else {
      // The package: URI scopes the system screen to this app. When the user returns,
      // onActivityResult receives code 8 and checks again.
      target.startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + target.getPackageName())), REQUEST_REQUESTSETTINGPERMISSION);
    }
  }

  /**
   * The phone-state flow has no rationale branch. Without the permission it goes straight to the
   * system dialog, even after an earlier denial, and no show…DialogHint method is called.
   */
  static void requestPhoneStatePermissionWithPermissionCheck(BaseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPHONESTATEPERMISSION)) {
      target.requestPhoneStatePermission();
    }  else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPHONESTATEPERMISSION, REQUEST_REQUESTPHONESTATEPERMISSION);
    }
  }

  /**
   * Contacts flow; it follows the storage pattern with READ_CONTACTS and code 6.
   */
  static void requestReadContactPermissionWithPermissionCheck(BaseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTREADCONTACTPERMISSION)) {
      target.requestReadContactPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTREADCONTACTPERMISSION)) {
      target.showReadContactDialogHint(new BaseActivityRequestReadContactPermissionPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTREADCONTACTPERMISSION, REQUEST_REQUESTREADCONTACTPERMISSION);
    }
  }

  /**
   * Camera flow needs CAMERA and READ_EXTERNAL_STORAGE together. For example, camera held but
   * storage missing fails the held check and moves on to the rationale hint or the system dialog
   * for both.
   */
  static void requestCameraPermissionWithPermissionCheck(BaseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
      target.requestCameraPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
      target.showCameraDialogHint(new BaseActivityRequestCameraPermissionPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
    }
  }

  /**
   * Write-storage flow under code 4, with the same three branches as the storage flow.
   */
  static void requestManageFilePermissionWithPermissionCheck(BaseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTMANAGEFILEPERMISSION)) {
      target.requestManageFilePermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTMANAGEFILEPERMISSION)) {
      target.showManageFileDialogHint(new BaseActivityRequestManageFilePermissionPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTMANAGEFILEPERMISSION, REQUEST_REQUESTMANAGEFILEPERMISSION);
    }
  }

  /**
   * Calendar flow asks for read and write together under code 2; the rationale hint goes to
   * showCalenderDialogHint.
   */
  static void requestCalendarPermissionWithPermissionCheck(BaseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCALENDARPERMISSION)) {
      target.requestCalendarPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCALENDARPERMISSION)) {
      target.showCalenderDialogHint(new BaseActivityRequestCalendarPermissionPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCALENDARPERMISSION, REQUEST_REQUESTCALENDARPERMISSION);
    }
  }

  /**
   * BLE flow under code 1; all three permissions must be held for requestBlePermission to run
   * directly.
   */
  static void requestBlePermissionWithPermissionCheck(BaseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTBLEPERMISSION)) {
      target.requestBlePermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTBLEPERMISSION)) {
      target.showBleDialogHint(new BaseActivityRequestBlePermissionPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTBLEPERMISSION, REQUEST_REQUESTBLEPERMISSION);
    }
  }

  /**
   * Receives the system's answer to a requestPermissions call. Each code runs its activity method
   * again only on a full grant, and a denial ends the flow with no further callback. Code 8 falls
   * to default because the setting flow never calls requestPermissions.
   */
  static void onRequestPermissionsResult(BaseActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTALLPERMISSION:
      // verifyPermissions is true only if grantResults is non-empty and every entry is
      // PERMISSION_GRANTED. An empty array, as delivered when the request is interrupted, counts
      // as not granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestAllPermission();
      }
      break;
      case REQUEST_REQUESTRECORDPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestRecordPermission();
        }
        break;
      case REQUEST_REQUESTPHONESTATEPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestPhoneStatePermission();
        }
        break;
      case REQUEST_REQUESTREADCONTACTPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestReadContactPermission();
        }
        break;
      case REQUEST_REQUESTCAMERAPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestCameraPermission();
        }
        break;
      case REQUEST_REQUESTMANAGEFILEPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestManageFilePermission();
        }
        break;
      case REQUEST_REQUESTCALENDARPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestCalendarPermission();
        }
        break;
      case REQUEST_REQUESTBLEPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestBlePermission();
        }
        break;
      // Unknown codes, including ones the activity uses for its own requests, are ignored here.
      default:
        break;
    }
  }

  /**
   * Only the setting flow comes back through here. The activity's result code is not read, because
   * the permission state itself is checked again.
   */
  static void onActivityResult(BaseActivity target, int requestCode) {
    switch (requestCode) {
      case REQUEST_REQUESTSETTINGPERMISSION:
        // This is the same test as the entry check, so returning from the settings screen without
        // enabling the switch calls nothing.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTSETTINGPERMISSION)||Settings.System.canWrite(target)) {
          target.requestSettingPermission();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Gives the rationale dialog a way to continue the storage request. Each nested class below
   * follows this pattern for its own permission set and code.
   */
  private static final class BaseActivityRequestAllPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<BaseActivity> weakTarget;

    private BaseActivityRequestAllPermissionPermissionRequest(BaseActivity target) {
      // A WeakReference keeps the pending request from holding the activity alive while the dialog
      // keeps this object.
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      BaseActivity target = weakTarget.get();
      // If the activity has already been collected, proceed does nothing rather than requesting on
      // a dead target.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTALLPERMISSION, REQUEST_REQUESTALLPERMISSION);
    }

    /**
     * Declining the rationale ends the flow: no system request is made and the activity method is
     * not called.
     */
    @Override
    public void cancel() {
    }
  }

  /**
   * Rationale continuation for the record set; proceed asks again for all three permissions under
   * code 7.
   */
  private static final class BaseActivityRequestRecordPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<BaseActivity> weakTarget;

    private BaseActivityRequestRecordPermissionPermissionRequest(BaseActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      BaseActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTRECORDPERMISSION, REQUEST_REQUESTRECORDPERMISSION);
    }

    @Override
    public void cancel() {
    }
  }

  private static final class BaseActivityRequestSettingPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<BaseActivity> weakTarget;

    private BaseActivityRequestSettingPermissionPermissionRequest(BaseActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    /**
     * Unlike the other continuations, proceed opens the write-settings screen, so its outcome
     * arrives in onActivityResult rather than onRequestPermissionsResult.
     */
    @Override
    public void proceed() {
      BaseActivity target = weakTarget.get();
      if (target == null) return;
      target.startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + target.getPackageName())), REQUEST_REQUESTSETTINGPERMISSION);
    }

    @Override
    public void cancel() {
    }
  }

  /**
   * Contacts continuation; proceed asks again for READ_CONTACTS under code 6, and cancel does
   * nothing.
   */
  private static final class BaseActivityRequestReadContactPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<BaseActivity> weakTarget;

    private BaseActivityRequestReadContactPermissionPermissionRequest(BaseActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      BaseActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTREADCONTACTPERMISSION, REQUEST_REQUESTREADCONTACTPERMISSION);
    }

    @Override
    public void cancel() {
    }
  }

  /**
   * Camera continuation; proceed asks again for both camera and storage under code 3.
   */
  private static final class BaseActivityRequestCameraPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<BaseActivity> weakTarget;

    private BaseActivityRequestCameraPermissionPermissionRequest(BaseActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      BaseActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
    }

    @Override
    public void cancel() {
    }
  }

  /**
   * Write-storage continuation; proceed asks again under code 4 if the activity still exists.
   */
  private static final class BaseActivityRequestManageFilePermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<BaseActivity> weakTarget;

    private BaseActivityRequestManageFilePermissionPermissionRequest(BaseActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      BaseActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTMANAGEFILEPERMISSION, REQUEST_REQUESTMANAGEFILEPERMISSION);
    }

    @Override
    public void cancel() {
    }
  }

  /**
   * Calendar continuation; read and write are asked again together under code 2.
   */
  private static final class BaseActivityRequestCalendarPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<BaseActivity> weakTarget;

    private BaseActivityRequestCalendarPermissionPermissionRequest(BaseActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      BaseActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCALENDARPERMISSION, REQUEST_REQUESTCALENDARPERMISSION);
    }

    @Override
    public void cancel() {
    }
  }

  /**
   * BLE continuation; proceed asks again for all three permissions under code 1, and does nothing
   * if the activity is gone.
   */
  private static final class BaseActivityRequestBlePermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<BaseActivity> weakTarget;

    private BaseActivityRequestBlePermissionPermissionRequest(BaseActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      BaseActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTBLEPERMISSION, REQUEST_REQUESTBLEPERMISSION);
    }

    @Override
    public void cancel() {
    }
  }
}
