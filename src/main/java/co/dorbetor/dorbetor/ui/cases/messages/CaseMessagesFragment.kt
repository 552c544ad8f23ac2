/*
 * Shows a case's message thread as a chat list with a text entry bar, driven by a cases view model
 * shared with other fragments through the ancestor two levels up. renderState reads the message
 * count and chooses between a loading state, an empty state with the case name in a header, and a
 * populated list. For the populated list, the empty header is cleared first and the messages are
 * submitted after that. Once the messages are shown, the list either scrolls to the end or offers
 * a jump button. Broadcasts on the event bus trigger a refresh, but only between onStart and
 * onStop.
 */
package co.dorbetor.dorbetor.ui.cases.messages

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.fragment.CTGFragment
import co.dorbetor.dorbetor.arch.fragment.findParentAtDepth
import co.dorbetor.dorbetor.arch.navigation.NavigationDispatcher
import co.dorbetor.dorbetor.core.di.components.ComponentLazy
import co.dorbetor.dorbetor.core.di.components.EventBusComponent
import co.dorbetor.dorbetor.ui.cases.CasesViewModel
import co.dorbetor.dorbetor.ui.cases.CasesViewModelFactory
import co.dorbetor.dorbetor.ui.cases.EmptyMessageHeader
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewEffect
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewEvent
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewState
import co.dorbetor.dorbetor.ui.cases.list.MessageResult
import co.dorbetor.ui.view.messaging.MessagesAdapter
import com.dorbetor.dorbetor.ui.doOnScrollChanged
import com.dorbetor.dorbetor.ui.elevateSurfaceInNightMode
import com.dorbetor.dorbetor.ui.scrollTo
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.coroutines.launch

class CaseMessagesFragment : CTGFragment<CaseManagementViewState, CaseManagementViewEvent, CaseManagementViewEffect, CasesViewModel>() {
    override val layoutResId: Int = R.layout.fragment_case_messages

    /**
     * Scoped to the store of the ancestor two levels up, so every fragment using that store gets
     * the same dispatcher instance.
     */
    private val navigationDispatcher: NavigationDispatcher
            by createViewModelLazy(
                    NavigationDispatcher::class,
                    { findParentAtDepth(2).viewModelStore },
                    factoryProducer = { findParentAtDepth(2).defaultViewModelProviderFactory })

    private val events: EventBusComponent by ComponentLazy(EventBusComponent::class)

    /**
     * Uses the same ancestor store, so state is shared with sibling screens; creating it also
     * resolves navigationDispatcher.
     */
    override val viewModel by createViewModelLazy(
            CasesViewModel::class,
            { findParentAtDepth(2).viewModelStore },
            factoryProducer = { CasesViewModelFactory(navigationDispatcher) }
    )

    /**
     * Each getter looks the view up on every access, and requireView throws outside the view's
     * lifetime.
     */
    private val chat: RecyclerView get() = requireView().findViewById(R.id.chat)
    private val jumpToEnd: ExtendedFloatingActionButton get() = requireView().findViewById(R.id.jumpToEnd)
    private val message_bar: ViewGroup get() = requireView().findViewById(R.id.message_bar)
    private val message_entry: EditText get() = requireView().findViewById(R.id.message_entry)
    private val progress: View get() = requireView().findViewById(R.id.progress)
    private val submit: ImageButton get() = requireView().findViewById(R.id.submit)

    /**
     * Starts as null so that the first call with true or false installs a layout manager.
     */
    private var stackFromEnd: Boolean? = null

    /**
     * Rebuilds the layout manager only when the value changes, because a fresh manager does not
     * keep the previous scroll position.
     */
    private fun setStackFromEnd(value: Boolean?) {
        if (stackFromEnd != value) {
            stackFromEnd = value
            chat.layoutManager = null
            chat.layoutManager = LinearLayoutManager(requireContext())
                .apply {
                    if (value != null) {
                        // Inside apply, this name resolves to the LinearLayoutManager's property,
                        // not the fragment field.
                        stackFromEnd = value
                    }
                }
        }
    }

    private val emptyHeader by lazy { EmptyMessageHeader(R.string.case_message_empty) }

    /**
     * The adapter lives as long as the fragment, so failed sends retried from a row go back to the
     * view model as events.
     */
    val messages by lazy {
        MessagesAdapter().apply {
            onRetryFailedSend = {
                viewModel.process(CaseManagementViewEvent.RetryMessageSend(it))
            }
        }
    }

    private val messageReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == "co.dorbetor.dorbetor.ACTION_NEW_CASE_MESSAGE")
                    viewModel.process(CaseManagementViewEvent.RefreshMessages)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so refreshes are requested only while the fragment
        // is started.
        events.bus.registerReceiver(messageReceiver, IntentFilter("co.dorbetor.dorbetor.ACTION_NEW_CASE_MESSAGE"))
    }

    override fun onDestroyView() {
        // Detaches the adapters, which outlive the view as lazy fragment fields, from the
        // RecyclerView being destroyed.
        view?.findViewById<RecyclerView>(R.id.chat)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        message_bar.elevateSurfaceInNightMode()

        message_entry.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Each edit replaces the click listener so that it captures the current text;
                // empty text gets a listener that does nothing.
                override fun afterTextChanged(s: Editable?) {
                    val button = submit
                    button.tintFromInput(s.toString())
                    if (s.isNullOrEmpty()) {
                        button.setOnClickListener {}
                    } else {
                        button.setOnClickListener {
                            viewModel.process(
                                    CaseManagementViewEvent.SendMessage(
                                            message = s.toString()
                                    )
                            )
                            // Clearing the text fires this watcher again with empty input, which
                            // resets the tint and disables sending.
                            setText(null)
                        }
                    }
                }
            })
        }
        // The watcher fires only on change, so the initial empty state is applied here.
        submit.tintFromInput("")


        jumpToEnd.shrink()

        // The header sits above the messages; it holds the case name when there are no messages
        // and nothing otherwise.
        chat.adapter = ConcatAdapter(emptyHeader, messages)
        chat.doOnScrollChanged {
            jumpToEnd?.showIfScrolled(it)
        }

        jumpToEnd.setOnClickListener {
            scrollToBottom()
        }
    }

    override fun onStop() {
        super.onStop()
        events.bus.unregisterReceiver(messageReceiver)
    }

    override fun renderState(viewState: CaseManagementViewState) {
        // Null data maps to -1, which keeps "not loaded" apart from "zero messages".
        val messageCount = viewState.messaging.messages.data?.size ?: -1

        Log.d("messages", "count=$messageCount")

        message_bar.isVisible = viewState.messaging.enabled

        when {
            // The spinner is shown only for -1, and any known count, including zero, hides it.
            messageCount == -1 -> if (!progress.isVisible) progress.isVisible = true

            else -> progress.isVisible = false
        }

        when {
            messageCount < 0 -> {
                setStackFromEnd(false)
            }

            messageCount == 0 -> {
                setStackFromEnd(false)
                emptyHeader.submitList(listOf(viewState.name))
            }

            else -> emptyHeader.submitList(emptyList()) {
                setStackFromEnd(true)
                updateMessages(viewState.messaging.messages)
            }
        }
    }

    override fun handleSideEffect(effect: CaseManagementViewEffect) {

    }

    private fun updateMessages(result: MessageResult) {
        lifecycleScope.launch {
            // -1 while not loaded, otherwise the number of messages added to a non-empty list
            val newContent = if (result.loaded) {
                if (messages.currentList.isNotEmpty())
                    // For example, 10 loaded messages against 8 shown gives 2; a first load into
                    // an empty list gives 0.
                    result.data.orEmpty().size - messages.currentList.size else 0
            } else -1

            // Measured before submitting, since the new rows would make the list scrollable again.
            val bottom = !chat.canScrollVertically(1)

            messages.submitList(result.data) {
                Log.d("messages", "new count=$newContent")
                // Sends by the user, or updates that arrive while already at the end, follow the
                // list down; otherwise the button shows the new-message count.
                if (result.triggeredFromUser || bottom) {
                    jumpToEnd.hide()
                    scrollToBottom()
                } else jumpToEnd?.showIfScrolled(chat, newContent)
            }
        }
    }

    private fun scrollToBottom(animate: Boolean = true) {
        // The count spans the concatenated adapter, so the header row is included; 0 is used only
        // when no adapter is set.
        val lastPosition = chat?.adapter?.let { it.itemCount - 1 } ?: 0
        chat.scrollTo(lastPosition, animate)
    }
}
