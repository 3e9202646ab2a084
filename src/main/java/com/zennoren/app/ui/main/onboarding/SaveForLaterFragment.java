/*
 * Onboarding page that demonstrates bookmarking an article. It fills a sample teaser card with
 * fixed strings, an image and white colors. It then animates a cursor onto the bookmark button,
 * whose icon changes from outlined to filled white when the animation ends. As on the push page,
 * the animation starts from onCreateView when the page is already visible, or from
 * setUserVisibleHint once the views are bound.
 */
package com.zennoren.app.ui.main.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.base.RelativeTimeTextView;
import com.zennoren.app.util.ViewUtil;

public class SaveForLaterFragment extends BaseFragment implements IsSignInFeature {

    @BindView(R.id.text)
    TextView title;
    @BindView(R.id.video_badge)
    View videoBadge;
    @BindView(R.id.category_stripe)
    View stripe;
    @BindView(R.id.text_category)
    TextView category;
    @BindView(R.id.text_teaser)
    TextView text;
    @BindView(R.id.button_bookmark)
    ImageButton bookmark;
    @BindView(R.id.text_published_at)
    RelativeTimeTextView time;
    @BindView(R.id.image_teaser)
    ImageView image;
    @BindView(R.id.bottom_separator)
    View bottomSeparator;
    @BindView(R.id.button_share)
    ImageButton shareButton;
    @BindView(R.id.example_container)
    View exampleLayoutContainer;
    @BindView(R.id.example)
    View exampleLayout;
    @BindView(R.id.cursor_start)
    View cursorStart;

    static SaveForLaterFragment newInstance() {
        return new SaveForLaterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_onboarding_save_for_later, container, false);
        ButterKnife.bind(this, root);
        title.setText(getString(R.string.onboarding_title_save_for_later));
        // The teaser is filled before the animation starts, so the bookmark begins in its outlined
        // state.
        setTeaserExample();
        if (getUserVisibleHint()) {
            startAnimation();
        }

        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // bookmark stays null until onCreateView binds the views. Hints that arrive earlier are
        // picked up by the getUserVisibleHint check there.
        if (isVisibleToUser && bookmark != null) {
            startAnimation();
        }
    }

    private void startAnimation() {
        // Resets the icon to outlined each time, so revisiting the page replays the change instead
        // of showing the filled icon left by the last run.
        bookmark.setImageDrawable(AppCompatResources.getDrawable(bookmark.getContext(), R.drawable.ic_bookmark_outlined));
        AnimationClick.Builder(bookmark, cursorStart)
                .withStartDelayMs(400)
                .withDurationMs(600)
                .withXCorrection(-20)
                .withYCorrection(0)
                .withEndAction(() -> bookmark.setImageDrawable(
                        AppCompatResources.getDrawable(bookmark.getContext(), R.drawable.ic_bookmark_white))).start();
    }

    /**
     * Fills every teaser view with static example resources; nothing comes from real content.
     * getContext and getActivity need the fragment to be attached, which holds when this runs from
     * onCreateView.
     */
    private void setTeaserExample() {
        videoBadge.setVisibility(View.GONE); // always disabled for example
        // colors
        final int colorWhite = ContextCompat.getColor(getContext(), R.color.colorWhite);
        stripe.setBackgroundColor(colorWhite);
        category.setText(R.string.onboarding_teaser_example_category2);
        category.setTextColor(colorWhite);
        text.setText(R.string.onboarding_teaser_example_title2);
        text.setTextColor(colorWhite);
        time.setText(R.string.onboarding_teaser_example_time);
        time.setTextColor(colorWhite);
        // bookmark always shown as not bookmarked
        bookmark.setImageDrawable(AppCompatResources.getDrawable(bookmark.getContext(), R.drawable.ic_bookmark_outlined));
        image.setImageResource(R.drawable.onboarding_teaser_example2);
        shareButton.setImageResource(R.drawable.ic_menu_share_white);

        // The separator binding is optional, so a layout without it leaves this field null.
        if (bottomSeparator != null)
            bottomSeparator.setVisibility(View.GONE);

        // On tablets the category stripe is hidden as well.
        if (ViewUtil.isTablet(getActivity())) {
            stripe.setVisibility(View.GONE);
            time.setTextColor(colorWhite);
        }
    }
}
