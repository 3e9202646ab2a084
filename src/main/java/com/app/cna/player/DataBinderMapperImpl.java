/*
 * Gathers the data-binding mappers the player module depends on: a() returns a new list of four,
 * the base-adapters mapper followed by those of the analytics, common and network modules.
 */
package com.app.cna.player;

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
        ArrayList result = new ArrayList(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.app.cna.analytics.DataBinderMapperImpl());
        result.add(new com.app.cna.common.DataBinderMapperImpl());
        result.add(new com.app.cna.network.DataBinderMapperImpl());
        return result;
    }
}
