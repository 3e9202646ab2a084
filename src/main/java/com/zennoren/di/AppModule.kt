package com.zennoren.di

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.core.FileStorage
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.preferencesDataStoreFile
import com.appboy.Appboy
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.urbanairship.UAirship
import com.urbanairship.messagecenter.MessageCenter
import com.valnedor.mobilesso.MCMobileSSO
import com.valnedor.reusablecodes.agesignal.repository.AgeConfigRepository
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.app_config.AppConfig
import com.zennoren.security.NativeConstant
import dagger.Module
import dagger.Provides
import inappupdate.InAppUpdateManager
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import javax.inject.Singleton
import okio.buffer
import okio.sink
import okio.source

/**
 * Application-wide singletons. Everything lives in the companion, so callers outside Dagger can
 * use the same providers (for example AppModule.providesSharedPreferences(context)).
 */
@Module
abstract class AppModule {

    companion object {
        private const val PREFERENCES_NAME = "app_preferences"
        private const val DATA_STORE_NAME = "app_config"
        private const val ME_ID_KEY = "me-id"

        @Provides
        @App
        fun providesSharedPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        @Provides
        @Singleton
        fun providesDataStore(context: Context): DataStore<Preferences> =
            PreferenceDataStoreFactory.create(FileStorage(PreferencesFileSerializer) {
                context.applicationContext.preferencesDataStoreFile(DATA_STORE_NAME)
            })

        /**
         * The file's Preferences over the streams of FileStorage, which reads the file again when a
         * write renames it into place during a read. The Okio store that create(produceFile) makes
         * throws FileNotFoundException then: on a first start a read beside the first write failed,
         * and the edition check found no editions.
         */
        private object PreferencesFileSerializer : Serializer<Preferences> {
            override val defaultValue: Preferences get() = PreferencesSerializer.defaultValue
            override suspend fun readFrom(input: InputStream): Preferences = PreferencesSerializer.readFrom(input.source().buffer())
            override suspend fun writeTo(t: Preferences, output: OutputStream) =
                output.sink().buffer().let { PreferencesSerializer.writeTo(t, it); it.flush() }
        }

        @Provides
        @Singleton
        fun providesAppConfig(dataStore: DataStore<Preferences>): AppConfig = AppConfig(dataStore)

        @Provides
        @Singleton
        fun providesGson(): Gson = Gson()

        /**
         * The id stored by AnalyticsRepository once the MeID service answers; null before that.
         */
        @Provides
        fun providesMeId(@App sharePref: SharedPreferences): String? =
            sharePref.getString(ME_ID_KEY, null)

        @Provides
        fun providesUserAgent(): String = "ZennoRen/Android ${Build.VERSION.RELEASE}"

        @Provides
        @Singleton
        fun provideAnalyticsScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        @Provides
        @Singleton
        fun providesMCMobileSSO(): MCMobileSSO = MCMobileSSO.getInstance()

        @Provides
        @Singleton
        fun providesAgeConfigRepository(): AgeConfigRepository = AgeConfigRepository()

        @Provides
        @Singleton
        fun providesInAppUpdateManager(
            context: Context,
            @App sharePref: SharedPreferences
        ): InAppUpdateManager = InAppUpdateManager(context, sharePref)

        @Provides
        fun providesAppboy(context: Context): Appboy = Appboy.getInstance(context)

        @Provides
        fun providesUAirship(): UAirship = UAirship.shared()

        @Provides
        fun providesMessageCenter(): MessageCenter = MessageCenter.shared()

        /**
         * Mixpanel keyed by the project token; the Airship channel and the signed-in user are
         * attached later by MixPanelTracker, so only the instance is made here.
         */
        @Provides
        @Singleton
        fun providesMixPanel(
            context: Context,
            @App sharedPreferences: SharedPreferences,
            uAirship: UAirship,
            authenticationRepository: AuthenticationRepository
        ): MixpanelAPI = MixpanelAPI.getInstance(context, NativeConstant.mpProjectToken, true)
    }
}
