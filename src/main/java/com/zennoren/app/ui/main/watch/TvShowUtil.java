/*
 * Static helpers for watch screens: they pick a show's teaser image through a fallback chain and
 * turn a landing-page URL into a readable section title.
 */
package com.zennoren.app.ui.main.watch;

import com.zennoren.app.feature.content.model.protobuf.Image;
import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.util.CollectionUtils;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

public final class TvShowUtil {

    private TvShowUtil() {
    }

    @Nullable
    public static Image getTeaserImage(TvShow tvShow) {
        if (tvShow.teaser_image != null) {
            return tvShow.teaser_image;
        } else if (tvShow.teaser_video != null && tvShow.teaser_video.preview != null) {
            return tvShow.teaser_video.preview;
        } else if (CollectionUtils.isNotEmpty(tvShow.episodes) && tvShow.episodes.get(0).video != null && tvShow.episodes.get(0).video.preview != null) {
            return tvShow.episodes.get(0).video.preview;
        } else {
            return null;
        }
    }

    /**
     * Uses the same fallback chain, so this is true exactly when getTeaserImage would return an
     * image.
     */
    public static boolean hasTeaserImage(TvShow tvShow) {
        return getTeaserImage(tvShow) != null;
    }

    /**
     * Counts sectionIndex segments back from the end of the URL and replaces hyphens with spaces.
     * For example, "a/b/my-show" with index 1 splits into three parts and returns "my show". A
     * trailing slash adds no segment, because split drops trailing empty strings. If the URL has
     * fewer segments than the index, the whole URL is returned unchanged. A null or empty URL
     * gives "".
     */
    public static String getLandingPageTitle(String landingPageUrl, int sectionIndex) {
        if (landingPageUrl != null && landingPageUrl.length() > 0) {
            String[] paths = landingPageUrl.split("/");
            List<String> pathList = Arrays.asList(paths);
            if (pathList.size() >= sectionIndex) {
                return pathList.get(pathList.size() - sectionIndex).replace("-", " ");
            }
            return landingPageUrl;
        }
        return "";
    }

}
