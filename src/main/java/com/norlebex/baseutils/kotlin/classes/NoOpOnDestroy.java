/*
 * Shared do-nothing callback that LifecycleEventDispatcher's mask constructor substitutes for
 * onDestroy; invoking it only returns Unit.
 */
package com.norlebex.baseutils.kotlin.classes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpOnDestroy extends Lambda implements Function0 {
   public static final NoOpOnDestroy INSTANCE = new NoOpOnDestroy();

   public NoOpOnDestroy() {
      super(0);
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
