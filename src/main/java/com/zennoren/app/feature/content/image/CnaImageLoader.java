/*
 * Builds image-server URLs from Image models, then displays or preloads them through the Universal
 * Image Loader singleton. initImageLoader must run first. It sets up memory and disk caching, a
 * fade-in displayer, a gray placeholder for loading, empty and failed URLs, and a downloader that
 * fetches through the given OkHttpClient. URLs follow SERVER_IMAGE_SCHEMA with a base URL that the
 * CMS client sets on the shared instance when an index arrives. Display methods that take an Image
 * but no size wait for the view's first pre-draw to learn its measured size, and a failed sized
 * load retries once at the small size.
 */
package com.zennoren.app.feature.content.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.protobuf.Image;
import com.zennoren.app.util.Log;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ContentLengthInputStream;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class CnaImageLoader {

    private static final int IMAGE_FADE_IN_DELAY_MS = 200;
    /**
     * Example: base B, id 42, ratio 16x9 and width 400 give B/42/16x9/400/0; every caller in this
     * class writes 0 as the last segment.
     */
    private static final String SERVER_IMAGE_SCHEMA = "%1$s/%2$s/%3$s/%4$s/%5$s"; //server/imageId/ratio(e.g. 16x9)/width/height

    /**
     * Created lazily by getInstance and shared by all callers, so setBaseUrl affects every URL
     * built afterwards.
     */
    private static CnaImageLoader instance;
    private String baseImageUrl = "";

    public enum Ratio {
        RATIO_16_9("16x9"), RATIO_1_1("1x1"), RATIO_0_0("0x0");

        private String ratioString;

        Ratio(String ratioString) {
            this.ratioString = ratioString;
        }

        public String getRatioString() {
            return ratioString;
        }
    }

    public enum Size {
        S(200),
        M(400),
        L(600),
        XL(750);

        /**
         * Pixel width written into the URL; S (200) also serves as the fallback size after a
         * failed load.
         */
        private int width;

        Size(int width) {
            this.width = width;
        }
    }

    private CnaImageLoader() {
    }

    public static CnaImageLoader getInstance() {
        if (instance == null) {
            instance = new CnaImageLoader();
        }
        return instance;
    }

    public void setBaseUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    /**
     * Loads the image without the display, so that it can be loaded into the UniversalImageLoader cache.
     *
     * @param image The image to be loaded into the cache
     * @param size  The size of the image
     */
    public void loadImageSync(Image image, Size size) {
        // A null image, or one with no positive id and no alternative_image_url, yields a null
        // URL; the private overload then logs and returns.
        loadImageSync(getImageUrl(image, size));
    }

    /**
     * Loads the image without the display, so that it can be loaded into the UniversalImageLoader cache.
     *
     * @param url The image url
     */
    private void loadImageSync(String url) {
        if (TextUtils.isEmpty(url)) {
            Log.w("image url is null");
            return;
        }

        Timber.v("Requesting image (sync) from '%s'", url);
        // The library's synchronous load blocks the calling thread until the bitmap is decoded and
        // cached.
        ImageLoader.getInstance().loadImageSync(url);
    }

    /**
     * display image with specific image view size
     */
    public void displayImage(final Image image, final ImageView imageView) {
        if (imageView == null) {
            Log.w("image view is null.");
            return;
        }

        // The view may not be measured yet, so sizing waits for the next pre-draw pass.
        ViewTreeObserver vto = imageView.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                // The listener removes itself first, so it fires only once, even though every call
                // registers a new one.
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                int finalHeight = imageView.getHeight();
                int finalWidth = imageView.getWidth();
                // A view still measured as 0x0 at pre-draw gets no image, only a warning.
                if (finalWidth != 0 && finalHeight != 0) {
                    displayImage(image, imageView, finalWidth, finalHeight);
                } else {
                    Log.w("image width or height is 0");
                }
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }

    private void displayImage(final Image image, final ImageView imageView, final int width, final int height) {
        if (imageView == null) {
            Log.w("image view is null.");
            return;
        }
        // Height is only checked for being non-negative; the URL uses the width alone, so a
        // 720x405 view requests width 720.
        String url = getImageUrl(image, width, height);

        Timber.v("Requesting image from '%s'", url);
        ImageLoader.getInstance().displayImage(url, imageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                try {
                    imageView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                try {
                    //calls only once
                    if (width != Size.S.width && height != 0) {
                        displayImage(image, imageView, Size.S);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        });
    }

    public void displaySmallImage(final Image image, final ImageView imageView) {
        displayImage(image, imageView, Size.S);
    }

    public void displayImage(final Image image, final ImageView imageView, final Size size) {
        // Height 0 marks a size-based request, which the failure handler above uses to skip the
        // small-size retry.
        displayImage(image, imageView, size.width, 0);
    }

    /**
     * display any image without transformation to image id like CNA image server
     */
    public void displayImage(final String url, final ImageView imageView, ImageLoadingListener loadingListener) {
        // The URL is used as given, without the image-server path building of the Image overloads.
        ImageLoader.getInstance().displayImage(url, imageView, loadingListener);
    }

    public void displayImage(final String url, final ImageView imageView) {
        try {
            ImageLoader.getInstance().displayImage(url, imageView, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    imageView.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void displayImage1X1(final Image image, final ImageView imageView, final String ratio, final Size size) {
        // Builds the URL straight from image.id and the caller's ratio string, without
        // getImageUrl's null checks, id checks, alternative URL or default ratio.
        String url = String.format(SERVER_IMAGE_SCHEMA, baseImageUrl, image.id, ratio, size.width, 0);

        ImageLoader.getInstance().displayImage(url, imageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                imageView.setVisibility(View.VISIBLE);
            }
        });
    }

    public String getImageUrl(final Image image, final Size size) {
        return getImageUrl(image, size.width, 0);
    }

    private String getImageUrl(final Image image, final int width, final int height) {
        // Null means there is nothing to load; in display calls the loader shows the configured
        // empty-URI placeholder for it.
        if (image == null || width < 0 || height < 0) {
            return null;
        }
        // Without a positive server id, no image-server path can be built, so the image's
        // alternative URL is used as is; it may itself be null.
        if (image.id == null || image.id <= 0) {
            return image.alternative_image_url;
        }

        // A missing ratio defaults to 16x9.
        String imageRatio = image.ratio == null ? Ratio.RATIO_16_9.ratioString : image.ratio;

        return String.format(SERVER_IMAGE_SCHEMA, baseImageUrl, image.id, imageRatio, width, 0);
    }

    public String getThumbnailUrl(final Image image) {
        if (image == null) return null;

        return getImageUrl(image, Size.S);
    }

    public void resetImageView(ImageView imageView) {
        // Sends a null Image through the pre-draw path; once the view has a size, getImageUrl
        // returns null and the empty-URI placeholder is shown.
        CnaImageLoader.getInstance().displayImage((Image) null, imageView);
    }

    public static void initImageLoader(Context context, OkHttpClient okHttpClient) {

        // One light-gray drawable covers loading, a null or empty URL, and failure.
        ColorDrawable textBg = new ColorDrawable(ContextCompat.getColor(context,R.color.light_gray));

        Map<String, String> imageHeaders = new HashMap<>();
        // resetViewBeforeLoading clears the view's previous image before each new load starts.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .displayer(new FadeInBitmapDisplayer(IMAGE_FADE_IN_DELAY_MS))
                .showImageOnLoading(textBg)
                .showImageForEmptyUri(textBg)
                .showImageOnFail(textBg)
                .build();

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options);
        // Routes network downloads through the supplied OkHttpClient instead of the library's
        // default downloader.
        builder.imageDownloader(new OkHttpImageDownloader(context, okHttpClient));

        // Must run before any display or load call, because those calls use the library singleton
        // that this initializes.
        ImageLoader.getInstance().init(builder.build());
    }

    /**
     * @return Bitmap if yes, null if not found
     */
    public Bitmap getFromCacheOrNull(String url) {
        // Several bitmaps can be cached for one URL at different target sizes; only the memory
        // cache is searched, not the disk cache.
        List<Bitmap> cachedImages = MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache());
        if (!cachedImages.isEmpty()) {
            //return any if multiple are found
            return cachedImages.get(0);
        }
        return null;
    }

    public void clearDiskCache() {
        ImageLoader.getInstance().clearDiskCache();
    }

    public void clearMemoryCache() {
        ImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * Downloads images through the given OkHttpClient.
     */
    private static class OkHttpImageDownloader extends BaseImageDownloader {

        private OkHttpClient client;

        private OkHttpImageDownloader(Context context, OkHttpClient okHttpClient) {
            super(context);
            this.client = okHttpClient;
        }

        @Override
        protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {

            Request.Builder requestBuilder = new Request.Builder().url(imageUri);
            Request request = (!(requestBuilder instanceof Request.Builder)) ? requestBuilder.build() : OkHttp3Instrumentation.build(requestBuilder);
            Call call = !(client instanceof OkHttpClient) ? client.newCall(request) : OkHttp3Instrumentation.newCall(client, request);

            // Runs the request synchronously on the library's download thread.
            Response response = call.execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful()) {
                // The body is closed before throwing to release the connection; the IOException
                // makes the library report a failed load, which triggers onLoadingFailed.
                body.close();
                throw new IOException("Image request failed with HTTP " + response.code());
            }

            InputStream responseStream = body.byteStream();
            // OkHttp reports -1 when the response has no declared length.
            int contentLength = (int) body.contentLength();

            return new ContentLengthInputStream(responseStream, contentLength);
        }

        @Override
        protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
            HttpURLConnection connection = super.createConnection(url, extra);
            // extra is the per-request object passed by the library and is cast to a header map;
            // each entry becomes a request property on the connection.
            Map<String, String> headers = (Map<String, String>) extra;
            if (headers != null) {
                Set<Map.Entry<String, String>> entries = headers.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            return connection;
        }
    }
}
