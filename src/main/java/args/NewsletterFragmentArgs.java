package args;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * The newsletter page's arguments, as NavActions.OpenNewsletterFragment writes them: url is
 * required; the page keeps its insets only when a flag says so.
 */
public class NewsletterFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static NewsletterFragmentArgs fromBundle(Bundle bundle) {
        NewsletterFragmentArgs args = new NewsletterFragmentArgs();
        bundle.setClassLoader(NewsletterFragmentArgs.class.getClassLoader());
        String url = bundle.getString("url");
        if (url == null) {
            throw new IllegalArgumentException("Required argument \"url\" is missing or null");
        }
        args.arguments.put("url", url);
        args.arguments.put("hasInsets", bundle.containsKey("hasInsets") && bundle.getBoolean("hasInsets"));
        return args;
    }

    public String getUrl() {
        return (String) arguments.get("url");
    }

    public boolean getHasInsets() {
        return (boolean) arguments.get("hasInsets");
    }
}
