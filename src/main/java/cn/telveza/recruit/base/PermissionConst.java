/*
 * Groups Android runtime permission names into static arrays, one per feature such as location,
 * storage, camera, phone, audio or live. Each array can be passed as a set to a permission
 * request.
 */
package cn.telveza.recruit.base;

import android.Manifest;

/**
 * 权限
 */

public class PermissionConst {


    /**
     * Coarse and fine location are requested together.
     */
    public static String[] locationPermissionsForQ = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public static String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
            ,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    public static String[] phoneStatePermission = new String[]{Manifest.permission.READ_PHONE_STATE};

    public static String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    public static String[] cameraAndStoragePermissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};


    public static String[] callPhonePermissions = new String[]{Manifest.permission.CALL_PHONE};

    public static String[] audioPermissions = new String[]{Manifest.permission.RECORD_AUDIO};

    /**
     * Combines audio, camera and both location permissions in one request.
     */
    public static String[] livePermissions = new String[]{Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Holds the same three permissions as cameraAndStoragePermissions, in a different order.
     */
    public static String[] facingPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
}
