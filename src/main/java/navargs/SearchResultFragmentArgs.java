/*
 * Carries the search keyword between a navigation Bundle and typed access. fromBundle rejects a
 * bundle without a usable keyword, so every instance holds a non-null one, and toBundle writes it
 * back under the same key.
 */
package navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The search results screen's argument: the keyword searched for (SearchDirections.OpenSearchResult).
 */
public class SearchResultFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SearchResultFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SearchResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SearchResultFragmentArgs __result = new SearchResultFragmentArgs();
        bundle.setClassLoader(SearchResultFragmentArgs.class.getClassLoader());
        // The two checks give two messages: a bundle without the key fails here, and one that maps
        // "keyword" to null fails at the next check.
        if (!bundle.containsKey("keyword")) {
            throw new IllegalArgumentException("Required argument \"keyword\" is missing and does not have an android:defaultValue");
        }
        String keyword = bundle.getString("keyword");
        if (keyword == null) {
            throw new IllegalArgumentException("Argument \"keyword\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("keyword", keyword);
        return __result;
    }

    @NonNull
    public String getKeyword() {
        return (String) arguments.get("keyword");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        __result.putString("keyword", getKeyword());
        return __result;
    }
}
