/*
 * Builds a child injection graph for story-list screens that borrows shared objects from a parent
 * AppComponent and adds favorites, section and story-feed pieces of its own. SubComponentBuilder
 * collects the parent and a source string. Its build() creates fresh StoryListModule and
 * FavoriteModule instances, and the constructor wires the providers in initializeScoped. Within
 * one such component a single StoryFeedRepository held by DoubleCheck serves both injected view
 * model types. Favorites repositories, toasters and the other parent lookups are fetched again on
 * each injection.
 */
package com.zhihu.daily.android.epic.component;

import com.zhihu.daily.android.epic.viewmodel.CacheInjector;
import com.zhihu.daily.android.epic.viewmodel.ChannelInjector;
import com.zhihu.daily.android.epic.viewmodel.ContentHostViewModel;
import com.zhihu.daily.android.epic.viewmodel.ScreenInjector;
import com.zhihu.daily.android.epic.viewmodel.StoryListViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerScopedComponent implements InjectComponent {
  private final FavoriteModule favoriteModule;

  /**
   * All parent lookups go through this reference at injection time, not at build time, so the
   * parent's own scoping decides whether instances are shared.
   */
  private final AppComponent parentComponent;

  private Provider<com.zhihu.daily.android.epic.repo.FeedRepository> feedRepositoryProvider;

  private Provider<com.zhihu.daily.android.epic.db.FavoritesDao> favoritesDaoProvider;

  private Provider<com.zhihu.daily.android.epic.api.FavoritesApi> favoritesApiProvider;

  private Provider<com.zhihu.daily.android.epic.api.SectionApi> sectionApiProvider;

  private Provider<com.zhihu.daily.android.epic.db.FeedCollectionDao> feedCollectionDaoProvider;

  private Provider<java.lang.String> sourceProvider;

  /**
   * Created lazily on the first get() and then reused for the life of this component; a second
   * DaggerScopedComponent gets its own.
   */
  private Provider<com.zhihu.daily.android.epic.repo.StoryFeedRepository> storyFeedRepositoryProvider;

  /**
   * favoriteModule is kept because getFavoritesRepository reads it after construction. The
   * StoryListModule is needed only while the providers are built.
   */
  private DaggerScopedComponent(StoryListModule storyListModule,
      FavoriteModule favoriteModule, AppComponent parentComponent, String source) {
    this.parentComponent = parentComponent;
    this.favoriteModule = favoriteModule;
    initializeScoped(storyListModule, favoriteModule, parentComponent, source);
  }

  public static InjectComponent.Builder builder() {
    return new SubComponentBuilder();
  }

  /**
   * Creates a new FavoritesRepository on each call from the favorites service and DAO of
   * favoriteModule plus the parent's feed repository; a null from the parent throws
   * NullPointerException.
   */
  private com.zhihu.daily.android.epic.repo.FavoritesRepository getFavoritesRepository() {
    return new com.zhihu.daily.android.epic.repo.FavoritesRepository(RetrofitServiceFactory.provideFavoriteService(favoriteModule), CacheFactory.provideFavoritesDao(favoriteModule), Preconditions.checkNotNull(parentComponent.getFeedRepo(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initializeScoped(final StoryListModule storyListModule,
      final FavoriteModule favoriteModule, final AppComponent parentComponent, final String source) {
    // Reads the parent's feed repository on each get(); with DaggerAppComponent as the parent, its
    // DoubleCheck returns the same repository every time.
    this.feedRepositoryProvider = new ServiceProvider(parentComponent);
    // These four providers are not wrapped in DoubleCheck and are read only when
    // storyFeedRepositoryProvider first builds its repository.
    this.favoritesDaoProvider = CacheFactory.create(favoriteModule);
    this.favoritesApiProvider = RetrofitServiceFactory.create(favoriteModule);
    this.sectionApiProvider = ApiFactory.create(favoriteModule);
    this.feedCollectionDaoProvider = DaoFactory.create(favoriteModule);
    // Wraps the required source as a constant provider; build() has already rejected null.
    this.sourceProvider = InstanceFactory.create(source);
    // Every dependency provider must be assigned before this line, because create receives the
    // provider objects as they are now.
    this.storyFeedRepositoryProvider = DoubleCheck.provider(ViewModelFactory.create(storyListModule, feedRepositoryProvider, favoritesDaoProvider, favoritesApiProvider, sectionApiProvider, feedCollectionDaoProvider, sourceProvider));
  }

  @Override
  public void inject(StoryListViewModel storyListViewModel) {
    injectStoryListViewModel(storyListViewModel);
  }

  @Override
  public void inject(ContentHostViewModel contentHostViewModel) {
    injectContentHostViewModel(contentHostViewModel);
  }

  /**
   * The toaster comes from the parent on each injection; the repository is the StoryFeedRepository
   * this component shares.
   */
  private StoryListViewModel injectStoryListViewModel(StoryListViewModel instance) {
    CacheInjector.injectToaster(instance, Preconditions.checkNotNull(parentComponent.getToastPresenter(), "Cannot return null from a non-@Nullable component method"));
    ChannelInjector.injectRepo(instance, storyFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * Gathers seven dependencies. Five come from the parent and are checked for null, the favorites
   * repository is newly built, and the story-list repository is the same one this component gives
   * StoryListViewModel.
   */
  private ContentHostViewModel injectContentHostViewModel(ContentHostViewModel instance) {
    CacheInjector.injectToaster(instance, Preconditions.checkNotNull(parentComponent.getToastPresenter(), "Cannot return null from a non-@Nullable component method"));
    ScreenInjector.injectPreferenceRepository(instance, Preconditions.checkNotNull(parentComponent.getPreferenceRepo(), "Cannot return null from a non-@Nullable component method"));
    ScreenInjector.injectFeedRepository(instance, Preconditions.checkNotNull(parentComponent.getFeedRepo(), "Cannot return null from a non-@Nullable component method"));
    ScreenInjector.injectFavoritesRepository(instance, getFavoritesRepository());
    ScreenInjector.injectStoryListRepository(instance, storyFeedRepositoryProvider.get());
    ScreenInjector.injectUserManager(instance, Preconditions.checkNotNull(parentComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    // With DaggerAppComponent as the parent, getFeedActionListener builds a new listener for each
    // injection.
    ScreenInjector.injectDailyZa(instance, Preconditions.checkNotNull(parentComponent.getFeedActionListener(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both the parent component and the source must be set before build(), which throws
   * IllegalStateException if either is missing. Passing null to either setter throws
   * NullPointerException at once.
   */
  private static final class SubComponentBuilder implements InjectComponent.Builder {
    private AppComponent parentComponent;

    private String source;

    @Override
    public InjectComponent.Builder appComponent(AppComponent appComponent) {
      // Both interface setters delegate to the public ones, so either style rejects null in the
      // same way.
      return setParentComponent(appComponent);
    }

    @Override
    public InjectComponent.Builder source(String source) {
      return setSource(source);
    }

    public SubComponentBuilder setParentComponent(AppComponent appComponent) {
      this.parentComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SubComponentBuilder setSource(String source) {
      this.source = Preconditions.checkNotNull(source);
      return this;
    }

    @Override
    public InjectComponent build() {
      Preconditions.checkBuilderRequirement(parentComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(source, String.class);
      // Fresh modules every time; only the parent and the source come from the caller.
      return new DaggerScopedComponent(new StoryListModule(), new FavoriteModule(), parentComponent, source);
    }
  }

  // Exposes the parent component's feed repository as a provider.
  private static class ServiceProvider implements Provider<com.zhihu.daily.android.epic.repo.FeedRepository> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.zhihu.daily.android.epic.repo.FeedRepository get() {
      return getFeedRepository();
    }

    public com.zhihu.daily.android.epic.repo.FeedRepository getFeedRepository() {
      // Throws NullPointerException if the parent returns null, so the story-feed repository never
      // receives a missing feed repository.
      return Preconditions.checkNotNull(appComponent.getFeedRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
