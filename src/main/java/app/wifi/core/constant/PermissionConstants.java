/*
 * Holds the permission groups the app requests, as shared static arrays.
 */
package app.wifi.core.constant;

import android.Manifest;

/**
 * Permission groups the app asks for.
 */
public class PermissionConstants {
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * LOCATION is the same array object as LOCATION_PERMISSIONS, not a copy, so writing into one
     * changes the other; the same holds for CLEAN_PERMISSIONS and STORAGE_PERMISSION.
     */
    public static final String[] LOCATION = LOCATION_PERMISSIONS;
    public static final String[] STORAGE_PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] CLEAN_PERMISSIONS = STORAGE_PERMISSION;
    /** Location at 0, storage at 2, phone at 4. */
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};
}
