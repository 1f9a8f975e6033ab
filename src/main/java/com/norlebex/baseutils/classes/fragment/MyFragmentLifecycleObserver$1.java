/*
 * Fragment-scoped lifecycle observer. Its create callback subscribes the given observer to the
 * fragment's view-lifecycle-owner LiveData. Its destroy callback removes that subscription and
 * then detaches this object from the owner's lifecycle. The host argument is accepted but not
 * stored.
 */
package com.norlebex.baseutils.classes.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import unnamed.FragmentObserverHost;

// Every callback ends by throwing a NullPointerException.
public final class MyFragmentLifecycleObserver$1 implements DefaultLifecycleObserver {
    public final Fragment fragment;
    /**
     * Receives each new view LifecycleOwner of the fragment, and null when the fragment's view is
     * destroyed.
     */
    public final Observer<LifecycleOwner> observer;

    public MyFragmentLifecycleObserver$1(Fragment fragment, Observer<LifecycleOwner> observer, FragmentObserverHost host) {
        this.fragment = fragment;
        this.observer = observer;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        throw null;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        throw null;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        throw null;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        throw null;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Observing with the fragment as the LifecycleOwner ties the subscription to the
        // fragment's own lifecycle, so LiveData also drops it when the fragment is destroyed.
        this.fragment.getViewLifecycleOwnerLiveData().observe(this.fragment, this.observer);
        throw null;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // The subscription is removed before this observer unregisters itself, so no further
        // view-owner updates arrive after destruction.
        this.fragment.getViewLifecycleOwnerLiveData().removeObserver(this.observer);
        owner.getLifecycle().removeObserver(this);
        throw null;
    }
}
