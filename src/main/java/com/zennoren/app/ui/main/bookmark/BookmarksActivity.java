/*
 * Hosts the bookmarks screen by injecting and attaching a BookmarksPagePresenter, then placing
 * either the bookmark list fragment or the welcome fragment in one container, as the presenter or
 * the list fragment asks. The list fragment calls back through BookmarkListener when it has
 * nothing to show, and that puts the welcome fragment in its place. A sign-in started with request
 * code 321 returns through onActivityResult, and a successful result makes the presenter re-check
 * bookmark status.
 */
package com.zennoren.app.ui.main.bookmark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;

import com.zennoren.app.R;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.HasProgress;
import com.zennoren.app.ui.main.listen.BaseActivityWithAudio;
import com.zennoren.app.ui.main.sso.DefaultSignInActivity;

import java.util.List;

import javax.inject.Inject;

public class BookmarksActivity extends BaseActivityWithAudio implements
        BookmarksPagePresenter.BookmarksView,
        BookmarkListener,
        HasProgress {

    @Inject
    BookmarksPagePresenter bookmarksPagePresenter;

    @Inject
    EventTracker bookMarkEventTracker;

    @BindView(R.id.progress)
    public ProgressBar bookMarkProgressBar;

    static {
        // Runs once when the class loads, so vector drawables referenced from resources can be
        // inflated through AppCompat on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, BookmarksActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, because the presenter field is null until then.
        activityComponent().inject(this);
        setContentView(R.layout.activity_saved_for_later);
        bookmarksPagePresenter.attachView(this);
        setupActionBar(getString(R.string.nav_bookmarks));
        bookMarkEventTracker.trackDisplayCategory(getString(R.string.tracker_bookmarks), "vertical menu");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bookmarksPagePresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showEmptyPage() {
        // Each show call replaces whatever fragment sits in the container, so only one page is
        // visible at a time.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.saved_for_later_container, BookmarksWelcomeFragment.newInstance())
                .commit();
    }

    @Override
    @Deprecated
    public void openLoginScreenBeforeProceeding(List<String> savedStoryIds) {
        startActivityForResult(DefaultSignInActivity.getStartIntent(this), 321);
    }

    @Override
    public void updateSubscribedTopicError() {
        Toast.makeText(this, "Error subscribing topics", Toast.LENGTH_LONG).show();
    }

    @Override
    public void showPageWithBookmarks() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.saved_for_later_container, BookmarksFragment.newInstance())
                .commit();
    }

    @Override
    public void showBookmarkWelcomePage() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.saved_for_later_container, BookmarksWelcomeFragment.newInstance())
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code 321 ties this branch to the sign-in request; a cancelled or failed sign-in
        // leaves the page as it is.
        if (requestCode == 321 && resultCode == RESULT_OK) {
            bookmarksPagePresenter.evaluateBookmarkStatus();
        }
    }

    @Override
    public void onEmptyResults() {
        // BookmarksFragment calls this when its presenter reports nothing to show, which turns the
        // list into the welcome page.
        showEmptyPage();
    }

    @Override
    public ProgressBar getProgressBar() {
        return bookMarkProgressBar;
    }
}
