package com.zennoren.app.ui.main.article.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.view.video.FullscreenVideoActivity;

import java.util.HashMap;

import javax.inject.Inject;

public class GalleryFragment extends BaseFragment {

    private static final String ARG_IMAGE = "ARG_IMAGE";

    @Inject
    EventTracker eventTracker;

    @BindView(R.id.image)
    ImageView photoView;

    @BindView(R.id.text_image_copyright)
    TextView textImageCopyright;

    @BindView(R.id.text_image_caption)
    TextView textImageCaption;

    @BindView(R.id.image_video_play)
    ImageView imageVideoPlay;

    private Unbinder unbinder;

    /**
     * Keeping the item in the arguments bundle rather than a field lets it survive when the
     * FragmentManager recreates the fragment.
     */
    public static GalleryFragment newInstance(GalleryItem item) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_IMAGE, item);
        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the @Inject fields are filled before any view is built.
        fragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        unbinder = ButterKnife.bind(this, view);

        GalleryItem item = getArguments().getParcelable(ARG_IMAGE);

        CnaImageLoader.getInstance().displayImage(item.getImageUrl(), photoView);
        textImageCopyright.setText(item.getCopyright());
        textImageCaption.setText(item.getCaption());
        // Nothing here hides the button, so for an item without a video URL its visibility is
        // whatever the layout declares.
        if (item.getVideoUrl() != null) {
            imageVideoPlay.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @OnClick(R.id.image_video_play)
    public void showVideo() {
        // The video fields come from the same argument bundle as the image, so the click needs no
        // state kept from onCreateView.
        GalleryItem item = getArguments().getParcelable(ARG_IMAGE);
        startActivity(FullscreenVideoActivity.getStartIntent(getContext(),
                item.getVideoUrl(), item.getVideoId(), item.getVideoTitle(),
            getString(R.string.video_type_short_clip), true, new HashMap<>()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields and detaches the play button's listener, so no
        // view references outlive the fragment's view.
        unbinder.unbind();
    }
}
