/*
 * Shared do-nothing callback that LifecycleEventDispatcher's mask constructor substitutes for
 * onCreate; invoking it only returns Unit.
 */
package com.norlebex.baseutils.kotlin.classes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpOnCreate extends Lambda implements Function0 {
   public static final NoOpOnCreate INSTANCE = new NoOpOnCreate();

   public NoOpOnCreate() {
      super(0);
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
