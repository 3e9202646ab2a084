/*
 * Binds VideosFragment's title and example image from the inflated view and clears both on unbind,
 * which throws if called a second time.
 */
package com.zennoren.app.ui.main.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class VideosFragment_ViewBinding implements Unbinder {
  private VideosFragment target;

  public VideosFragment_ViewBinding(VideosFragment target, View source) {
    this.target = target;

    // Both lookups throw when the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
    target.exampleImage = Utils.findRequiredViewAsType(source, R.id.image_example, "field 'exampleImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.exampleImage = null;
  }
}
