/*
 * Renders a block of content recommendations inside the article list for positions that hold an
 * OutbrainArticleItem. Each bind starts an asynchronous fetch for the item's web URL and records
 * that request on the holder. Callbacks compare against the recorded request, so a response that
 * arrives after the holder was rebound is dropped. A successful response with at least two results
 * fills the item container with up to five rows and shows the block; fewer results or a failure
 * hides it.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.common.rest.RestConstants;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.ui.main.article.items.ArticleItem;
import com.zennoren.app.ui.main.article.items.OutbrainArticleItem;
import com.zennoren.app.ui.main.article.web.ArticleWebActivity;
import com.zennoren.app.ui.view.SimpleScalableTextView;
import com.zennoren.app.util.CNAExceptionHandler;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.fentario.OBSDK.Entities.OBRecommendation;
import com.fentario.OBSDK.Entities.OBRecommendationsResponse;
import com.fentario.OBSDK.FetchRecommendations.OBRequest;
import com.fentario.OBSDK.FetchRecommendations.RecommendationsListener;
import com.fentario.OBSDK.Outbrain;
import com.fentario.OBSDK.Viewability.OBTextView;
import com.fentario.journal.full.ViewPagerContainerActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class OutbrainAdapter extends AdapterDelegate<List<ArticleItem>> {

  private static final String OUTBRAIN_WIDGET_ID = "SDK_4";
  /**
   * Caps the rows shown: with 7 recommendations only the first 5 are inflated; with 3 all 3 are.
   */
  private static final int MAX_RECOMMENDATIONS = 5;
  /**
   * Below this count the whole block is hidden: 1 result hides it, while 2 results show two rows.
   */
  private static final int MIN_RECOMMENDATIONS = 2;

  @Override
  public boolean isForViewType(@NonNull List<ArticleItem> items, int position) {
    return items.get(position) instanceof OutbrainArticleItem;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
    return new OutbrainViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.container_outbrain, parent, false));
  }

  class OutbrainViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.container_outbrain)
    ViewGroup containerOutbrain;

    @BindView(R.id.container_outbrain_items)
    ViewGroup containerItems;

    @BindView(R.id.text_outbrain_title)
    SimpleScalableTextView textOutbrainTitle;

    @BindView(R.id.outbrain_label)
    View outbrainLabel;

    @BindView(R.id.swipable_cell_recommended_by_textview)
    OBTextView outbrainText;

    /**
     * The most recent request issued for this holder, compared by reference in the callbacks to
     * reject responses from earlier binds.
     */
    OBRequest pendingRequest;

    public OutbrainViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull List<ArticleItem> items, int position, @NonNull RecyclerView.ViewHolder holder,
                               @NonNull List<Object> payloads) {
    OutbrainViewHolder outbrainViewHolder = (OutbrainViewHolder) holder;
    final View outbrainView = outbrainViewHolder.containerOutbrain;
    final Context context = outbrainView.getContext();

    OutbrainArticleItem item = (OutbrainArticleItem) items.get(position);

    OBRequest request = new OBRequest();
    request.setWidgetId(OUTBRAIN_WIDGET_ID);
    request.setUrl(item.webUrl);
    // Stored before the fetch starts so that even an immediate callback finds its own request
    // here.
    outbrainViewHolder.pendingRequest = request;
    Timber.d("fetchRecommendations %s", item.webUrl);

    Outbrain.fetchRecommendations(request, new RecommendationsListener() {
      @Override
      public void onOutbrainRecommendationsSuccess(OBRecommendationsResponse recommendationsResponse) {
        // If the holder was bound again, pendingRequest now points at a newer request and this
        // response must not touch the views.
        if (outbrainViewHolder.pendingRequest != request) {
          return;
        }
        final ArrayList<OBRecommendation> recommendations = recommendationsResponse.getAll();
        int recommendationsCount = recommendations.size();
        Timber.d("Outbrain Recommendations Success %s", recommendationsCount);

        if (recommendationsCount < MIN_RECOMMENDATIONS) {
          outbrainView.setVisibility(View.GONE);
          return;
        }

        float textScale = item.getTextScale();
        // Reapplies the title's current text at the item's scale so the heading matches the
        // article text size.
        outbrainViewHolder.textOutbrainTitle.setText(outbrainViewHolder.textOutbrainTitle.getText(), textScale);

        outbrainViewHolder.outbrainLabel.setOnClickListener(v -> showOutbrainWebView(context, Outbrain.getOutbrainAboutURL(context), true));

        final OBRequest recRequest = recommendationsResponse.getObRequest();
        // The viewability text view is registered with the widget id and URL taken from the
        // request echoed in the response.
        Outbrain.registerOBTextView(outbrainViewHolder.outbrainText, recRequest.getWidgetId(), recRequest.getUrl());

        // Rows from an earlier bind are dropped first; without this, each rebind would append
        // another set of rows.
        outbrainViewHolder.containerItems.removeAllViews();
        for (int i = 0, size = Math.min(recommendationsCount, MAX_RECOMMENDATIONS); i < size; i++) {
          final OBRecommendation recommendation = recommendations.get(i);
          View child = LayoutInflater.from(context)
              .inflate(R.layout.container_outbrain_item, null);
          ImageView disclosureImage = child.findViewById(R.id.outbrain_rec_disclosure_image_view);
          ImageView thumbnail = child.findViewById(R.id.image_outbrain);
          SimpleScalableTextView content =
              child.findViewById(R.id.title);
          SimpleScalableTextView sourceName =
              child.findViewById(R.id.author);

          CnaImageLoader.getInstance().displayImage(recommendation.getThumbnail().getUrl(), thumbnail);
          content.setText(recommendation.getContent(), textScale);
          sourceName.setText(recommendation.getSourceName(), textScale);
          outbrainViewHolder.containerItems.addView(child);

          // Paid recommendations open the web activity; organic ones open the pager activity. A
          // missing activity is passed to the exception handler instead of crashing the click.
          child.setOnClickListener(view -> {
            String url = Outbrain.getUrl(recommendation);
            Timber.d("onRecommendationClicked: %s", url);
            try {
              if (recommendation.isPaid()) {
                showOutbrainWebView(context, url, recommendation.isPaid());
              } else {
                handleOrganicRecommendation(context, recommendation);
              }

            } catch (ActivityNotFoundException e) {
              CNAExceptionHandler.handleException(e);
            }
          });

          // The disclosure icon is shown only when a recommendation is paid and asks for it; in
          // every other case it is hidden.
          if (recommendation.isPaid() && recommendation.shouldDisplayDisclosureIcon()) {
            disclosureImage.setVisibility(View.VISIBLE);
            CnaImageLoader.getInstance().displayImage(recommendation.getDisclosure().getIconUrl(), disclosureImage);
            disclosureImage.setOnClickListener(v ->
                showOutbrainWebView(context, recommendation.getDisclosure().getClickUrl(), true));
          } else {
            disclosureImage.setVisibility(View.GONE);
          }
        }
        // Made visible only after the rows are built, which also undoes a GONE left by an earlier
        // bind of this holder.
        outbrainView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onOutbrainRecommendationsFailure(final Exception e) {
        // A failure from a superseded request is ignored, so it cannot hide a block filled by a
        // newer one.
        if (outbrainViewHolder.pendingRequest != request) {
          return;
        }
        outbrainView.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Organic recommendations open ViewPagerContainerActivity, with the recommendation's URL under
   * the "url" extra.
   */
  private void handleOrganicRecommendation(Context context, OBRecommendation recommendation) {
    Intent intent = new Intent(context, ViewPagerContainerActivity.class);
    intent.putExtra("url", Outbrain.getUrl(recommendation));
    context.startActivity(intent);
  }

  /**
   * true selects the external web type and false the internal one. The label and disclosure clicks
   * always pass true.
   */
  private void showOutbrainWebView(Context context, String openUrl, boolean isPaid) {
    context.startActivity(ArticleWebActivity.getStartIntent(context, "",
        openUrl, isPaid ? RestConstants.WEB_TYPE_EXTERENAL : RestConstants.WEB_TYPE_INTERNAL));
  }

  /**
   * Removes the inflated rows when the holder is recycled, so stale rows are never shown before
   * the next bind rebuilds them.
   */
  @Override
  protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    ((OutbrainViewHolder) holder).containerItems.removeAllViews();
  }
}
