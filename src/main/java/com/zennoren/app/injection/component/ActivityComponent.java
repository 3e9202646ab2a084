/*
 * Dagger subcomponent that fills the @Inject fields and methods of the app's activities, with
 * ActivityModule adding activity-level bindings to those reachable from its parent.
 * ConfigPersistentComponent.activityComponent creates instances and takes the ActivityModule to
 * use. Any binding annotated @PerActivity is created once per ActivityComponent instance and
 * reused for every inject call made on it. An activity calls the overload matching its own class,
 * and after that call its injected members are set.
 */
package com.zennoren.app.injection.component;

import com.zennoren.app.injection.PerActivity;
import com.zennoren.app.injection.module.ActivityModule;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.main.about.AboutActivity;
import com.zennoren.app.ui.main.article.ArticlePagerActivity;
import com.zennoren.app.ui.main.article.ImageScalingActivity;
import com.zennoren.app.ui.main.article.gallery.GalleryPagerActivity;
import com.zennoren.app.ui.main.article.pdfviewer.PdfViewerActivity;
import com.zennoren.app.ui.main.article.web.ArticleWebActivity;
import com.zennoren.app.ui.main.bookmark.BookmarksActivity;
import com.zennoren.app.ui.main.index.IndexActivity;
import com.zennoren.app.ui.main.listen.FullScreenPlayerActivity;
import com.zennoren.app.ui.main.listen.FullScreenRadioPlayerActivity;
import com.zennoren.app.ui.main.listen.PodcastShowActivity;
import com.zennoren.app.ui.main.onboarding.OnBoardingActivity;
import com.zennoren.app.ui.main.search.AlgoliaSearchTabsActivity;
import com.zennoren.app.ui.main.settings.PushNotificationActivity;
import com.zennoren.app.ui.main.settings.SettingsActivity;
import com.zennoren.app.ui.main.sso.AccountCreatedActivity;
import com.zennoren.app.ui.main.sso.DefaultSignInActivity;
import com.zennoren.app.ui.main.sso.ForgotPasswordActivity;
import com.zennoren.app.ui.main.sso.LoginActivity;
import com.zennoren.app.ui.main.sso.RegistrationActivity;
import com.zennoren.app.ui.main.sso.profile.ProfileActivity;
import com.zennoren.app.ui.main.topic.landing.TopicActivity;
import com.zennoren.app.ui.main.topic.manage.ManageTopicsActivity;
import com.zennoren.app.ui.main.tvschedules.TvScheduleActivity;
import com.zennoren.app.ui.main.ugc.UGCActivity;
import com.zennoren.app.ui.main.watch.catchuptv.CatchUpTvActivity;
import com.zennoren.app.ui.main.watch.tvshow.TvShowActivity;
import com.zennoren.app.ui.view.video.FullscreenLiveVideoActivity;
import com.zennoren.app.ui.view.video.FullscreenVideoActivity;

import dagger.Subcomponent;

/**
 * This component inject dependencies to all Activities across the application
 */
@PerActivity
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(BaseActivity baseActivity);

    void inject(AboutActivity aboutActivity);

    void inject(ArticlePagerActivity articleDetailActivity);

    void inject(ImageScalingActivity imageScalingActivity);

    void inject(GalleryPagerActivity galleryPagerActivity);

    void inject(PdfViewerActivity pdfViewerActivity);

    void inject(ArticleWebActivity articleWebActivity);

    void inject(BookmarksActivity bookmarksActivity);

    void inject(IndexActivity indexActivity);

    void inject(FullScreenPlayerActivity fullScreenPlayerActivity);

    void inject(FullScreenRadioPlayerActivity fullScreenRadioPlayerActivity);

    void inject(PodcastShowActivity podcastShowActivity);

    void inject(OnBoardingActivity onBoardingActivity);

    void inject(AlgoliaSearchTabsActivity algoliaSearchTabsActivity);

    void inject(PushNotificationActivity pushNotificationActivity);

    void inject(SettingsActivity settingsActivity);

    void inject(AccountCreatedActivity accountCreatedActivity);

    void inject(DefaultSignInActivity defaultSignInActivity);

    void inject(ForgotPasswordActivity forgotPasswordActivity);

    void inject(LoginActivity loginActivity);

    void inject(RegistrationActivity registrationActivity);

    void inject(ProfileActivity profileActivity);

    void inject(TopicActivity topicActivity);

    void inject(ManageTopicsActivity manageTopicsActivity);

    void inject(TvScheduleActivity tvScheduleActivity);

    void inject(UGCActivity ugcActivity);

    void inject(CatchUpTvActivity catchUpTvActivity);

    void inject(TvShowActivity tvShowActivity);

    void inject(FullscreenLiveVideoActivity fullscreenLiveVideoActivity);

    /**
     * To support a new activity, add an overload like this one. The method name is free, but
     * Dagger requires exactly one parameter for a members-injection method.
     */
    void inject(FullscreenVideoActivity fullscreenVideoActivity);
}
