/*
 * Abstract type with no members that joins the activity, fragment, related-articles, swipe,
 * collection, bookmark and splash injectors with view-model and component entry points. One
 * component object that extends it can therefore be cast to any of those interfaces.
 */
package app.navigation4;

import app.bookmark.BookmarkInjector;
import app.collection.CollectionInjector;
import app.discover.DiscoverLabelViewHolder;
import app.generated.GeneratedComponent;
import app.injectors.ActivityInjector;
import app.onboarding.SplashFragmentInjector;
import app.relatedarticles.RelatedArticlesInjector;
import app.ui.fragment.FragmentInjector;
import app.viewmodel.ViewModelFactories;
import article.swipe.SwipeArticleInjector;

public abstract class BaseActivityComponent implements DiscoverLabelViewHolder, FragmentInjector, RelatedArticlesInjector, SwipeArticleInjector, CollectionInjector, BookmarkInjector, SplashFragmentInjector, ActivityInjector, ViewModelFactories.ActivityEntryPoint, GeneratedComponent {
}
