// Stand-in for AndroidX WebKit (androidx.webkit.WebViewAssetLoader), which the registry does not serve: serves app assets and resources by path.
package androidx.webkit;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class WebViewAssetLoader {
    public static final String DEFAULT_DOMAIN = "appassets.androidplatform.net";

    public interface PathHandler {
        WebResourceResponse handle(String path);
    }

    private static WebResourceResponse response(String path, InputStream stream) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return new WebResourceResponse(mime == null ? "text/plain" : mime, null, stream);
    }

    public static final class AssetsPathHandler implements PathHandler {
        private final Context context;

        public AssetsPathHandler(Context context) {
            this.context = context;
        }

        @Override
        public WebResourceResponse handle(String path) {
            try {
                return response(path, context.getAssets().open(path));
            } catch (IOException e) {
                return new WebResourceResponse(null, null, null);
            }
        }
    }

    public static final class ResourcesPathHandler implements PathHandler {
        private final Context context;

        public ResourcesPathHandler(Context context) {
            this.context = context;
        }

        @Override
        public WebResourceResponse handle(String path) {
            String[] parts = path.split("/", 2);
            if (parts.length < 2) return new WebResourceResponse(null, null, null);
            String name = parts[1].contains(".") ? parts[1].substring(0, parts[1].lastIndexOf('.')) : parts[1];
            int id = context.getResources().getIdentifier(name, parts[0], context.getPackageName());
            if (id == 0) return new WebResourceResponse(null, null, null);
            return response(path, context.getResources().openRawResource(id));
        }
    }

    private static final class Route {
        final String prefix;
        final PathHandler handler;

        Route(String prefix, PathHandler handler) {
            this.prefix = prefix;
            this.handler = handler;
        }
    }

    private final List<Route> routes;
    private final String domain;

    private WebViewAssetLoader(String domain, List<Route> routes) {
        this.domain = domain;
        this.routes = routes;
    }

    public WebResourceResponse shouldInterceptRequest(Uri url) {
        // Checks only the host and path; AndroidX also requires https unless the builder allowed
        // http.
        if (url == null || !domain.equals(url.getAuthority()) || url.getPath() == null) return null;
        for (Route route : routes) {
            if (url.getPath().startsWith(route.prefix)) {
                // Returns the first matching route's answer even when it is null; AndroidX then
                // tries the next matching route.
                return route.handler.handle(url.getPath().substring(route.prefix.length()));
            }
        }
        return null;
    }

    public static final class Builder {
        private final List<Route> routes = new ArrayList<>();
        private String domain = DEFAULT_DOMAIN;

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder addPathHandler(String path, PathHandler handler) {
            // Takes any prefix; AndroidX throws IllegalArgumentException unless the path starts
            // and ends with a slash.
            routes.add(new Route(path, handler));
            return this;
        }

        public WebViewAssetLoader build() {
            return new WebViewAssetLoader(domain, routes);
        }
    }
}
