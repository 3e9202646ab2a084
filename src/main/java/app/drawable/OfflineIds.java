package app.drawable;

import com.zennoren.R;

/** View ids of the offline download layouts. */
public final class OfflineIds {
  public static final int dashed_circle = R.id.dashed_circle;
  public static final int download_progress = R.id.download_progress;
  public static final int download_text = R.id.download_text;
  public static final int status_icon = R.id.status_icon;
  public static final int status_icon_hit_area = R.id.status_icon_hit_area;

  private OfflineIds() {}
}
