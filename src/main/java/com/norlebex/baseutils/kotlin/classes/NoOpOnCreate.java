package com.norlebex.baseutils.kotlin.classes;

import unnamed.Callback;
import unnamed.LambdaBase;
import unnamed.UnitValue;

/**
 * Does nothing when invoked, and stands in for an omitted onCreate callback.
 */
public final class NoOpOnCreate extends LambdaBase implements Callback {
   public static final NoOpOnCreate INSTANCE = new NoOpOnCreate();

   public NoOpOnCreate() {
      super(0);
   }

   @Override
   public Object invoke() {
      return UnitValue.INSTANCE;
   }
}
