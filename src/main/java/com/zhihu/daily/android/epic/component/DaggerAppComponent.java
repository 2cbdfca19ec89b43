/*
 * Assembles the application-wide object graph: it turns eight modules into repositories, APIs and
 * helpers and hands them to view models and the network decorator through per-type inject methods.
 * Builder fills in any module left null, the constructor keeps the four modules still needed
 * later, and initialize wires the providers in dependency order. Providers wrapped in DoubleCheck
 * give one shared instance per component, such as the feed repository, user repository and user
 * manager. Notification and comment repositories, interceptors and feed action listeners are built
 * anew on each request. DaggerScopedComponent reads the shared objects back through the public
 * getters.
 */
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

public final class DaggerAppComponent implements AppComponent {
  /**
   * Used only by userRepositoryProvider and wrapped in DoubleCheck, so one AccountApi exists per
   * component.
   */
  private Provider<com.zhihu.daily.android.epic.api.AccountApi> accountApiProvider;

  /**
   * Not wrapped in DoubleCheck; it is read only when the user repository is first built.
   */
  private Provider<com.zhihu.daily.android.epic.db.DailyUserDao> dailyUserDaoProvider;

  private Provider<com.zhihu.daily.android.epic.db.FavoritesDao> favoritesDaoProvider;

  /**
   * One UserRepository per component, reused by the profile and login view models and by the user
   * manager.
   */
  private Provider<com.zhihu.daily.android.epic.repo.UserRepository> userRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck; it is read only when the user manager is first created.
   */
  private Provider<com.zhihu.daily.android.epic.account.LegacyUserManager> legacyUserManagerProvider;

  /**
   * Created once from the shared user repository and the legacy user manager; every inject method
   * that needs a user manager receives this same instance.
   */
  private Provider<com.zhihu.daily.android.epic.account.UserManager> userManagerProvider;

  private Provider<com.zhihu.daily.android.epic.read.ReadItemsRepository> readItemsRepositoryProvider;

  /**
   * The read-item DAO and the coroutine scope are not wrapped in DoubleCheck and are consumed only
   * when the read-items repository is first built.
   */
  private Provider<com.zhihu.daily.android.epic.db.ReadItemDao> readItemDaoProvider;

  private Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider;

  /**
   * These four modules are kept as fields because getters and inject methods read them after
   * construction. The feed, user and favorite modules matter only during initialize.
   */
  private final AppModule appModule;

  private final CommentModule commentModule;

  private final PhoneModule phoneModule;

  /**
   * Read each time a notification repository is built, so its service and DAO methods run again on
   * each such injection.
   */
  private final NotificationModule notificationModule;

  /**
   * One StoryApi per component, shared between the feed repository and ContentViewModel
   * injections.
   */
  private Provider<com.zhihu.daily.android.epic.api.StoryApi> storyApiProvider;

  private Provider<com.zhihu.daily.android.epic.db.FeedStoryDao> feedStoryDaoProvider;

  /**
   * Built lazily on the first get() from the shared StoryApi and a FeedStoryDao, then returned to
   * every caller, including HomeViewModel, CommentListViewModel and getFeedRepo.
   */
  private Provider<com.zhihu.daily.android.epic.repo.FeedRepository> feedRepositoryProvider;

  /**
   * The DataModule argument is not stored and is used only in initialize for the read-items
   * providers.
   */
  private DaggerAppComponent(FeedModule feedModule, UserModule userModule,
      PhoneModule phoneModule, AppModule appModule, DataModule dataModule, FavoriteModule favoriteModule,
      CommentModule commentModule, NotificationModule notificationModule) {
    // The fields are assigned before initialize runs, although initialize takes the modules as
    // arguments and does not read these fields.
    this.appModule = appModule;
    this.notificationModule = notificationModule;
    this.commentModule = commentModule;
    this.phoneModule = phoneModule;
    initialize(feedModule, userModule, phoneModule, appModule, dataModule, favoriteModule,
        commentModule, notificationModule);
  }

  /**
   * The only way to get an instance, because the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new NotificationRepository on each call, pairing the notification service and the
   * notification count DAO from notificationModule; a null from either module method throws
   * NullPointerException.
   */
  private com.zhihu.daily.android.epic.repo.NotificationRepository getNotificationRepository() {
    return new com.zhihu.daily.android.epic.repo.NotificationRepository(ApiServiceFactory2.provideNotificationService(notificationModule), DaoFactory2.provideNotificationDao(notificationModule));
  }

  /**
   * Builds a new CommentsRepository on every call, wrapping the comment service from
   * commentModule.
   */
  private com.zhihu.daily.android.epic.repo.CommentsRepository getCommentsRepository() {
    return new com.zhihu.daily.android.epic.repo.CommentsRepository(InterceptorFactory.provideCommentService(commentModule));
  }

  /**
   * Not cached. Each DailyDecorator injection builds an interceptor from appModule and a
   * CurrentUserProvider taken from that module at call time.
   */
  private okhttp3.Interceptor getInterceptor() {
    return HttpClientFactory.provideInterceptor(appModule, ConfigFactory.provideCurrentUserProvider(appModule));
  }

  /**
   * Like getNotificationRepository, but with only the notification service and no DAO; a fresh one
   * is built for each NotificationsViewModel.
   */
  private com.zhihu.daily.android.epic.repo.NotificationItemsRepository getNotificationItemsRepository() {
    return new com.zhihu.daily.android.epic.repo.NotificationItemsRepository(ApiServiceFactory2.provideNotificationService(notificationModule));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FeedModule feedModule, final UserModule userModule,
      final PhoneModule phoneModule, final AppModule appModule, final DataModule dataModule,
      final FavoriteModule favoriteModule, final CommentModule commentModule,
      final NotificationModule notificationModule) {
    // Order matters: each create call captures the provider fields as they are at that moment. So
    // storyApiProvider and feedStoryDaoProvider must be set before the feed repository provider,
    // and the same holds for the user and read-item chains below.
    this.storyApiProvider = DoubleCheck.provider(ApiFactory2.create(feedModule));
    this.feedStoryDaoProvider = DatabaseFactory2.create(feedModule);
    this.feedRepositoryProvider = DoubleCheck.provider(ServiceFactory.create(feedModule, storyApiProvider, feedStoryDaoProvider));
    // The account API, the daily user DAO and the favorites DAO feed the user repository, which
    // together with the legacy user manager feeds the user manager.
    this.accountApiProvider = DoubleCheck.provider(ApiClientFactory.create(userModule));
    this.dailyUserDaoProvider = DbHelperFactory.create(userModule);
    this.favoritesDaoProvider = CacheFactory.create(favoriteModule);
    this.userRepositoryProvider = DoubleCheck.provider(ServiceManagerFactory.create(userModule, accountApiProvider, dailyUserDaoProvider, favoritesDaoProvider));
    this.legacyUserManagerProvider = ActivityModelFactory.create(userModule);
    this.userManagerProvider = DoubleCheck.provider(ManagerFactory.create(userModule, userRepositoryProvider, legacyUserManagerProvider));
    // The coroutine scope comes from appModule rather than dataModule, but both providers must
    // exist before the read-items repository provider is created.
    this.readItemDaoProvider = DatabaseFactory.create(dataModule);
    this.coroutineScopeProvider = CoroutineScopeFactory.create(appModule);
    this.readItemsRepositoryProvider = DoubleCheck.provider(RepositoryFactory.create(dataModule, readItemDaoProvider, coroutineScopeProvider));
  }

  /**
   * The first call builds the feed repository and its StoryApi if nothing has yet; later calls
   * return the same object.
   */
  @Override
  public com.zhihu.daily.android.epic.repo.FeedRepository getFeedRepo() {
    return feedRepositoryProvider.get();
  }

  /**
   * Nothing is cached in this component: each call goes back to appModule for the preferences and
   * for the AppSettings made from them.
   */
  @Override
  public com.zhihu.daily.android.epic.repo.AppSettings getPreferenceRepo() {
    return StoreFactory.providePreferenceRepo(appModule, UtilsFactory.providePreferences(appModule));
  }

  /**
   * One UserManager per component; the first call also builds the user repository and the account
   * API.
   */
  @Override
  public com.zhihu.daily.android.epic.account.UserManager getUserManager() {
    return userManagerProvider.get();
  }

  /**
   * Returns the same instance on every call; its read-item DAO and coroutine scope are requested
   * once, at first use.
   */
  @Override
  public com.zhihu.daily.android.epic.read.ReadItemsRepository getReadItemsRepository() {
    return readItemsRepositoryProvider.get();
  }

  /**
   * Asked from appModule on each call; every inject method below fetches its toaster from
   * appModule the same way instead of going through this getter.
   */
  @Override
  public com.zhihu.daily.android.epic.utils.ToastPresenter getToastPresenter() {
    return PreferencesFactory.provideToastPresenter(appModule);
  }

  /**
   * Built on each call from appModule and a freshly provided CurrentUserProvider.
   */
  @Override
  public com.zhihu.daily.android.epic.impression.FeedActionListener getFeedActionListener() {
    return ProcessorFactory.provideFeedActionListener(appModule, ConfigFactory.provideCurrentUserProvider(appModule));
  }

  /**
   * Each public inject overload forwards to a private method that sets the target's dependencies
   * through static injector helpers and returns it; the returned value is not used here.
   */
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

  /**
   * DailyDecorator is the only target that is not a view model; it receives an interceptor and no
   * toaster.
   */
  @Override
  public void inject(DailyDecorator dailyDecorator) {
    injectDailyDecorator(dailyDecorator);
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
   * The feed repository and user manager are the component-wide instances, while the notification
   * repository is new for this view model.
   */
  private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    DetailInjector.injectRepo(instance, feedRepositoryProvider.get());
    DetailInjector.injectUserManager(instance, userManagerProvider.get());
    DetailInjector.injectNotificationRepository(instance, getNotificationRepository());
    return instance;
  }

  /**
   * Gets the shared user repository and user manager, plus a notification repository of its own.
   */
  private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    SectionDataInjector.injectUserRepo(instance, userRepositoryProvider.get());
    ViewModelInjector.injectUserManager(instance, userManagerProvider.get());
    ViewModelInjector.injectNotificationRepository(instance, getNotificationRepository());
    return instance;
  }

  private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    SectionDataInjector.injectUserRepo(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * Calls getPreferenceRepo, so the preference repository is fetched from appModule again on each
   * injection.
   */
  private SettingsViewModel2 injectSettingsViewModel2(SettingsViewModel2 instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    StoryStateInjector.injectUserManager(instance, userManagerProvider.get());
    StoryStateInjector.injectPreferencesRepo(instance, getPreferenceRepo());
    return instance;
  }

  /**
   * The RevertAuth, Settings, Privacy and AccountUnregister view models each receive only the
   * toaster and the shared user manager.
   */
  private RevertAuthViewModel injectRevertAuthViewModel(RevertAuthViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    CommentInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    ShareInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  /**
   * Each comment list view model gets its own CommentsRepository but the component-wide user
   * manager and feed repository.
   */
  private CommentListViewModel injectCommentListViewModel(CommentListViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    ResponseInjector.injectRepo(instance, getCommentsRepository());
    ResponseInjector.injectUserManager(instance, userManagerProvider.get());
    ResponseInjector.injectFeedRepo(instance, feedRepositoryProvider.get());
    return instance;
  }

  /**
   * Gives the decorator a newly built interceptor on every injection.
   */
  private DailyDecorator injectDailyDecorator(DailyDecorator instance) {
    ApiInterceptors.setInterceptor(instance, getInterceptor());
    return instance;
  }

  /**
   * Gets a new NotificationItemsRepository built around the notification service.
   */
  private NotificationsViewModel injectNotificationsViewModel(NotificationsViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    FeedDataInjector.injectRepo(instance, getNotificationItemsRepository());
    return instance;
  }

  /**
   * Receives the shared StoryApi itself, not a repository; if the feed repository has not created
   * the API yet, this injection does.
   */
  private ContentViewModel injectContentViewModel(ContentViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    ClientInjector.injectFeedService(instance, storyApiProvider.get());
    return instance;
  }

  private CommentEditViewModel injectCommentEditViewModel(CommentEditViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    // The comment-editing, replies and likes view models receive the comment service straight from
    // commentModule, not a CommentsRepository.
    LoaderInjector.injectService(instance, InterceptorFactory.provideCommentService(commentModule));
    return instance;
  }

  private CommentRepliesViewModel injectCommentRepliesViewModel(CommentRepliesViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    ParserInjector.injectService(instance, InterceptorFactory.provideCommentService(commentModule));
    return instance;
  }

  private CommentLikesViewModel injectCommentLikesViewModel(CommentLikesViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    ServiceInjector.injectService(instance, InterceptorFactory.provideCommentService(commentModule));
    return instance;
  }

  private PrivacyViewModel injectPrivacyViewModel(PrivacyViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    ExtraInfoInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  /**
   * The ZoneCode, BindPhone and DebugCenter view models ask phoneModule for the phone service on
   * each injection; this one needs nothing else.
   */
  private ZoneCodeViewModel injectZoneCodeViewModel(ZoneCodeViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    ApiTaskInjector.injectService(instance, ApiServiceFactory.providePhoneService(phoneModule));
    return instance;
  }

  private BindPhoneViewModel injectBindPhoneViewModel(BindPhoneViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    RequestInjector.injectService(instance, ApiServiceFactory.providePhoneService(phoneModule));
    RequestInjector.injectUserManager(instance, userManagerProvider.get());
    // getFeedActionListener builds a new listener for this view model.
    RequestInjector.injectDailyZa(instance, getFeedActionListener());
    return instance;
  }

  private AccountUnregisterViewModel injectAccountUnregisterViewModel(AccountUnregisterViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    AuthInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  /**
   * Gets the phone service from phoneModule plus the shared user manager.
   */
  private DebugCenterViewModel injectDebugCenterViewModel(DebugCenterViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    ListInjector.injectService(instance, ApiServiceFactory.providePhoneService(phoneModule));
    ListInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the toaster; nothing else is set on it here.
   */
  private StoryCommentViewModel injectStoryCommentViewModel(StoryCommentViewModel instance) {
    CacheInjector.injectToaster(instance, PreferencesFactory.provideToastPresenter(appModule));
    return instance;
  }

  /**
   * Calling build() twice on one Builder passes the same module objects to both components. Each
   * component still creates its own DoubleCheck providers, so their shared instances are not
   * shared across components.
   */
  public static final class Builder {
    private FeedModule feedModule;

    private UserModule userModule;

    private PhoneModule phoneModule;

    private AppModule appModule;

    private DataModule dataModule;

    private FavoriteModule favoriteModule;

    private CommentModule commentModule;

    private NotificationModule notificationModule;

    private Builder() {
    }

    /**
     * Each null module is replaced by a no-argument instance and stored back in the builder. Then
     * all eight go to the constructor in the order of its parameters.
     */
    public AppComponent build() {
      if (feedModule == null) {
        this.feedModule = new FeedModule();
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
      if (favoriteModule == null) {
        this.favoriteModule = new FavoriteModule();
      }
      if (commentModule == null) {
        this.commentModule = new CommentModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      return new DaggerAppComponent(feedModule, userModule, phoneModule, appModule, dataModule, favoriteModule, commentModule, notificationModule);
    }
  }
}
