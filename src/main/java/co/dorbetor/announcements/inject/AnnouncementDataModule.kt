/*
 * Binds AnnouncementTracking to an AnnouncementReader built from the application context.
 */
package co.dorbetor.announcements.inject

import android.content.Context
import co.dorbetor.announcements.data.AnnouncementReader
import co.dorbetor.announcements.data.AnnouncementTracking
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object AnnouncementDataModule {

    /**
     * Singleton scope means the mark, is-seen and count use cases all share one tracker instance.
     */
    @Singleton
    @Provides
    fun providesTracker(@ApplicationContext context: Context): AnnouncementTracking {
        return AnnouncementReader(context)
    }
}
