/*
 * Exposes the wrapped Fragment and its host Activity to the graph, the Activity also as the
 * ActivityContext Context.
 */
package com.zennoren.app.injection.module;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zennoren.app.injection.ActivityContext;

import dagger.Module;
import dagger.Provides;

/**
 * A module to wrap the Fragment state and expose it to the graph.
 */
@Module
public class FragmentModule {

    private final Fragment mFragment;

    public FragmentModule(final Fragment fragment) {
        this.mFragment = fragment;
    }

    @Provides
    Fragment providesFragment() {
        return mFragment;
    }

    @Provides
    Activity provideActivity() {
        // getActivity is read at injection time, so it gives null if injection happens while the
        // fragment is not attached.
        return mFragment.getActivity();
    }

    @Provides
    @ActivityContext
    Context providesContext() {
        return mFragment.getActivity();
    }
}
