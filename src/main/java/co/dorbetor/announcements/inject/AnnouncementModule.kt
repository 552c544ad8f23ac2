/*
 * Provides the announcement repository and the use cases built on it or on the tracker. The type
 * property fixes the repository: Fake builds one from the named resources helper, and Real builds
 * one from the network service and the data processor. The single-announcement and list use cases
 * take the repository. The count, mark and is-seen use cases take AnnouncementTracking from the
 * data module. Grouping takes employer loading plus IsAnnouncementSeen, which Dagger builds
 * through providesIsSeen. No binding here is scoped, so each injection gets a new object.
 */
package co.dorbetor.announcements.inject

import co.dorbetor.announcements.data.AnnouncementTracking
import co.dorbetor.announcements.repository.AnnouncementsRepository
import co.dorbetor.announcements.repository.FakeAnnouncementsRepository
import co.dorbetor.announcements.repository.RealAnnouncementsRepository
import co.dorbetor.announcements.usecases.GetAnnouncement
import co.dorbetor.announcements.usecases.GetAnnouncements
import co.dorbetor.announcements.usecases.GetNewAnnouncementCount
import co.dorbetor.announcements.usecases.GroupAnnouncements
import co.dorbetor.announcements.usecases.IsAnnouncementSeen
import co.dorbetor.announcements.usecases.MarkAnnouncementSeen
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.dorbetor.network.config.api.AnnouncementService
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.profile.usecases.LoadEmployers
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
object AnnouncementModule {

    /**
     * This is read on every repository provision, so setting it to Fake swaps the data source
     * behind every repository-backed use case.
     */
    val type: Type = Type.Real

    @Provides
    fun providesRepo(
        @Named("resources") resources: ResourceHelper,
        api: AnnouncementService,
        processor: DataProcessor,
    ): AnnouncementsRepository {
        // The when is exhaustive over Type, so adding an enum value fails compilation until a
        // branch is added here.
        return when(type) {
            Type.Fake -> FakeAnnouncementsRepository(resources)
            Type.Real -> RealAnnouncementsRepository(api, processor)
        }
    }

    @Provides
    fun providesGetAnnouncement(repository: AnnouncementsRepository): GetAnnouncement {
        return GetAnnouncement(repository)
    }

    @Provides
    fun providesGetAnnouncements(
        repository: AnnouncementsRepository
    ): GetAnnouncements {
        return GetAnnouncements(repository)
    }

    @Provides
    fun providesAnnouncementsCount(tracker: AnnouncementTracking) : GetNewAnnouncementCount {
        return GetNewAnnouncementCount(tracker)
    }

    @Provides
    fun providesGroupAnnouncements(loadEmployers: LoadEmployers, isAnnouncementSeen: IsAnnouncementSeen): GroupAnnouncements {
        return GroupAnnouncements(loadEmployers, isAnnouncementSeen)
    }

    @Provides
    fun providesMarkSeen(tracking: AnnouncementTracking): MarkAnnouncementSeen {
        return MarkAnnouncementSeen(tracking)
    }

    @Provides
    fun providesIsSeen(tracking: AnnouncementTracking): IsAnnouncementSeen {
        return IsAnnouncementSeen(tracking)
    }


    enum class Type {
        Fake,
        Real
    }
}
