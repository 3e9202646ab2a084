/*
 * Binds a media info panel on a ConstraintLayout root: a MediaLoaderView, a RecyclerView with id
 * rv_indicator, and main and sub info TextViews. bind finds all four in that order and stores them
 * through the constructor. At the first missing id it throws a NullPointerException carrying that
 * id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.MediaLoaderView;

public final class MediaInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MediaLoaderView mediaLoader;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final TextView tvMainInfo;

  @NonNull
  public final TextView tvSubInfo;

  public MediaInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaLoaderView mediaLoader, @NonNull RecyclerView rvIndicator,
      @NonNull TextView tvMainInfo, @NonNull TextView tvSubInfo) {
    this.rootView = rootView;
    this.mediaLoader = mediaLoader;
    this.rvIndicator = rvIndicator;
    this.tvMainInfo = tvMainInfo;
    this.tvSubInfo = tvSubInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each writes id first, so a break leaves id naming the view
    // that was absent.
    missingId: {
      id = R.id.media_loader;
      MediaLoaderView mediaLoader = ViewBindings.findChildViewById(rootView, id);
      if (mediaLoader == null) {
        break missingId;
      }

      id = R.id.rv_indicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_main_info;
      TextView tvMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMainInfo == null) {
        break missingId;
      }

      id = R.id.tv_sub_info;
      TextView tvSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfo == null) {
        break missingId;
      }

      // Reached only with all four children found; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new MediaInfoBinding((ConstraintLayout) rootView, mediaLoader, rvIndicator,
          tvMainInfo, tvSubInfo);
    }
    // For example, if tv_main_info is missing, media_loader and rv_indicator are found, id is
    // R.id.tv_main_info and the message names it; tv_sub_info is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
