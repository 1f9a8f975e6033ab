/*
 * Shared do-nothing callback that LifecycleEventDispatcher's mask constructor substitutes for
 * onResume; invoking it only returns Unit.
 */
package com.norlebex.baseutils.kotlin.classes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpOnResume extends Lambda implements Function0 {
   public static final NoOpOnResume INSTANCE = new NoOpOnResume();

   public NoOpOnResume() {
      super(0);
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
