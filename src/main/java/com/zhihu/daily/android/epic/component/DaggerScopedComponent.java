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

/**
 * Per-list component layered on an AppComponent for one source name. Its StoryFeedRepository is
 * cached per component instance. Everything taken from the parent is fetched through the parent's
 * getters, which reject null.
 */
public final class DaggerScopedComponent implements InjectComponent {
  private final FavoriteModule moduleHolder;

  private final AppComponent parentComponent;

  private Provider<com.zhihu.daily.android.epic.repo.FeedRepository> sharedRepositoryProvider;

  private Provider<com.zhihu.daily.android.epic.db.FavoritesDao> entityDaoProvider;

  private Provider<com.zhihu.daily.android.epic.api.FavoritesApi> apiProvider;

  private Provider<com.zhihu.daily.android.epic.api.SectionApi> apiClientProvider;

  private Provider<com.zhihu.daily.android.epic.db.FeedCollectionDao> databaseProvider;

  private Provider<java.lang.String> nameProvider;

  private Provider<com.zhihu.daily.android.epic.repo.StoryFeedRepository> serviceProvider;

  /**
   * moduleHolder is kept because createSubService reads it after construction. The StoryListModule
   * is needed only while the providers are built.
   */
  private DaggerScopedComponent(StoryListModule subComponentFactoryModule,
      FavoriteModule moduleHolder, AppComponent parentComponent, String name) {
    this.parentComponent = parentComponent;
    this.moduleHolder = moduleHolder;
    initializeScoped(subComponentFactoryModule, moduleHolder, parentComponent, name);
  }

  public static InjectComponent.Builder builder() {
    return new SubComponentBuilder();
  }

  /**
   * New FavoritesRepository for each ContentHostViewModel. A null feed repository from the parent
   * throws NullPointerException with the given message.
   */
  private com.zhihu.daily.android.epic.repo.FavoritesRepository createSubService() {
    return new com.zhihu.daily.android.epic.repo.FavoritesRepository(RetrofitServiceFactory.provideRetrofitService(moduleHolder), CacheFactory.provideCache(moduleHolder), Preconditions.checkNotNull(parentComponent.getFeedRepo(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initializeScoped(final StoryListModule subComponentFactoryModule,
      final FavoriteModule moduleHolder, final AppComponent parentComponent, final String name) {
    // The parent's feed repository is fetched on each get(), not captured now.
    this.sharedRepositoryProvider = new ServiceProvider(parentComponent);
    this.entityDaoProvider = CacheFactory.create(moduleHolder);
    this.apiProvider = RetrofitServiceFactory.create(moduleHolder);
    this.apiClientProvider = ApiFactory.create(moduleHolder);
    this.databaseProvider = DaoFactory.create(moduleHolder);
    // Wraps the required name as a constant provider; build() has already rejected null.
    this.nameProvider = InstanceFactory.create(name);
    // One StoryFeedRepository per component. StoryListViewModel and ContentHostViewModel injected
    // from the same component share it.
    this.serviceProvider = DoubleCheck.provider(ViewModelFactory.create(subComponentFactoryModule, sharedRepositoryProvider, entityDaoProvider, apiProvider, apiClientProvider, databaseProvider, nameProvider));
  }

  @Override
  public void inject(StoryListViewModel channelDataModel) {
    injectStoryListViewModel(channelDataModel);
  }

  @Override
  public void inject(ContentHostViewModel contentHostViewModel) {
    injectContentHostViewModel(contentHostViewModel);
  }

  private StoryListViewModel injectStoryListViewModel(StoryListViewModel instance) {
    CacheInjector.injectToaster(instance, Preconditions.checkNotNull(parentComponent.getAppExecutors(), "Cannot return null from a non-@Nullable component method"));
    ChannelInjector.injectRepo(instance, serviceProvider.get());
    return instance;
  }

  private ContentHostViewModel injectContentHostViewModel(ContentHostViewModel instance) {
    CacheInjector.injectToaster(instance, Preconditions.checkNotNull(parentComponent.getAppExecutors(), "Cannot return null from a non-@Nullable component method"));
    ScreenInjector.injectPreferenceRepository(instance, Preconditions.checkNotNull(parentComponent.getPreferenceRepo(), "Cannot return null from a non-@Nullable component method"));
    ScreenInjector.injectFeedRepository(instance, Preconditions.checkNotNull(parentComponent.getFeedRepo(), "Cannot return null from a non-@Nullable component method"));
    ScreenInjector.injectFavoritesRepository(instance, createSubService());
    ScreenInjector.injectStoryListRepository(instance, serviceProvider.get());
    ScreenInjector.injectUserManager(instance, Preconditions.checkNotNull(parentComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    ScreenInjector.injectDailyZa(instance, Preconditions.checkNotNull(parentComponent.getAccountRepo(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both the parent component and the name must be set before build(), which throws
   * IllegalStateException if either is missing. Passing null to either setter throws
   * NullPointerException at once.
   */
  private static final class SubComponentBuilder implements InjectComponent.Builder {
    private AppComponent parentComponent;

    private String name;

    @Override
    public InjectComponent.Builder appComponent(AppComponent appComponent) {
      return setParentComponent(appComponent);
    }

    @Override
    public InjectComponent.Builder source(String name) {
      return setName(name);
    }

    public SubComponentBuilder setParentComponent(AppComponent appComponent) {
      this.parentComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SubComponentBuilder setName(String name) {
      this.name = Preconditions.checkNotNull(name);
      return this;
    }

    @Override
    public InjectComponent build() {
      Preconditions.checkBuilderRequirement(parentComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(name, String.class);
      // Fresh modules every time; only the parent and the name come from the caller.
      return new DaggerScopedComponent(new StoryListModule(), new FavoriteModule(), parentComponent, name);
    }
  }

  // Exposes the parent component's feed repository as a provider.
  private static class ServiceProvider implements Provider<com.zhihu.daily.android.epic.repo.FeedRepository> {
    private final AppComponent service;

    ServiceProvider(AppComponent service) {
      this.service = service;
    }

    @Override
    public com.zhihu.daily.android.epic.repo.FeedRepository get() {
      return getFeedRepository();
    }

    public com.zhihu.daily.android.epic.repo.FeedRepository getFeedRepository() {
      return Preconditions.checkNotNull(service.getFeedRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
