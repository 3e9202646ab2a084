/*
 * Shows the welcome screen for saved content. It draws a bookmark icon inline in the description
 * text and offers a login-and-sync button that opens the sign-in activity. Dependencies are
 * injected in onCreate, and views are bound and the proposed-topics presenter is attached in
 * onCreateView. Both are released in onDestroyView. When the presenter reports a successful topic
 * update, the fragment forwards it to the hosting context, which it casts to a topics-changed
 * listener in onAttach.
 */
package com.zennoren.app.ui.main.bookmark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennoren.app.R;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.sso.DefaultSignInActivity;
import com.zennoren.app.ui.main.topic.TopicsListChangedListener;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsPresenter;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsView;
import com.zennoren.app.util.CNAExceptionHandler;

import java.util.List;

import javax.inject.Inject;

public class BookmarksWelcomeFragment extends BaseFragment implements ProposedTopicsView {
    static {
        // Runs once, when the class loads. It lets vector drawables be used from resources, such
        // as the one the description's ImageSpan loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Inject
    ProposedTopicsPresenter proposedTopicsPresenter;
    @Inject
    SsoApi ssoApi;
    @BindView(R.id.login_and_sync)
    Button loginButtonAndSyncButton;
    @BindView(R.id.saved_for_later_description)
    TextView savedForLaterDescription;

    private Unbinder unbinder;
    private TopicsListChangedListener topicsListChangedListener;

    public static BookmarksWelcomeFragment newInstance() {
        return new BookmarksWelcomeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the listener, the exception is only reported and the
            // listener stays null, while updateSubscribedTopicSuccess depends on it being set.
            topicsListChangedListener = (TopicsListChangedListener) context;
        } catch (ClassCastException e) {
            CNAExceptionHandler.handleException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before onCreateView uses the presenter and onResume uses
        // ssoApi.
        fragmentComponent().inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookmarks_welcome, container, false);
        // The presenter is attached before ButterKnife binds the views, so the bound fields are
        // still unset during attachView.
        proposedTopicsPresenter.attachView(this);
        unbinder = ButterKnife.bind(this, view);
        initDescriptionText();
        return view;
    }

    private void initDescriptionText() {
        // The string resource must contain the placeholder. If it does not, indexOf returns -1 and
        // setSpan rejects the range.
        String descriptionText = getString(R.string.saved_for_later_description_parts);
        int startImageIndex = descriptionText.indexOf("#ICON PLACEHOLDER#");
        // The marker is 18 characters long. If it starts at index 10, the image span covers
        // characters 10 through 28 and replaces the marker text when drawn.
        int imagePlaceholderStringLength = "#ICON PLACEHOLDER#".length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(descriptionText);
        ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.ic_bookmark_dark_gray);
        spannableStringBuilder.setSpan(imageSpan, startImageIndex, startImageIndex + imagePlaceholderStringLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        savedForLaterDescription.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is only ever set to GONE here and never restored, so the button stays hidden
        // for the life of this view once the user has logged in.
        if (ssoApi.isLoggedIn()) {
            loginButtonAndSyncButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching before unbinding mirrors the order of setup in onCreateView.
        proposedTopicsPresenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void showProposedTopics(List<String> newTopicsList) {
        // Nothing to do here
    }

    @Override
    public void updateSubscribedTopicSuccess() {
        // Hands the topic change to the host activity through the listener captured in onAttach.
        topicsListChangedListener.reEvaluateTopicStatus();
    }

    @Override
    public void updateSubscribedTopicError() {
        Toast.makeText(getContext(), "Error updating topics", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openLoginScreenBeforeProceeding(List<String> newTopicsList) {
        // The proposed topic list is ignored; the fragment only starts the login flow.
        startLoginActivityForResult();
    }

    private void startLoginActivityForResult() {
        // Request code 321 identifies the sign-in result; both the button and the presenter's
        // login request use this same code.
        int REQUEST_CODE_LOGIN = 321;
        Intent intent = DefaultSignInActivity.getStartIntent(getActivity());
        startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }

    @Override
    public void showError(ErrorType errorType, String... args) {
        // Do nothing here
    }

    @OnClick(R.id.login_and_sync)
    void clickedLoginAndSync(View view) {
        startLoginActivityForResult();
    }
}
