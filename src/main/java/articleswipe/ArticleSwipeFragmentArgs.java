/*
 * Reads the swipe host's story from a navigation bundle into a map and writes it back with
 * toBundle; equals, hashCode and toString all go through the same getter, so two holders match
 * when their stories are equal.
 */
package articleswipe;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.zennoren.ui.main.details.model.SwipeArticleStory;

import java.util.HashMap;

/**
 * Typed holder for the swipe host's one argument, the opened story with the list it swipes
 * through (put by NavActions.OpenArticleSwipe under "swipeArticleStory").
 */
public class ArticleSwipeFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ArticleSwipeFragmentArgs fromBundle(Bundle bundle) {
        ArticleSwipeFragmentArgs articleSwipeFragmentArgs = new ArticleSwipeFragmentArgs();
        // Setting the class loader first lets getParcelable find the story's class while
        // unparcelling it.
        bundle.setClassLoader(ArticleSwipeFragmentArgs.class.getClassLoader());
        // A missing key and a null value both throw, so a holder returned by fromBundle always
        // contains the story.
        if (bundle.containsKey("swipeArticleStory")) {
            SwipeArticleStory swipeArticleStory = (SwipeArticleStory) bundle.getParcelable("swipeArticleStory");
            if (swipeArticleStory == null) {
                throw new IllegalArgumentException("Argument \"swipeArticleStory\" is marked as non-null but was passed a null value.");
            }
            articleSwipeFragmentArgs.arguments.put("swipeArticleStory", swipeArticleStory);
        } else {
            throw new IllegalArgumentException("Required argument \"swipeArticleStory\" is missing and does not have an android:defaultValue");
        }
        return articleSwipeFragmentArgs;
    }

    public SwipeArticleStory getSwipeArticleStory() {
        return (SwipeArticleStory) this.arguments.get("swipeArticleStory");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key check keeps toBundle from writing a null entry for a holder whose map has no
        // story.
        if (this.arguments.containsKey("swipeArticleStory")) {
            __result.putParcelable("swipeArticleStory", getSwipeArticleStory());
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ArticleSwipeFragmentArgs that = (ArticleSwipeFragmentArgs) object;
        return getSwipeArticleStory() != null ? getSwipeArticleStory().equals(that.getSwipeArticleStory()) : that.getSwipeArticleStory() == null;
    }

    @Override
    public int hashCode() {
        // A missing story hashes to 31 (31 plus 0); otherwise the result is 31 plus the story's
        // own hash.
        return 31 + (getSwipeArticleStory() != null ? getSwipeArticleStory().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ArticleSwipeFragmentArgs{swipeArticleStory=" + getSwipeArticleStory() + "}";
    }
}
