/*
 * Offers a list of media sources in an alert dialog and reports the tapped one to the listener as
 * a media type code. The index of the tapped item picks the code from a fixed table.
 */
package com.zennoren.app.ui.main.ugc;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zennoren.app.R;

/**
 * Where the next attachment comes from: the gallery (3), a camera photo (1) or a camera video (2).
 */
public class MediapickerBottomDialogFragment extends DialogFragment {

    public interface MediaTypeSelectionListener {
        void onSelectionType(int mediaType);
    }

    /**
     * Maps the tapped item's index to a code: index 0 gives 3, 1 gives 1 and 2 gives 2, so
     * ugc_media_sources must not have more items than this table.
     */
    private static final int[] MEDIA_TYPES = {3, 1, 2};

    private MediaTypeSelectionListener mediaTypeSelectionListener;

    public static MediapickerBottomDialogFragment newInstance() {
        return new MediapickerBottomDialogFragment();
    }

    public void setMediaTypeSelectionListener(MediaTypeSelectionListener listener) {
        mediaTypeSelectionListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(R.array.ugc_media_sources, (dialog, which) -> {
                    // With no listener set, a tap only closes the dialog.
                    if (mediaTypeSelectionListener != null) {
                        mediaTypeSelectionListener.onSelectionType(MEDIA_TYPES[which]);
                    }
                })
                .create();
    }
}
