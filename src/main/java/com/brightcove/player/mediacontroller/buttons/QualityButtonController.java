/*
 * Controls the quality button on the player's control bar, which stays hidden unless the current
 * video has more than one video track to pick from. The flag hasVideoTracks is set by
 * "videoTracks" events, cleared on "willChangeVideo", and restored from saved state at
 * construction. Clicking the button opens the video tracks dialog through the video tracks
 * controller.
 */
package com.brightcove.player.mediacontroller.buttons;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.brightcove.player.R;
import com.brightcove.player.event.Default;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.ListensFor;
import com.brightcove.player.mediacontroller.BrightcoveControlBar;
import com.brightcove.player.view.BaseVideoView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.List;

@ListensFor(events = {"willChangeVideo", "videoTracks", "videoTracksDialogOk"})
public class QualityButtonController extends AbstractButtonController {

    private static final String TAG = QualityButtonController.class.getSimpleName();

    // True only after a "videoTracks" event listed more than one track, or when restored as true
    // from saved state; getVisibilityState reads it.
    private boolean hasVideoTracks;

    @Instrumented
    public class VideoTracksDialogLauncher implements View.OnClickListener {

        private VideoTracksDialogLauncher() {}

        @Override
        public void onClick(View v) {
            LogInstrumentation.d(TAG, "Showing the video tracks dialog.");
            // Playback resumes only if it was running at click time, and "once" makes the resume
            // listener fire for just one dialog confirmation.
            boolean playing = videoView.isPlaying();
            if (playing) {
                videoView.pause();

                // Resume the video once the dialog is confirmed
                eventEmitter.once("videoTracksDialogOk", event -> videoView.start());
            }
            videoView.getVideoTracksController().showVideoTracksDialog();
        }
    }

    public QualityButtonController(Context context, BaseVideoView videoView,
                                   BrightcoveControlBar controlBar, Typeface typeface, Bundle savedInstanceState) {
        super(context, videoView, controlBar, R.id.quality, typeface);

        VideoTracksDialogLauncher videoTracksDialogLauncher = new VideoTracksDialogLauncher();
        stateList.add(new ButtonState(context, R.string.brightcove_controls_quality,
                R.string.desc_quality, null, videoTracksDialogLauncher));

        addListener("videoTracks", new EventListener() {
            @Override
            @Default
            public void processEvent(Event event) {
                try {
                    List<?> videoTrackInfos = (List<?>) event.properties.get("videoTrackInfos");
                    // A single track offers no choice, so a list of size 1 sets false and the
                    // button goes GONE, while size 2 shows it.
                    hasVideoTracks = videoTrackInfos != null && videoTrackInfos.size() > 1;
                    setVisibility(getVisibilityState());
                } catch (ClassCastException e) {
                    // The cast throws before setVisibility runs, so only the flag is cleared here.
                    hasVideoTracks = false;
                    LogInstrumentation.w(TAG, "Wrong type of VIDEO_TRACK_INFOS in VideoTracks event", e);
                }
            }
        });

        // False when there is no bundle or the "videoTracksState" key is absent.
        hasVideoTracks = (savedInstanceState != null && savedInstanceState
                .containsKey("videoTracksState")
                && savedInstanceState.getBoolean("videoTracksState"));

        // Only the flag is cleared here; visibility is recomputed when the next "videoTracks"
        // event calls setVisibility.
        addListener("willChangeVideo", (Event event) -> hasVideoTracks = false);

        syncStates();
    }

    @Override
    public int getManagedState() {
        // The constructor adds a single ButtonState, and this always returns 0.
        return 0;
    }

    @Override
    public int getVisibilityState() {
        return hasVideoTracks ? View.VISIBLE : View.GONE;
    }

}
