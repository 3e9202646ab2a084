/*
 * Binds the search tabs activity's views to its fields by resource id and sends a debounced click
 * on the category row to the popup method. The one-argument constructor uses the window decor view
 * as the root. The two-argument constructor lets the base binding bind its views first, then binds
 * its own. unbind undoes all of this and can run only once.
 */
package com.zennoren.app.ui.main.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class AlgoliaSearchTabsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlgoliaSearchTabsActivity target;

  private View llCategory;

  public AlgoliaSearchTabsActivity_ViewBinding(AlgoliaSearchTabsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlgoliaSearchTabsActivity_ViewBinding(final AlgoliaSearchTabsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type; the quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.rvTrendingTopics = Utils.findRequiredViewAsType(source, R.id.rvTrendingTopics, "field 'rvTrendingTopics'", RecyclerView.class);
    target.clTrendingTopic = Utils.findRequiredView(source, R.id.cl_trending_topic, "field 'clTrendingTopic'");
    target.tvStatesShowHide = Utils.findRequiredViewAsType(source, R.id.title_result_data, "field 'tvStatesShowHide'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // The row is kept in a field only so that unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.ll_category, "method 'showCategoryPopup'");
    llCategory = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCategoryPopup();
      }
    });
  }

  @Override
  public void unbind() {
    AlgoliaSearchTabsActivity target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.rvTrendingTopics = null;
    target.clTrendingTopic = null;
    target.tvStatesShowHide = null;
    target.tvCategory = null;

    llCategory.setOnClickListener(null);
    llCategory = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
