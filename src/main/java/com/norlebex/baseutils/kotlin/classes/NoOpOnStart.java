package com.norlebex.baseutils.kotlin.classes;

import unnamed.Callback;
import unnamed.LambdaBase;
import unnamed.UnitValue;

/**
 * Does nothing when invoked, and stands in for an omitted onStart callback.
 */
public final class NoOpOnStart extends LambdaBase implements Callback {
   public static final NoOpOnStart INSTANCE = new NoOpOnStart();

   public NoOpOnStart() {
      super(0);
   }

   @Override
   public Object invoke() {
      return UnitValue.INSTANCE;
   }
}
