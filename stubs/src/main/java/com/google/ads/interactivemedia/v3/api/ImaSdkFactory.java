// Stand-in for Google IMA SDK (com.google.ads.interactivemedia.v3.api.ImaSdkFactory): no ads are served here.
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkFactory {
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings();
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest();
    }

    public AdsRenderingSettings createAdsRenderingSettings() {
        return new AdsRenderingSettings();
    }

    /** A display container over the given view group; it shows nothing. */
    public AdDisplayContainer createAdDisplayContainer() {
        return new Container(null);
    }

    public static AdDisplayContainer createAdDisplayContainer(android.view.ViewGroup container,
            com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer player) {
        return new Container(player);
    }

    /** The SDK's own player: it plays nothing. */
    public static com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer createSdkOwnedPlayer(
            android.content.Context context, android.view.ViewGroup container) {
        return () -> { };
    }

    /** A loader whose every request ends in an ad error (no ads here). */
    public AdsLoader createAdsLoader(android.content.Context context, ImaSdkSettings settings, AdDisplayContainer container) {
        return new AdsLoader();
    }

    private static final class Container implements AdDisplayContainer {
        private final com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer player;

        Container(com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer player) {
            this.player = player;
        }

        @Override
        public com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer getPlayer() {
            return player;
        }
    }
}
