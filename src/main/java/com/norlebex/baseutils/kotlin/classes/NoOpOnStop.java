package com.norlebex.baseutils.kotlin.classes;

import unnamed.Callback;
import unnamed.LambdaBase;
import unnamed.UnitValue;

/**
 * Does nothing when invoked, and stands in for an omitted onStop callback.
 */
public final class NoOpOnStop extends LambdaBase implements Callback {
   public static final NoOpOnStop INSTANCE = new NoOpOnStop();

   public NoOpOnStop() {
      super(0);
   }

   @Override
   public Object invoke() {
      return UnitValue.INSTANCE;
   }
}
