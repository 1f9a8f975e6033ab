/*
 * Forwards each lifecycle event of a LifecycleOwner to one of six stored callbacks. The
 * seven-argument constructor stores the callbacks and then registers this object as an observer on
 * the owner's lifecycle, so dispatch starts as soon as it is built. The mask constructor first
 * swaps selected callbacks for the shared no-op objects of the NoOp classes, then delegates to it.
 * The callbacks are final, so each is set once for the dispatcher's lifetime.
 */
package com.norlebex.baseutils.kotlin.classes;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LifecycleEventDispatcher implements DefaultLifecycleObserver {

   /**
    * Each set bit in mask replaces the matching callback with its no-op: 2 onCreate, 4 onStart, 8
    * onResume, 16 onPause, 32 onStop, 64 onDestroy. For example, mask = 6 ignores the passed onCreate
    * and onStart. Bit 1 and the marker are not read.
    */
   public LifecycleEventDispatcher(LifecycleOwner lifecycleOwner, Function0 onCreate, Function0 onStart, Function0 onResume, Function0 onPause, Function0 onStop, Function0 onDestroy, int mask, DefaultConstructorMarker marker) {
      this(lifecycleOwner, (mask & 2) != 0 ? NoOpOnCreate.INSTANCE : onCreate, (mask & 4) != 0 ? NoOpOnStart.INSTANCE : onStart, (mask & 8) != 0 ? NoOpOnResume.INSTANCE : onResume, (mask & 16) != 0 ? NoOpOnPause.INSTANCE : onPause, (mask & 32) != 0 ? NoOpOnStop.INSTANCE : onStop, (mask & 64) != 0 ? NoOpOnDestroy.INSTANCE : onDestroy);
   }

   public LifecycleEventDispatcher(LifecycleOwner lifecycleOwner, Function0<Unit> onCreate, Function0<Unit> onStart, Function0<Unit> onResume, Function0<Unit> onPause, Function0<Unit> onStop, Function0<Unit> onDestroy) {
      this.onCreateCallback = onCreate;
      this.onStartCallback = onStart;
      this.onResumeCallback = onResume;
      this.onPauseCallback = onPause;
      this.onStopCallback = onStop;
      this.onDestroyCallback = onDestroy;
      // Registration comes last so every callback field is assigned before any event can arrive;
      // addObserver can deliver catch-up events at once to bring the observer to the owner's
      // current state.
      lifecycleOwner.getLifecycle().addObserver(this);
   }

   /**
    * Each callback is invoked without a null check, so all six must be non-null when passed in.
    */
   public final Function0<Unit> onCreateCallback;
   public final Function0<Unit> onStartCallback;
   public final Function0<Unit> onResumeCallback;
   public final Function0<Unit> onPauseCallback;
   public final Function0<Unit> onStopCallback;
   public final Function0<Unit> onDestroyCallback;

   @Override
   public void onCreate(LifecycleOwner owner) {
      this.onCreateCallback.invoke();
   }

   @Override
   public void onDestroy(LifecycleOwner owner) {
      this.onDestroyCallback.invoke();
   }

   @Override
   public void onPause(LifecycleOwner owner) {
      this.onPauseCallback.invoke();
   }

   @Override
   public void onResume(LifecycleOwner owner) {
      this.onResumeCallback.invoke();
   }

   @Override
   public void onStart(LifecycleOwner owner) {
      this.onStartCallback.invoke();
   }

   @Override
   public void onStop(LifecycleOwner owner) {
      this.onStopCallback.invoke();
   }
}
