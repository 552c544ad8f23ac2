/*
 * Hilt module in the singleton component that supplies app-wide services, mostly Android
 * implementations built from the application context; each one is created once per component
 * except the cache directory.
 */
package co.dorbetor.dorbetor.inject

import android.content.Context
import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.eventbus.CTGBus
import co.dorbetor.base.eventbus.EventBus
import co.dorbetor.base.location.GeofenceController
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.entities.ObservableLocation
import co.dorbetor.data.repositories.workintents.IntentFilterCache
import co.dorbetor.dorbetor.updates.InAppUpdater
import co.dorbetor.dorbetor.utils.AndroidGeofenceController
import co.dorbetor.dorbetor.utils.AndroidWorkIntentFilterCache
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Bound under the name "resources", so only injection points that ask for that name receive
     * this instance.
     */
    @Provides
    @Singleton
    @Named("resources")
    fun providesResources(@ApplicationContext context: Context): ResourceHelper = ResourceHelper(context)

    /**
     * io, computation and main map to Dispatchers.IO, Default and Main; LoadQuestionDetails, for
     * one, switches to io through this object.
     */
    @Provides
    @Singleton
    fun provideCoroutineDispatchers(): AppCoroutineDispatchers = AppCoroutineDispatchers(
        io = Dispatchers.IO,
        computation = Dispatchers.Default,
        main = Dispatchers.Main
    )

    @Provides
    @Singleton
    fun providesBus(@ApplicationContext context: Context): EventBus = CTGBus(context)

    /**
     * Bound to the interface typed for ObservableLocation, so callers depend only on
     * GeofenceController.
     */
    @Provides
    @Singleton
    fun providesGeofenceController(@ApplicationContext context: Context): GeofenceController<ObservableLocation> =
        AndroidGeofenceController(context)

    @Provides
    @Singleton
    fun providesInAppUpdater(@ApplicationContext context: Context): InAppUpdater = InAppUpdater(context)

    @Provides
    @Singleton
    fun providesIntentFilterCache(@ApplicationContext context: Context): IntentFilterCache =
        AndroidWorkIntentFilterCache(context)

    /**
     * Unscoped, so each injection reads context.cacheDir again.
     */
    @Provides
    fun provideCacheDir(@ApplicationContext context: Context): File = context.cacheDir
}
