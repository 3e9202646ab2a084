/*
 * Shows a single image full screen in a zoomable view, with a progress bar while it loads.
 * getStartIntent stores the image URL as an extra, and onCreate reads it back and hands it to the
 * image loader. The loader's listener toggles the progress bar, and the toolbar's home button
 * closes the screen.
 */
package com.zennoren.app.ui.main.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.ui.base.BaseActivity;
import com.jsibbold.zoomage.ZoomageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageScalingActivity extends BaseActivity {
    /**
     * Extra key shared by getStartIntent and onCreate; its value goes straight to the image loader
     * as the image URI.
     */
    private static final String ARG_ARTICLE_URL = "ARG_ARTICLE_URL";

    @BindView(R.id.imageView)
    ZoomageView imageView;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    public static Intent getStartIntent(final Context context, final String articleUrl) {
        final var intent = new Intent(context, ImageScalingActivity.class);
        intent.putExtra(ARG_ARTICLE_URL, articleUrl);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);

        setContentView(R.layout.activity_image_scaling);
        final var toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // A missing extra gives null, which is passed on to the loader unchanged.
        final var articleUrl = getIntent().getStringExtra(ARG_ARTICLE_URL);
        // The progress bar is shown when loading starts, and any end of the load, whether
        // completed, failed or cancelled, hides it again.
        CnaImageLoader.getInstance().displayImage(articleUrl, imageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow finishes this activity; every other item goes to the base
            // class.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
