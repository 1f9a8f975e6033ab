/*
 * Lifecycle observer whose create and destroy callbacks check the owner argument before throwing.
 * The start, resume, pause and stop callbacks delegate to DefaultLifecycleObserver's empty default
 * methods. The host argument is not stored.
 */
package com.norlebex.baseutils.classes.fragment;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import unnamed.FragmentObserverHost;

public final class MyFragmentLifecycleObserver$frViewLifecycleObserver$1 implements DefaultLifecycleObserver {
    public MyFragmentLifecycleObserver$frViewLifecycleObserver$1(FragmentObserverHost host) {
    }

    // Ends by throwing a NullPointerException.
    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        throw null;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // The default interface method does nothing.
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    // Ends by throwing a NullPointerException.
    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Unregistering before the throw means this lifecycle will not call this observer again.
        owner.getLifecycle().removeObserver(this);
        throw null;
    }
}
