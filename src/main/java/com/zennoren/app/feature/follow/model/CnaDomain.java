/*
 * Gson model for a body shaped as {"cna": {"BookMarks": [...], "Interests": [...]}}, built from
 * two BookmarksObject lists. The constructor fills the nested Cna holder, so both keys share one
 * wrapper.
 */
package com.zennoren.app.feature.follow.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CnaDomain {

    @SerializedName("cna")
    @Expose
    private Cna cna;

    /**
     * Stores both lists as given. A null argument replaces the empty default, and Gson leaves null
     * fields out by default.
     */
    public CnaDomain(List<BookmarksObject> interests,List<BookmarksObject> bookmarks) {
        this.cna = new Cna();
        this.cna.setInterests(interests);
        this.cna.setBookmarks(bookmarks);
    }

    public Cna getCna() {
        return cna;
    }

    public void setCna(Cna cna) {
        this.cna = cna;
    }

    /**
     * Non-static inner holder for the two lists; in the shown code it is only created by the
     * CnaDomain constructor. Its lists start empty.
     */
    class Cna {

        @SerializedName("BookMarks")
        @Expose
        private List<BookmarksObject> bookmarks = new ArrayList<BookmarksObject>();
        @SerializedName("Interests")
        @Expose
        private List<BookmarksObject> interests = new ArrayList<BookmarksObject>();

        public List<BookmarksObject> getBookmarks() {
            return bookmarks;
        }

        public void setBookmarks(List<BookmarksObject> bookmarks) {
            this.bookmarks = bookmarks;
        }

        public List<BookmarksObject> getInterests() {
            return interests;
        }

        public void setInterests(List<BookmarksObject> interests) {
            this.interests = interests;
        }

    }

}
