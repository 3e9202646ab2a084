/*
 * Binds the zoomable image view and the progress bar of ImageScalingActivity after the base class
 * has bound its own views, and clears them again on unbind.
 */
package com.zennoren.app.ui.main.article;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;
import com.jsibbold.zoomage.ZoomageView;

public class ImageScalingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImageScalingActivity target;

  public ImageScalingActivity_ViewBinding(ImageScalingActivity target) {
    // With no explicit source view, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ImageScalingActivity_ViewBinding(ImageScalingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ZoomageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ImageScalingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's fields are cleared first, then super.unbind clears the base bindings.
    target.imageView = null;
    target.progressBar = null;

    super.unbind();
  }
}
