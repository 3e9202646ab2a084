/*
 * Reads the luxury article screen's arguments from a navigation Bundle into a public map and
 * serves them through typed getters. fromBundle always stores all five keys, so the boolean
 * getters on an instance it returns find a stored value.
 */
package luxury;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * The luxury article screen's arguments, as NavActions.OpenLuxuryArticleFragment and
 * LuxuryArticleFragment.newInstance write them: id is required, content_origin may be null, an
 * article opened alone (not in the swipe pager) is a single article.
 */
public class LuxuryArticleFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static LuxuryArticleFragmentArgs fromBundle(Bundle bundle) {
        LuxuryArticleFragmentArgs args = new LuxuryArticleFragmentArgs();
        bundle.setClassLoader(LuxuryArticleFragmentArgs.class.getClassLoader());
        String id = bundle.getString("id");
        // getString gives null both for a missing key and for a key stored as null, so either case
        // throws here before any key is stored.
        if (id == null) {
            throw new IllegalArgumentException("Required argument \"id\" is missing or null");
        }
        args.arguments.put("id", id);
        args.arguments.put("content_origin", bundle.getString("content_origin"));
        args.arguments.put("homePageType", bundle.getString("homePageType"));
        // An absent flag reads as true here; isFromPelvaTo on the next line reads as false when
        // absent.
        args.arguments.put("isSingleArticle", !bundle.containsKey("isSingleArticle") || bundle.getBoolean("isSingleArticle"));
        args.arguments.put("isFromPelvaTo", bundle.containsKey("isFromPelvaTo") && bundle.getBoolean("isFromPelvaTo"));
        return args;
    }

    public String getId() {
        return (String) arguments.get("id");
    }

    public String getContentOrigin() {
        return (String) arguments.get("content_origin");
    }

    public String getHomePageType() {
        return (String) arguments.get("homePageType");
    }

    public boolean isSingleArticle() {
        return (boolean) arguments.get("isSingleArticle");
    }

    public boolean isFromPelvaTo() {
        return (boolean) arguments.get("isFromPelvaTo");
    }
}
