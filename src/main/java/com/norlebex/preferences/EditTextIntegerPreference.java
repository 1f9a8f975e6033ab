/*
 * An EditTextPreference that keeps its value as a nullable Integer. Text passed to setText is
 * parsed, the normalized text is persisted, and dependent preferences are disabled while no
 * integer is held.
 */
package com.norlebex.preferences;

import android.content.Context;
import android.util.AttributeSet;

import com.takisoft.preferencex.EditTextPreference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

public final class EditTextIntegerPreference extends EditTextPreference {

    /**
     * Null means no valid integer; getText, persistence and the dependency check all read from
     * this field.
     */
    public Integer value = null;

    @Override
    public String getText() {
        return value == null ? null : value.toString();
    }

    @Override
    public void setText(String text) {
        boolean wasBlocking = shouldDisableDependents();
        // Text that is not a whole int becomes null, e.g. '12a' or '9999999999', which is beyond
        // int range; '007' becomes 7 and is stored as '7'.
        value = text == null ? null : StringsKt.toIntOrNull(text);
        persistString(getText());
        boolean isBlocking = shouldDisableDependents();
        // Dependents are notified only when the blocking state flips, e.g. from null to 5, not
        // from 5 to 6.
        if (isBlocking != wasBlocking) {
            notifyDependencyChange(isBlocking);
        }
        notifyChanged();
    }

    /**
     * Dependents are disabled while there is no value; the base class would read its own text,
     * which setText here never sets.
     */
    @Override
    public boolean shouldDisableDependents() {
        // Also blocks when this preference is itself disabled.
        return getText() == null || !isEnabled();
    }

    public EditTextIntegerPreference(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Uses the standard edit-text preference style attribute and no default style resource.
        this(context, attrs, androidx.preference.R.attr.editTextPreferenceStyle, 0);
    }

    public EditTextIntegerPreference(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
