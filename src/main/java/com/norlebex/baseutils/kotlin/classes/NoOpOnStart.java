/*
 * Shared do-nothing callback that LifecycleEventDispatcher's mask constructor substitutes for
 * onStart; invoking it only returns Unit.
 */
package com.norlebex.baseutils.kotlin.classes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpOnStart extends Lambda implements Function0 {
   public static final NoOpOnStart INSTANCE = new NoOpOnStart();

   public NoOpOnStart() {
      super(0);
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
