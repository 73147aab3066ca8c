/*
 * Starts the device camera for a still photo from the current sub-fragment, but only once camera
 * permission is held. openCamara first calls checkPermission, which either confirms the permission
 * or asks for it through the activity's PermissionHelper. When it asks, no picture is taken on
 * that call, and the caller's listener receives the outcome of the request.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.brarilix.app.ui.activity.TabActivity;
import com.fenbelix.core.utils.PermissionHelper;

public class CamaraUtil {

    /**
     * Returns true only when every permission from getCamaraPermissions is granted. Otherwise it
     * starts a request that reports to listener and returns false at once, without waiting for the
     * answer.
     */
    private boolean checkPermission(PermissionHelper.PermissionListener listener, TabActivity tabActivity) {
        String[] perms = getCamaraPermissions();
        PermissionHelper permissionHelper = tabActivity.getPermissionHelper();
        if (!permissionHelper.hasAllPermissions(tabActivity, perms)){
            permissionHelper.requestPermissions(tabActivity, listener, perms);
            return false;
        }
        else{
            return true;
        }
    }

    private String[] getCamaraPermissions() {
        return new String[] {
                Manifest.permission.CAMERA
        };
    }

    public void openCamara(boolean isFront, Uri contentUri, int camaraCode, PermissionHelper.PermissionListener listener, TabActivity tabActivity){
        if (checkPermission(listener, tabActivity)){
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Asks the camera app for landscape orientation, and through the facing extra for the
            // front lens (1) or the back lens (0).
            takePictureIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", (isFront ? 1 : 0));
            Fragment currentFragment = tabActivity.getSubFragmentManager().getCurrentSubFragment();
            // With no current sub-fragment, nothing is launched and no error is reported. The
            // result returns to that fragment under camaraCode, and the photo goes to contentUri.
            if (currentFragment != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                currentFragment.startActivityForResult(takePictureIntent, camaraCode);
            }
        }
    }
}
