/*
 * Shows an article's header videos and images in a full-screen swipeable pager. onCreate attaches
 * this view to the presenter and asks it to load the article whose id is in the intent. The
 * presenter later calls showGallery, which fills the adapter and jumps to the saved position. That
 * first display and each later page change (onPageSelected) update the current-of-total title and
 * the arrows, and log the shown photo together with the parent document string. A load error shows
 * a toast and closes the screen, and onDestroy detaches the presenter.
 */
package com.zennoren.app.ui.main.article.gallery;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.tracking.MediaDetail;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GalleryPagerActivity extends BaseActivity
    implements GalleryPagerMvpView, ViewPager.OnPageChangeListener {

  public static final String STATE_POSITION = "STATE_POSITION";
  public static final String ARG_ARTICLE_ID = "ARG_ARTICLE_ID";
  public static final String ARG_PARENT_DOC = "PARENT_DOC_ID";

  @Inject
  GalleryPagerPresenter galleryPagerPresenter;

  @BindView(R.id.pager_gallery)
  ViewPager pagerGallery;

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;

  @BindView(R.id.image_arrow_left)
  View imageArrowLeft;

  @BindView(R.id.image_arrow_right)
  View imageArrowRight;

  private GalleryAdapter galleryAdapter;
  private int initialPosition;
  private String parentDocInfo;

  /**
   * Joins the doc-type label, id and title with underscores; for example, id 42 and title Storm
   * give "<type>_42_Storm". The string goes into every photo-display tracking event.
   */
  public static Intent getStartIntent(Context context, Article article) {
    Intent intent = new Intent(context, GalleryPagerActivity.class);
    intent.putExtra(ARG_ARTICLE_ID, article.id);
    String parentDoc = MediaDetail.getDocType(article.docType) + "_" + article.id + "_" + article.title;
    intent.putExtra(ARG_PARENT_DOC, parentDoc);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before any content is added, so this runs ahead of
    // super.onCreate and setContentView.
    requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    super.onCreate(savedInstanceState);
    // Injection must come before attachView and loadArticle below, because galleryPagerPresenter
    // is null until then.
    activityComponent().inject(this);
    setContentView(R.layout.activity_gallery);

    // Set up ViewPager
    galleryAdapter = new GalleryAdapter(getSupportFragmentManager());
    // The adapter starts with no list and reports zero pages, so the pager can be shown before the
    // article arrives.
    pagerGallery.setAdapter(galleryAdapter);
    pagerGallery.addOnPageChangeListener(this);

    // Get article & image data
    galleryPagerPresenter.attachView(this);
    // A missing id falls back to 0, which is passed to the presenter unchanged.
    galleryPagerPresenter.loadArticle(getIntent().getLongExtra(ARG_ARTICLE_ID, 0));
    parentDocInfo = getIntent().getStringExtra(ARG_PARENT_DOC);

    // Restore previous position
    if (savedInstanceState != null) {
      // Only the index is stored here. showGallery reads it to move the pager once items exist, so
      // it must be set before the loaded items reach this view.
      initialPosition = savedInstanceState.getInt(STATE_POSITION, 0);
    }

    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    );

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setDisplayShowTitleEnabled(false);
    }
  }


  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // The current page index is what onCreate reads back into initialPosition after recreation.
    outState.putInt(STATE_POSITION, pagerGallery.getCurrentItem());
    super.onSaveInstanceState(outState);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @OnClick(R.id.image_arrow_left)
  public void onPreviousClicked() {
    // At the first page this arrow is hidden by onPageSelected, and at the last page the right
    // arrow is hidden, so the arrows are normally not offered past either end.
    pagerGallery.setCurrentItem(pagerGallery.getCurrentItem() - 1);
  }

  @OnClick(R.id.image_arrow_right)
  public void onNextClicked() {
    pagerGallery.setCurrentItem(pagerGallery.getCurrentItem() + 1);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Do nothing
  }

  @Override
  public void onPageSelected(int position) {
    // Example with 5 items at position 4: cur 5 and total 5 fill the title, the left arrow shows,
    // and the right arrow hides because cur equals total.
    int cur = position + 1;
    int total = galleryAdapter.getCount();
    toolbarTitle.setText(getString(R.string.gallery_title, cur, total));
    imageArrowLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    imageArrowRight.setVisibility(cur == total ? View.GONE : View.VISIBLE);

    List<GalleryItem> galleryItems = galleryAdapter.getGalleryItems();
    // With no list yet, only the title and arrows change and no photo is logged.
    if (CollectionUtils.isNotEmpty(galleryItems)) {
      Map<String, String> properties = new HashMap<>();
      properties.put("key_parent_info", parentDocInfo);
      eventTracker.trackDisplayPhoto(galleryItems.get(position), properties);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // Do nothing
  }

  @Override
  public void showGallery(List<GalleryItem> galleryItems) {
    galleryAdapter.setItems(galleryItems);
    // Example: initialPosition 2 with 4 items gives title values 3 and 4, and both arrows stay
    // visible.
    int cur = initialPosition + 1;
    int total = galleryAdapter.getCount();
    toolbarTitle.setText(getString(R.string.gallery_title, cur, total));
    // If the jump changes the page, onPageSelected logs that photo; if it doesn't, for example
    // when initialPosition 0 meets a fresh pager already at 0, the block below logs it, so the
    // first photo is counted once.
    int previousItem = pagerGallery.getCurrentItem();
    pagerGallery.setCurrentItem(initialPosition, false);

    imageArrowLeft.setVisibility(initialPosition == 0 ? View.GONE : View.VISIBLE);
    imageArrowRight.setVisibility(cur != total ? View.VISIBLE : View.GONE);

    // A page change already logs the photo through onPageSelected.
    if (CollectionUtils.isNotEmpty(galleryItems) && pagerGallery.getCurrentItem() == previousItem) {
      Map<String, String> properties = new HashMap<>();
      properties.put("key_parent_info", parentDocInfo);
      eventTracker.trackDisplayPhoto(galleryItems.get(pagerGallery.getCurrentItem()), properties);
    }
  }

  @Override
  public void showError(ErrorType type, String... details) {
    // Every error type and detail leads to the same fixed toast, after which the screen closes.
    Toast.makeText(this, "Failed to load article", Toast.LENGTH_SHORT).show();
    finish();
  }

  @Override
  protected void onDestroy() {
    // Detaching first makes the presenter cancel its pending load before the activity goes away.
    galleryPagerPresenter.detachView();
    super.onDestroy();
  }

  @Override
  protected void setOrientation() {
    // Lets the screen take any of the four orientations, following the user's rotation-lock
    // setting.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
  }

}
