package com.zennoren.app.ui.main.article.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.view.DynamicImageView;
import com.zennoren.app.ui.view.SimpleScalableTextView;

public class ImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ImageAdapter.ImageViewHolder target;

  @UiThread
  public ImageAdapter$ImageViewHolder_ViewBinding(ImageAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", DynamicImageView.class);
    target.copyright = Utils.findRequiredViewAsType(source, R.id.copyright, "field 'copyright'", SimpleScalableTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", SimpleScalableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAdapter.ImageViewHolder target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.copyright = null;
    target.description = null;
  }
}
