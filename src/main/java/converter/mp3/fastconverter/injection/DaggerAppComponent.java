/*
 * Wires the application's object graph. The Builder collects module instances, initialize turns
 * each one into a provider, and each inject override hands the target to a private helper that
 * sets fields through a per-class injector. Every provider is wrapped in DoubleCheck, so each
 * dependency is created on its first get() and then reused for the life of this component. Nothing
 * is built at construction. The first injection that needs the controller creates the Context,
 * database, repository, preferences and downloader that it depends on.
 */
package converter.mp3.fastconverter.injection;

import android.content.Context;
import android.content.SharedPreferences;

import converter.mp3.fastconverter.FastConverter;
import converter.mp3.fastconverter.FastConverterMembersInjector;
import converter.mp3.fastconverter.conversion.controller.ConversionController;
import converter.mp3.fastconverter.conversion.repository.ConversionRepository;
import converter.mp3.fastconverter.database.AppDatabase;
import converter.mp3.fastconverter.mainView.MainActivity;
import converter.mp3.fastconverter.mainView.MainActivityInjector;
import converter.mp3.fastconverter.mainView.SplashScreenActivity;
import converter.mp3.fastconverter.mainView.SplashScreenInjector;
import converter.mp3.fastconverter.screens.conversionlist.ui.RateStoreDialog;
import converter.mp3.fastconverter.screens.conversionlist.ui.RateStoreDialogMembersInjector;
import converter.mp3.fastconverter.screens.conversionlist.ui.RateUsDialog;
import converter.mp3.fastconverter.screens.conversionlist.ui.RateUsDialogMembersInjector;
import converter.mp3.fastconverter.screens.conversionlist.ui.RemoveFileDialog;
import converter.mp3.fastconverter.screens.conversionlist.ui.RemoveFileDialogMembersInjector;
import converter.mp3.fastconverter.screens.conversionlist.model.ConversionListModel;
import converter.mp3.fastconverter.screens.conversionlist.model.ConversionListModelInjector;
import converter.mp3.fastconverter.screens.conversionlist.presenter.ConversionListPresenter;
import converter.mp3.fastconverter.screens.conversionlist.presenter.ConversionListPresenterInjector;
import converter.mp3.fastconverter.screens.conversionsettings.presenter.ConversionSettingsPresenter;
import converter.mp3.fastconverter.screens.conversionsettings.presenter.ConversionSettingsPresenterInjector;
import converter.mp3.fastconverter.screens.conversionsettings.viewmodel.ConversionSettingsViewModel;
import converter.mp3.fastconverter.screens.conversionsettings.viewmodel.ConversionSettingsViewModelMembersInjector;
import converter.mp3.fastconverter.screens.mediafileslist.models.MediaFilesModel;
import converter.mp3.fastconverter.screens.mediafileslist.models.MediaFilesModel_MembersInjector;
import converter.mp3.fastconverter.screens.settings.impl.SettingsPresenter;
import converter.mp3.fastconverter.screens.settings.impl.SettingsPresenterMembersInjector;
import converter.mp3.fastconverter.utils.AnalyticsLogger;
import converter.mp3.fastconverter.utils.ThumbnailDownloader;
import converter.mp3.fastconverter.utils.ads.AdTrigger;
import converter.mp3.fastconverter.utils.lastfm.LastFmApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field is assigned once in initialize and only read after that. helperProvider yields the
   * AnalyticsLogger, utilsProvider yields the AdTrigger, and storageProvider yields the
   * ThumbnailDownloader.
   */
  private Provider<Context> contextProvider;
  private Provider<AppDatabase> databaseProvider;
  private Provider<ConversionRepository> daoProvider;
  private Provider<SharedPreferences> preferencesProvider;
  private Provider<ThumbnailDownloader> storageProvider;
  private Provider<ConversionController> converterProvider;
  private Provider<AnalyticsLogger> helperProvider;
  private Provider<AdTrigger> utilsProvider;
  private Provider<LastFmApi> lastFmProvider;
  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked or defaulted every module.
   */
  private DaggerAppComponent(Builder builder) {  initialize(builder);
  }
  public static Builder builder() {
    return new Builder();
  }
  /**
   * Order matters because each create call stores the provider reference it receives. If
   * databaseProvider were assigned after daoProvider, DaoModuleFactory would hold null and fail on
   * its first get().
   */
  private void initialize(final Builder builder) {
      this.contextProvider = DoubleCheck.provider(AppContextModuleFactory.create(builder.appContextModule));
      // The Room database is built on the first get() of this provider, not here.
      this.databaseProvider = DoubleCheck.provider(DatabaseModuleFactory.create(builder.databaseModule, contextProvider));
      this.daoProvider = DoubleCheck.provider(DaoModuleFactory.create(builder.daoModule, databaseProvider));
      // Preferences come straight from AppContextModule instead of through contextProvider.
      // Requesting them therefore never triggers the cached Context provider.
      this.preferencesProvider = DoubleCheck.provider(PreferencesModuleFactory.create(builder.appContextModule));
      this.storageProvider = DoubleCheck.provider(StorageModuleFactory.create(builder.storageModule, contextProvider));
      // The controller factory receives the providers that are already wrapped. The
      // ConversionScheduler therefore shares the single repository, preferences and downloader
      // that every other consumer gets.
      this.converterProvider = DoubleCheck.provider(ConverterModuleFactory.create(builder.converterModule, contextProvider, daoProvider, preferencesProvider, storageProvider));
      this.helperProvider = DoubleCheck.provider(HelperModuleFactory.create(builder.helperModule, contextProvider));
      this.utilsProvider = DoubleCheck.provider(UtilsModuleFactory.create(builder.utilsModule, contextProvider));
      // The LastFm client needs no Context. Its Retrofit setup runs once, on the first injection
      // that asks for it.
      this.lastFmProvider = DoubleCheck.provider(NetworkModuleFactory.create(builder.networkModule));
  }

  /**
   * Each public inject forwards to a private helper and discards the returned instance; the
   * caller's own reference is the object that was filled.
   */
  @Override
  public void inject(ConversionListModel conversionListModel) {
    injectConversionListModel(conversionListModel);
  }

  @Override
  public void inject(RemoveFileDialog removeFileDialog) {
    injectRemoveFileDialog(removeFileDialog);
  }

  @Override
  public void inject(ConversionListPresenter conversionListPresenter) {
    injectConversionListPresenterImpl(conversionListPresenter);
  }

  @Override
  public void inject(ConversionSettingsPresenter conversionSettingsPresenter) {
    injectConversionSettingsPresenterImpl(conversionSettingsPresenter);
  }

  @Override
  public void inject(SettingsPresenter settingsPresenter) {
    injectSettingsPresenterImpl(settingsPresenter);
  }

  @Override
  public void inject(SplashScreenActivity splashScreen) {
    injectSplashScreenActivity(splashScreen);
  }

  @Override
  public void inject(FastConverter fastConverter) {
    injectFastConverter(fastConverter);
  }

  @Override
  public void inject(RateUsDialog rateUsDialog) {
    injectRateUsDialog(rateUsDialog);
  }

  @Override
  public void inject(ConversionSettingsViewModel conversionSettingsViewModel) {
    injectConversionSettingsViewModel(conversionSettingsViewModel);
  }

  @Override
  public void inject(RateStoreDialog rateStoreDialog) {
    injectRateStoreDialog(rateStoreDialog);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(MediaFilesModel mediaFilesModel) {
    injectMediaFilesModel(mediaFilesModel);
  }

  /**
   * The fields are set in order: database, repository, controller. The first get() on
   * databaseProvider builds the Room database. daoProvider and converterProvider then reuse that
   * cached instance instead of opening another.
   */
  private ConversionListModel injectConversionListModel(ConversionListModel instance) {
    ConversionListModelInjector.injectDatabase(instance, databaseProvider.get());
    ConversionListModelInjector.injectRepository(instance, daoProvider.get());
    ConversionListModelInjector.injectController(instance, converterProvider.get());
    return instance;
  }

  private RemoveFileDialog injectRemoveFileDialog(RemoveFileDialog instance) {
    RemoveFileDialogMembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  private ConversionListPresenter injectConversionListPresenterImpl(ConversionListPresenter instance) {
    ConversionListPresenterInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  /**
   * This target receives six dependencies, the most of any here. If it is the first injection, the
   * controller line alone creates the Context, database, repository, preferences, downloader and
   * controller. The later preference and downloader lines then get those cached objects.
   */
  private ConversionSettingsPresenter injectConversionSettingsPresenterImpl(ConversionSettingsPresenter instance) {
    ConversionSettingsPresenterInjector.injectController(instance, converterProvider.get());
    ConversionSettingsPresenterInjector.injectPreferences(instance, preferencesProvider.get());
    ConversionSettingsPresenterInjector.injectAnalytics(instance, helperProvider.get());
    ConversionSettingsPresenterInjector.injectAdTrigger(instance, utilsProvider.get());
    // lastFmProvider is requested only on this line, so the Retrofit client is first built here.
    ConversionSettingsPresenterInjector.injectLastFm(instance, lastFmProvider.get());
    ConversionSettingsPresenterInjector.injectCoverArt(instance, storageProvider.get());
    return instance;
  }

  private SettingsPresenter injectSettingsPresenterImpl(SettingsPresenter instance) {
    SettingsPresenterMembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    SplashScreenInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  /**
   * If no controller exists yet, this request builds the whole controller chain, including the
   * Room database.
   */
  private FastConverter injectFastConverter(FastConverter instance) {
    FastConverterMembersInjector.injectController(instance, converterProvider.get());
    return instance;
  }

  private RateUsDialog injectRateUsDialog(RateUsDialog instance) {
    RateUsDialogMembersInjector.injectPreferences(instance, preferencesProvider.get());
    RateUsDialogMembersInjector.injectAnalytics(instance, helperProvider.get());
    return instance;
  }

  /**
   * helperProvider caches the AnalyticsLogger, so this view model shares it with both dialogs and
   * ConversionSettingsPresenter.
   */
  private ConversionSettingsViewModel injectConversionSettingsViewModel(ConversionSettingsViewModel instance) {
    ConversionSettingsViewModelMembersInjector.injectAnalytics(instance, helperProvider.get());
    return instance;
  }

  private RateStoreDialog injectRateStoreDialog(RateStoreDialog instance) {
    RateStoreDialogMembersInjector.injectAnalytics(instance, helperProvider.get());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivityInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  private MediaFilesModel injectMediaFilesModel(MediaFilesModel instance) {
    MediaFilesModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  /**
   * Only AppContextModule has a setter. Every other module stays null until build creates a
   * default.
   */
  public static final class Builder {
    private AppContextModule appContextModule;
    private DatabaseModule databaseModule;
    private DaoModule daoModule;
    private StorageModule storageModule;
    private ConverterModule converterModule;
    private HelperModule helperModule;
    private UtilsModule utilsModule;
    private NetworkModule networkModule;
    private Builder() {
    }
    /**
     * Modules are checked at build time, not when they are used. A missing AppContextModule throws
     * IllegalStateException naming the class, and each other absent module is replaced with a new
     * default. A second build on the same Builder reuses the modules stored by the first.
     */
    public AppComponent build() {
      if (appContextModule == null) {
        throw new IllegalStateException(AppContextModule.class.getCanonicalName() + " must be set");
      } 
      if (databaseModule == null) {
      this.databaseModule = new DatabaseModule();
      }
      if (daoModule == null) {
      this.daoModule = new DaoModule();
      }
      if (storageModule == null) {
      this.storageModule = new StorageModule();
      }
      if (converterModule == null) {
      this.converterModule = new ConverterModule();
      }
      if (helperModule == null) {
      this.helperModule = new HelperModule();
      }
      if (utilsModule == null) {
      this.utilsModule = new UtilsModule();
      }
      if (networkModule == null) {
      this.networkModule = new NetworkModule();
      }
      // Each call returns a new component with its own providers, so cached objects are not shared
      // between components built from one Builder.
      return new DaggerAppComponent(this);
    }
    /**
     * Rejects null at once with a NullPointerException, so a null module fails here instead of at
     * the check in build.
     */
    public Builder appContextModule(AppContextModule appContextModule) {
      this.appContextModule = Preconditions.checkNotNull(appContextModule);
      return this;
    }
  }
}
