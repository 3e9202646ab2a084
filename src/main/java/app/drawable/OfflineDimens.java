package app.drawable;

import com.zennoren.R;

/** Dimensions of the downloads list's options popup. */
public final class OfflineDimens {
  public static final int menu_option_popup_width = R.dimen.menu_option_popup_width;
  public static final int menu_option_popup_height = R.dimen.menu_option_popup_height;

  private OfflineDimens() {}
}
