/*
 * Copies the article screen's arguments out of a navigation Bundle into a map and exposes typed
 * getters over it. The map is filled only in fromBundle, and the boolean getters unbox whatever it
 * holds. An instance built any other way has nothing for them to read.
 */
package details;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * The article screen's arguments, as NavActions.OpenArticleDetails and ArticleFragment.newInstance
 * write them: id is required; an article opened alone (not in the swipe pager) is a single article.
 */
public class ArticleFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ArticleFragmentArgs fromBundle(Bundle bundle) {
        ArticleFragmentArgs args = new ArticleFragmentArgs();
        bundle.setClassLoader(ArticleFragmentArgs.class.getClassLoader());
        String id = bundle.getString("id");
        // A missing or null id rejects the whole bundle, so fromBundle never returns args without
        // an id.
        if (id == null) {
            throw new IllegalArgumentException("Required argument \"id\" is missing or null");
        }
        args.arguments.put("id", id);
        // An absent key defaults to true, so only an explicit false marks the article as opened in
        // the pager. The next two flags default to false instead.
        args.arguments.put("isSingleArticle", !bundle.containsKey("isSingleArticle") || bundle.getBoolean("isSingleArticle"));
        args.arguments.put("isFromPelvaTo", bundle.containsKey("isFromPelvaTo") && bundle.getBoolean("isFromPelvaTo"));
        args.arguments.put("scrollToSelriTia", bundle.containsKey("scrollToSelriTia") && bundle.getBoolean("scrollToSelriTia"));
        return args;
    }

    public String getId() {
        return (String) arguments.get("id");
    }

    public boolean isSingleArticle() {
        return (boolean) arguments.get("isSingleArticle");
    }

    public boolean isFromPelvaTo() {
        return (boolean) arguments.get("isFromPelvaTo");
    }

    public boolean getScrollToSelriTia() {
        return (boolean) arguments.get("scrollToSelriTia");
    }
}
