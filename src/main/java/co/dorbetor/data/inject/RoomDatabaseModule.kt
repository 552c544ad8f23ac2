/*
 * Hilt module in the singleton component that builds the Room database file named ctg-database and
 * serves it through the CTGDatabase type.
 */
package co.dorbetor.data.inject

import android.content.Context
import androidx.room.Room
import co.dorbetor.data.CTGDatabase
import co.dorbetor.data.CTGRoomDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RoomDatabaseModule {

    /**
     * Singleton scope means every injection gets the same database instance.
     */
    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): CTGDatabase =
        Room.databaseBuilder(context, CTGRoomDatabase::class.java, "ctg-database").build()
}
