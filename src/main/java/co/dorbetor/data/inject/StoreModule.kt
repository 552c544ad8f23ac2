/*
 * Builds a single scoped badge Store for Dagger, with the remote BadgeSource as fetcher and
 * BadgesDao as source of truth. Reads come from the DAO's observed flow. When that flow emits
 * null, the Store runs the fetcher and hands the list to the writer, which upserts it.
 */
package co.dorbetor.data.inject

import co.dorbetor.base.extensions.now
import co.dorbetor.data.daos.BadgesDao
import co.dorbetor.data.entities.badges.Badge
import co.dorbetor.data.repositories.badges.BadgeSource
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.map

@Module
internal object StoreModule {

    /**
     * With singleton scope, all injection sites share one Store over the same DAO flow.
     */
    @Singleton
    @Provides
    fun providesBadgeStore(
        @Named("badges-data-source") source: BadgeSource,
        dao: BadgesDao
    ): Store<Unit, List<Badge>> {
        // Unit is the key because there is one badge list, and the fetcher and stored types match,
        // so fetched lists go straight to the writer.
        return StoreBuilder.from<Unit, List<Badge>, List<Badge>>(
            fetcher = Fetcher.of { source.getBadges().badges },
            sourceOfTruth = SourceOfTruth.of(
                reader = {
                    dao.observeBadges()
                        // An empty cache or one with an expired badge counts as missing, so the fetcher runs
                        .map { badges ->
                            when {
                                badges.isEmpty() -> null
                                // A null nextUpdate never marks a badge stale; one past-due badge
                                // refetches the whole list.
                                badges.any { it.nextUpdate?.before(now) == true } -> null
                                else -> badges
                            }
                        }
                },
                writer = { _, input -> dao.upsertBadges(*input.toTypedArray()) },
                deleteAll = { dao.nuke() },
            ),
        ).build()
    }
}
