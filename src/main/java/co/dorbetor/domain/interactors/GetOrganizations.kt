/*
 * Returns the linked employers that a predicate accepts, optionally converted by a mapper given in
 * Params; with the default Params, every linked employer is returned as it is.
 */
package co.dorbetor.domain.interactors

import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.mappers.Mapper
import co.dorbetor.domain.SuspendingWorkInteractor
import javax.inject.Inject
import javax.inject.Named

class GetOrganizations<T> @Inject constructor(
    @Named("employers") private val employers: EmployerList
) : SuspendingWorkInteractor<GetOrganizations.Params<T>, List<T>>() {

    override suspend fun doWork(params: Params<T>): List<T> {

        // Without a mapper, the employers themselves are returned
        val mapper = params.mapper ?: DefaultMapper() as Mapper<Employer, T>

        // Filtering runs before mapping, so the mapper only sees employers the predicate accepts,
        // and mapNotNull drops any null it returns.
        return employers.linked.filter(params.predicate).mapNotNull { mapper.map(it) }
    }

    /**
     * Identity mapper that returns each employer unchanged when no mapper is given.
     */
    private class DefaultMapper : Mapper<Employer, Employer> {
        override suspend fun map(from: Employer): Employer {
            return from
        }
    }

    /**
     * Both fields have defaults, so Params() selects every linked employer.
     */
    data class Params<T>(
        val predicate: (Employer) -> Boolean = { true },
        val mapper: Mapper<Employer, T>? = null
    )
}
