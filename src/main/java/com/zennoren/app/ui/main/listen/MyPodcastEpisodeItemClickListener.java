/*
 * Handles the bookmark, play, share and download actions for a podcast episode row. Each network
 * action first checks connectivity. Bookmarking and downloading stop with a snackbar when offline,
 * while play falls back to a local file found under the same derived name the download writes.
 * Bookmarking needs a logged-in user and otherwise opens the login page when the activity is a
 * BaseActivity. New downloads are tracked once and then handed to the system DownloadManager.
 */
package com.zennoren.app.ui.main.listen;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.zennoren.app.R;
import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.dialogs.Dialogs;
import com.zennoren.app.ui.main.listen.utils.ListenUtils;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.FileUtils;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.SnackBar;

import rx.SingleSubscriber;

public class MyPodcastEpisodeItemClickListener implements PodcastEpisodeItemClickListener {

  private final Activity activity;
  private final MusicProvider musicProvider;
  private final SsoApi ssoApi;
  private final BookmarkService bookmarkService;
  private EventTracker eventTracker;

  private String parentDoc;

  public MyPodcastEpisodeItemClickListener(Activity activity, MusicProvider musicProvider, SsoApi ssoApi, BookmarkService bookmarkService,
                                           EventTracker eventTracker) {
    this.activity = activity;
    this.musicProvider = musicProvider;
    this.ssoApi = ssoApi;
    this.bookmarkService = bookmarkService;
    this.eventTracker = eventTracker;
  }

  @Override
  public void onBookmarkClicked(final PodcastEpisode item, final Runnable afterClickSuccess) {
    if (isOffline()) {
      showOfflineToastMessage();
      return;
    }

    if (ssoApi.isLoggedIn()) {
      Long key = item.id;
      bookmarkService.toggleBookmark(key).subscribe(new SingleSubscriber<Boolean>() {
        @Override
        public void onSuccess(Boolean value) {
          if (afterClickSuccess != null) {
            afterClickSuccess.run();
          }
        }

        @Override
        public void onError(Throwable error) {
          CNAExceptionHandler.handleException(error);
        }
      });
    } else {
      // With an Activity that is not a BaseActivity, a logged-out click does nothing.
      if (activity instanceof BaseActivity) {
        ((BaseActivity) activity).gotoLoginPage();
      }
    }
  }

  private boolean isOffline() {
    // is offline
    return !NetworkUtils.isNetworkAvailable(activity);
  }

  private void showOfflineToastMessage() {
    SnackBar.show(activity, activity.getResources().getText(R.string.no_internet_connection).toString());
  }

  @Override
  public void onPlayClicked(PodcastEpisode item) {
    if (isOffline()) {
      // This uses the same name derivation as onDownloadClicked, so an episode saved there is
      // found here.
      String fileName = NetworkUtils.getAudioFileNameFromUrl(item.title, item.web_url);
      if (FileUtils.isExistPodcastFile(fileName)) {
        // file is available for offline playing
        ListenUtils.playEpisode(item, musicProvider, activity);
      } else {
        showOfflineToastMessage();
      }
    } else {
      ListenUtils.playEpisode(item, musicProvider, activity);
    }
  }

  @Override
  public void onShareClicked(PodcastEpisode item) {
    Dialogs.share(activity, null, item.page_url, item.title, null);
  }

  @Override
  public void onDownloadClicked(PodcastEpisode item) {
    if (isOffline()) {
      showOfflineToastMessage();
      return;
    }

    String fileName = NetworkUtils.getAudioFileNameFromUrl(item.title, item.web_url);
    // Checking first keeps an episode whose file already exists from being enqueued a second time.
    if (FileUtils.isExistPodcastFile(fileName)) {
      // file is already downloaded
      SnackBar.show(activity, activity.getResources().getText(R.string.file_downloaded).toString());
    } else {
      //track download podcast event
      eventTracker.trackDownloadPodacst(item);

      Uri uri = Uri.parse(item.web_url);
      DownloadManager.Request req = new DownloadManager.Request(uri);

      // Wi-Fi and mobile data are both allowed, but the next line excludes roaming.
      req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
          | DownloadManager.Request.NETWORK_MOBILE);
      req.setAllowedOverRoaming(false);
      req.setTitle(item.title);
      // The title may be null: setTitle receives it as it is, but the formatted message falls back
      // to an empty string.
      String episodeTitle = item.title != null ? item.title : "";
      String msg = activity.getResources().getString(R.string.downloading_episode_x, episodeTitle);
      req.setDescription(msg);
      req.setVisibleInDownloadsUi(true);
      // The download is saved in the public Downloads directory under the derived name that the
      // existence checks above are given.
      req.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

      DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
      // If getSystemService returns null, nothing is enqueued and no snackbar is shown, but the
      // download event has already been tracked.
      if (manager != null) {
        manager.enqueue(req);
        SnackBar.show(activity, msg);
      }
    }
  }
}
