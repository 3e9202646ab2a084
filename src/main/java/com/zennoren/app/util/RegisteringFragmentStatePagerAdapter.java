/*
 * A pager adapter that records each fragment it instantiates under its position. Subclasses can
 * then reach live pages through registeredFragments. The pager's destroyItem removes the entry
 * again, and weak references let the fragments be collected.
 */
package com.zennoren.app.util;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public abstract class RegisteringFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    protected SparseArray<WeakReference<Fragment>> registeredFragments = new SparseArray<>();

    public RegisteringFragmentStatePagerAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Putting a fragment at a position that already has one replaces the earlier entry.
        registeredFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // The entry is removed before the fragment is destroyed, so the map never points to a page
        // the pager has already torn down.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

}
