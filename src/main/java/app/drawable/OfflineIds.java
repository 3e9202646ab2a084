/*
 * Holds copies of generated view id constants under the same names, so a view found through either
 * name is the same view. The class has only static fields and a private constructor, so it serves
 * as a namespace and is never instantiated.
 */
package app.drawable;

import com.zennoren.R;

/** View ids of the offline download layouts. */
public final class OfflineIds {
  /**
   * Each field needs a view id of exactly this name in the app's resources; renaming or removing
   * one in a layout breaks the build here until this line follows.
   */
  public static final int dashed_circle = R.id.dashed_circle;
  public static final int download_progress = R.id.download_progress;
  public static final int download_text = R.id.download_text;
  public static final int status_icon = R.id.status_icon;
  public static final int status_icon_hit_area = R.id.status_icon_hit_area;
  public static final int mydownload_sub_title = R.id.mydownload_sub_title;
  public static final int mydownload_title = R.id.mydownload_title;
  public static final int mydownload_view = R.id.mydownload_view;
  public static final int no_downloaded_msg = R.id.no_downloaded_msg;
  public static final int recycler_view = R.id.recycler_view;
  public static final int item_title = R.id.item_title;
  public static final int thumbnail_imageview = R.id.thumbnail_imageview;
  public static final int download_view = R.id.download_view;
  public static final int download_menu_image = R.id.download_menu_image;
  public static final int time_info_view = R.id.time_info_view;
  public static final int delete_menu_textView = R.id.delete_menu_textView;
  public static final int content_duration = R.id.content_duration;
  public static final int download_time = R.id.download_time;
  public static final int custom_toast_image = R.id.custom_toast_image;
  public static final int custom_toast_message = R.id.custom_toast_message;
  public static final int custom_toast_title = R.id.custom_toast_title;

  private OfflineIds() {}
}
