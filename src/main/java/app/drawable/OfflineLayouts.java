package app.drawable;

import com.zennoren.R;

/** Layouts of the downloads list: the list, a downloaded video's row and its options popup. */
public final class OfflineLayouts {
  public static final int activity_mydownloads = R.layout.activity_mydownloads;
  public static final int download_adpater_view = R.layout.download_adpater_view;
  public static final int popup_menu_options = R.layout.popup_menu_options;

  private OfflineLayouts() {}
}
