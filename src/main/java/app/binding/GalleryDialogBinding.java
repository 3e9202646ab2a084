package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.zennoren.R;

/** Binding of gallery_dialog: the pages, the previous/next arrows and the close/share bar. */
public final class GalleryDialogBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final RecyclerView rvGallery;
  @NonNull public final View ivPrev;
  @NonNull public final View ivNext;
  @NonNull public final ToolbarBinding toolbar;

  private GalleryDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.rvGallery = rootView.findViewById(R.id.rv_gallery);
    this.ivPrev = rootView.findViewById(R.id.iv_prev);
    this.ivNext = rootView.findViewById(R.id.iv_next);
    this.toolbar = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return new GalleryDialogBinding((FrameLayout) inflater.inflate(R.layout.gallery_dialog, null, false));
  }
}
