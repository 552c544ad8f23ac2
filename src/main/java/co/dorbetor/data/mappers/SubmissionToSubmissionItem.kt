package co.dorbetor.data.mappers

import co.dorbetor.base.extensions.toYearMonthDay
import co.dorbetor.data.entities.submissions.Submission
import co.dorbetor.data.resultentities.SubmissionItem
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubmissionToSubmissionItem @Inject constructor() : Mapper<Submission, SubmissionItem?> {
    /**
     * A submission without a date maps to null. The date is written yyyy-MM-dd, so sorting the
     * text sorts by date.
     */
    override suspend fun map(from: Submission): SubmissionItem? =
        from.submittedAt?.let { submittedAt ->
            SubmissionItem(
                icon = from.icon?.svg,
                date = submittedAt.toYearMonthDay(),
                title = from.title,
                description = from.description
            )
        }
}
