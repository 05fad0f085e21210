package com.zenlevel.permissionrequester;

import android.content.pm.PackageManager;

/**
 * How many of the requested permissions a request needs.
 */
public enum Mode {
    /** Any one granted permission is enough. */
    ANY;

    /**
     * True at the first granted entry. An empty array gives false.
     */
    public boolean isSatisfied(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
