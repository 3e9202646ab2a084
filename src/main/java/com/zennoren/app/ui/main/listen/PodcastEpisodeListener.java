/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zennoren.app.ui.main.listen;

class PodcastEpisodeListener {
}
