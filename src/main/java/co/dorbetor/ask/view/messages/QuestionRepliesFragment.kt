/*
 * Shows the reply thread for a question, turning each AskHrViewState into a message list with an
 * empty-state header, a send bar and a jump-to-end button, and sending user actions back to
 * viewModel as AskHrViewEvent values. While the fragment is started, a receiver on the event bus
 * turns reply and status-change broadcasts into RefreshMessages events. renderState uses the
 * message count to choose between the progress view, the empty header and the message list, and it
 * switches the list's stacking direction through setStackFromEnd. updateMessages then decides,
 * once the list diff is applied, whether to scroll to the end or to show the jump button.
 */
package co.dorbetor.ask.view.messages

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
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.ask.AskHrViewEvent
import co.dorbetor.ask.AskHrViewState
import co.dorbetor.ask.R
import co.dorbetor.dorbetor.core.di.components.ComponentLazy
import co.dorbetor.dorbetor.core.di.components.EventBusComponent
import co.dorbetor.data.entities.messaging.MessageResult
import co.dorbetor.data.resultentities.forUi
import co.dorbetor.ui.view.messaging.MessagesAdapter
import com.dorbetor.dorbetor.ui.doOnScrollChanged
import com.dorbetor.dorbetor.ui.elevateSurfaceInNightMode
import com.dorbetor.dorbetor.ui.scrollTo
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class QuestionRepliesFragment : Hilt_QuestionRepliesFragment() {
  override val layoutResId = R.layout.fragment_question_chat

  private val events: EventBusComponent by ComponentLazy(EventBusComponent::class)

  /**
   * Holds at most one item, the question name, and only while the thread has no messages.
   */
  private val emptyHeader by lazy { EmptyMessageHeader(R.string.question_message_empty) }
  internal val messages by lazy {
    MessagesAdapter().apply {
      // A failed message is handed back to the view model so it can be sent again.
      onRetryFailedSend = { viewModel.process(AskHrViewEvent.RetryMessageSend(it)) }
    }
  }
  /**
   * Null means setStackFromEnd has not yet installed a layout manager. The last value is kept so
   * that a new layout manager is built only when the direction actually changes.
   */
  private var stackFromEnd: Boolean? = null

  private val messageReceiver: BroadcastReceiver by lazy {
    object : BroadcastReceiver() {
      override fun onReceive(
        context: Context?,
        intent: Intent?
      ) {
        // Both actions registered in onStart lead to the same refresh, and any other action is
        // ignored.
        if (intent?.action == "co.dorbetor.dorbetor.ACTION_QUESTION_REPLY" ||
          intent?.action == "co.dorbetor.dorbetor.ACTION_QUESTION_STATUS_CHANGED"
        ) {
          viewModel.process(AskHrViewEvent.RefreshMessages)
        }
      }
    }
  }

  override fun onStart() {
    super.onStart()

    // Registered here and unregistered in onStop, so broadcasts arriving while the fragment is
    // stopped do not trigger a refresh.
    events.bus.registerReceiver(
      messageReceiver,
      IntentFilter("co.dorbetor.dorbetor.ACTION_QUESTION_REPLY"),
      IntentFilter("co.dorbetor.dorbetor.ACTION_QUESTION_STATUS_CHANGED")
    )
  }

  override fun onDestroyView() {
    // emptyHeader and messages are fragment fields that outlive the view, so the adapter is
    // detached before the old RecyclerView is torn down.
    view?.findViewById<RecyclerView>(R.id.chat)?.adapter = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<ViewGroup>(R.id.message_bar).elevateSurfaceInNightMode()

    val messageEntry = requireView().findViewById<AppCompatEditText>(R.id.message_entry)
    messageEntry.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          val submit = requireView().findViewById<ImageButton>(R.id.submit)
          submit.tintFromInput(s.toString())

          // Empty text installs a no-op listener in place of the previous send action, so tapping
          // submit on an empty field sends nothing.
          if (s.isNullOrEmpty()) {
            submit.setOnClickListener {}
          } else {
            submit.setOnClickListener {
              viewModel.process(AskHrViewEvent.SendMessage(message = s.toString()))
              // Clearing the field runs afterTextChanged again with empty text, which swaps submit
              // back to the no-op listener.
              messageEntry.setText(null)
            }
          }
        }

        override fun beforeTextChanged(
          s: CharSequence?,
          start: Int,
          count: Int,
          after: Int
        ) = Unit
        override fun onTextChanged(
          s: CharSequence?,
          start: Int,
          before: Int,
          count: Int
        ) = Unit
      })

    // Sets the starting tint for an empty field, because afterTextChanged has not run yet.
    requireView().findViewById<ImageButton>(R.id.submit).tintFromInput("")

    requireView().findViewById<ExtendedFloatingActionButton>(R.id.jumpToEnd).shrink()

    requireView().findViewById<RecyclerView>(R.id.chat).adapter = ConcatAdapter(emptyHeader, messages)
    requireView().findViewById<View>(R.id.chat).doOnScrollChanged {
      this@QuestionRepliesFragment.view?.findViewById<ExtendedFloatingActionButton>(R.id.jumpToEnd)
        ?.showIfScrolled(it)
    }
    requireView().findViewById<ExtendedFloatingActionButton>(R.id.jumpToEnd).setOnClickListener {
      scrollToBottom(true)
    }
  }

  private fun setStackFromEnd(value: Boolean?) {
    if (stackFromEnd != value) {
      stackFromEnd = value
      requireView().findViewById<RecyclerView>(R.id.chat).layoutManager = null
      // Inside apply, stackFromEnd is the layout manager's own property. When value is null, it
      // keeps its default of false.
      requireView().findViewById<RecyclerView>(R.id.chat).layoutManager = LinearLayoutManager(requireContext()).apply {
        value?.let { stackFromEnd = it }
      }
    }
  }

  override fun onStop() {
    super.onStop()
    events.bus.unregisterReceiver(messageReceiver)
  }

  override fun renderState(viewState: AskHrViewState) {
    // A count of -1 means there is no data yet, which is kept distinct from a loaded but empty
    // list (0).
    val count = viewState.messaging.messages.data?.size ?: -1
    Log.d("messages", "count=$count")

    requireView().findViewById<View>(R.id.message_bar).visibility = if (viewState.messaging.enabled) {
      View.VISIBLE
    } else {
      View.GONE
    }

    if (count == -1) {
      if (requireView().findViewById<View>(R.id.progress).visibility != View.VISIBLE) {
        requireView().findViewById<View>(R.id.progress).visibility = View.VISIBLE
      }
    } else {
      requireView().findViewById<View>(R.id.progress).visibility = View.GONE
    }

    when {
      // A negative count means still loading, and 0 shows the header with the question name.
      // Otherwise the header is cleared first, and only after that diff is committed does the list
      // switch to bottom stacking and receive its messages.
      count < 0 -> setStackFromEnd(false)
      count == 0 -> {
        setStackFromEnd(false)
        emptyHeader.submitList(listOf(viewState.name))
      }
      else -> emptyHeader.submitList(emptyList()) {
        setStackFromEnd(true)
        updateMessages(viewState.messaging.messages)
      }
    }
  }

  private fun updateMessages(result: MessageResult) {
    lifecycleScope.launch {
      // With 10 items shown and 12 loaded, newCount is 2. It is 0 when nothing was shown before
      // and -1 when the result has not loaded.
      val newCount = if (result.loaded) {
        if (messages.currentList.isNotEmpty()) {
          (result.data ?: listOf()).size - messages.currentList.size
        } else {
          0
        }
      } else {
        -1
      }

      // Measured before the new list is submitted, so it reflects the scroll position the user had
      // before the new items arrive.
      val isAtBottom = !requireView().findViewById<RecyclerView>(R.id.chat).canScrollVertically(1)
      val items = result.data?.map { it.message.forUi(it.status) }

      messages.submitList(items) {
        Log.d("messages", "new count=$newCount")
        // Follows to the end when the user caused the change or was already at the bottom.
        // Otherwise the position is left alone and the button is updated with newCount.
        if (result.triggeredFromUser || isAtBottom) {
          requireView().findViewById<ExtendedFloatingActionButton>(R.id.jumpToEnd).hide()
          scrollToBottom(true)
        } else {
          view?.findViewById<ExtendedFloatingActionButton>(R.id.jumpToEnd)?.showIfScrolled(
            requireView().findViewById(R.id.chat),
            newCount
          )
        }
      }
    }
  }

  private fun scrollToBottom(animate: Boolean = true) {
    // This is the last index across the concatenated header and messages, so an empty header with
    // 10 messages gives 9. It falls back to 0 when there is no view or adapter.
    val position = view?.findViewById<RecyclerView>(R.id.chat)?.adapter?.itemCount?.minus(1) ?: 0
    requireView().findViewById<RecyclerView>(R.id.chat).scrollTo(position, animate)
  }
}
