/*
 * Sends article, category and video views as segment data to a CrowdControl session opened in the
 * constructor. Each event adds its own entries under the seg key, appends device type, OS release,
 * manufacturer and app version, and then calls bcpAsync to send what was collected. Video details
 * arrive in trackPrepareVideo and are only stored; the no-argument trackPlayVideo is what sends
 * them. Exceptions thrown while building or sending an event are passed to CNAExceptionHandler
 * instead of reaching the caller.
 */
package com.zennoren.app.tracking;

import android.content.Context;
import android.os.Build;

import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.ViewUtil;
import com.lotame.android.CrowdControl;

import java.util.Map;

import javax.inject.Inject;

public class LotameTracker extends BaseTracker {

    private static final String MOBILE_PHONE = "mobileandroidphone";
    private static final String MOBILE_TABLET = "mobileandroidtablet";
    private static final String ANDROID = "android";

    private static final String SEG = "seg";

    private static final String DEVICE_TYPE = "device_type";
    private static final String DEVICE_OS = "device_os";
    private static final String DEVICE_BRAND = "device_brand";
    private static final String DEVICE_APP_VERSION = "device_appversion";

    private static final String CATEGORY_NAME = "category_name";

    private static final String ARTICLE_TITLE = "article_title";
    private static final String ARTICLE_ID = "article_id";

    private static final String VIDEO_TITLE = "video_title";
    private static final String VIDEO_TYPE = "video_type";
    private static final String VIDEO_DURATION = "video_duration";
    private static final String VIDEO_EMBEDDED_CODE = "video_embedded_code";

    private Context context;

    private CrowdControl crowdControl;

    private String videoTitle;
    private VideoDetail.VideoType videoType;
    private String videoEmbeddedCode;
    private int videoDuration;

    @Inject
    public LotameTracker(Context context) {
        this.context = context;

        // The session is started once here, so every later add and bcpAsync works against it.
        crowdControl = new CrowdControl(context, 5226, CrowdControl.Protocol.HTTPS);
        crowdControl.startSession();
    }

    /**
     * Device entries use the form name = value, for example device_os = android:<release>, while
     * event entries use name:value, such as article_id:42. The device entries are added again on
     * every event.
     */
    private void addDeviceTrackInfo() {
        // ViewUtil.isTablet decides between the tablet and phone labels.
        String deviceTypeValue = ViewUtil.isTablet(context) ? MOBILE_TABLET : MOBILE_PHONE;
        crowdControl.add(SEG, DEVICE_TYPE + " = " + deviceTypeValue);
        crowdControl.add(SEG, DEVICE_OS + " = " + ANDROID + ":" + Build.VERSION.RELEASE);
        crowdControl.add(SEG, DEVICE_BRAND + " = " + Build.MANUFACTURER);
        crowdControl.add(SEG, DEVICE_APP_VERSION + " = 3.2.63");
    }

    @Override
    public void trackDisplayArticle(Article article, MediaDetail mediaDetail) {
        try {
            // For an article with id 42 this adds article_id:42. The title is added the same way,
            // and a null title becomes the text null through string concatenation.
            crowdControl.add(SEG, ARTICLE_ID + ":" + article.id);
            crowdControl.add(SEG, ARTICLE_TITLE + ":" + article.title);

            addDeviceTrackInfo();

            // Called only after all entries for this event are added, so the order of add first
            // and send last must stay.
            crowdControl.bcpAsync();
        } catch (Exception e) {
            CNAExceptionHandler.handleException(e);
        }

    }

    @Override
    public void trackDisplayCategory(String categoryName, String vendorCategoryName) {
        try {
            crowdControl.add(SEG, CATEGORY_NAME + ":" + categoryName);
            addDeviceTrackInfo();
            crowdControl.bcpAsync();
        } catch (Exception e) {
            CNAExceptionHandler.handleException(e);
        }

    }

    /**
     * Nothing is sent here; the values wait in fields for trackPlayVideo.
     */
    @Override
    public void trackPrepareVideo(VideoDetail.VideoType videoType, String videoTitle, int videoDuration, String videoEmbeddedCode, Map videoVendorTrackInfo) {
        this.videoType = videoType;
        this.videoTitle = videoTitle;
        this.videoDuration = videoDuration;
        this.videoEmbeddedCode = videoEmbeddedCode;
    }

    /**
     * Sends whatever trackPrepareVideo stored last. Before any prepare the fields hold their
     * defaults, so entries such as video_type:null and video_duration:0 would be sent.
     */
    @Override
    public void trackPlayVideo() {
        try {
            crowdControl.add(SEG, VIDEO_TYPE + ":" + videoType);
            crowdControl.add(SEG, VIDEO_TITLE + ":" + videoTitle);
            crowdControl.add(SEG, VIDEO_DURATION + ":" + videoDuration);
            crowdControl.add(SEG, VIDEO_EMBEDDED_CODE + ":" + videoEmbeddedCode);
            addDeviceTrackInfo();

            crowdControl.bcpAsync();

        } catch (Exception e) {
            CNAExceptionHandler.handleException(e);
        }
    }
}
