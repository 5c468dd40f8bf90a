/*
 * Declares the app-wide Dagger bindings: the application as Context, scoped subcomponents for two
 * activities and one service, and singletons for the Room database, HTTP stack, preferences, event
 * buses, audio player and Bluetooth adapter. Providers chain through their parameters: Context
 * feeds the database, which feeds the DAO, and the logging interceptor feeds OkHttp, which
 * together with Gson feeds Retrofit and then the API service. Dagger works out this order itself,
 * and none of these methods is meant to be called directly.
 */
package net.ixletor.artis

import android.arch.persistence.room.Room
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjectionModule
import dagger.android.ContributesAndroidInjector

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import net.ixletor.artis.data.api.ArtisApiService
import net.ixletor.artis.data.api.DateTimeDeserialiser
import net.ixletor.artis.data.db.ArtisDatabase
import net.ixletor.artis.data.db.StoryDao
import net.ixletor.artis.di.PerActivity
import net.ixletor.artis.player.AudioPlayer
import net.ixletor.artis.services.PhoneStateBus
import net.ixletor.artis.services.SessionStateBus
import net.ixletor.artis.services.TriggerBus
import net.ixletor.artis.services.TriggerService
import net.ixletor.artis.services.TriggerServiceModule
import net.ixletor.artis.ui.main.MainActivity
import net.ixletor.artis.ui.main.MainActivityModule
import net.ixletor.artis.ui.splash.SplashActivity
import net.ixletor.artis.ui.splash.SplashActivityModule

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.joda.time.DateTime

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Main Application Module which all modules will derive their requirements from.
 */
@Module(includes = [AndroidInjectionModule::class])
abstract class ApplicationModule {

    // Inject application to create Application context
    @Singleton
    @Binds
    abstract fun application(app: ArtisApplication): Context

    /**
     * Generates a subcomponent, scoped by PerActivity, that injects each MainActivity with
     * bindings from MainActivityModule plus every singleton declared here.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [MainActivityModule::class])
    abstract fun mainActivityInjector(): MainActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [SplashActivityModule::class])
    abstract fun splashActivityInjector(): SplashActivity

    /**
     * The same PerActivity scope is used for the TriggerService subcomponent, which is reached
     * through the application's service injector rather than its activity injector.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [TriggerServiceModule::class])
    abstract fun triggerInjector(): TriggerService

    /**
     * Provides methods live in a companion object marked JvmStatic because an abstract module has
     * no instance to call them on, so Dagger calls them as static methods. The database allows
     * main-thread queries, so Room will not throw when the DAO is used from the UI thread.
     */
    @Module
    companion object {
        // Create the Room database instance.
        @Singleton
        @Provides
        @JvmStatic
        fun providesAppDatabase(
                context: Context
        ): ArtisDatabase =
                Room
                        .databaseBuilder(context, ArtisDatabase::class.java,
                                "artis-db")
                        .allowMainThreadQueries()
                        .build()


        /**
         * Both this provider and the database provider are singletons, so every injection point
         * shares one database and one DAO.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun providesStoryDao(
                database: ArtisDatabase
        ): StoryDao = database.storyDao()

        /// Start Retrofit Setup ///

        @Singleton
        @Provides
        @JvmStatic
        fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
            // With NONE the interceptor logs nothing; raising the level, for example to BODY,
            // prints requests and responses from the shared client.
            level = HttpLoggingInterceptor.Level.NONE
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideOkhttpClient(logging: HttpLoggingInterceptor): OkHttpClient = OkHttpClient.Builder()
                .addInterceptor(logging)
                .build()

        @Singleton
        @Provides
        @JvmStatic
        fun provideSharedPreferences(
                context: Context
        ): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        /**
         * Each bus is a singleton so that publishers and subscribers injected into different
         * activities and services reach the same instance; a new instance per injection would
         * split them.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun providesTriggerBus(): TriggerBus = TriggerBus()

        @Singleton
        @Provides
        @JvmStatic
        fun providesSessionStageBus(): SessionStateBus = SessionStateBus()

        @Singleton
        @Provides
        @JvmStatic
        fun providesPhoneStageBus(): PhoneStateBus = PhoneStateBus()

        /**
         * Joda DateTime fields in responses go through DateTimeDeserialiser, and every other type
         * uses Gson's defaults.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideGson(): Gson = GsonBuilder()
                        .registerTypeAdapter(
                                DateTime::class.java,
                                DateTimeDeserialiser()
                        ).create()


        /**
         * Retrofit rejects a base URL without a trailing slash; relative paths in ArtisApiService
         * resolve against it. The system property artis.api.url points the app at another server.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit =
                Retrofit
                .Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(System.getProperty("artis.api.url", "https://stories-api.example/api/v1/stories/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()

        /**
         * retrofit.create returns a proxy that implements the interface, and the RxJava2 adapter
         * registered on Retrofit lets its methods return RxJava types.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideApiServices(retrofit: Retrofit): ArtisApiService = retrofit.create(ArtisApiService::class.java)

        @Singleton
        @Provides
        @JvmStatic
        fun provideAudioPlayer(context: Context): AudioPlayer =
                AudioPlayer(context)

        @Singleton
        @Provides
        @JvmStatic
        fun providesBluetoothAdapter(context: Context): BluetoothAdapter {
            // getSystemService returns null where the service is missing, and this non-null cast
            // would then throw.
            val bluetoothManager: BluetoothManager
                    = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            return bluetoothManager.adapter
        }
    }
}
