/*
 * Pairs the two string resources that ShowLicensesActivity joins into one entry; it is
 * Serializable so an array of them can travel as an intent extra.
 */
package com.norlebex.baseutils.apputils.showlicenses;

import androidx.annotation.StringRes;

import java.io.Serializable;

/**
 * One licence on the licence screen: its title and its text.
 */
public final class LicenseInfo implements Serializable {
    @StringRes
    public final int titleRes;
    @StringRes
    public final int bodyRes;

    public LicenseInfo(@StringRes final int titleRes, @StringRes final int bodyRes) {
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
    }
}
