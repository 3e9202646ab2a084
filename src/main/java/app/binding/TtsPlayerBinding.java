/*
 * Binds a layout holding one TTSBeyondWordsInlinePlayerView under a ConstraintLayout root. bind
 * finds the player by tts_beyond_words_player_view and throws a NullPointerException naming that
 * id when it is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.texttospeech.view.TTSBeyondWordsInlinePlayerView;

public final class TtsPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TTSBeyondWordsInlinePlayerView ttsPlayerView;

    public TtsPlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TTSBeyondWordsInlinePlayerView ttsPlayerView) {
        this.rootView = rootView;
        this.ttsPlayerView = ttsPlayerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TtsPlayerBinding bind(@NonNull View rootView) {
        TTSBeyondWordsInlinePlayerView ttsPlayerView =
            ViewBindings.findChildViewById(rootView, R.id.tts_beyond_words_player_view);
        if (ttsPlayerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(R.id.tts_beyond_words_player_view)));
        }

        // Unlike ThumbnailStoriesBinding, the root is cast only after the lookup succeeds, so a
        // missing player is reported before a wrong root type would be.
        return new TtsPlayerBinding((ConstraintLayout) rootView, ttsPlayerView);
    }
}
