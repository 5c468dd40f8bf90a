/*
 * Builds the app's object graph with Dagger, starting from the ArtisApplication instance. The root
 * component creates cached providers for the database, Bluetooth adapter, audio player, three
 * event buses, preferences and an HTTP stack of logging interceptor, OkHttp, Gson, Retrofit and
 * API service. It hands the application one dispatcher for services and one for activities. When
 * an activity or service is injected, the dispatcher looks up its class, gets a new builder from
 * the matching provider, seeds it with the instance and builds a subcomponent that fills its
 * fields. Each activity subcomponent owns its own presenter and a fragment dispatcher, so the
 * fragments it injects receive that same presenter.
 */
package net.ixletor.artis;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import net.ixletor.artis.data.api.ArtisApiService;
import net.ixletor.artis.data.db.ArtisDatabase;
import net.ixletor.artis.data.db.StoryDao;
import net.ixletor.artis.player.AudioPlayer;
import net.ixletor.artis.services.PhoneStateBus;
import net.ixletor.artis.services.SessionStateBus;
import net.ixletor.artis.services.TriggerBus;
import net.ixletor.artis.services.TriggerService;
import net.ixletor.artis.services.TriggerServiceModule_ProvideBeaconManagerFactory;
import net.ixletor.artis.services.TriggerServiceModule_ProvideBleHeadPhoneListenerFactory;
import net.ixletor.artis.services.TriggerService_MembersInjector;
import net.ixletor.artis.services.interactors.BleHeadPhoneListener;
import net.ixletor.artis.ui.base.BaseActivityModule_ActivityFragmentManagerFactory;
import net.ixletor.artis.ui.base.BaseActivity_MembersInjector;
import net.ixletor.artis.ui.base.BaseFragment_MembersInjector;
import net.ixletor.artis.ui.main.MainActivity;
import net.ixletor.artis.ui.main.MainActivityModule_InfoFragmentInjector;
import net.ixletor.artis.ui.main.MainActivityModule_NoHeadPhonesFragmentInjector;
import net.ixletor.artis.ui.main.MainActivityModule_NotInArtisFragmentInjector;
import net.ixletor.artis.ui.main.MainActivityModule_PausedFragmentInjector;
import net.ixletor.artis.ui.main.MainActivityModule_PlayingFragmentInjector;
import net.ixletor.artis.ui.main.MainActivityModule_ProvideMainPresenterFactory;
import net.ixletor.artis.ui.main.MainActivityModule_ProvidePermissionInteractorFactory;
import net.ixletor.artis.ui.main.MainActivity_MembersInjector;
import net.ixletor.artis.ui.main.MainPresenter;
import net.ixletor.artis.ui.main.fragments.NoHeadPhonesFragment;
import net.ixletor.artis.ui.main.fragments.NoHeadPhonesFragment_MembersInjector;
import net.ixletor.artis.ui.main.fragments.NotInArtisFragment;
import net.ixletor.artis.ui.main.fragments.NotInArtisFragment_MembersInjector;
import net.ixletor.artis.ui.main.fragments.paused.PausedFragment;
import net.ixletor.artis.ui.main.fragments.paused.PausedFragment_MembersInjector;
import net.ixletor.artis.ui.main.fragments.playing.PlayingFragment;
import net.ixletor.artis.ui.main.fragments.playing.PlayingFragment_MembersInjector;
import net.ixletor.artis.ui.splash.SplashActivity;
import net.ixletor.artis.ui.splash.SplashActivityModule_DownloadFragmentInjector;
import net.ixletor.artis.ui.splash.SplashActivityModule_InfoFragmentInjector;
import net.ixletor.artis.ui.splash.SplashActivityModule_ProloogFragmentInjector;
import net.ixletor.artis.ui.splash.SplashActivityModule_ProvideSplashPresenterFactory;
import net.ixletor.artis.ui.splash.SplashActivityModule_StartFragmentInjector;
import net.ixletor.artis.ui.splash.SplashActivityModule_TimeFragmentInjector;
import net.ixletor.artis.ui.splash.SplashActivity_MembersInjector;
import net.ixletor.artis.ui.splash.SplashPresenter;
import net.ixletor.artis.ui.splash.fragments.download.DownloadFragment;
import net.ixletor.artis.ui.splash.fragments.download.DownloadFragment_MembersInjector;
import net.ixletor.artis.ui.splash.fragments.info.InfoFragment;
import net.ixletor.artis.ui.splash.fragments.info.InfoFragment_MembersInjector;
import net.ixletor.artis.ui.splash.fragments.proloog.ProloogFragment;
import net.ixletor.artis.ui.splash.fragments.proloog.ProloogFragment_MembersInjector;
import net.ixletor.artis.ui.splash.fragments.start.StartFragment;
import net.ixletor.artis.ui.splash.fragments.start.StartFragment_MembersInjector;
import net.ixletor.artis.ui.splash.fragments.time.TimeFragment;
import net.ixletor.artis.ui.splash.fragments.time.TimeFragment_MembersInjector;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.altbeacon.beacon.BeaconManager;

import retrofit2.Retrofit;

/**
 * Root component. Only the nested Builder can create it, after checking that a seed application
 * was given. Every provider field is assigned once in initialize, and the inner subcomponent
 * classes read these fields directly.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Serves the seed ArtisApplication typed as Context. It feeds the database, Bluetooth adapter,
   * audio player, preferences and beacon manager factories, and it is also what every fragment
   * receives as its activityContext.
   */
  private Provider<Context> applicationProvider;

  /**
   * Holds the object passed to Builder.seedInstance. It is the only root input that does not come
   * from a module factory.
   */
  private Provider<ArtisApplication> seedInstanceProvider;

  private Provider<ArtisApiService> provideApiServicesProvider;

  private Provider<AudioPlayer> provideAudioPlayerProvider;

  /**
   * The three bus providers are cached per component. TriggerService and MainPresenter therefore
   * receive the very same bus objects, which is how state passes between the service and the main
   * screen.
   */
  private Provider<TriggerBus> providesTriggerBusProvider;

  private Provider<SessionStateBus> providesSessionStageBusProvider;

  private Provider<PhoneStateBus> providesPhoneStageBusProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * The same SharedPreferences instance goes to both MainPresenter and TriggerService.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * These three providers return a new builder on every get(). A builder holds exactly one seed
   * instance, so each injected service or activity needs its own.
   */
  private Provider<ApplicationModule_TriggerInjector.TriggerServiceSubcomponent.Builder> triggerServiceSubcomponentBuilderProvider;

  private Provider<ApplicationModule_MainActivityInjector.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ApplicationModule_SplashActivityInjector.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<ArtisDatabase> providesAppDatabaseProvider;

  private Provider<StoryDao> providesStoryDaoProvider;

  /**
   * The cached adapter is shared by MainActivity's permission interactor and TriggerService's
   * headphone listener.
   */
  private Provider<BluetoothAdapter> providesBluetoothAdapterProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component. The caller must call seedInstance before build, or
   * build throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds the key map for the service dispatcher; TriggerService is its only entry.
   */
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The double raw cast is needed because Java will not convert Provider<Builder> straight to
    // Provider<AndroidInjector.Factory<? extends Service>>. Going through the raw type drops the
    // generic check, and it works because the builder is used as an AndroidInjector.Factory.
    return Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>singletonMap(
        TriggerService.class, ((Provider) (Provider) triggerServiceSubcomponentBuilderProvider));
  }

  /**
   * Creates a new dispatcher and map on each call. Lookup uses the exact runtime class, so a
   * subclass of TriggerService would find no entry, and DispatchingAndroidInjector.inject would
   * throw for it.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    // The capacity of 2 matches the two put calls, MainActivity and SplashActivity. Any other
    // activity class passed to the resulting dispatcher has no factory.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(2)
        .put(MainActivity.class, ((Provider) (Provider) mainActivitySubcomponentBuilderProvider))
        .put(SplashActivity.class, ((Provider) (Provider) splashActivitySubcomponentBuilderProvider))
        .build();
  }

  /**
   * Like the service dispatcher, it is rebuilt on each call. injectArtisApplication is the only
   * caller, so one is made per application injection.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The three builder providers are anonymous classes that read no other field at construction
    // time, so they can be set first.
    this.triggerServiceSubcomponentBuilderProvider = new Provider<ApplicationModule_TriggerInjector.TriggerServiceSubcomponent.Builder>() {
      @Override
      public ApplicationModule_TriggerInjector.TriggerServiceSubcomponent.Builder get() {
        return new TriggerServiceSubcomponentBuilder();
      }
    };
    this.mainActivitySubcomponentBuilderProvider = new Provider<ApplicationModule_MainActivityInjector.MainActivitySubcomponent.Builder>() {
      @Override
      public ApplicationModule_MainActivityInjector.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.splashActivitySubcomponentBuilderProvider = new Provider<ApplicationModule_SplashActivityInjector.SplashActivitySubcomponent.Builder>() {
      @Override
      public ApplicationModule_SplashActivityInjector.SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentBuilder();
      }
    };
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // The raw cast lets Provider<ArtisApplication> stand in for Provider<Context>, which the type
    // parameters do not allow directly. DoubleCheck caches the first result for all later get()
    // calls.
    this.applicationProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
    // The database is opened lazily on the first get() and cached. providesStoryDaoProvider on the
    // next statement must follow this one, because it captures this provider.
    this.providesAppDatabaseProvider =
        DoubleCheck.provider(ApplicationModule_ProvidesAppDatabaseFactory.create(applicationProvider));
    this.providesStoryDaoProvider =
        DoubleCheck.provider(ApplicationModule_ProvidesStoryDaoFactory.create(providesAppDatabaseProvider));
    this.providesBluetoothAdapterProvider =
        DoubleCheck.provider(ApplicationModule_ProvidesBluetoothAdapterFactory.create(applicationProvider));
    // The audio player is built from the application context on first use and cached. It is
    // injected into TriggerService.
    this.provideAudioPlayerProvider =
        DoubleCheck.provider(ApplicationModule_ProvideAudioPlayerFactory.create(applicationProvider));
    // The three buses need no inputs, so their factories take no arguments. DoubleCheck makes one
    // instance of each per component.
    this.providesTriggerBusProvider = DoubleCheck.provider(ApplicationModule_ProvidesTriggerBusFactory.create());
    this.providesSessionStageBusProvider = DoubleCheck.provider(ApplicationModule_ProvidesSessionStageBusFactory.create());
    this.providesPhoneStageBusProvider = DoubleCheck.provider(ApplicationModule_ProvidesPhoneStageBusFactory.create());
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(applicationProvider));
    // Gson and the logging interceptor are assigned before OkHttp and Retrofit because those later
    // factories capture them.
    this.provideGsonProvider = DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create());
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(ApplicationModule_ProvideHttpLoggingInterceptorFactory.create());
    // The client depends on the interceptor, so the chain runs interceptor, then OkHttp, then
    // Retrofit (which also takes Gson), then the API service. Each step must be assigned after the
    // one it reads.
    this.provideOkhttpClientProvider =
        DoubleCheck.provider(ApplicationModule_ProvideOkhttpClientFactory.create(provideHttpLoggingInterceptorProvider));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRetrofitFactory.create(provideGsonProvider, provideOkhttpClientProvider));
    // The API service is cached and handed to SplashPresenter; nothing else here reads it.
    this.provideApiServicesProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApiServicesFactory.create(provideRetrofitProvider));
  }

  @Override
  public void inject(ArtisApplication artisApplication) {
    injectArtisApplication(artisApplication);
  }

  /**
   * Each call builds two fresh dispatchers from the current builder providers. The returned
   * instance is the same object passed in and is ignored by inject.
   */
  private ArtisApplication injectArtisApplication(ArtisApplication instance) {
    ArtisApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    ArtisApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * The dispatcher uses this builder as an AndroidInjector.Factory, calling seedInstance with the
   * activity and then build. seedInstance rejects null with NullPointerException, and build throws
   * IllegalStateException if no activity was set.
   */
  private final class SplashActivitySubcomponentBuilder
      extends ApplicationModule_SplashActivityInjector.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public ApplicationModule_SplashActivityInjector.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      // The new subcomponent reads the seed during its own initialize, so the builder is not used
      // after construction.
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Same contract as the splash builder. A null seed or a missing seedInstance call fails before
   * any MainActivitySubcomponentImpl exists.
   */
  private final class MainActivitySubcomponentBuilder
      extends ApplicationModule_MainActivityInjector.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ApplicationModule_MainActivityInjector.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * One builder is made per TriggerService injection. build fails with IllegalStateException when
   * the service was never seeded.
   */
  private final class TriggerServiceSubcomponentBuilder
      extends ApplicationModule_TriggerInjector.TriggerServiceSubcomponent.Builder {
    private TriggerService seedInstance;

    @Override
    public ApplicationModule_TriggerInjector.TriggerServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TriggerService.class.getCanonicalName() + " must be set");
      }
      // TriggerServiceSubcomponentImpl ignores the builder, because everything it injects comes
      // from root providers or fresh calls.
      return new TriggerServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TriggerService seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * This is an inner (non-static) class, so it reads the root providers such as
   * providesStoryDaoProvider directly. It holds per-activity providers that live as long as this
   * subcomponent.
   */
  private final class SplashActivitySubcomponentImpl
      implements ApplicationModule_SplashActivityInjector.SplashActivitySubcomponent {
    /**
     * Serves the same SplashActivity seed typed as AppCompatActivity, which is what the shared
     * fragment manager factory takes.
     */
    private Provider<AppCompatActivity> activityProvider;

    private Provider<SplashActivity> seedInstanceProvider;

    /**
     * The FragmentManager is looked up from the activity on first get() and then reused for this
     * subcomponent.
     */
    private Provider<FragmentManager> activityFragmentManagerProvider;

    private Provider<SplashActivityModule_StartFragmentInjector.StartFragmentSubcomponent.Builder> startFragmentSubcomponentBuilderProvider;

    private Provider<SplashActivityModule_InfoFragmentInjector.InfoFragmentSubcomponent.Builder> infoFragmentSubcomponentBuilderProvider;

    private Provider<SplashActivityModule_TimeFragmentInjector.TimeFragmentSubcomponent.Builder> timeFragmentSubcomponentBuilderProvider;

    private Provider<SplashActivityModule_DownloadFragmentInjector.DownloadFragmentSubcomponent.Builder> downloadFragmentSubcomponentBuilderProvider;

    private Provider<SplashActivityModule_ProloogFragmentInjector.ProloogFragmentSubcomponent.Builder> proloogFragmentSubcomponentBuilderProvider;

    /**
     * The presenter is cached per subcomponent. The splash activity and all five splash fragment
     * subcomponents nested in this class receive this one instance.
     */
    private Provider<SplashPresenter> provideSplashPresenterProvider;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // InfoFragment is mapped here to the splash builder. Under MainActivity the same class maps
      // to a different builder, so what an InfoFragment receives depends on the activity whose
      // dispatcher injects it.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(5)
          .put(
              StartFragment.class,
              ((Provider) (Provider) startFragmentSubcomponentBuilderProvider))
          .put(
              InfoFragment.class,
              ((Provider) (Provider) infoFragmentSubcomponentBuilderProvider))
          .put(
              TimeFragment.class,
              ((Provider) (Provider) timeFragmentSubcomponentBuilderProvider))
          .put(
              DownloadFragment.class,
              ((Provider) (Provider) downloadFragmentSubcomponentBuilderProvider))
          .put(
              ProloogFragment.class,
              ((Provider) (Provider) proloogFragmentSubcomponentBuilderProvider))
          .build();
    }

    /**
     * Rebuilt on every call. The activity's fragment injector and each fragment's child fragment
     * injector each get a separate dispatcher over the same five entries.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.<SplashActivity>create(builder.seedInstance);
      this.activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      this.activityFragmentManagerProvider =
          DoubleCheck.provider(BaseActivityModule_ActivityFragmentManagerFactory.create(activityProvider));
      this.startFragmentSubcomponentBuilderProvider = new Provider<SplashActivityModule_StartFragmentInjector.StartFragmentSubcomponent.Builder>() {
        @Override
        public SplashActivityModule_StartFragmentInjector.StartFragmentSubcomponent.Builder get() {
          return new StartFragmentSubcomponentBuilder();
        }
      };
      this.infoFragmentSubcomponentBuilderProvider = new Provider<SplashActivityModule_InfoFragmentInjector.InfoFragmentSubcomponent.Builder>() {
        @Override
        public SplashActivityModule_InfoFragmentInjector.InfoFragmentSubcomponent.Builder get() {
          return new SAM_IFI_InfoFragmentSubcomponentBuilder();
        }
      };
      this.timeFragmentSubcomponentBuilderProvider = new Provider<SplashActivityModule_TimeFragmentInjector.TimeFragmentSubcomponent.Builder>() {
        @Override
        public SplashActivityModule_TimeFragmentInjector.TimeFragmentSubcomponent.Builder get() {
          return new TimeFragmentSubcomponentBuilder();
        }
      };
      this.downloadFragmentSubcomponentBuilderProvider = new Provider<SplashActivityModule_DownloadFragmentInjector.DownloadFragmentSubcomponent.Builder>() {
        @Override
        public SplashActivityModule_DownloadFragmentInjector.DownloadFragmentSubcomponent.Builder get() {
          return new DownloadFragmentSubcomponentBuilder();
        }
      };
      this.proloogFragmentSubcomponentBuilderProvider = new Provider<SplashActivityModule_ProloogFragmentInjector.ProloogFragmentSubcomponent.Builder>() {
        @Override
        public SplashActivityModule_ProloogFragmentInjector.ProloogFragmentSubcomponent.Builder get() {
          return new ProloogFragmentSubcomponentBuilder();
        }
      };
      // The presenter is built from the SplashActivity itself, the StoryDao, the API service and
      // the application. It is created lazily on the first get(), which happens during
      // injectSplashActivity.
      this.provideSplashPresenterProvider =
          DoubleCheck.provider(
              SplashActivityModule_ProvideSplashPresenterFactory.create(
                  seedInstanceProvider,
                  providesStoryDaoProvider,
                  provideApiServicesProvider,
                  applicationProvider));
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Fills the base activity fields first (fragment manager and fragment dispatcher), then the
     * presenter. The presenter's get() here is the first one, so it fixes the instance the
     * fragments will share.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectMyFragmentManager(instance, activityFragmentManagerProvider.get());
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SplashActivity_MembersInjector.injectPresenter(instance, provideSplashPresenterProvider.get());
      return instance;
    }

    /**
     * Seeded by the activity's fragment dispatcher. build throws IllegalStateException if no
     * StartFragment was set, and seedInstance throws NullPointerException on null.
     */
    private final class StartFragmentSubcomponentBuilder
        extends SplashActivityModule_StartFragmentInjector.StartFragmentSubcomponent.Builder {
      private StartFragment seedInstance;

      @Override
      public SplashActivityModule_StartFragmentInjector.StartFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(StartFragment.class.getCanonicalName() + " must be set");
        }
        return new StartFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(StartFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Builder reached through the splash fragment map for InfoFragment. It has the same
     * seed-then-build rule as the other fragment builders.
     */
    private final class SAM_IFI_InfoFragmentSubcomponentBuilder
        extends SplashActivityModule_InfoFragmentInjector.InfoFragmentSubcomponent.Builder {
      private InfoFragment seedInstance;

      @Override
      public SplashActivityModule_InfoFragmentInjector.InfoFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(InfoFragment.class.getCanonicalName() + " must be set");
        }
        return new SAM_IFI_InfoFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(InfoFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Null seeds are rejected in seedInstance, and a build without a seed throws
     * IllegalStateException.
     */
    private final class TimeFragmentSubcomponentBuilder
        extends SplashActivityModule_TimeFragmentInjector.TimeFragmentSubcomponent.Builder {
      private TimeFragment seedInstance;

      @Override
      public SplashActivityModule_TimeFragmentInjector.TimeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TimeFragment.class.getCanonicalName() + " must be set");
        }
        return new TimeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TimeFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Same seeding rule, for DownloadFragment under the splash activity.
     */
    private final class DownloadFragmentSubcomponentBuilder
        extends SplashActivityModule_DownloadFragmentInjector.DownloadFragmentSubcomponent.Builder {
      private DownloadFragment seedInstance;

      @Override
      public SplashActivityModule_DownloadFragmentInjector.DownloadFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DownloadFragment.class.getCanonicalName() + " must be set");
        }
        return new DownloadFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DownloadFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Same seeding rule, for ProloogFragment under the splash activity.
     */
    private final class ProloogFragmentSubcomponentBuilder
        extends SplashActivityModule_ProloogFragmentInjector.ProloogFragmentSubcomponent.Builder {
      private ProloogFragment seedInstance;

      @Override
      public SplashActivityModule_ProloogFragmentInjector.ProloogFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ProloogFragment.class.getCanonicalName() + " must be set");
        }
        return new ProloogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ProloogFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * The constructor ignores its builder and keeps no state. All values come from the enclosing
     * splash subcomponent and the root component.
     */
    private final class StartFragmentSubcomponentImpl
        implements SplashActivityModule_StartFragmentInjector.StartFragmentSubcomponent {
      private StartFragmentSubcomponentImpl(StartFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(StartFragment fragment) {
        injectStartFragment(fragment);
      }

      /**
       * Order is base fragment fields (application context, child dispatcher), then the listener.
       * The listener is the cached SplashPresenter, the same object the SplashActivity received.
       */
      private StartFragment injectStartFragment(StartFragment instance) {
        BaseFragment_MembersInjector.injectActivityContext(instance, applicationProvider.get());
        BaseFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        StartFragment_MembersInjector.injectListener(instance, provideSplashPresenterProvider.get());
        return instance;
      }
    }

    private final class SAM_IFI_InfoFragmentSubcomponentImpl
        implements SplashActivityModule_InfoFragmentInjector.InfoFragmentSubcomponent {
      private SAM_IFI_InfoFragmentSubcomponentImpl(SAM_IFI_InfoFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(InfoFragment fragment) {
        injectInfoFragment(fragment);
      }

      /**
       * Under the splash activity, InfoFragment's listener is the SplashPresenter. The
       * MainActivity version of this method passes the MainPresenter instead.
       */
      private InfoFragment injectInfoFragment(InfoFragment instance) {
        BaseFragment_MembersInjector.injectActivityContext(instance, applicationProvider.get());
        BaseFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        InfoFragment_MembersInjector.injectListener(instance, provideSplashPresenterProvider.get());
        return instance;
      }
    }

    private final class TimeFragmentSubcomponentImpl
        implements SplashActivityModule_TimeFragmentInjector.TimeFragmentSubcomponent {
      private TimeFragmentSubcomponentImpl(TimeFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(TimeFragment fragment) {
        injectTimeFragment(fragment);
      }

      /**
       * TimeFragment gets the shared SplashPresenter as its listener, after its base fragment
       * fields are set.
       */
      private TimeFragment injectTimeFragment(TimeFragment instance) {
        BaseFragment_MembersInjector.injectActivityContext(instance, applicationProvider.get());
        BaseFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        TimeFragment_MembersInjector.injectListener(instance, provideSplashPresenterProvider.get());
        return instance;
      }
    }

    private final class DownloadFragmentSubcomponentImpl
        implements SplashActivityModule_DownloadFragmentInjector.DownloadFragmentSubcomponent {
      private DownloadFragmentSubcomponentImpl(DownloadFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(DownloadFragment fragment) {
        injectDownloadFragment(fragment);
      }

      /**
       * DownloadFragment is wired to the shared SplashPresenter, after its base fragment fields
       * are set.
       */
      private DownloadFragment injectDownloadFragment(DownloadFragment instance) {
        BaseFragment_MembersInjector.injectActivityContext(instance, applicationProvider.get());
        BaseFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        DownloadFragment_MembersInjector.injectListener(instance, provideSplashPresenterProvider.get());
        return instance;
      }
    }

    private final class ProloogFragmentSubcomponentImpl
        implements SplashActivityModule_ProloogFragmentInjector.ProloogFragmentSubcomponent {
      private ProloogFragmentSubcomponentImpl(ProloogFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ProloogFragment fragment) {
        injectProloogFragment(fragment);
      }

      /**
       * ProloogFragment is wired to the shared SplashPresenter, after its base fragment fields are
       * set.
       */
      private ProloogFragment injectProloogFragment(ProloogFragment instance) {
        BaseFragment_MembersInjector.injectActivityContext(instance, applicationProvider.get());
        BaseFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        ProloogFragment_MembersInjector.injectListener(instance, provideSplashPresenterProvider.get());
        return instance;
      }
    }
  }

  /**
   * Inner class that mirrors the splash subcomponent. It differs in its five fragment types, its
   * permission interactor and a presenter that reads the shared buses and preferences.
   */
  private final class MainActivitySubcomponentImpl
      implements ApplicationModule_MainActivityInjector.MainActivitySubcomponent {
    private Provider<AppCompatActivity> activityProvider;

    private Provider<MainActivity> seedInstanceProvider;

    private Provider<FragmentManager> activityFragmentManagerProvider;

    private Provider<MainActivityModule_NotInArtisFragmentInjector.NotInArtisFragmentSubcomponent.Builder> notInArtisFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_NoHeadPhonesFragmentInjector.NoHeadPhonesFragmentSubcomponent.Builder> noHeadPhonesFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_InfoFragmentInjector.InfoFragmentSubcomponent.Builder> infoFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_PausedFragmentInjector.PausedFragmentSubcomponent.Builder> pausedFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityModule_PlayingFragmentInjector.PlayingFragmentSubcomponent.Builder> playingFragmentSubcomponentBuilderProvider;

    /**
     * Held as the factory itself, not wrapped in DoubleCheck, so each get() builds a new
     * interactor. Its only reader is the cached presenter factory, so one interactor is made per
     * presenter.
     */
    private MainActivityModule_ProvidePermissionInteractorFactory providePermissionInteractorProvider;

    /**
     * One MainPresenter per subcomponent, shared by MainActivity and its five fragment
     * subcomponents.
     */
    private Provider<MainPresenter> provideMainPresenterProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // Five entries, matching the capacity hint. Each key is the exact fragment class looked up
      // by the dispatcher.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(5)
          .put(
              NotInArtisFragment.class,
              ((Provider) (Provider) notInArtisFragmentSubcomponentBuilderProvider))
          .put(
              NoHeadPhonesFragment.class,
              ((Provider) (Provider) noHeadPhonesFragmentSubcomponentBuilderProvider))
          .put(
              InfoFragment.class,
              ((Provider) (Provider) infoFragmentSubcomponentBuilderProvider))
          .put(
              PausedFragment.class,
              ((Provider) (Provider) pausedFragmentSubcomponentBuilderProvider))
          .put(
              PlayingFragment.class,
              ((Provider) (Provider) playingFragmentSubcomponentBuilderProvider))
          .build();
    }

    /**
     * A fresh dispatcher and map on each call. It is used for the activity and for every
     * fragment's child fragment injector.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.<MainActivity>create(builder.seedInstance);
      this.activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
      this.activityFragmentManagerProvider =
          DoubleCheck.provider(BaseActivityModule_ActivityFragmentManagerFactory.create(activityProvider));
      this.notInArtisFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_NotInArtisFragmentInjector.NotInArtisFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_NotInArtisFragmentInjector.NotInArtisFragmentSubcomponent.Builder get() {
          return new NotInArtisFragmentSubcomponentBuilder();
        }
      };
      this.noHeadPhonesFragmentSubcomponentBuilderProvider =
          new Provider<MainActivityModule_NoHeadPhonesFragmentInjector.NoHeadPhonesFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_NoHeadPhonesFragmentInjector.NoHeadPhonesFragmentSubcomponent.Builder get() {
          return new NoHeadPhonesFragmentSubcomponentBuilder();
        }
      };
      this.infoFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_InfoFragmentInjector.InfoFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_InfoFragmentInjector.InfoFragmentSubcomponent.Builder get() {
          return new MAM_IFI_InfoFragmentSubcomponentBuilder();
        }
      };
      this.pausedFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_PausedFragmentInjector.PausedFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_PausedFragmentInjector.PausedFragmentSubcomponent.Builder get() {
          return new PausedFragmentSubcomponentBuilder();
        }
      };
      this.playingFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_PlayingFragmentInjector.PlayingFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_PlayingFragmentInjector.PlayingFragmentSubcomponent.Builder get() {
          return new PlayingFragmentSubcomponentBuilder();
        }
      };
      // Combines the application context with the cached Bluetooth adapter. The interactor is only
      // built when the presenter is first requested.
      this.providePermissionInteractorProvider =
          MainActivityModule_ProvidePermissionInteractorFactory.create(
              applicationProvider, providesBluetoothAdapterProvider);
      // The presenter takes the MainActivity, the permission interactor, the three root buses and
      // preferences. Because the buses are root-cached, it shares them with TriggerService.
      this.provideMainPresenterProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideMainPresenterFactory.create(
                  seedInstanceProvider,
                  providePermissionInteractorProvider,
                  providesTriggerBusProvider,
                  providesSessionStageBusProvider,
                  providesPhoneStageBusProvider,
                  provideSharedPreferencesProvider));
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * As in the splash activity, the base fields come first. Then the first presenter get()
     * creates the instance that this activity's fragments will receive.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectMyFragmentManager(instance, activityFragmentManagerProvider.get());
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectPresenter(instance, provideMainPresenterProvider.get());
      return instance;
    }

    /**
     * Seeded by the main activity's fragment dispatcher. A null seed or a build before seeding
     * fails immediately.
     */
    private final class NotInArtisFragmentSubcomponentBuilder
        extends MainActivityModule_NotInArtisFragmentInjector.NotInArtisFragmentSubcomponent.Builder {
      private NotInArtisFragment seedInstance;

      @Override
      public MainActivityModule_NotInArtisFragmentInjector.NotInArtisFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(NotInArtisFragment.class.getCanonicalName() + " must be set");
        }
        return new NotInArtisFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NotInArtisFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Same contract: seedInstance rejects null, and build requires a seed.
     */
    private final class NoHeadPhonesFragmentSubcomponentBuilder
        extends MainActivityModule_NoHeadPhonesFragmentInjector.NoHeadPhonesFragmentSubcomponent.Builder {
      private NoHeadPhonesFragment seedInstance;

      @Override
      public MainActivityModule_NoHeadPhonesFragmentInjector.NoHeadPhonesFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(NoHeadPhonesFragment.class.getCanonicalName() + " must be set");
        }
        return new NoHeadPhonesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NoHeadPhonesFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * InfoFragment builder reached only through the main activity's map. Its subcomponent wires
     * the fragment to MainPresenter.
     */
    private final class MAM_IFI_InfoFragmentSubcomponentBuilder
        extends MainActivityModule_InfoFragmentInjector.InfoFragmentSubcomponent.Builder {
      private InfoFragment seedInstance;

      @Override
      public MainActivityModule_InfoFragmentInjector.InfoFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(InfoFragment.class.getCanonicalName() + " must be set");
        }
        return new MAM_IFI_InfoFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(InfoFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Same seed-then-build contract, for PausedFragment.
     */
    private final class PausedFragmentSubcomponentBuilder
        extends MainActivityModule_PausedFragmentInjector.PausedFragmentSubcomponent.Builder {
      private PausedFragment seedInstance;

      @Override
      public MainActivityModule_PausedFragmentInjector.PausedFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PausedFragment.class.getCanonicalName() + " must be set");
        }
        return new PausedFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PausedFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Same seed-then-build contract, for PlayingFragment.
     */
    private final class PlayingFragmentSubcomponentBuilder
        extends MainActivityModule_PlayingFragmentInjector.PlayingFragmentSubcomponent.Builder {
      private PlayingFragment seedInstance;

      @Override
      public MainActivityModule_PlayingFragmentInjector.PlayingFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PlayingFragment.class.getCanonicalName() + " must be set");
        }
        return new PlayingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PlayingFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class NotInArtisFragmentSubcomponentImpl
        implements MainActivityModule_NotInArtisFragmentInjector.NotInArtisFragmentSubcomponent {
      private NotInArtisFragmentSubcomponentImpl(NotInArtisFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(NotInArtisFragment fragment) {
        injectNotInArtisFragment(fragment);
      }

      /**
       * This fragment receives the presenter through injectPresenter rather than a listener
       * setter. It is still the same cached MainPresenter.
       */
      private NotInArtisFragment injectNotInArtisFragment(NotInArtisFragment instance) {
        BaseFragment_MembersInjector.injectActivityContext(instance, applicationProvider.get());
        BaseFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        NotInArtisFragment_MembersInjector.injectPresenter(instance, provideMainPresenterProvider.get());
        return instance;
      }
    }

    private final class NoHeadPhonesFragmentSubcomponentImpl
        implements MainActivityModule_NoHeadPhonesFragmentInjector.NoHeadPhonesFragmentSubcomponent {
      private NoHeadPhonesFragmentSubcomponentImpl(NoHeadPhonesFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(NoHeadPhonesFragment fragment) {
        injectNoHeadPhonesFragment(fragment);
      }

      /**
       * The same MainPresenter is injected through the presenter field, after the base fragment
       * fields are set.
       */
      private NoHeadPhonesFragment injectNoHeadPhonesFragment(NoHeadPhonesFragment instance) {
        BaseFragment_MembersInjector.injectActivityContext(instance, applicationProvider.get());
        BaseFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        NoHeadPhonesFragment_MembersInjector.injectPresenter(instance, provideMainPresenterProvider.get());
        return instance;
      }
    }

    private final class PlayingFragmentSubcomponentImpl
        implements MainActivityModule_PlayingFragmentInjector.PlayingFragmentSubcomponent {
      private PlayingFragmentSubcomponentImpl(PlayingFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PlayingFragment fragment) {
        injectPlayingFragment(fragment);
      }

      /**
       * PlayingFragment gets the shared MainPresenter through its listener setter.
       */
      private PlayingFragment injectPlayingFragment(PlayingFragment instance) {
        BaseFragment_MembersInjector.injectActivityContext(instance, applicationProvider.get());
        BaseFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        PlayingFragment_MembersInjector.injectListener(instance, provideMainPresenterProvider.get());
        return instance;
      }
    }

    private final class MAM_IFI_InfoFragmentSubcomponentImpl
        implements MainActivityModule_InfoFragmentInjector.InfoFragmentSubcomponent {
      private MAM_IFI_InfoFragmentSubcomponentImpl(MAM_IFI_InfoFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(InfoFragment fragment) {
        injectInfoFragment(fragment);
      }

      /**
       * Under the main activity, InfoFragment's listener is the MainPresenter, not the
       * SplashPresenter used on the splash screen.
       */
      private InfoFragment injectInfoFragment(InfoFragment instance) {
        BaseFragment_MembersInjector.injectActivityContext(instance, applicationProvider.get());
        BaseFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        InfoFragment_MembersInjector.injectListener(instance, provideMainPresenterProvider.get());
        return instance;
      }
    }

    private final class PausedFragmentSubcomponentImpl
        implements MainActivityModule_PausedFragmentInjector.PausedFragmentSubcomponent {
      private PausedFragmentSubcomponentImpl(PausedFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PausedFragment fragment) {
        injectPausedFragment(fragment);
      }

      /**
       * PausedFragment receives the shared MainPresenter as its listener.
       */
      private PausedFragment injectPausedFragment(PausedFragment instance) {
        BaseFragment_MembersInjector.injectActivityContext(instance, applicationProvider.get());
        BaseFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        PausedFragment_MembersInjector.injectListener(instance, provideMainPresenterProvider.get());
        return instance;
      }
    }
  }

  /**
   * Holds no providers of its own. Root-cached objects come from the outer component, and the
   * beacon manager and headphone listener are produced on demand.
   */
  private final class TriggerServiceSubcomponentImpl
      implements ApplicationModule_TriggerInjector.TriggerServiceSubcomponent {
    private TriggerServiceSubcomponentImpl(TriggerServiceSubcomponentBuilder builder) {}

    /**
     * Not cached: each call asks the module method for a BeaconManager built from the application
     * context. It is called once per service injection.
     */
    private BeaconManager getBeaconManager() {
      return TriggerServiceModule_ProvideBeaconManagerFactory.proxyProvideBeaconManager(applicationProvider.get());
    }

    /**
     * Not cached: each call builds a listener from the shared Bluetooth adapter and the
     * application context.
     */
    private BleHeadPhoneListener getBleHeadPhoneListener() {
      return TriggerServiceModule_ProvideBleHeadPhoneListenerFactory.proxyProvideBleHeadPhoneListener(
          providesBluetoothAdapterProvider.get(), applicationProvider.get());
    }

    @Override
    public void inject(TriggerService service) {
      injectTriggerService(service);
    }

    /**
     * Sets eight fields. The StoryDao, audio player, buses and preferences are root-cached, so
     * they are the same objects MainPresenter and other services see. The beacon manager and
     * headphone listener are new for each injection.
     */
    private TriggerService injectTriggerService(TriggerService instance) {
      TriggerService_MembersInjector.injectStoryDao(instance, providesStoryDaoProvider.get());
      TriggerService_MembersInjector.injectBeaconManager(instance, getBeaconManager());
      TriggerService_MembersInjector.injectHeadPhoneListener(instance, getBleHeadPhoneListener());
      TriggerService_MembersInjector.injectAudioPlayer(instance, provideAudioPlayerProvider.get());
      TriggerService_MembersInjector.injectTriggerBus(instance, providesTriggerBusProvider.get());
      TriggerService_MembersInjector.injectSessionStateBus(instance, providesSessionStageBusProvider.get());
      TriggerService_MembersInjector.injectPhoneStateBus(instance, providesPhoneStageBusProvider.get());
      TriggerService_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Static because it creates the outer component itself rather than belonging to one.
   */
  private static final class Builder extends AppComponent.Builder {
    private ArtisApplication seedInstance;

    @Override
    public AppComponent build() {
      // Prevents building a graph whose application provider would have no instance behind it.
      if (seedInstance == null) {
        throw new IllegalStateException(ArtisApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public void seedInstance(ArtisApplication seedInstance) {
      // Rejects null here with NullPointerException, so a later build sees a non-null seed.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }
}
