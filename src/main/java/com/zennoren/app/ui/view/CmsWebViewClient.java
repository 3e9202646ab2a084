/*
 * Shows a progress bar while a page loads and routes some links away from the WebView. Intent
 * links are started as restricted browsable intents, or sent to a store page when nothing can
 * handle them. The radio link starts playback and the full-screen player. Mail and phone links go
 * to the system. Anything else falls back to the default WebViewClient handling.
 */
package com.zennoren.app.ui.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zennoren.app.R;
import com.zennoren.app.common.rest.RestConstants;
import com.zennoren.app.feature.content.model.protobuf.Image;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.listen.model.RadioProgram;
import com.zennoren.app.ui.main.listen.FullScreenRadioPlayerActivity;
import com.zennoren.app.ui.main.listen.utils.ListenUtils;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.NetworkUtils;

import java.net.URISyntaxException;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

/**
 * WebViewClient for CMS pages; handles intent, radio, mail and phone links.
 */
public class CmsWebViewClient extends WebViewClient {

    /**
     * Prefix of the intent-scheme links that are parsed into Android intents.
     */
    private static final String INTENT_URL = "intent://";

    //To start the radio player
    private static final String RADIO_URL = "https://radio-stream.example/liveradio/station?embedded=station";

    private static final String PROTOCOL_MAILTO = "mailto:";

    private static final String PROTOCOL_TEL = "tel:";

    /**
     * Host that, with its subdomains, receives the built-in HTTP auth credentials.
     */
    private static final String SITE_HOST = "zennoren.com";

    /**
     * May be null; both page callbacks then skip the visibility change.
     */
    private final ProgressBar progressBar;

    private final Context context;
    /**
     * Set only by the three-argument constructor; while it is null, the radio link is consumed but
     * plays nothing.
     */
    private MusicProvider musicProvider;

    public CmsWebViewClient(Context context, @Nullable ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }

    public CmsWebViewClient(Context context, @Nullable ProgressBar progressBar, @Nullable MusicProvider musicProvider) {
        this.context = context;
        this.progressBar = progressBar;
        this.musicProvider = musicProvider;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // The built-in credentials go only to the site's own hosts; any other host is refused.
        if (host != null && (host.equals(SITE_HOST) || host.endsWith("." + SITE_HOST))) {
            handler.proceed("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER");
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(INTENT_URL)) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Adding BROWSABLE limits matches to activities that declare they can be opened
                // from a web link.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and the selector makes the intent resolve only by its
                // action, data and categories, not by a class named in the page's link.
                intent.setComponent(null);
                intent.setSelector(null);
                // Removes every URI-grant flag the link may carry, so launching it never passes
                // URI permissions to the target.
                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                    return true;
                } else {
                    // When no app handles the intent, the intent's package is put into the store
                    // share URL, so the user can install the app.
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(
                                    context.getString(R.string.app_play_store_share_url, intent.getPackage())));
                    if (marketIntent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(marketIntent);
                        return true;
                    }
                }
            } catch (URISyntaxException ignored) {
            } catch (Exception e) {
                CNAExceptionHandler.handleException(e);
            }
        } else if (url.startsWith(RADIO_URL)) {
            startRadio();
            // Returning true stops the WebView from loading the stream page itself.
            return true;
        } else if (StringUtils.startsWithAny(url, PROTOCOL_MAILTO, PROTOCOL_TEL)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                CNAExceptionHandler.handleException(e);
            }
            // Returns true even when no app is found, so the WebView never tries to load a mailto:
            // or tel: URL as a page.
            return true;
        }
        // WebViewClient's default returns false, so the WebView loads every other URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }

    private void startRadio() {
        // Does nothing without a network connection or a MusicProvider.
        if (NetworkUtils.isNetworkAvailable(context) && musicProvider != null) {
            RadioProgram mRadioInfo = new RadioProgram().getRadioProgram();
            if(mRadioInfo == null) {
                mRadioInfo = new RadioProgram().getRadioProgram();
            }
            // Builds a fixed episode with the radio id, the program title as both podcast and
            // episode title, and duration 0. The context is cast to Activity here and below, so
            // this path needs an Activity context.
            ListenUtils.playRadio(new PodcastEpisode.Builder()
                    .id(RestConstants.RADIO_ID)
                    .podcast_title(mRadioInfo.getTitle())
                    .title(mRadioInfo.getTitle())
                    .podcast_image(new Image.Builder().alternative_image_url(mRadioInfo.getImage()).build())
                    .description(mRadioInfo.getDescription())
                    .duration(0L)
                    .created(1559451318000L)
                    .web_url("https://short-link.example/station")
                    .build(), musicProvider, (Activity) this.context);
            // Opens the full-screen player only after playback has been requested, with a slide-up
            // transition.
            context.startActivity(FullScreenRadioPlayerActivity.getStartIntent(context));
            ((Activity) context).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        }
    }
}
