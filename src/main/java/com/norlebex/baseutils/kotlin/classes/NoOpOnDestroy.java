package com.norlebex.baseutils.kotlin.classes;

import unnamed.Callback;
import unnamed.LambdaBase;
import unnamed.UnitValue;

/**
 * Does nothing when invoked, and stands in for an omitted onDestroy callback.
 */
public final class NoOpOnDestroy extends LambdaBase implements Callback {
   public static final NoOpOnDestroy INSTANCE = new NoOpOnDestroy();

   public NoOpOnDestroy() {
      super(0);
   }

   @Override
   public Object invoke() {
      return UnitValue.INSTANCE;
   }
}
