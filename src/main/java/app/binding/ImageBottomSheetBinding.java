package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zennoren.R;
import com.zennoren.ui.custom_view.SeeMoreTextView;

/** Binding of item_gallery_page: the picture, its page number, video duration and caption sheet. */
public final class ImageBottomSheetBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final ImageView ivContent;
  @NonNull public final TextView tvPage;
  @NonNull public final TextView tvDuration;
  @NonNull public final View codlBottomSheet;
  @NonNull public final BottomSheet layoutBottomSheet;

  /** The caption sheet: its content, page label and caption. */
  public static final class BottomSheet {
    @NonNull public final View contentLayout;
    @NonNull public final TextView pageText;
    @NonNull public final SeeMoreTextView caption;

    BottomSheet(@NonNull View root) {
      this.contentLayout = root.findViewById(R.id.content_layout);
      this.pageText = root.findViewById(R.id.page_text);
      this.caption = root.findViewById(R.id.caption);
    }
  }

  private ImageBottomSheetBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.ivContent = rootView.findViewById(R.id.iv_content);
    this.tvPage = rootView.findViewById(R.id.tv_page);
    this.tvDuration = rootView.findViewById(R.id.tv_duration);
    this.codlBottomSheet = rootView.findViewById(R.id.codl_bottom_sheet);
    this.layoutBottomSheet = new BottomSheet(rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBottomSheetBinding bind(@NonNull View rootView) {
    return new ImageBottomSheetBinding(rootView);
  }
}
