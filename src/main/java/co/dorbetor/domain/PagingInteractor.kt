/*
 * Base for interactors whose parameters carry a PagingConfig and whose output is PagingData built
 * through the SubjectInteractor base.
 */
package co.dorbetor.domain

import androidx.paging.PagingConfig
import androidx.paging.PagingData

abstract class PagingInteractor<P : PagingInteractor.Parameters<T>, T : Any> : SubjectInteractor<P, PagingData<T>>() {
    interface Parameters<T : Any> {
        val pagingConfig: PagingConfig
    }
}
