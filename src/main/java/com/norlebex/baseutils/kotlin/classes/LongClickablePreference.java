package com.norlebex.baseutils.kotlin.classes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import kotlin.jvm.functions.Function0;

/**
 * A {@link Preference} that supports long-click events in addition to the standard click handling
 * provided by {@link Preference.OnPreferenceClickListener}.
 *
 * <p>Assign {@link #longClickCallback} to be invoked when the user long-presses this preference
 * item. Its result tells whether the long click was consumed; without a callback the long click
 * is consumed.</p>
 */
public final class LongClickablePreference extends Preference {

   public Function0<Boolean> longClickCallback;

   public LongClickablePreference(final Context context, final AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public void onBindViewHolder(final PreferenceViewHolder holder) {
      super.onBindViewHolder(holder);
      // Set again on every bind because item views are reused. The field is read at press time, so
      // a callback assigned after binding still takes effect.
      holder.itemView.setOnLongClickListener(v -> {
         final Function0<Boolean> cb = this.longClickCallback;
         return cb != null ? cb.invoke() : true;
      });
   }
}
