/*
 * Holds one shared function object that rejects a null scope and otherwise always returns the same
 * fixed error text. ShowFragmentActivity hands it to the error reporter when building a fragment
 * fails.
 */
package com.norlebex.baseutils.classes;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.LogScope;

public final class FragmentErrorMessage extends Lambda<String> implements Function1<LogScope, String> {
    public static final FragmentErrorMessage instance = new FragmentErrorMessage();

    public FragmentErrorMessage() {
        super(1);
    }

    @Override
    public final String invoke(LogScope it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return "ERROR: Creating the fragment went bad!";
    }
}
