/*
 * Supplies the network module's binding lookup by delegating to two mappers: the shared
 * base-adapters mapper and the common module mapper.
 */
package com.app.cna.network;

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
    // Initial capacity of two matches the two mappers added below.
    ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.cna.common.DataBinderMapperImpl());
    return result;
  }
}
