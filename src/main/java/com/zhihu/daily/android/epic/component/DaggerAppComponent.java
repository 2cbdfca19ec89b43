package com.zhihu.daily.android.epic.component;

import com.zhihu.daily.android.epic.api.ApiInterceptors;
import com.zhihu.daily.android.epic.api.DailyDecorator;
import com.zhihu.daily.android.epic.viewmodel.AccountUnregisterViewModel;
import com.zhihu.daily.android.epic.viewmodel.ApiTaskInjector;
import com.zhihu.daily.android.epic.viewmodel.AuthInjector;
import com.zhihu.daily.android.epic.viewmodel.BindPhoneViewModel;
import com.zhihu.daily.android.epic.viewmodel.CacheInjector;
import com.zhihu.daily.android.epic.viewmodel.ClientInjector;
import com.zhihu.daily.android.epic.viewmodel.CommentEditViewModel;
import com.zhihu.daily.android.epic.viewmodel.CommentInjector;
import com.zhihu.daily.android.epic.viewmodel.CommentLikesViewModel;
import com.zhihu.daily.android.epic.viewmodel.CommentListViewModel;
import com.zhihu.daily.android.epic.viewmodel.CommentRepliesViewModel;
import com.zhihu.daily.android.epic.viewmodel.ContentViewModel;
import com.zhihu.daily.android.epic.viewmodel.DebugCenterViewModel;
import com.zhihu.daily.android.epic.viewmodel.DetailInjector;
import com.zhihu.daily.android.epic.viewmodel.ExtraInfoInjector;
import com.zhihu.daily.android.epic.viewmodel.FeedDataInjector;
import com.zhihu.daily.android.epic.viewmodel.HomeViewModel;
import com.zhihu.daily.android.epic.viewmodel.ListInjector;
import com.zhihu.daily.android.epic.viewmodel.LoaderInjector;
import com.zhihu.daily.android.epic.viewmodel.LoginViewModel;
import com.zhihu.daily.android.epic.viewmodel.NotificationsViewModel;
import com.zhihu.daily.android.epic.viewmodel.ParserInjector;
import com.zhihu.daily.android.epic.viewmodel.PrivacyViewModel;
import com.zhihu.daily.android.epic.viewmodel.ProfileViewModel;
import com.zhihu.daily.android.epic.viewmodel.RequestInjector;
import com.zhihu.daily.android.epic.viewmodel.ResponseInjector;
import com.zhihu.daily.android.epic.viewmodel.RevertAuthViewModel;
import com.zhihu.daily.android.epic.viewmodel.SectionDataInjector;
import com.zhihu.daily.android.epic.viewmodel.ServiceInjector;
import com.zhihu.daily.android.epic.viewmodel.SettingsViewModel;
import com.zhihu.daily.android.epic.viewmodel.SettingsViewModel2;
import com.zhihu.daily.android.epic.viewmodel.ShareInjector;
import com.zhihu.daily.android.epic.viewmodel.StoryCommentViewModel;
import com.zhihu.daily.android.epic.viewmodel.StoryStateInjector;
import com.zhihu.daily.android.epic.viewmodel.ViewModelInjector;
import com.zhihu.daily.android.epic.viewmodel.ZoneCodeViewModel;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Root object graph of the app. Providers wrapped in DoubleCheck hand out one instance that is
 * cached for the life of this component. Everything else is built fresh on each request, so view
 * models injected separately get distinct instances of those.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<com.zhihu.daily.android.epic.api.AccountApi> apiClientProvider;

  private Provider<com.zhihu.daily.android.epic.db.DailyUserDao> databaseHelperProvider;

  private Provider<com.zhihu.daily.android.epic.db.FavoritesDao> entityDaoProvider;

  private Provider<com.zhihu.daily.android.epic.repo.UserRepository> presenterProvider;

  private Provider<com.zhihu.daily.android.epic.account.LegacyUserManager> trackerProvider;

  private Provider<com.zhihu.daily.android.epic.account.UserManager> configProvider;

  private Provider<com.zhihu.daily.android.epic.read.ReadItemsRepository> imageLoaderProvider;

  private Provider<com.zhihu.daily.android.epic.db.ReadItemDao> preferencesProvider;

  private Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider;

  private final AppModule appModule;

  private final CommentModule networkModule;

  private final PhoneModule storageModule;

  private final NotificationModule dataModule;

  private Provider<com.zhihu.daily.android.epic.api.StoryApi> apiServiceProvider;

  private Provider<com.zhihu.daily.android.epic.db.FeedStoryDao> databaseProvider;

  private Provider<com.zhihu.daily.android.epic.repo.FeedRepository> repositoryProvider;

  /**
   * The field dataModule keeps the NotificationModule argument dataModule2. The DataModule
   * argument is not stored and is used only in initialize for the read-items providers. Swapping
   * them changes which module backs the notification repositories.
   */
  private DaggerAppComponent(FeedModule doubanModule, UserModule userModule,
      PhoneModule phoneModule, AppModule appModule, DataModule dataModule, FavoriteModule pixivModule,
      CommentModule networkModule, NotificationModule dataModule2) {
    this.appModule = appModule;
    this.dataModule = dataModule2;
    this.networkModule = networkModule;
    this.storageModule = phoneModule;
    initialize(doubanModule, userModule, phoneModule, appModule, dataModule, pixivModule,
        networkModule, dataModule2);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new NotificationRepository on every call, so HomeViewModel and ProfileViewModel each
   * get their own. Both use the NotificationApi and NotificationCountDao from the notification
   * module.
   */
  private com.zhihu.daily.android.epic.repo.NotificationRepository createUserRepository() {
    return new com.zhihu.daily.android.epic.repo.NotificationRepository(ApiServiceFactory2.provideApiService(dataModule), DaoFactory2.provideDao(dataModule));
  }

  /**
   * Builds a new CommentsRepository on every call, wrapping the comment service from
   * networkModule.
   */
  private com.zhihu.daily.android.epic.repo.CommentsRepository createNetworkService() {
    return new com.zhihu.daily.android.epic.repo.CommentsRepository(InterceptorFactory.provideInterceptor(networkModule));
  }

  /**
   * Not cached. Each DailyDecorator injection builds a client from appModule and a config taken
   * from that module at call time.
   */
  private okhttp3.Interceptor createHttpClient() {
    return HttpClientFactory.provideHttpClient(appModule, ConfigFactory.provideConfig(appModule));
  }

  /**
   * Builds a new NotificationItemsRepository per call, backed only by the notification API.
   */
  private com.zhihu.daily.android.epic.repo.NotificationItemsRepository createSettings() {
    return new com.zhihu.daily.android.epic.repo.NotificationItemsRepository(ApiServiceFactory2.provideApiService(dataModule));
  }

  /**
   * Order matters here. Each provider field must be assigned before a later line passes it on,
   * because the field is read at that point. A still-null field would be stored by the factory and
   * fail only when get() is first called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final FeedModule doubanModule, final UserModule userModule,
      final PhoneModule phoneModule, final AppModule appModule, final DataModule dataModule,
      final FavoriteModule pixivModule, final CommentModule networkModule,
      final NotificationModule dataModule2) {
    // Cached, so the feed repository and ContentViewModel share one StoryApi.
    this.apiServiceProvider = DoubleCheck.provider(ApiFactory2.create(doubanModule));
    // Not wrapped, so each get() asks FeedModule for a FeedStoryDao again. The cached
    // FeedRepository reads it only once.
    this.databaseProvider = DatabaseFactory2.create(doubanModule);
    this.repositoryProvider = DoubleCheck.provider(ServiceFactory.create(doubanModule, apiServiceProvider, databaseProvider));
    // The AccountApi is shared. The DailyUserDao and FavoritesDao providers below are not cached.
    this.apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(userModule));
    this.databaseHelperProvider = DbHelperFactory.create(userModule);
    this.entityDaoProvider = CacheFactory.create(pixivModule);
    // One UserRepository for the component, built from the three providers above, which must
    // already be set.
    this.presenterProvider = DoubleCheck.provider(ServiceManagerFactory.create(userModule, apiClientProvider, databaseHelperProvider, entityDaoProvider));
    // Taken from the module factory as is, without a DoubleCheck wrapper here.
    this.trackerProvider = ActivityModelFactory.provideActivityModel(userModule);
    // The single UserManager of the component. Most view model injections below read it, so they
    // all see the same instance.
    this.configProvider = DoubleCheck.provider(ManagerFactory.create(userModule, presenterProvider, trackerProvider));
    this.preferencesProvider = DatabaseFactory.create(dataModule);
    // Must be assigned before the read-items repository, which takes this provider.
    this.coroutineScopeProvider = CoroutineScopeFactory.create(appModule);
    // One shared ReadItemsRepository, built from the DataModule argument.
    this.imageLoaderProvider = DoubleCheck.provider(RepositoryFactory.create(dataModule, preferencesProvider, coroutineScopeProvider));
  }

  @Override
  public com.zhihu.daily.android.epic.repo.FeedRepository getFeedRepo() {
    return repositoryProvider.get();
  }

  /**
   * Built afresh on each call, so callers that keep the result each hold their own AppSettings.
   */
  @Override
  public com.zhihu.daily.android.epic.repo.AppSettings getPreferenceRepo() {
    return StoreFactory.provideStore(appModule, UtilsFactory.provideUtils(appModule));
  }

  @Override
  public com.zhihu.daily.android.epic.account.UserManager getUserManager() {
    return configProvider.get();
  }

  @Override
  public com.zhihu.daily.android.epic.read.ReadItemsRepository getDataRepo() {
    return imageLoaderProvider.get();
  }

  /**
   * Not cached here. Each call goes back to appModule, so whether the same ToastPresenter comes
   * back depends on the module.
   */
  @Override
  public com.zhihu.daily.android.epic.utils.ToastPresenter getAppExecutors() {
    return PreferencesFactory.providePreferences(appModule);
  }

  /**
   * Built on each call from appModule and a freshly provided config.
   */
  @Override
  public com.zhihu.daily.android.epic.impression.FeedActionListener getAccountRepo() {
    return ProcessorFactory.provideProcessor(appModule, ConfigFactory.provideConfig(appModule));
  }

  @Override
  public void inject(HomeViewModel homeViewModel) {
    injectHomeViewModel(homeViewModel);
  }

  @Override
  public void inject(ProfileViewModel profileViewModel) {
    injectProfileViewModel(profileViewModel);
  }

  @Override
  public void inject(LoginViewModel loginViewModel) {
    injectLoginViewModel(loginViewModel);
  }

  @Override
  public void inject(SettingsViewModel2 settingsViewModel2) {
    injectSettingsViewModel2(settingsViewModel2);
  }

  @Override
  public void inject(RevertAuthViewModel revertAuthViewModel) {
    injectRevertAuthViewModel(revertAuthViewModel);
  }

  @Override
  public void inject(SettingsViewModel settingsViewModel) {
    injectSettingsViewModel(settingsViewModel);
  }

  @Override
  public void inject(CommentListViewModel commentListViewModel) {
    injectCommentListViewModel(commentListViewModel);
  }

  @Override
  public void inject(DailyDecorator apiThingsDecorator) {
    injectDailyDecorator(apiThingsDecorator);
  }

  @Override
  public void inject(NotificationsViewModel notificationsViewModel) {
    injectNotificationsViewModel(notificationsViewModel);
  }

  @Override
  public void inject(ContentViewModel contentViewModel) {
    injectContentViewModel(contentViewModel);
  }

  @Override
  public void inject(CommentEditViewModel commentEditViewModel) {
    injectCommentEditViewModel(commentEditViewModel);
  }

  @Override
  public void inject(CommentRepliesViewModel commentRepliesViewModel) {
    injectCommentRepliesViewModel(commentRepliesViewModel);
  }

  @Override
  public void inject(CommentLikesViewModel commentLikesViewModel) {
    injectCommentLikesViewModel(commentLikesViewModel);
  }

  @Override
  public void inject(PrivacyViewModel privacyViewModel) {
    injectPrivacyViewModel(privacyViewModel);
  }

  @Override
  public void inject(ZoneCodeViewModel zoneCodeViewModel) {
    injectZoneCodeViewModel(zoneCodeViewModel);
  }

  @Override
  public void inject(BindPhoneViewModel bindPhoneViewModel) {
    injectBindPhoneViewModel(bindPhoneViewModel);
  }

  @Override
  public void inject(AccountUnregisterViewModel accountUnregisterViewModel) {
    injectAccountUnregisterViewModel(accountUnregisterViewModel);
  }

  @Override
  public void inject(DebugCenterViewModel debugCenterViewModel) {
    injectDebugCenterViewModel(debugCenterViewModel);
  }

  @Override
  public void inject(StoryCommentViewModel storyCommentViewModel) {
    injectStoryCommentViewModel(storyCommentViewModel);
  }

  /**
   * The feed repository and user manager are the component's shared instances. The notification
   * repository is new for this view model.
   */
  private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    DetailInjector.injectRepository(instance, repositoryProvider.get());
    DetailInjector.injectUserManager(instance, configProvider.get());
    DetailInjector.injectNotificationRepository(instance, createUserRepository());
    return instance;
  }

  private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    SectionDataInjector.injectUserRepo(instance, presenterProvider.get());
    ViewModelInjector.injectUserManager(instance, configProvider.get());
    ViewModelInjector.injectNotificationRepository(instance, createUserRepository());
    return instance;
  }

  private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    SectionDataInjector.injectUserRepo(instance, presenterProvider.get());
    return instance;
  }

  private SettingsViewModel2 injectSettingsViewModel2(SettingsViewModel2 instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    StoryStateInjector.injectUserManager(instance, configProvider.get());
    StoryStateInjector.injectPreferencesRepo(instance, getPreferenceRepo());
    return instance;
  }

  private RevertAuthViewModel injectRevertAuthViewModel(RevertAuthViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    CommentInjector.injectUserManager(instance, configProvider.get());
    return instance;
  }

  private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    ShareInjector.injectUserManager(instance, configProvider.get());
    return instance;
  }

  private CommentListViewModel injectCommentListViewModel(CommentListViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    ResponseInjector.injectRepository(instance, createNetworkService());
    ResponseInjector.injectUserManager(instance, configProvider.get());
    ResponseInjector.injectFeedRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Gives the decorator a newly built HTTP client on every injection.
   */
  private DailyDecorator injectDailyDecorator(DailyDecorator instance) {
    ApiInterceptors.setInterceptor(instance, createHttpClient());
    return instance;
  }

  private NotificationsViewModel injectNotificationsViewModel(NotificationsViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    FeedDataInjector.injectRepo(instance, createSettings());
    return instance;
  }

  private ContentViewModel injectContentViewModel(ContentViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    ClientInjector.injectFeedService(instance, apiServiceProvider.get());
    return instance;
  }

  private CommentEditViewModel injectCommentEditViewModel(CommentEditViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    // The comment-editing, replies and likes view models receive the comment service straight from
    // networkModule, not a CommentsRepository.
    LoaderInjector.injectService(instance, InterceptorFactory.provideInterceptor(networkModule));
    return instance;
  }

  private CommentRepliesViewModel injectCommentRepliesViewModel(CommentRepliesViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    ParserInjector.injectService(instance, InterceptorFactory.provideInterceptor(networkModule));
    return instance;
  }

  private CommentLikesViewModel injectCommentLikesViewModel(CommentLikesViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    ServiceInjector.injectService(instance, InterceptorFactory.provideInterceptor(networkModule));
    return instance;
  }

  private PrivacyViewModel injectPrivacyViewModel(PrivacyViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    ExtraInfoInjector.injectUserManager(instance, configProvider.get());
    return instance;
  }

  private ZoneCodeViewModel injectZoneCodeViewModel(ZoneCodeViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    ApiTaskInjector.injectService(instance, ApiServiceFactory.provideApiService(storageModule));
    return instance;
  }

  private BindPhoneViewModel injectBindPhoneViewModel(BindPhoneViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    RequestInjector.injectService(instance, ApiServiceFactory.provideApiService(storageModule));
    RequestInjector.injectUserManager(instance, configProvider.get());
    // getAccountRepo builds a new listener for this view model.
    RequestInjector.injectDailyZa(instance, getAccountRepo());
    return instance;
  }

  private AccountUnregisterViewModel injectAccountUnregisterViewModel(AccountUnregisterViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    AuthInjector.injectUserManager(instance, configProvider.get());
    return instance;
  }

  private DebugCenterViewModel injectDebugCenterViewModel(DebugCenterViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    ListInjector.injectService(instance, ApiServiceFactory.provideApiService(storageModule));
    ListInjector.injectUserManager(instance, configProvider.get());
    return instance;
  }

  private StoryCommentViewModel injectStoryCommentViewModel(StoryCommentViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.providePreferences(appModule));
    return instance;
  }

  /**
   * The builder has no setters, so build() always creates every module with its no-arg
   * constructor.
   */
  public static final class Builder {
    private FeedModule doubanModule;

    private UserModule userModule;

    private PhoneModule phoneModule;

    private AppModule appModule;

    private DataModule dataModule;

    private FavoriteModule pixivModule;

    private CommentModule networkModule;

    private NotificationModule dataModule2;

    private Builder() {
    }

    /**
     * Each call returns a new component with its own cached instances. Building twice yields two
     * UserManagers and two feed repositories.
     */
    public AppComponent build() {
      if (doubanModule == null) {
        this.doubanModule = new FeedModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (phoneModule == null) {
        this.phoneModule = new PhoneModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (pixivModule == null) {
        this.pixivModule = new FavoriteModule();
      }
      if (networkModule == null) {
        this.networkModule = new CommentModule();
      }
      if (dataModule2 == null) {
        this.dataModule2 = new NotificationModule();
      }
      return new DaggerAppComponent(doubanModule, userModule, phoneModule, appModule, dataModule, pixivModule, networkModule, dataModule2);
    }
  }
}
