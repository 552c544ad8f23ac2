/*
 * Exposes chat messages as a forward-only paged Flow built by Pager. Each load asks the
 * MessagingRepository for the page named by the current key. The returned nextPage becomes the
 * following key until a page comes back empty. The factory builds a new PagingSource each time
 * Pager asks for one, so no state is kept between sources.
 */
package co.dorbetor.domain.interactors

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.dorbetor.data.entities.messaging.Message
import co.dorbetor.data.repositories.messaging.MessagingRepository
import co.dorbetor.domain.PagingInteractor
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow

class ObserveCaseChat @Inject constructor(
    private val repository: MessagingRepository
) : PagingInteractor<ObserveCaseChat.Params, Message>() {
    override fun createObservable(params: Params): Flow<PagingData<Message>> {
        return Pager(
            params.pagingConfig,
            pagingSourceFactory = {
                object : PagingSource<String, Message>() {
                    /**
                     * On refresh, the key is the uid of the message nearest the anchor position.
                     * With no anchor, such as before anything is shown, it is null, which is the
                     * same key the first load receives.
                     */
                    override fun getRefreshKey(state: PagingState<String, Message>): String? {
                        return state.anchorPosition?.let {
                            state.closestItemToPosition(it)?.uid
                        }
                    }

                    override suspend fun load(
                        pageParams: LoadParams<String>
                    ): LoadResult<String, Message> {
                        val pageKey = pageParams.key
                        // Cancellation is rethrown so that coroutine cancellation still
                        // propagates. Any other exception becomes LoadResult.Error, which Paging
                        // reports as an error state instead of failing the flow.
                        val page = try {
                            repository.fetchMessageListPage(pageKey)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            return LoadResult.Error(e)
                        }
                        // An empty page ends the paging
                        val nextKey = if (page.messages.isEmpty()) {
                            null
                        } else {
                            page.nextPage
                        }
                        return LoadResult.Page(
                            data = page.messages,
                            prevKey = null, // Only paging forward.
                            nextKey = nextKey
                        )
                    }
                }
            }
        ).flow
    }

    data class Params(
        override val pagingConfig: PagingConfig
    ) : Parameters<Message>
}
