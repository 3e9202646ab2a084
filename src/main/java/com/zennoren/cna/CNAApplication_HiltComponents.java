/*
 * Declares Hilt's component tree as abstract classes. Each one implements the injector interfaces
 * of the classes whose fields it fills, plus the entry points Hilt's managers cast it to. The
 * builder entry points show which component creates which: SingletonC creates ActivityRetainedC
 * and ServiceC, ActivityRetainedC creates ActivityC, ActivityC creates FragmentC and ViewC, and
 * FragmentC creates ViewWithFragmentC. Each nested Builder is the interface a parent uses to make
 * a fresh child instance.
 */
package com.zennoren.cna;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component hierarchy of the TV program, as Hilt declares it for CNAApplication: each
 * abstract class names the injectors and entry points its component serves, and
 * DaggerCNAApplication_HiltComponents_SingletonC implements them.
 */
public final class CNAApplication_HiltComponents {
  /**
   * Only a container for the nested component classes; it is never instantiated.
   */
  private CNAApplication_HiltComponents() {
  }

  /**
   * Implementing CNAApplication_GeneratedInjector is how the application's own fields get filled
   * from singleton-scoped bindings. Its two builder entry points let Hilt's managers start a
   * retained component for each activity and a component for each service.
   */
  public abstract static class SingletonC implements CNAApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Sits between the singleton and each activity and survives configuration changes. Its lifecycle
   * entry point exposes the retained lifecycle, and its builder entry point lets each new activity
   * get its own ActivityC.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Called by the parent to make a new retained component; each call gives a separate instance.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Fills fields only for the seven activities listed; any other activity gets no injection from
   * this component. The two view-model entry points give these activities Hilt's view-model
   * factory, and the fragment and view builder entry points create their children.
   */
  public abstract static class ActivityC implements com.zennoren.cna.screen.details.DetailsActivity_GeneratedInjector,
      com.zennoren.cna.screen.episodes.NewsEpisodesActivity_GeneratedInjector,
      com.zennoren.cna.screen.home.HomeActivity_GeneratedInjector,
      com.zennoren.cna.screen.homeplayer.PlayerActivity_GeneratedInjector,
      com.zennoren.cna.screen.login.LoginActivity_GeneratedInjector,
      com.zennoren.cna.screen.showsearch.ui.ShowsSearchActivity_GeneratedInjector,
      com.zennoren.cna.screen.signup.SignUpActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builds a fresh ActivityC for each activity instance.
     */
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A ViewModelC instance exists per view model. The factories entry point exposes the view-model
   * factories that Hilt's factory looks up by class.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Builds a ViewModelC each time a view model is requested.
     */
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Implements no injector interfaces, so no view in this program has fields filled here.
   */
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Builds a ViewC for a view attached to an activity.
     */
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Lists every fragment, from both the com.zennoren and com.app.cna packages, whose fields this
   * component fills. A fragment missing from this list cannot be injected here. The
   * ViewWithFragment builder entry point supplies components for views that fragments inflate.
   */
  public abstract static class FragmentC implements com.app.cna.player.ui.PlayerFragment_GeneratedInjector,
      com.app.cna.player.ui.fragments.TVScheduleCTAListFragment_GeneratedInjector,
      com.zennoren.cna.screen.details.DetailsFragment_GeneratedInjector,
      com.zennoren.cna.screen.details.SeasonAllEpisodeFragment_GeneratedInjector,
      com.zennoren.cna.screen.details.SeasonEpisodeFragment_GeneratedInjector,
      com.zennoren.cna.screen.details.SeasonEpisodeSearchResultFragment_GeneratedInjector,
      com.zennoren.cna.screen.details.SeasonEpisodeVerticalGridFragment_GeneratedInjector,
      com.zennoren.cna.screen.details.dialog.seasonDialog.SeasonSelectionDialogFragment_GeneratedInjector,
      com.zennoren.cna.screen.episodes.uichanges.AllNewsVerticalGridFragment_GeneratedInjector,
      com.zennoren.cna.screen.episodes.uichanges.NewsEpisodeFragment_GeneratedInjector,
      com.zennoren.cna.screen.forgotpassword.ForgotPasswordFragment_GeneratedInjector,
      com.zennoren.cna.screen.home.ui.HomeFragment_GeneratedInjector,
      com.zennoren.cna.screen.home.ui.LiveBannerFragment_GeneratedInjector,
      com.zennoren.cna.screen.home.ui.ParentHomeFragment_GeneratedInjector,
      com.zennoren.cna.screen.login.domain.SignInFragment_GeneratedInjector,
      com.zennoren.cna.screen.profile.UserProfileFragment_GeneratedInjector,
      com.zennoren.cna.screen.profile.fragments.MyProfileFragment_GeneratedInjector,
      com.zennoren.cna.screen.profile.fragments.SignInOptionsFragment_GeneratedInjector,
      com.zennoren.cna.screen.profile.fragments.list.AllListFragment_GeneratedInjector,
      com.zennoren.cna.screen.profile.fragments.list.AllProgrammesFragment_GeneratedInjector,
      com.zennoren.cna.screen.profile.fragments.list.MyListBaseFragment_GeneratedInjector,
      com.zennoren.cna.screen.profile.fragments.list.NewsListFragment_GeneratedInjector,
      com.zennoren.cna.screen.search.SearchFragment_GeneratedInjector,
      com.zennoren.cna.screen.search.SearchPopularRecentFragment_GeneratedInjector,
      com.zennoren.cna.screen.search.SearchResultFragment_GeneratedInjector,
      com.zennoren.cna.screen.shows.ui.ShowsFragment_GeneratedInjector,
      com.zennoren.cna.screen.shows.ui.ShowsParentFragment_GeneratedInjector,
      com.zennoren.cna.screen.showsearch.ui.AllShowsListVerticalGridFragment_GeneratedInjector,
      com.zennoren.cna.screen.showsearch.ui.ShowsSearchFragment_GeneratedInjector,
      com.zennoren.cna.screen.showsearch.ui.ShowsSearchResultListFragment_GeneratedInjector,
      com.zennoren.cna.screen.signup.SignUpFragment_GeneratedInjector,
      com.zennoren.cna.screen.tvschedule.TVScheduleFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builds a fresh FragmentC for each fragment instance.
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Serves views created through a fragment's inflater. It has no injectors, so none of them
   * receive fields.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builds the ViewWithFragmentC for one such view.
     */
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Implements no service injectors, so no service here receives fields.
   */
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Used through SingletonC's service builder entry point.
     */
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
