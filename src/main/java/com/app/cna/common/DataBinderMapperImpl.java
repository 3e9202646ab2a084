/*
 * Supplies data-binding mappers for this module: a() returns a new one-element list holding the
 * base-adapters mapper, built fresh on each call.
 */
package com.app.cna.common;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import l0.a_2;

public class DataBinderMapperImpl extends a_2 {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List a() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
