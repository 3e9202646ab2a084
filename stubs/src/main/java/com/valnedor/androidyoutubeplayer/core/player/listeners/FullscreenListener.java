// Stand-in for the renamed android-youtube-player SDK (com.valnedor.androidyoutubeplayer), which no registry serves.
package com.valnedor.androidyoutubeplayer.core.player.listeners;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Told when the player enters or leaves fullscreen (the stand-in player never does). */
public interface FullscreenListener {
    void onEnterFullscreen(View fullscreenView, Function0<Unit> exitFullscreen);

    void onExitFullscreen();
}
