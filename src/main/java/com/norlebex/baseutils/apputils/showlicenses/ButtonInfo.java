/*
 * Carries one button's label resource and target class name into the licence screen; it is
 * Serializable so it can travel as an intent extra.
 */
package com.norlebex.baseutils.apputils.showlicenses;

import androidx.annotation.StringRes;

import java.io.Serializable;

/**
 * The extra button of the licence screen: its label and the activity it opens, by class name.
 */
public final class ButtonInfo implements Serializable {
    @StringRes
    public final int labelRes;
    /**
     * This name is resolved only when the button is clicked, so a name that matches no activity
     * goes unnoticed until then.
     */
    public final String activityClassName;

    public ButtonInfo(@StringRes final int labelRes, final String activityClassName) {
        this.labelRes = labelRes;
        this.activityClassName = activityClassName;
    }
}
