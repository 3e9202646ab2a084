/*
 * Onboarding page that previews the compact-layout setting on a sample teaser card. The fragment
 * gets SettingsManager injected in onCreate and fills the card with fixed example content. Each
 * click on the compact_layout view saves the new state and hides or shows the sample image. On
 * tablets the click also resizes the sample to the matching teaser height. This page runs no
 * animation.
 */
package com.zennoren.app.ui.main.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.base.RelativeTimeTextView;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.ViewUtil;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment {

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
    ImageButton bookmarkButton;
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
    @BindView(R.id.compact_layout)
    View compactLayout;

    @Inject
    SettingsManager settingsManager;

    static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any click reaches onCompactLayoutToggle, which writes through
        // settingsManager.
        fragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_onboarding_settings, container, false);
        ButterKnife.bind(this, root);
        title.setText(getString(R.string.onboarding_title_settings));
        setTeaserExample();

        return root;
    }

    private void setTeaserExample() {
        videoBadge.setVisibility(View.GONE); // always disabled for example
        // colors
        final int colorWhite = ContextCompat.getColor(getContext(), R.color.colorWhite);
        stripe.setBackgroundColor(colorWhite);
        category.setText(R.string.onboarding_teaser_example_category);
        category.setTextColor(colorWhite);
        text.setText(R.string.onboarding_teaser_example_title);
        text.setTextColor(colorWhite);
        time.setText(R.string.onboarding_teaser_example_time);
        time.setTextColor(colorWhite);
        image.setImageResource(R.drawable.onboarding_teaser_example);
        shareButton.setImageResource(R.drawable.ic_menu_share_white);
        // Unlike the save-for-later page, this page shows the bookmark in its filled white state.
        bookmarkButton.setImageResource(com.zennoren.app.R.drawable.ic_bookmark_white);

        if (bottomSeparator != null)
            bottomSeparator.setVisibility(View.GONE);

        // On tablets the stripe is hidden and the compact_layout view gets a bordered background.
        if (ViewUtil.isTablet(getActivity())) {
            stripe.setVisibility(View.GONE);
            compactLayout.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.teaser_example_border));
            time.setTextColor(colorWhite);
        }
    }

    /**
     * ButterKnife passes the clicked view as a SwitchCompat, so the view with id compact_layout
     * must be one. A switch toggles itself before its click listener runs, so isChecked returns
     * the new state.
     */
    @OnClick(R.id.compact_layout)
    public void onCompactLayoutToggle(SwitchCompat switchCompat) {
        final boolean isCompactLayout = switchCompat.isChecked();
        final boolean isTablet = ViewUtil.isTablet(getContext());

        // The preference is saved on every click, before the preview updates, so the choice holds
        // even if the user leaves the page right away.
        settingsManager.setCompactLayout(isCompactLayout);

        if (isCompactLayout) {
            image.setVisibility(View.GONE);
            if (isTablet) {
                // Changes the height on the existing layout params in place. On tablets the sample
                // switches between the compact and the normal teaser height dimensions, and on
                // phones only the image visibility changes.
                exampleLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.item_feed_teaser_normal_compact_height);
            }
        } else {
            image.setVisibility(View.VISIBLE);
            if (isTablet) {
                exampleLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.item_feed_teaser_normal_height);
            }
        }
    }
}
