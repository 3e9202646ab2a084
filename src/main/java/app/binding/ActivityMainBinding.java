/*
 * Holds typed references to the views of the activity_main layout: a root FrameLayout, a fragment
 * container, a mini-player container, two floating player views and two nested bindings for the
 * podcast and radio mini players. The inflate overloads inflate R.layout.activity_main and hand
 * the root to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when all are present. A missing child ends the lookup with a NullPointerException
 * naming the id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.main.floating_audio_player.program.FloatingAudioProgramPlayerView;
import com.zennoren.ui.main.floating_audio_player.radio.FloatingRadioPlayerView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FloatingAudioProgramPlayerView audioProgramMiniPlayerFloating;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final FrameLayout miniPlayerContainer;

    /**
     * Nested binding built from the podcast_mini_player child by PodcastPlayerBinding.bind, so
     * that player's views are reached through this object rather than as direct fields.
     */
    @NonNull
    public final PodcastPlayerBinding podcastMiniPlayer;

    @NonNull
    public final MiniPlayerBinding radioMiniPlayer;

    @NonNull
    public final FloatingRadioPlayerView radioMiniPlayerFloating;

    public ActivityMainBinding(@NonNull FrameLayout rootView,
            @NonNull FloatingAudioProgramPlayerView audioProgramMiniPlayerFloating,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull FrameLayout miniPlayerContainer,
            @NonNull PodcastPlayerBinding podcastMiniPlayer,
            @NonNull MiniPlayerBinding radioMiniPlayer,
            @NonNull FloatingRadioPlayerView radioMiniPlayerFloating) {
        this.rootView = rootView;
        this.audioProgramMiniPlayerFloating = audioProgramMiniPlayerFloating;
        this.fragmentContainer = fragmentContainer;
        this.miniPlayerContainer = miniPlayerContainer;
        this.podcastMiniPlayer = podcastMiniPlayer;
        this.radioMiniPlayer = radioMiniPlayer;
        this.radioMiniPlayerFloating = radioMiniPlayerFloating;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Attaching, when asked, is done by the addView
        // below, so here the parent only supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Passing attachToParent as true requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so when the labeled block is left it names the first
        // required view that was not found.
        int id;
        missingId: {
            id = R.id.audio_program_mini_player_floating;
            // A null result falls through every remaining if to the break below.
            FloatingAudioProgramPlayerView audioProgramMiniPlayerFloating = ViewBindings.findChildViewById(rootView, id);
            if (audioProgramMiniPlayerFloating != null) {
                id = R.id.fm_container;
                FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer != null) {
                    id = R.id.mini_player_container;
                    FrameLayout miniPlayerContainer = ViewBindings.findChildViewById(rootView, id);
                    if (miniPlayerContainer != null) {
                        id = R.id.podcast_mini_player;
                        View podcastMiniPlayer = ViewBindings.findChildViewById(rootView, id);
                        if (podcastMiniPlayer != null) {
                            // The podcast player is bound right away, before the radio view is
                            // looked up, so this nested bind runs even if a later lookup fails.
                            PodcastPlayerBinding podcastMiniPlayerBinding = PodcastPlayerBinding.bind(podcastMiniPlayer);
                            id = R.id.radio_mini_player;
                            View radioMiniPlayer = ViewBindings.findChildViewById(rootView, id);
                            if (radioMiniPlayer != null) {
                                MiniPlayerBinding radioMiniPlayerBinding = MiniPlayerBinding.bind(radioMiniPlayer);
                                id = R.id.radio_mini_player_floating;
                                FloatingRadioPlayerView radioMiniPlayerFloating = ViewBindings.findChildViewById(rootView, id);
                                if (radioMiniPlayerFloating != null) {
                                    // The cast requires the layout's root to be a FrameLayout. Any
                                    // other root type fails here with ClassCastException.
                                    return new ActivityMainBinding((FrameLayout) rootView, audioProgramMiniPlayerFloating, fragmentContainer, miniPlayerContainer, podcastMiniPlayerBinding, radioMiniPlayerBinding, radioMiniPlayerFloating);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only after a lookup returned null. For example, if radio_mini_player is missing,
        // id still holds R.id.radio_mini_player and the message ends with that id's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
