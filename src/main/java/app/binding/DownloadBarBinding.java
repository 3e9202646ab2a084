/*
 * Binds a bar whose root is a LinearLayoutCompat holding an offline download view, a download row,
 * and bookmark, download and share labels. bind looks the children up in order and builds the
 * binding only when all five are found. Any missing child ends in a NullPointerException that
 * names its ID.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.valnedor.offline_sdk.ui.view.DownloadView;

public final class DownloadBarBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final DownloadView dvOffline;

  public final LinearLayout llDownload;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  public final LinearLayoutCompat container;

  public final TextView bookmark;

  public final TextView download;

  public final TextView share;

  public DownloadBarBinding(LinearLayoutCompat rootView, DownloadView dvOffline,
      LinearLayout llDownload, LinearLayoutCompat container, TextView bookmark, TextView download, TextView share) {
    this.rootView = rootView;
    this.dvOffline = dvOffline;
    this.llDownload = llDownload;
    this.container = container;
    this.bookmark = bookmark;
    this.download = download;
    this.share = share;
  }

  public static DownloadBarBinding bind(View rootView) {
    int id = R.NavIds.dvOffline;
    DownloadView dvOffline = (DownloadView) ViewBindings.findChildViewById(rootView, R.NavIds.dvOffline);
    if (dvOffline != null) {

      id = R.NavIds.llDownload;
      LinearLayout llDownload = (LinearLayout) ViewBindings.findChildViewById(rootView, R.NavIds.llDownload);

      if (llDownload != null) {

        // The cast happens only after dvOffline and llDownload are found, so a root of the wrong
        // class shows up as a ClassCastException only from that point on.
        LinearLayoutCompat container = (LinearLayoutCompat) rootView;
        
        id = R.NavIds.tv_bookmark;
        TextView bookmark = (TextView) ViewBindings.findChildViewById(rootView, R.NavIds.tv_bookmark);

        if (bookmark != null) {
          
          id = R.NavIds.tv_download;
          TextView download = (TextView) ViewBindings.findChildViewById(rootView, R.NavIds.tv_download);

          if (download != null) {
            
            id = R.NavIds.tv_share;
            TextView share = (TextView) ViewBindings.findChildViewById(rootView, R.NavIds.tv_share); 

            if (share != null) {
              // Argument order follows the constructor: the root first, then the same object again
              // as container.
              return new DownloadBarBinding(container, dvOffline, llDownload, container,
                        bookmark, download, share);
            }
          }
        }
      }
    }

    // id names the lookup that returned null; for example, a missing tv_share leaves id at
    // tv_share, so the message names that ID.
    String resourceName = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
