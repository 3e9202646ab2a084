/*
 * Schedules an offline download through WorkManager and, when the work runs, takes it from a saved
 * table row to an active download. enqueueDownload packs every setting into the work's input Data.
 * performWork unpacks those settings into fields, saves a row in state 3, posts an event and
 * starts the catalog lookup. The lookup callback moves onto downloadThread and keeps one DASH
 * source. It then either requests a rental or purchase license or records the asset directly, and
 * each success path goes through onVideoReady to downloadVideo. The fields filled in performWork
 * are shared by all these callbacks, so they must be set before findVideo runs.
 */
package com.brightcove.backer.bgs.offline.sdk.work_managers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;

import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo;
import com.brightcove.backer.bgs.offline.sdk.database.SessionManager;
import com.brightcove.player.edge.CatalogError;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.MediaFormat;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;
import com.brightcove.player.offline.MediaDownloadable;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import app.download.DownloadEvent;
import app.download.OfflineSettings;
import org.greenrobot.eventbus.EventBus;
import log.Logger;
import app.work2.AppWorkManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Queues and runs one offline download: looks up the video, takes a DRM license when needed,
 * records state in the download table and hands the video to the download manager. Every path ends
 * in releaseLatch(), directly or through onFailure.
 */
@Instrumented
public class DownloadRequestWorker extends BaseWorker {
    /**
     * Set from the active profile in performWork. Together with contentItemId it keys the
     * findDownload and getDownload lookups in this class. It shadows an accountId field in
     * BaseWorker, which the row creation in performWork reads through super.
     */
    public String accountId;
    /**
     * Zero or below leaves the catalog's bitrate untouched in downloadVideo.
     */
    public int maxBitrate = -1;
    public boolean hasLicense = false;
    /**
     * Hours. Only a value above zero sets a rental expiry or picks the rental license request.
     */
    public int rentalDuration = -1;
    /**
     * Hours of play time sent with a rental license request; zero or below falls back to 24 hours.
     */
    public int playableDuration = -1;
    public boolean cellularAllowed = true;
    public boolean isReferenceId = false;
    public boolean downloadCaptions = false;
    /**
     * Stays null when the stored extras string is empty, because new JSONObject("") throws
     * JSONException and that exception is swallowed.
     */
    public JSONObject extras;
    /**
     * Created for each found video; its looper runs the source filtering, the license handling and
     * the download step that follows the format query.
     */
    public HandlerThread downloadThread;
    /**
     * Set when the media format result arrives, so the second pass through onVideoReady downloads
     * instead of querying formats again.
     */
    public boolean mediaFormatsLoaded = false;

    public DownloadRequestWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Builds a one-time request that carries every argument under the keys performWork reads back,
     * with the network constraints from buildNetworkConstraints and the download_workers tag. A
     * null extras is stored as an empty string, which leaves extras null when the work runs.
     */
    public static void enqueueDownload
            (String contentId, String name, String videoCloudAccountId, String videoCloudPolicyKey,
             int maxBitrate, boolean hasLicense, int rentalDuration, int playableDuration,
             boolean cellularAllowed, boolean isReferenceId, boolean downloadCaptions, JSONObject extras) {

        Data data = new Data.Builder()
                .putString("contentItemId", contentId)
                .putString("contentItemName", name)
                .putInt("extraMaxBitrate", maxBitrate)
                .putInt("extraRentalDuration", rentalDuration)
                .putInt("extraPlayableDuration", playableDuration)
                .putBoolean("extraHasLicense", hasLicense)
                .putBoolean("override_cellular_pref", cellularAllowed)
                .putBoolean("extraIsReferenceId", isReferenceId)
                .putString("extraVideoCloudAccountId", videoCloudAccountId)
                .putString("extraVideoCloudPolicyKey", videoCloudPolicyKey)
                .putBoolean("extraDownloadCaptions", downloadCaptions)
                .putString("extraOfflineExtras", (extras == null) ? "" : JSONObjectInstrumentation.toString(extras))
                .build();

        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DownloadRequestWorker.class)
                .setInputData(data)
                .setConstraints(buildNetworkConstraints())
                .addTag("download_workers");

        WorkRequest request = builder.build();
        AppWorkManager.INSTANCE.enqueue(request);
    }

    @Override
    public int getWorkerType() {   
        return 1;
    }    
    
    @Override
	public EventEmitter createEventEmitter(){
		// Any error event carrying error_code also fails the download, and the event is then still
		// forwarded to the normal listeners. The error_code value is cast to String, so it must
		// hold one.
		EventEmitter eventEmitter = new EventEmitterImpl() {
			@Override
			public void emit(String eventType, Map<String, Object> properties) {
				if ("error".equals(eventType) && properties != null
						&& properties.containsKey("error_code")) {
					String errorCode = (String) properties.get("error_code");
					Logger.debug("[" + getThreadId() + "]onError: " + errorCode);
					onFailure(errorCode);
				}
				super.emit(eventType, properties);
			}
		};
		return eventEmitter;
	}


    @Override
    public String getWorkerName() {
        return "download_request";
    }

    @Override
    public ListenableWorker.Result performWork(Data inputData) {
        // Each default matches the field's initial value, so a missing key behaves like an unset
        // field.
        contentItemId = inputData.getString("contentItemId");
        maxBitrate = inputData.getInt("extraMaxBitrate", -1);
        rentalDuration = inputData.getInt("extraRentalDuration", -1);
        playableDuration = inputData.getInt("extraPlayableDuration", -1);
        hasLicense = inputData.getBoolean("extraHasLicense", false);
        cellularAllowed = inputData.getBoolean("override_cellular_pref", cellularAllowed);
        isReferenceId = inputData.getBoolean("extraIsReferenceId", false);
        downloadCaptions = inputData.getBoolean("extraDownloadCaptions", false);
        try {
            extras = new JSONObject(inputData.getString("extraOfflineExtras"));
        } catch (JSONException e) {
            // do nothing
        }

        catalog.setMobileDownloadAllowed(cellularAllowed);

        // The active profile's account, used by every later row lookup in this worker.
        this.accountId = SessionManager.getActiveProfile().getAccountId();
        OfflineDownloadInfo downloadInfo = OfflineDownloadInfo.create(contentItemId, contentItemName, super.accountId, policyKey);

    	// The row starts in state 3, and the same state is posted on the event bus before the
    	// lookup begins. Mobile data is marked allowed on the row whatever cellularAllowed holds.
    	downloadInfo.setDownloadState(3);
        downloadInfo.setAllowMobileData(true);
        if (extras != null) {
            downloadInfo.setOfflineExtrasFromJson(extras);
        }

        // Null text fields become empty strings, and a null image map becomes an empty map, before
        // the first save.
        if (downloadInfo.getVideoCloudAssetId() == null) {
            downloadInfo.setVideoCloudAssetId("");
        }
        if (downloadInfo.getImageUrl() == null) {
            downloadInfo.setImageUrl("");
        }
        if (downloadInfo.getRating() == null) {
            downloadInfo.setRating("");
        }
        if (downloadInfo.getDescription() == null) {
            downloadInfo.setDescription("");
        }
        if (downloadInfo.getDownloadId() == null) {
            downloadInfo.setDownloadId("");
        }
        if (downloadInfo.getOfflineImageMap() == null) {
            downloadInfo.setOfflineImageMap(new HashMap<String, String>());
        }
        database.offlineDownloadInfoDao().save(downloadInfo);

        EventBus.getDefault().post(new DownloadEvent(3, contentItemId));

        Logger.debug("[" + getThreadId() + "]onDownloadAuth: finding video");
        // This call only starts the catalog lookup. The remaining steps run in its callbacks,
        // which end in releaseLatch() or onFailure.
        findVideo();


        // Success is returned as soon as the lookup has started. The outcome shows up later in the
        // table, on the event bus and through releaseLatch().
        Data output = buildResultData(successMessage);
        return ListenableWorker.Result.success(output);
    }

    /**
     * Keeps one audio track in the bundle: the one whose role is main, ignoring case, or else the
     * first. For roles [alternate, MAIN] the loop stops at index 1 and keeps formats[1]. Roles are
     * matched by position, so AUDIO_LANGUAGE_ROLES must line up with AUDIO_LANGUAGES. With no
     * audio formats the key is replaced by an empty list. Captions are left as they are and only
     * counted for the log, and the edited bundle is set back on the downloadable.
     */
    public static void configureTracks(final MediaDownloadable downloadable, final Bundle bundle) {
        ArrayList<MediaFormat> formats = bundle.getParcelableArrayList("AUDIO_LANGUAGES");
        ArrayList<MediaFormat> filtered = new ArrayList<>();

        if (formats != null && formats.size() > 0) {
            Logger.debug("%d audio tracks are available to download", formats.size());
            Logger.debug("Adding the \"main\" audio track.");
            ArrayList<String> languageRoles = bundle.getStringArrayList("AUDIO_LANGUAGE_ROLES");
            int i = -1;
            for (int index = 0; index < languageRoles.size(); index++) {
                if ("main".equalsIgnoreCase(languageRoles.get(index))) {
                    i = index;
                    break;
                }
            }
            if (i == -1) {
                i = 0;
            }
            filtered.add(formats.get(i));
        }
        bundle.putParcelableArrayList("AUDIO_LANGUAGES", filtered);

        ArrayList<MediaFormat> captions = bundle.getParcelableArrayList("CAPTIONS");
        Logger.debug("%d captions tracks will be downloaded", captions != null ? captions.size() : 0);

        downloadable.setConfigurationBundle(bundle);
    }

    /**
     * Receives the catalog's media format result for one video and hands the video back to the
     * worker on downloadThread.
     */
    class FormatListener implements MediaDownloadable.MediaFormatListener {
        private final DownloadRequestWorker worker;

        private FormatListener(DownloadRequestWorker worker, Video video) {
            this.worker = worker;
            this.video = video;
        }

        private final Video video;

        @Override
        public void onResult(final MediaDownloadable downloadable, final Bundle bundle) {

            if (downloadCaptions) {
                configureTracks(downloadable, bundle);
            }
            // Must be set before posting, otherwise the next onVideoReady would query formats
            // again instead of downloading.
            mediaFormatsLoaded = true;
            // Moves back onto downloadThread, so the download starts on the flow's own thread
            // rather than on whichever thread delivered the result.
            new Handler(worker.downloadThread.getLooper()).post(new DownloadRequestWorker.FormatListener.VideoReadyRunnable(this));
        }

        private class VideoReadyRunnable implements Runnable {
            private final DownloadRequestWorker.FormatListener formatListener;

            private VideoReadyRunnable(DownloadRequestWorker.FormatListener formatListener) {
                this.formatListener = formatListener;
            }

            @Override
            public void run() {
                DownloadRequestWorker.FormatListener fl = formatListener;
                fl.worker.onVideoReady(fl.video);
            }
        }
    }

    /**
     * Starts an asynchronous format query; FormatListener calls onVideoReady again once it
     * answers.
     */
    public final void fetchMediaFormats(final Video video) {
        catalog.getMediaFormatTracksAvailable(video, new DownloadRequestWorker.FormatListener(this, video));
    }

    /**
     * Looks the video up by reference id or by video id, as isReferenceId says. The listener's
     * callbacks carry the rest of the flow.
     */
    public final void findVideo() {
        Map<String, Object> extraRequestHeaders = new HashMap<>();

        Logger.debug("[" + getThreadId() + "]onDownloadFindVideoById: ref:" + contentItemId);
        VideoListener videoListener = new VideoListener() {
            @Override
            public void onError(String error) {
                Logger.debug("[" + getThreadId() + "]onDownloadFindVideo: Error: " + error);
                // A plain error message fails the download with that text.
                onFailure(error);
            }

            @Override
            public void onVideo(final Video loadedVideo) {
                // A new HandlerThread for each found video; each later step for that video posts
                // to its looper.
                downloadThread = new HandlerThread("downloadVideoThread");
                downloadThread.start();

                Handler downloadVideoHandler = new Handler(downloadThread.getLooper());
                downloadVideoHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!loadedVideo.isOfflinePlaybackAllowed()) {
                            onFailure("OFFLINE PLAYBACK IS NOT ALLOWED FOR VIDEO");
                            return;
                        }

                        // Only DASH sources are considered; a video without a DASH collection
                        // fails.
                        SourceCollection sc = loadedVideo.getSourceCollections().get(DeliveryType.DASH);
                        if (sc != null) {
                            boolean isProtected = false;
                            Video newLoadedVideo = null;
                            // use the first https source only
                            for (Source source : sc.getSources()) {
                                // Set before the URL checks. If no source qualifies, isProtected
                                // keeps the Widevine flag of the last source examined, and the
                                // unfiltered video is used.
                                isProtected = source.hasKeySystem("com.widevine.alpha");

                                if (TextUtils.isEmpty(source.getUrl())) {
                                    continue;
                                }
                                if (!source.getUrl().subSequence(0, 5).equals("https")) {
                                    continue;
                                }
                                // Rebuilds the video around this single source, keeping the
                                // original properties and cue points, so the license and download
                                // requests only see this source.
                                Set<Source> newSourceSet = new HashSet<>(1);
                                newSourceSet.add(source);
                                SourceCollection newSourceCollection = new SourceCollection(sc.getProperties(), newSourceSet);
                                Set<SourceCollection> newSourceCollectionSet = new HashSet<>(1);
                                newSourceCollectionSet.add(newSourceCollection);
                                newLoadedVideo = new Video(loadedVideo.getProperties(), newSourceCollectionSet, loadedVideo.getCuePoints());
                                isProtected = source.hasKeySystem("com.widevine.alpha");
                                break;
                            }
                            // A license is requested only when hasLicense is set and the chosen
                            // source is Widevine protected. A positive rentalDuration picks the
                            // rental request, and anything else picks purchase. Every other case
                            // is recorded and downloaded without a license request.
                            if (hasLicense && isProtected && rentalDuration > 0) {
                                Logger.debug("[" + getThreadId() + "]Requesting rental license");
                                acquireRentalLicenseFor(newLoadedVideo == null ? loadedVideo : newLoadedVideo);
                            } else if (hasLicense && isProtected) {
                                Logger.debug("[" + getThreadId() + "]Requesting purchase license");
                                acquirePurchaseLicenseFor(newLoadedVideo == null ? loadedVideo : newLoadedVideo);
                            } else {

                                OfflineDownloadInfo downloadInfo = database.offlineDownloadInfoDao().findDownload(contentItemId, accountId);
                                // A row that is gone by now ends the work with releaseLatch(),
                                // with no failure state or event.
                                if (downloadInfo == null) {
                                    releaseLatch();
                                    return;
                                }

                                downloadInfo.setVideoCloudAssetId(loadedVideo.getId());
                                downloadInfo.setPlayDuration(-1L);
                                // Expiry is stored even on this unlicensed path. For
                                // rentalDuration 48 it is now plus 48 hours in epoch milliseconds;
                                // otherwise it is -1.
                                if (rentalDuration > 0) {
                                    Calendar expires = Calendar.getInstance();
                                    expires.add(Calendar.HOUR, rentalDuration);
                                    downloadInfo.setRentalExpirationDate(expires.getTimeInMillis());
                                } else {
                                    downloadInfo.setRentalExpirationDate(-1L);
                                }

                                database.offlineDownloadInfoDao().save(downloadInfo);


                                // The single-source video is preferred when one was found.
                                onVideoReady(newLoadedVideo == null ? loadedVideo : newLoadedVideo);

                            }
                        } else {
                            onFailure("NO DASH SOURCES");
                        }
                    }
                });
            }

            @Override
            public void onError(List<CatalogError> errors) {
                // Joins the messages with " | " between entries and skips null errors. For
                // messages A and B the failure text is "A | B".
                super.onError(errors);
                StringBuilder errorList = new StringBuilder();
                for (int i = 0; i < errors.size(); i++) {
                    CatalogError error = errors.get(i);
                    if (error != null) {
                        errorList.append(error.getMessage());
                        if (i < (errors.size() - 1)) {
                            errorList.append(" | ");
                        }
                    }
                }
                onFailure(errorList.toString());
            }
        };
        if (isReferenceId) {
            catalog.findVideoByReferenceID(contentItemId, videoListener);
        } else {
            catalog.findVideoByID(contentItemId, videoListener);
        }
    }

    /**
     * Runs twice when captions are wanted. The first pass queries formats, and FormatListener
     * calls back here with mediaFormatsLoaded set, which leads to downloadVideo. Without captions
     * it downloads at once.
     */
    public final void onVideoReady(Video video) {
        if (downloadCaptions && !mediaFormatsLoaded) {
            fetchMediaFormats(video);
        } else {
            downloadVideo(video);
        }
    }

    /**
     * The database write runs on its own thread. The state 5 event and releaseLatch() do not wait for
     * it.
     */
    public final void onFailure(String error) {
        // When a row exists and SessionManager is enabled, the row is kept and set to state 5.
        // Otherwise delete is called with whatever findDownload returned.
        Logger.error("[" + getThreadId() + "]onDownloadFailed: Error " + error);

        new Thread(new Runnable() {
            @Override
            public void run() {
                OfflineDownloadInfo downloadInfo = database.offlineDownloadInfoDao().findDownload(contentItemId, accountId);
                if (downloadInfo != null && SessionManager.isEnabled()) {
                    downloadInfo.setDownloadState(5);
                    database.offlineDownloadInfoDao().save(downloadInfo);
                } else {
                    database.offlineDownloadInfoDao().delete(downloadInfo);
                }
            }
        }).start();
        EventBus.getDefault().post(new DownloadEvent(5, contentItemId));
        releaseLatch();
    }

    /**
     * When a license arrives, the row gets the asset id and -1 for rental expiry and play
     * duration, the same values the unlicensed path stores without a rental. The flow then
     * continues in onVideoReady.
     */
    public final void acquirePurchaseLicenseFor(final Video loadedVideo) {
        Logger.debug("[" + getThreadId() + "]requestPurchaseLicense");
        catalog.requestPurchaseLicense(loadedVideo, new EventListener() {
            @Override
            public void processEvent(Event event) {
                // Later steps use the video from the event, not the argument that was passed in.
                Video video = (Video) event.properties.get("video");
                switch (event.getType()) {
                    case "odrmLicenseAcquired":
                        Logger.debug("[" + getThreadId() + "]requestPurchaseLicense: have license");

                        OfflineDownloadInfo downloadInfo = database.offlineDownloadInfoDao().findDownload(contentItemId, accountId);
                        if (downloadInfo == null) {
                            releaseLatch();
                            return;
                        }

                        downloadInfo.setVideoCloudAssetId(video.getId());
                        downloadInfo.setRentalExpirationDate(-1L);
                        downloadInfo.setPlayDuration(-1L);
                        database.offlineDownloadInfoDao().save(downloadInfo);
                        onVideoReady(video);
                        break;

                    case "odrmLicenseNotAvailable":
                    case "odrmSourceNotFound":
                    case "odrmPlaybackNotAllowed":
                    case "odrmLicenseError":
                        Logger.debug(getWorkerName(), "[" + getThreadId() + "]requestPurchaseLicense: error getting license: " + event.getType());
                        onFailure("FAILED TO GET LICENSE");
                        break;
                    // Unknown event types are only logged; they neither fail the download nor
                    // release the latch.
                    default:
                        Logger.error(getWorkerName(), "[" + getThreadId() + "]requestPurchaseLicense: Unable to handle event " + event.getType());
                        break;
                }
            }
        });
    }

    /**
     * Expiry is now plus rentalDuration hours, or plus 24 hours without one. Play duration is
     * playableDuration hours in milliseconds, or 24 hours; for playableDuration 6 that is
     * 21,600,000 ms. Within this class the method is only called with rentalDuration above zero.
     */
    public final void acquireRentalLicenseFor(final Video loadedVideo) {
        final Calendar expires = Calendar.getInstance();
        if (rentalDuration > 0) {
            expires.add(Calendar.HOUR, rentalDuration);
        } else {
            // if there was no rental duration specified then default to 24 hours
            expires.add(Calendar.HOUR, 24);
        }

        long playDuration;
        if (playableDuration > 0) {
            playDuration = TimeUnit.HOURS.toMillis(playableDuration);
            Logger.verbose("Setting play duration of download to " + playDuration);
        } else {
            playDuration = TimeUnit.HOURS.toMillis(24);
        }
        final long finalPlayDuration = playDuration;

        Logger.debug("[" + getThreadId() + "]requestRentalLicense");
        catalog.requestRentalLicense(loadedVideo, expires.getTime(), playDuration, new EventListener() {
            @Override
            public void processEvent(Event event) {
                Video video = (Video) event.properties.get("video");
                switch (event.getType()) {
                    case "odrmLicenseAcquired":
                        Logger.debug("[" + getThreadId() + "]requestRentalLicense: have license");

                        OfflineDownloadInfo downloadInfo = database.offlineDownloadInfoDao().findDownload(contentItemId, accountId);
                        if (downloadInfo == null) {
                            releaseLatch();
                            return;
                        }

                        downloadInfo.setVideoCloudAssetId(video.getId());
                        // The expiry and play duration sent with the request are the values stored
                        // on the row.
                        downloadInfo.setRentalExpirationDate(expires.getTimeInMillis());
                        downloadInfo.setPlayDuration(finalPlayDuration);
                        database.offlineDownloadInfoDao().save(downloadInfo);
                        onVideoReady(video);

                        break;

                    case "odrmLicenseNotAvailable":
                    case "odrmSourceNotFound":
                    case "odrmPlaybackNotAllowed":
                    case "odrmLicenseError":
                        Logger.debug(getWorkerName(), "[" + getThreadId() + "]requestRentalLicense: error getting license: " + event.getType());
                        onFailure("FAILED TO GET LICENSE");
                        break;
                    default:
                        // As on the purchase path, an unhandled event leaves the latch held.
                        Logger.error(getWorkerName(), "[" + getThreadId() + "]requestRentalLicense: Unable to handle event " + event.getType());
                        break;
                }
            }
        });
    }

    /**
     * Used only to prefix log lines with the current thread.
     */
    public final long getThreadId() {
        return Thread.currentThread().getId();
    }

    private void downloadVideo(final Video video) {
        Logger.debug("[" + getThreadId() + "]onDownloadVideo: Downloading..");
        if (maxBitrate > 0) {
            catalog.setVideoBitrate(maxBitrate);
            Logger.verbose("DownloadRequestJob set max bitrate to " + maxBitrate);
        }
        // A failed download call marks the download failed, and the row update and progress service
        // are skipped.
        try {
            catalog.downloadVideo(video);
        } catch (Exception e) {
            Logger.error("Exception attempting to download video: %s", e.getLocalizedMessage());
            e.printStackTrace();
            onFailure(e.getLocalizedMessage());
            return;
        }

        // Looked up by the video's asset id, unlike the contentItemId lookups elsewhere. Without a
        // row the state update and event are skipped, but the progress service still starts and
        // the latch is still released.
        OfflineDownloadInfo downloadInfo = database.offlineDownloadInfoDao().getDownload(video.getId(), accountId);
        if (downloadInfo != null) {
            downloadInfo.setDownloadState(3);
            database.offlineDownloadInfoDao().save(downloadInfo);
            DownloadEvent evt = new DownloadEvent(3, contentItemId);
            evt.setProgress(0.0);

            EventBus.getDefault().post(evt);
        }
        DownloadProgressService.startService(getApplicationContext(), OfflineSettings.INSTANCE.getEnabled());
        releaseLatch();
    }
}
