/*
 * Shows the attached media paths in an alert dialog whose body is a RecyclerView backed by
 * SelectedMediaListAdapter. The paths travel in the fragment arguments, so the list can be rebuilt
 * when the dialog is recreated. Removing a row edits that argument list in place and then informs
 * the outside listener, while the add row closes the dialog before asking the listener to add
 * media.
 */
package com.zennoren.app.ui.main.ugc;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of attached media, where a file can be removed or another added.
 */
public class MediaListFragmentDialog extends DialogFragment {

    private static final String ARG_MEDIA = "media";

    private SelectedMediaListAdapter.ItemClickListener clickListener;

    public static MediaListFragmentDialog newInstance(List<String> selectedMedia) {
        MediaListFragmentDialog dialog = new MediaListFragmentDialog();
        Bundle args = new Bundle();
        // Copied into an ArrayList because the Bundle stores an ArrayList; later removals do not
        // change the caller's list.
        args.putStringArrayList(ARG_MEDIA, new ArrayList<>(selectedMedia));
        dialog.setArguments(args);
        return dialog;
    }

    public void setClickListener(SelectedMediaListAdapter.ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The same list object goes to the adapter, so removing from it below changes what the
        // adapter shows.
        List<String> media = getArguments().getStringArrayList(ARG_MEDIA);
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new SelectedMediaListAdapter(media, new SelectedMediaListAdapter.ItemClickListener() {
            @Override
            public void onGalleryItemDetelete(android.view.View view, int position) {
                // Removed before notifying, so the adapter's count has already dropped by one.
                // With three paths, removing position 1 leaves two paths, and the add row moves
                // from position 3 to position 2.
                media.remove(position);
                list.getAdapter().notifyItemRemoved(position);
                if (clickListener != null) {
                    clickListener.onGalleryItemDetelete(view, position);
                }
            }

            @Override
            public void addClickListener(android.view.View view) {
                // Dismissed first, so the listener acts after the dialog has started closing.
                dismiss();
                if (clickListener != null) {
                    clickListener.addClickListener(view);
                }
            }
        }));
        return new AlertDialog.Builder(requireContext())
                .setView(list)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
