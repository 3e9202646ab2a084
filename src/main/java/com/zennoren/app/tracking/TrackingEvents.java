/*
 * Defines a closed set of tracking event types, each identified only by a fixed code string.
 * Callers create a subclass, such as new AppStartedEvent(), and read its code through getCode. An
 * event carries no payload beyond that string.
 */
package com.zennoren.app.tracking;

public final class TrackingEvents {
    /**
     * The codes are private, so the event classes are the only way to obtain them. Changing a
     * string changes what every reader of getCode sees.
     */
    private static final String APP_STARTED_CODE = "APP_START";
    private static final String APP_SENT_TO_BACKGROUND_CODE = "APP_BACKGROUND";
    private static final String APP_SENT_TO_FOREGROUND_CODE = "APP_FOREGROUND";
    private static final String DISPLAY_CHANNEL_CODE = "CHANNEL_OPENED";
    private static final String DISPLAY_ARTICLE_CODE = "ARTICLE_OPENED";
    private static final String ADD_BOOKMARK_CODE = "APP_BOOKMARK_ADDED";
    private static final String DELETE_BOOKMARK_CODE = "APP_BOOKMARK_DELETED";
    private static final String SHARE_ARTICLE_CODE = "SHARED_ARTICLE";
    private static final String PLAY_VIDEO_CODE = "VIDEO_PLAY";

    /**
     * The private constructor leaves the outer class as a namespace for the nested event types
     * only.
     */
    private TrackingEvents() {}

    /**
     * Base type for every event. The code is final and set once by the subclass constructor, so an
     * event's code never changes after creation.
     */
    public abstract static class TrackEvent {
        protected final String code;

        protected TrackEvent(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    public static class AppStartedEvent extends TrackEvent {
        public AppStartedEvent() {
            super(APP_STARTED_CODE);
        }
    }

    public static class AppSentToBackgroundEvent extends TrackEvent {
        public AppSentToBackgroundEvent() {
            super(APP_SENT_TO_BACKGROUND_CODE);
        }
    }

    public static class AppSentToForegroundEvent extends TrackEvent {
        public AppSentToForegroundEvent() {
            super(APP_SENT_TO_FOREGROUND_CODE);
        }
    }

    public static class DisplayChannelEvent extends TrackEvent {
        public DisplayChannelEvent() {
            super(DISPLAY_CHANNEL_CODE);
        }
    }

    public static class DisplayArticleEvent extends TrackEvent {
        public DisplayArticleEvent() {
            super(DISPLAY_ARTICLE_CODE);
        }
    }

    public static class AddBookmarkEvent extends TrackEvent {
        public AddBookmarkEvent() {
            super(ADD_BOOKMARK_CODE);
        }
    }

    public static class DeleteBookmarkEvent extends TrackEvent {
        public DeleteBookmarkEvent() {
            super(DELETE_BOOKMARK_CODE);
        }
    }

    public static class ShareArticleEvent extends TrackEvent {
        public ShareArticleEvent() {
            super(SHARE_ARTICLE_CODE);
        }
    }

    public static class PlayVideoEvent extends TrackEvent {
        public PlayVideoEvent() {
            super(PLAY_VIDEO_CODE);
        }
    }
}
