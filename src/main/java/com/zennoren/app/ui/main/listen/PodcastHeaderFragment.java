/*
 * Shows a single podcast episode as a header: the view is inflated and bound in onCreateView and
 * unbound in onDestroyView. showPodcastEpisode fills the bound views and wires their taps to the
 * listener set through setPodcastEpisodeListener. It must therefore run while the view exists, and
 * the listener must be set before any button is tapped. Downloading first checks storage
 * permission, using PodcastShowActivity's permission helpers when the fragment is hosted there.
 */
package com.zennoren.app.ui.main.listen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.base.PermissionListener;
import com.zennoren.app.util.TextFormatUtils;

import org.apache.commons.lang3.StringUtils;

public class PodcastHeaderFragment extends BaseFragment {

    /**
     * All of these views are required bindings, so they are non-null between onCreateView and
     * onDestroyView.
     */
    @BindView(R.id.image_teaser)
    ImageView teaserImageView;

    @BindView(R.id.button_play)
    ImageView playButton;

    @BindView(R.id.button_share)
    ImageView shareButton;

    @BindView(R.id.button_bookmark)
    ImageView bookmarkButton;

    @BindView(R.id.button_download)
    ImageView downloadButton;

    @BindView(R.id.text_title)
    TextView titleText;

    @BindView(R.id.text_duration)
    TextView durationText;

    @BindView(R.id.text_description)
    TextView descriptionText;

    /**
     * The click handlers call this without a null check, so it must be set before the user taps
     * play, share, bookmark or download.
     */
    private PodcastEpisodeItemClickListener podcastEpisodeListener;

    /**
     * Returned by ButterKnife.bind and used in onDestroyView to clear the bound fields.
     */
    private Unbinder unbinder;

    /**
     * The episode last passed to showPodcastEpisode; the download path and getEpisode read it.
     */
    private PodcastEpisode episode;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.podcast_show_header, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void setPodcastEpisodeListener(PodcastEpisodeItemClickListener podcastEpisodeListener) {
        this.podcastEpisodeListener = podcastEpisodeListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are null after this call, so showPodcastEpisode must not run again
        // until a new view is created.
        unbinder.unbind();
    }

    public void showPodcastEpisode(PodcastEpisode episode, boolean isBookmarked) {
        this.episode = episode;
        String teaserUrl = CnaImageLoader.getInstance().getImageUrl(episode.podcast_image, CnaImageLoader.Size.L );
        // The large image URL gets the same "0x0" to "1x1" replacement the list adapter applies.
        CnaImageLoader.getInstance().displayImage(teaserUrl.replace("0x0", "1x1"),teaserImageView);

        titleText.setText(episode.podcast_title);

        StringBuilder title = new StringBuilder(100);

        // The "Ep N: " prefix is skipped when the number is empty or "0". For example, number "7"
        // and title "Intro" give "Ep 7: Intro", followed by two spaces and the formatted duration.
        if (StringUtils.isNotEmpty(episode.number) && !"0".equals(episode.number)) {
            title.append("Ep ");
            title.append(episode.number);
            title.append(": ");
        }

        title.append(episode.title)
                .append("  ")
                .append(TextFormatUtils.getMinutesAndSeconds(episode.duration));

        // The combined title and duration text goes into the duration view, while the title view
        // holds the podcast title.
        durationText.setText(title.toString());
        bookmarkButton.setActivated(isBookmarked);
        bookmarkButton.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.bookmark_selector_red_white));

        teaserImageView.setOnClickListener(view -> {
            // The teaser opens the show screen only when the host is not already a
            // PodcastShowActivity, so tapping it there does nothing.
            if (!(getActivity() instanceof PodcastShowActivity)) {
                startActivity(PodcastShowActivity.getStartIntent(getActivity(), episode.podcast_id, episode.title));
            }
        });

        playButton.setOnClickListener(view -> podcastEpisodeListener.onPlayClicked(episode));
        shareButton.setOnClickListener(view -> podcastEpisodeListener.onShareClicked(episode));
        shareButton.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_menu_share_white));

        // The failure Runnable flips whatever activated state the button has when it runs.
        bookmarkButton.setOnClickListener(view -> podcastEpisodeListener.onBookmarkClicked(episode,
                () -> bookmarkButton.setActivated(!bookmarkButton.isActivated())));

        downloadButton.setOnClickListener(view -> this.downloadPodcaste());

        descriptionText.setText(episode.description);
    }

    @SuppressLint("InlinedApi")
    private void downloadPodcaste(){
        final FragmentActivity activity = getActivity();
        if(activity instanceof PodcastShowActivity) {
            String[] permissionToAccessExternalStorage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ((PodcastShowActivity)getActivity()).setPermissionGrantedListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(String permission) {
                    podcastEpisodeListener.onDownloadClicked(episode);
                }

                @Override
                public void onPermissionDenied() {
                }
            });

            // When the permission is missing, it is requested through the activity and the
            // download waits for the callback; when it is already held, the download starts at
            // once.
            if(!((PodcastShowActivity)getActivity()).hasPermissions(activity, permissionToAccessExternalStorage)){
                ((PodcastShowActivity)getActivity()).checkRunTimePermissions(permissionToAccessExternalStorage);
            }else {
                podcastEpisodeListener.onDownloadClicked(episode);
            }
        } else if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            podcastEpisodeListener.onDownloadClicked(episode);
        }
    }

    public void hideDownloadOption() {
        this.downloadButton.setVisibility(View.GONE);
    }

    public PodcastEpisode getEpisode() {
        return episode;
    }
}
