/*
 * Registers screen ViewModels in a Dagger multibound map. Each abstract @Binds @IntoMap method
 * adds one entry: its key is the class given to ViewModelKey, and its value is a provider that
 * constructs the parameter type. Dagger generates all the code, and a consumer that injects
 * Map<Class<out ViewModel>, Provider<ViewModel>> receives the combined map. Dagger does not check
 * that a key matches its parameter type, so a mismatched pair would hand out the wrong class for
 * that key. Keep the two identical in every entry.
 */
package com.zennoren.di

import androidx.lifecycle.ViewModel
import com.zennoren.ui.authentication.defaultsignin.DefaultSignInViewModel
import com.zennoren.ui.authentication.forgot.ForgotViewModel
import com.zennoren.ui.authentication.login.LogInViewModel
import com.zennoren.ui.authentication.registration.ConsentsViewModel
import com.zennoren.ui.authentication.registration.CredentialsViewModel
import com.zennoren.ui.authentication.sign_in.SignInViewModel
import com.zennoren.ui.authentication.sign_up.SignUpViewModel
import com.zennoren.ui.main.cia_widget_placeholder.CiaWidgetPlaceholderViewModel
import com.zennoren.ui.main.details.article.ArticleViewModel
import com.zennoren.ui.main.details.article.PageNotFoundViewModel
import com.zennoren.ui.main.details.audio.AudioDetailsViewModel
import com.zennoren.ui.main.details.program.ProgramDetailsViewModel
import com.zennoren.ui.main.newsletter.NewsletterViewModel
import com.zennoren.ui.main.search.AlgoliaInsightsViewModel
import com.zennoren.ui.main.search.SearchViewModel
import com.zennoren.ui.main.search.search_result.SearchResultViewModel
import com.zennoren.ui.main.short_forms.viewmodel.ShortFormFragmentViewModel
import com.zennoren.ui.main.sort_filter.FilterViewModel
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaSortFilterViewModel
import com.zennoren.ui.main.subscribe.SubscribeViewModel
import com.zennoren.ui.main.tab.discover.DiscoverViewModel
import com.zennoren.ui.main.tab.home.HomeViewModel
import com.zennoren.ui.main.tab.home.section_landing.SectionLandingViewModel
import com.zennoren.ui.main.tab.menu.MenuViewModel
import com.zennoren.ui.main.tab.menu.customise_home_page.PersonalisationViewModel
import com.zennoren.ui.main.tab.menu.listen.ListenLandingViewModel
import com.zennoren.ui.main.tab.menu.listen.listing.podcast.PodCastListingViewModel
import com.zennoren.ui.main.tab.menu.listen.listing.program.ProgramListingViewModel
import com.zennoren.ui.main.tab.menu.radio_schedule.Cna938ScheduleViewModel
import com.zennoren.ui.main.tab.my_feed.MyFeedFilterViewModel
import com.zennoren.ui.main.tab.my_feed.bookmarked.BookmarkedArticleViewModel
import com.zennoren.ui.main.tab.my_feed.following.FollowingViewModel
import com.zennoren.ui.main.tab.my_feed.interests.ManageTopicsViewModel
import com.zennoren.ui.main.tab.my_feed.interests.SelectInterestViewModel
import com.zennoren.ui.main.tab.my_feed.manage_interests.ManageInterestsViewModel
import com.zennoren.ui.main.tab.my_feed.personalize_interests.PersonalizeInterestsViewModel
import com.zennoren.ui.main.tab.watch.WatchViewModel
import com.zennoren.ui.main.tab.watch.program_landing.WatchProgramLandingViewModel
import com.zennoren.ui.main.tab.watch.schedule_program.ScheduleProgramViewModel
import com.zennoren.ui.main.tab.watch.vod.VodAllVideoViewModel
import com.zennoren.ui.main.tab.watch.vod.VodListingViewModel
import com.zennoren.ui.main.topic_landing.EvneBexViewModel
import com.zennoren.ui.main.user_info.FeedbackViewModel
import com.zennoren.ui.main.video_details.LuxuryVideoDetailsViewModel
import com.zennoren.ui.main.video_details.VideoDetailsViewModel
import com.zennoren.ui.main.video_details.VideoViewModel
import com.zennoren.ui.onboarding.OnBoardingTopicSelectionViewModel
import com.zennoren.ui.onboarding.revamp.OnBoardingNotificationViewModel
import com.zennoren.ui.onboarding.revamp.OnBoardingRevampViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import information.InformationViewModel
import app.landing.LifeStyleLandingViewModel
import app.landing.LuxuryLandingViewModel
import app.feed2.LifestyleArticleViewModel
import app.feed2.LifestyleMenuViewModel
import lifestylefilter.LifeStyleFilterViewModel
import app.home.ui.LifeStyleHomeDataViewModel
import lifestyletopic.LifeStyleEvneBexViewModel
import app.luxury.LuxuryArticleViewModel
import app.luxury.LuxuryHomeViewModel
import app.luxury.LuxuryMenuViewModel
import luxuryfilter.LuxuryFilterViewModel
import luxurytopic.LuxuryEvneBexViewModel
import app.onboarding.OnboardingViewModel
import app.ui.SdkConfigViewModel
import article.swipe.ArticleSwipeViewModel
import watchdetails.WatchDetailsViewModel

/**
 * Including ViewModelModule means any component that uses these bindings also receives the
 * ViewModelProvider.Factory binding.
 */
@Module(includes = [
  ViewModelModule::class,
])
abstract class FragmentModule {
  @Binds
  @IntoMap
  @ViewModelKey(OnboardingViewModel::class)
  abstract fun bindsSplashViewModel(viewModel: OnboardingViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(OnBoardingRevampViewModel::class)
  abstract fun bindsOnBoardingRevampViewModel(viewModel: OnBoardingRevampViewModel): ViewModel

  /**
   * Keyed by OnBoardingTopicSelectionViewModel despite the method name; PersonalisationViewModel
   * has its own separate entry further down.
   */
  @Binds
  @IntoMap
  @ViewModelKey(OnBoardingTopicSelectionViewModel::class)
  abstract fun bindsPersonalisationSelectionViewModel(viewModel: OnBoardingTopicSelectionViewModel): ViewModel


  @Binds
  @IntoMap
  @ViewModelKey(OnBoardingNotificationViewModel::class)
  abstract fun bindsOnBoardingNotificationViewModel(viewModel: OnBoardingNotificationViewModel): ViewModel


  /**
   * Map keys match exact classes, so FilterViewModel is distinct from the
   * AlgoliaSortFilterViewModel, MyFeedFilterViewModel, LifeStyleFilterViewModel and
   * LuxuryFilterViewModel entries. A request for one never yields another.
   */
  @Binds
  @IntoMap
  @ViewModelKey(FilterViewModel::class)
  abstract fun bindsFilterViewModel(viewModel: FilterViewModel): ViewModel


  @Binds
  @IntoMap
  @ViewModelKey(WatchViewModel::class)
  abstract fun bindsWatchViewModel(viewModel: WatchViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(ScheduleProgramViewModel::class)
  abstract fun bindsScheduleProgramViewModel(viewModel: ScheduleProgramViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(ProgramDetailsViewModel::class)
  abstract fun bindsProgramDetailsViewModel(viewModel: ProgramDetailsViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(ProgramListingViewModel::class)
  abstract fun bindsProgramListingViewModel(viewModel: ProgramListingViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(WatchProgramLandingViewModel::class)
  abstract fun bindsWatchProgramLandingViewModel(viewModel: WatchProgramLandingViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(VodListingViewModel::class)
  abstract fun bindsVodListingViewModel(viewModel: VodListingViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(VodAllVideoViewModel::class)
  abstract fun bindsVodAllVideoViewModel(viewModel: VodAllVideoViewModel): ViewModel

  /**
   * HomeViewModel is separate from LifeStyleHomeDataViewModel and LuxuryHomeViewModel, each of
   * which needs its own entry.
   */
  @Binds
  @IntoMap
  @ViewModelKey(HomeViewModel::class)
  abstract fun bindsHomeViewModel(viewModel: HomeViewModel): ViewModel

  /**
   * The singular bind prefix is harmless; only the annotations make this a binding.
   */
  @Binds
  @IntoMap
  @ViewModelKey(DiscoverViewModel::class)
  abstract fun bindDiscoverViewModel(viewModel: DiscoverViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(MenuViewModel::class)
  abstract fun bindsMenuViewModel(viewModel: MenuViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(DefaultSignInViewModel::class)
  abstract fun bindsDefaultSignInViewModel(viewModel: DefaultSignInViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(ForgotViewModel::class)
  abstract fun bindsForgotViewModel(viewModel: ForgotViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(LogInViewModel::class)
  abstract fun bindsLogInViewModel(viewModel: LogInViewModel): ViewModel


  /**
   * Keyed by SelectInterestViewModel; ManageTopicsViewModel from the same package is registered
   * separately.
   */
  @Binds
  @IntoMap
  @ViewModelKey(SelectInterestViewModel::class)
  abstract fun bindsInterestViewModel(viewModel: SelectInterestViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(SignUpViewModel::class)
  abstract fun bindsSignUpViewModel(viewModel: SignUpViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(InformationViewModel::class)
  abstract fun bindsInformationViewModel(viewModel: InformationViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(SignInViewModel::class)
  abstract fun bindsSignInViewModel(viewModel: SignInViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(PersonalisationViewModel::class)
  abstract fun bindsPersonalisationViewModel(viewModel: PersonalisationViewModel): ViewModel


  /**
   * Lacks the binds prefix, which Dagger does not require; the annotations alone register the
   * entry.
   */
  @Binds
  @IntoMap
  @ViewModelKey(MyFeedFilterViewModel::class)
  abstract fun myFeedFilterViewModel(viewModel: MyFeedFilterViewModel): ViewModel


  @Binds
  @IntoMap
  @ViewModelKey(ConsentsViewModel::class)
  abstract fun bindsConsentsViewModel(viewModel: ConsentsViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(CredentialsViewModel::class)
  abstract fun bindsCredentialsViewModel(viewModel: CredentialsViewModel): ViewModel

  /**
   * EvneBexViewModel, LifeStyleEvneBexViewModel and LuxuryEvneBexViewModel are three independent
   * keys.
   */
  @Binds
  @IntoMap
  @ViewModelKey(EvneBexViewModel::class)
  abstract fun bindsEvneBexViewModel(viewModel: EvneBexViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(SearchViewModel::class)
  abstract fun bindsSearchViewModel(viewModel: SearchViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(AlgoliaSortFilterViewModel::class)
  abstract fun bindsAlgoliaSortFilterViewModel(viewModel: AlgoliaSortFilterViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(SearchResultViewModel::class)
  abstract fun bindsSearchResultViewModel(viewModel: SearchResultViewModel): ViewModel


  @Binds
  @IntoMap
  @ViewModelKey(ListenLandingViewModel::class)
  abstract fun bindsListenLandingViewModel(viewModel: ListenLandingViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(SectionLandingViewModel::class)
  abstract fun bindsSectionLandingViewModel(viewModel: SectionLandingViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(Cna938ScheduleViewModel::class)
  abstract fun bindsCna938ScheduleViewModel(viewModel: Cna938ScheduleViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(PodCastListingViewModel::class)
  abstract fun bindsPodCastListingViewModel(viewModel: PodCastListingViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(PersonalizeInterestsViewModel::class)
  abstract fun bindsPersonalizeInterestsViewModel(viewModel: PersonalizeInterestsViewModel): ViewModel

  /**
   * Binds ManageTopicsViewModel, not ManageInterestsViewModel. That class is registered by
   * bindsManageInterestsViewModel below, so take care not to swap the two when editing.
   */
  @Binds
  @IntoMap
  @ViewModelKey(ManageTopicsViewModel::class)
  abstract fun bindsManageInterestViewModel(viewModel: ManageTopicsViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(BookmarkedArticleViewModel::class)
  abstract fun bindsBookmarkedViewModel(viewModel: BookmarkedArticleViewModel): ViewModel

  /**
   * WatchDetailsViewModel comes from outside the com.zennoren package tree, yet it joins the same
   * map because only the key and the type matter.
   */
  @Binds
  @IntoMap
  @ViewModelKey(WatchDetailsViewModel::class)
  abstract fun bindsWatchDetailsViewModel(viewModel: WatchDetailsViewModel): ViewModel

  /**
   * Keyed by VideoViewModel exactly. Dagger adds no entry for its subtypes or supertypes, so
   * VideoDetailsViewModel and LuxuryVideoDetailsViewModel each rely on their own entries.
   */
  @Binds
  @IntoMap
  @ViewModelKey(VideoViewModel::class)
  abstract fun bindsBaseVideoViewModel(viewModel: VideoViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(VideoDetailsViewModel::class)
  abstract fun bindsVideoDetailsViewModel(viewModel: VideoDetailsViewModel): ViewModel


  @Binds
  @IntoMap
  @ViewModelKey(LuxuryEvneBexViewModel::class)
  abstract fun bindsLuxuryEvneBexViewModel(viewModel: LuxuryEvneBexViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(FollowingViewModel::class)
  abstract fun bindsFollowingViewModel(viewModel: FollowingViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(NewsletterViewModel::class)
  abstract fun bindsNewsletterViewModel(viewModel: NewsletterViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(SubscribeViewModel::class)
  abstract fun bindsSubscribeViewModel(viewModel: SubscribeViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(ManageInterestsViewModel::class)
  abstract fun bindsManageInterestsViewModel(viewModel: ManageInterestsViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(ArticleSwipeViewModel::class)
  abstract fun bindsArticleSwipeViewModel(viewModel: ArticleSwipeViewModel): ViewModel

  /**
   * With no scope, reuse across configuration changes comes from ViewModelProvider's store. The
   * store asks its factory only when it holds no instance for that class.
   */
  @Binds
  @IntoMap
  @ViewModelKey(ArticleViewModel::class)
  abstract fun bindsArticleViewModel(viewModel: ArticleViewModel): ViewModel

  /**
   * Binding the same class a second time anywhere in the component makes Dagger fail the build
   * with a duplicate map key.
   */
  @Binds
  @IntoMap
  @ViewModelKey(SdkConfigViewModel::class)
  abstract fun bindsSDKConfigViewModel(viewModel: SdkConfigViewModel): ViewModel


  @Binds
  @IntoMap
  @ViewModelKey(PageNotFoundViewModel::class)
  abstract fun bindsPageNotFoundViewModel(viewModel: PageNotFoundViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(AlgoliaInsightsViewModel::class)
  abstract fun bindsAlgoliaInsightsViewModel(viewModel: AlgoliaInsightsViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(AudioDetailsViewModel::class)
  abstract fun bindsAudioDetailsViewModel(viewModel: AudioDetailsViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(FeedbackViewModel::class)
  abstract fun bindsFeedbackViewModel(viewModel: FeedbackViewModel): ViewModel


  @Binds
  @IntoMap
  @ViewModelKey(CiaWidgetPlaceholderViewModel::class)
  abstract fun bindsCiaWidgetPlaceholderViewModel(viewModel: CiaWidgetPlaceholderViewModel): ViewModel


  @Binds
  @IntoMap
  @ViewModelKey(LifeStyleHomeDataViewModel::class)
  abstract fun bindsLifeStyleHomeDataViewModel(viewModel: LifeStyleHomeDataViewModel): ViewModel


  /**
   * LifeStyleLandingViewModel is a different key from SectionLandingViewModel, even though the
   * method name says SectionLanding.
   */
  @Binds
  @IntoMap
  @ViewModelKey(LifeStyleLandingViewModel::class)
  abstract fun bindsLifeStyleSectionLandingViewModel(viewModel: LifeStyleLandingViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(LifeStyleFilterViewModel::class)
  abstract fun bindsLifeStyleFilterViewModel(viewModel: LifeStyleFilterViewModel): ViewModel
  @Binds
  @IntoMap
  @ViewModelKey(LifeStyleEvneBexViewModel::class)
  abstract fun bindsLifeStyleEvneBexViewModel(viewModel: LifeStyleEvneBexViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(LifestyleArticleViewModel::class)
  abstract fun bindsLifeStyleArticleViewModel(viewModel: LifestyleArticleViewModel): ViewModel


  @Binds
  @IntoMap
  @ViewModelKey(LifestyleMenuViewModel::class)
  abstract fun bindsLifeStyleMenuViewModel(viewModel: LifestyleMenuViewModel): ViewModel


  @Binds
  @IntoMap
  @ViewModelKey(LuxuryLandingViewModel::class)
  abstract fun bindsLuxurySectionLandingViewModel(viewModel: LuxuryLandingViewModel): ViewModel

  /**
   * Keyed by LuxuryMenuViewModel; Dagger never uses the extra Style in the method name.
   */
  @Binds
  @IntoMap
  @ViewModelKey(LuxuryMenuViewModel::class)
  abstract fun bindsLuxuryStyleMenuViewModel(viewModel: LuxuryMenuViewModel): ViewModel

  /**
   * Keyed by LuxuryHomeViewModel, whatever the method name says.
   */
  @Binds
  @IntoMap
  @ViewModelKey(LuxuryHomeViewModel::class)
  abstract fun bindsLuxuryHomeDataViewModel(viewModel: LuxuryHomeViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(LuxuryArticleViewModel::class)
  abstract fun bindsLuxuryArticleViewModel(viewModel: LuxuryArticleViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(LuxuryFilterViewModel::class)
  abstract fun bindsLuxuryFilterViewModel(viewModel: LuxuryFilterViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(LuxuryVideoDetailsViewModel::class)
  abstract fun bindsLuxuryVideoDetailsViewModel(viewModel: LuxuryVideoDetailsViewModel): ViewModel
  
  /**
   * New screens follow the same three-annotation pattern. A ViewModel with no entry is simply
   * absent from the map.
   */
  @Binds
  @IntoMap
  @ViewModelKey(ShortFormFragmentViewModel::class)
  abstract fun bindsShortFormFragmentViewModel(viewModel: ShortFormFragmentViewModel): ViewModel


}
