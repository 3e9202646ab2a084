// Stand-in for the Triton Digital player SDK's TritonPlayer (published outside Maven Central): it
// keeps its state and plays nothing.
package com.tritondigital.player;

import android.content.Context;
import android.os.Bundle;

public class TritonPlayer extends MediaPlayer {
    public static final String SETTINGS_STATION_BROADCASTER = "station_broadcaster";
    public static final String SETTINGS_STATION_NAME = "station_name";
    public static final String SETTINGS_STATION_MOUNT = "station_mount";

    public TritonPlayer(Context context, Bundle settings) {
        super(context, settings);
    }
}
