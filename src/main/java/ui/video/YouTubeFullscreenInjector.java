/*
 * Member injector for YouTubeFullscreenVideoActivity; BaseComponent declares it.
 */
package ui.video;

import com.zennoren.ui.fullScreen.YouTubeFullscreenVideoActivity;

public interface YouTubeFullscreenInjector {
    void inject(YouTubeFullscreenVideoActivity youTubeFullscreenVideoActivity);
}
