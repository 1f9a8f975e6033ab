package com.norlebex.baseutils.kotlin.classes;

import unnamed.Callback;
import unnamed.LambdaBase;
import unnamed.UnitValue;

/**
 * Does nothing when invoked, and stands in for an omitted onResume callback.
 */
public final class NoOpOnResume extends LambdaBase implements Callback {
   public static final NoOpOnResume INSTANCE = new NoOpOnResume();

   public NoOpOnResume() {
      super(0);
   }

   @Override
   public Object invoke() {
      return UnitValue.INSTANCE;
   }
}
