package com.norlebex.baseutils.classes.preference;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

import kotlin.text.StringsKt;

/**
 * An {@link EditTextPreference} that restricts dialog input to signed integers and persists the
 * value as a String in SharedPreferences.
 */
public final class EditTextIntegerPreference extends EditTextPreference {

  public Integer numericValue;

  /**
   * Installs the signed-integer input type every time the dialog binds its EditText, so the
   * restriction holds each time the dialog opens.
   */
  public EditTextIntegerPreference(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    setOnBindEditTextListener(
        et -> setIntegerInputType(et));
  }

  public EditTextIntegerPreference(final Context context, final AttributeSet attrs) {
    this(context, attrs, androidx.preference.R.attr.editTextPreferenceStyle, 0);
  }

  /**
   * Returns the stored value as text for display and summary.
   *
   * @return the integer as a String, or null if no value is set
   */
  @Override
  public String getText() {
    return this.numericValue != null ? this.numericValue.toString() : null;
  }

  /**
   * Sets the underlying value. Text that cannot be parsed to an integer is stored as no value.
   *
   * @param text the text to persist; treated as an integer string
   */
  @Override
  public void setText(String text) {
    // Read before numericValue changes: the dependents' state follows getText(), so reading it
    // later would always match the new state and dependents would never be notified.
    final boolean wasBlocking = shouldDisableDependents();

    // Store the numeric value and persist; null if no text is provided or it is not an integer
    this.numericValue = text != null ? StringsKt.toIntOrNull(text) : null;
    persistString(getText());

    final boolean isBlocking = shouldDisableDependents();
    // Notify only when the state actually flips, not on every save.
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
    return getText() == null || !isEnabled();
  }

  public static final void setIntegerInputType(EditText et) {
    et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);

  }
}
