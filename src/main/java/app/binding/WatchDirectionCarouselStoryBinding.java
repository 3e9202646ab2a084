/*
 * Wraps a story layout in which every child view is optional. bind looks up ten ids and stores
 * whatever it finds, null included, so one binding class serves roots containing any subset of
 * these children. Absence never throws; only a view of the wrong class for its id, or a root that
 * is not a ConstraintLayout, makes bind fail.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;

public final class WatchDirectionCarouselStoryBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final RecyclerView carousel;

  @Nullable
  public final TextView category;

  @Nullable
  public final FrameLayout contentFrame;

  @Nullable
  public final TextView description;

  @Nullable
  public final ShapeableImageView image;

  @Nullable
  public final AppCompatImageView optionsIcon;

  @Nullable
  public final AppCompatImageView playIcon;

  @Nullable
  public final RecyclerView secondaryCarousel;

  @Nullable
  public final TimeInfoView timeInfoView;

  @Nullable
  public final TextView title;

  private WatchDirectionCarouselStoryBinding(@NonNull ConstraintLayout rootView, @Nullable RecyclerView carousel, @Nullable TextView category, @Nullable FrameLayout contentFrame, @Nullable TextView description, @Nullable ShapeableImageView image, @Nullable AppCompatImageView optionsIcon, @Nullable AppCompatImageView playIcon, @Nullable RecyclerView secondaryCarousel, @Nullable TimeInfoView timeInfoView, @Nullable TextView title) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.category = category;
    this.contentFrame = contentFrame;
    this.description = description;
    this.image = image;
    this.optionsIcon = optionsIcon;
    this.playIcon = playIcon;
    this.secondaryCarousel = secondaryCarousel;
    this.timeInfoView = timeInfoView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no missing-id path here. The lookups are independent, so their order changes nothing
   * about the result.
   */
  @NonNull
  public static WatchDirectionCarouselStoryBinding bind(@NonNull View rootView) {
    // A child with rv_carousel that is not a RecyclerView throws ClassCastException at this
    // assignment, even though absence is tolerated. The same holds for each lookup below.
    RecyclerView carousel = ViewBindings.findChildViewById(rootView, R.id.rv_carousel);

    TextView category = ViewBindings.findChildViewById(rootView, R.id.tv_category);

    FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.fl_content);

    TextView description = ViewBindings.findChildViewById(rootView, R.id.tv_description);

    ShapeableImageView image = ViewBindings.findChildViewById(rootView, R.id.iv_image);

    AppCompatImageView optionsIcon = ViewBindings.findChildViewById(rootView, R.id.iv_options);

    AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, R.id.ic_play);

    // A second carousel, found under rv_carousel_secondary; it can be present or absent
    // independently of rv_carousel.
    RecyclerView secondaryCarousel = ViewBindings.findChildViewById(rootView, R.id.rv_carousel_secondary);

    TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, R.id.time_info_view);

    TextView title = ViewBindings.findChildViewById(rootView, R.id.tv_title);

    // The only cast on the root: a root that is not a ConstraintLayout fails here.
    return new WatchDirectionCarouselStoryBinding((ConstraintLayout) rootView, carousel, category, contentFrame, description, image, optionsIcon, playIcon, secondaryCarousel, timeInfoView, title);
  }
}
