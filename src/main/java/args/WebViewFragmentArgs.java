package args;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * The in-app web view's arguments, as NavActions.OpenInAppWebView and WebViewFragment.newInstance
 * write them: url is required; the toolbar and loader show and no bottom-bar spacing is added
 * unless a flag says otherwise.
 */
public class WebViewFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static WebViewFragmentArgs fromBundle(Bundle bundle) {
        WebViewFragmentArgs args = new WebViewFragmentArgs();
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        String url = bundle.getString("url");
        if (url == null) {
            throw new IllegalArgumentException("Required argument \"url\" is missing or null");
        }
        args.arguments.put("url", url);
        args.arguments.put("showToolbar", bundle.containsKey("showToolbar") ? bundle.getBoolean("showToolbar") : true);
        args.arguments.put("bottomBarSpacing", bundle.containsKey("bottomBarSpacing") && bundle.getBoolean("bottomBarSpacing"));
        args.arguments.put("showLoader", bundle.containsKey("showLoader") ? bundle.getBoolean("showLoader") : true);
        return args;
    }

    public String getUrl() {
        return (String) arguments.get("url");
    }

    public boolean getShowToolbar() {
        return (boolean) arguments.get("showToolbar");
    }

    public boolean getBottomBarSpacing() {
        return (boolean) arguments.get("bottomBarSpacing");
    }

    public boolean getShowLoader() {
        return (boolean) arguments.get("showLoader");
    }
}
