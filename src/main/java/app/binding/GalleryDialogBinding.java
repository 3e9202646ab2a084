/*
 * Creates or binds a gallery dialog layout rooted in a ConstraintLayout that holds previous and
 * next image views, a RecyclerView, a position view and a nested toolbar binding. The inflate
 * overloads build the view tree from the dialog_gallery layout and hand it to bind. bind then
 * resolves each child by ID and throws, naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class GalleryDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrev;

  @NonNull
  public final RecyclerView rvGallery;

  /**
   * The type is qualified with the binding package name, so it is a different class from any
   * ToolbarBinding declared in app.binding.
   */
  @NonNull
  public final binding.ToolbarBinding toolbar;

  @NonNull
  public final View vImagePosition;

  public GalleryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPrev,
      @NonNull RecyclerView rvGallery, @NonNull binding.ToolbarBinding toolbar,
      @NonNull View vImagePosition) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.rvGallery = rvGallery;
    this.toolbar = toolbar;
    this.vImagePosition = vImagePosition;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so root layout attributes that need a parent
    // to build layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params built from it, but attachToRoot is false
    // so inflate returns the dialog's own root rather than the parent; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_gallery, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDialogBinding bind(@NonNull View rootView) {
    // Remember which ID is being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      AppCompatImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.rv_gallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      binding.ToolbarBinding binding_toolbar = binding.ToolbarBinding.bind(toolbar);

      id = R.id.v_image_position;
      View vImagePosition = ViewBindings.findChildViewById(rootView, id);
      if (vImagePosition == null) {
        break missingId;
      }

      return new GalleryDialogBinding((ConstraintLayout) rootView, ivNext, ivPrev, rvGallery,
          binding_toolbar, vImagePosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
