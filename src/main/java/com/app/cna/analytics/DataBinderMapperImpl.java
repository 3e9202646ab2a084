/*
 * Supplies this module's binding lookup by delegating to other mappers: the shared base-adapters
 * mapper plus the common and network module mappers, each returned as a fresh instance.
 */
package com.app.cna.analytics;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import binding.BindingMapper;

public class DataBinderMapperImpl extends BindingMapper {
  static {
    new SparseIntArray(0);
  }

  @Override
  public final List<BindingMapper> collectMappers() {
    // Initial capacity of three matches the three mappers added below.
    ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.cna.common.DataBinderMapperImpl());
    result.add(new com.app.cna.network.DataBinderMapperImpl());
    return result;
  }
}
