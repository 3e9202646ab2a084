/*
 * Turns a content document type into a media label, fixed at construction, and records whether the
 * item came from a push notification.
 */
package com.zennoren.app.tracking;

public class MediaDetail {
    public static final String MEDIA_VIDEO = "Video";
    public static final String MEDIA_ARTICLE = "Article";
    public static final String MEDIA_PHOTO = "Photo";
    public static final String MEDIA_PODCAST = "Podcast";
    public static final String MEDIA_RADIO = "Radio";

    private String mediaType;
    private boolean fromPushNotification;

    public MediaDetail(String docType, boolean fromPushNotification) {
        this.mediaType = getDocType(docType);
        this.fromPushNotification = fromPushNotification;
    }

    /**
     * "MCVideo" gives Video and "MCNewsArticle" gives Article, while any other unknown string,
     * including "Photo" or "Radio", falls back to Article. A null docType throws, because equals
     * is called on it.
     */
    public static String getDocType(String docType) {
        if (docType.equals("MCVideo") || docType.equals(MEDIA_VIDEO)) {
            return MEDIA_VIDEO;
        } else if (docType.equals("MCNewsArticle") || docType.equals(MEDIA_ARTICLE)) {
            return MEDIA_ARTICLE;
        } else if (docType.equals(MEDIA_PODCAST)) {
            return MEDIA_PODCAST;
        }
        return MEDIA_ARTICLE;

    }

    public String getMediaType() {
        return mediaType;
    }

    public boolean isFromPushNotification() {
        return fromPushNotification;
    }
}
