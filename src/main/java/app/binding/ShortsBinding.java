/*
 * Binds a ConstraintLayout-rooted layout to six looked-up children plus the root itself, which is
 * stored twice, as rootView and as shortsRoot. bind looks up the children by id in order, reading
 * progress_container from a second R class. It throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShortsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final AppCompatImageButton shareShorts;

  /**
   * This is the same object as rootView; bind casts the root rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout shortsRoot;

  @NonNull
  public final LinearLayout shortsData;

  @NonNull
  public final FrameLayout shortsPlayer;

  @NonNull
  public final AppCompatTextView shortsTitle;

  public ShortsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout loader,
      @NonNull FrameLayout progressContainer, @NonNull AppCompatImageButton shareShorts,
      @NonNull ConstraintLayout shortsRoot, @NonNull LinearLayout shortsData,
      @NonNull FrameLayout shortsPlayer, @NonNull AppCompatTextView shortsTitle) {
    this.rootView = rootView;
    this.loader = loader;
    this.progressContainer = progressContainer;
    this.shareShorts = shareShorts;
    this.shortsRoot = shortsRoot;
    this.shortsData = shortsData;
    this.shortsPlayer = shortsPlayer;
    this.shortsTitle = shortsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // This id is read from the second R class by full name, unlike the other lookups here.
      id = com.mibefen.sdk.R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.share_shorts;
      AppCompatImageButton shareShorts = ViewBindings.findChildViewById(rootView, id);
      if (shareShorts == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after loader, progress_container and share_shorts are found. If
      // one of those is missing, the NullPointerException comes first.
      ConstraintLayout shortsRoot = (ConstraintLayout) rootView;

      id = R.id.shorts_data;
      LinearLayout shortsData = ViewBindings.findChildViewById(rootView, id);
      if (shortsData == null) {
        break missingId;
      }

      id = R.id.shorts_player;
      FrameLayout shortsPlayer = ViewBindings.findChildViewById(rootView, id);
      if (shortsPlayer == null) {
        break missingId;
      }

      id = R.id.shorts_title;
      AppCompatTextView shortsTitle = ViewBindings.findChildViewById(rootView, id);
      if (shortsTitle == null) {
        break missingId;
      }

      // rootView and shortsRoot receive the same cast root; the remaining arguments follow the
      // field order.
      return new ShortsBinding((ConstraintLayout) rootView, loader, progressContainer, shareShorts,
          shortsRoot, shortsData, shortsPlayer, shortsTitle);
    }
    // Example: with shorts_player absent, the three earlier lookups, the cast and shorts_data all
    // succeed, id stays at shorts_player, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
