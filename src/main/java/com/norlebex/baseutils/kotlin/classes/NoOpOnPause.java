package com.norlebex.baseutils.kotlin.classes;

import unnamed.Callback;
import unnamed.LambdaBase;
import unnamed.UnitValue;

/**
 * Does nothing when invoked, and stands in for an omitted onPause callback.
 */
public final class NoOpOnPause extends LambdaBase implements Callback {
   public static final NoOpOnPause INSTANCE = new NoOpOnPause();

   public NoOpOnPause() {
      super(0);
   }

   @Override
   public Object invoke() {
      return UnitValue.INSTANCE;
   }
}
