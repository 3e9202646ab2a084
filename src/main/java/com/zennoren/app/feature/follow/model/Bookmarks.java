/*
 * Gson model that carries a list of BookmarksObject under the JSON key "BookMarks".
 */
package com.zennoren.app.feature.follow.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Bookmarks {

    /**
     * The list starts empty, so it stays empty when parsed JSON lacks the key, because Gson uses
     * the no-argument constructor. The constructor and setter store the list they are given.
     */
    @SerializedName("BookMarks")
    @Expose
    private List<BookmarksObject> bookmarks =  new ArrayList<BookmarksObject>();


    public Bookmarks() {
    }

    public Bookmarks(List<BookmarksObject> bookmarks) {
        this.bookmarks = bookmarks;
    }

    public List<BookmarksObject> getBookmarks() {
        return bookmarks;
    }

    public void setBookmarks(List<BookmarksObject> bookmarks) {
        this.bookmarks = bookmarks;
    }

}
