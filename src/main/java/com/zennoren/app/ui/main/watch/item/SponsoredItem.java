/*
 * Holds the HTML string of one sponsored entry in the episode list. Equality and hash code follow
 * that string, so entries with the same HTML, or both null, are treated as equal.
 */
package com.zennoren.app.ui.main.watch.item;

public class SponsoredItem extends EpisodeListItem {

    public final String html;

    public SponsoredItem(String html) {
        this.html = html;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SponsoredItem that = (SponsoredItem) o;

        return html != null ? html.equals(that.html) : that.html == null;
    }

    @Override
    public int hashCode() {
        return html != null ? html.hashCode() : 0;
    }
}
