/*
 * Colors a progress bar's indeterminate and progress drawables with a tint taken from the
 * tintColor XML attribute or set later in code. The constructor calls initAttributes, which hands
 * the attribute to setTintColor. setTintColor stores the tint and calls applyTintColor.
 * applyTintColor picks the color for the current drawable state and puts an SRC_IN color filter on
 * each drawable that exists.
 */
package com.norlebex.baseutils.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlebex.baseutils.R;

public class TintedProgressBar extends ProgressBar {

   public TintedProgressBar(@NonNull final Context context, @Nullable final AttributeSet attrs) {
      super(context, attrs);
      initAttributes(context, attrs, 0);
   }

   public final void initAttributes(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
      final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TintedProgressBar, defStyle, 0);
      // A missing attribute yields null, which setTintColor treats as no tint.
      setTintColor(a.getColorStateList(R.styleable.TintedProgressBar_tintColor));
      a.recycle();
   }

   @Nullable
   public ColorStateList tintColor;

   public final void applyTintColor() {
      if (tintColor == null)
         return;
      // If no state in the list matches, the fallback is 0, a fully transparent color.
      final int color = tintColor.getColorForState(this.getDrawableState(), 0);
      final Drawable indeterminateDrawable = this.getIndeterminateDrawable();
      if (indeterminateDrawable != null) {

         // SRC_IN keeps each drawable's shape and alpha but replaces its color; from API 29 the
         // BlendModeColorFilter form is used in place of the PorterDuff overload.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            indeterminateDrawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_IN));
         } else {
            indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
         }
      }

      final Drawable progressDrawable = this.getProgressDrawable();
      if (progressDrawable != null) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            progressDrawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_IN));
         } else {
            progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
         }
      }
   }

   /**
    * Sets the tint color applied to the indeterminate and progress drawables.
    *
    * @param tintColor the tint colors, or null to leave the drawables untinted
    */
   public void setTintColor(@Nullable final ColorStateList tintColor) {
      // The comparison is by reference, so passing the same list object again, or null while
      // already null, skips reapplying.
      if (this.tintColor == tintColor)
         return;
      this.tintColor = tintColor;
      applyTintColor();
   }

}
