/*
 * Shows a screening question as a video that must play to the end before it can be answered.
 * Configuration builds and starts an ExoPlayer bound to the layout's player view, and a listener
 * enables the confirm button only in the ended state. Confirm submits the first answer with its
 * value set to "Completed". The player field is released when a new configuration replaces it or
 * when the view is destroyed.
 */
package co.dorbetor.dorbetor.ui.wizard.survey.choices

import android.util.Log
import android.widget.Button
import android.widget.TextView
import co.dorbetor.dorbetor.R
import co.dorbetor.data.entities.screening.AnswerConfiguration
import co.dorbetor.data.entities.screening.QuestionConfiguration
import co.dorbetor.data.extensions.videoUrl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

class VideoFragment : BaseQuestionFragment() {
    override val layoutResId: Int
        get() = R.layout.fragment_question_video

    override val question: TextView
        get() = requireView().findViewById(R.id.txtQuestion)
    override val hint: TextView
        get() = requireView().findViewById(R.id.txtHint)
    private var videoPlayer: SimpleExoPlayer? = null

    override fun handleExtraConfiguration(data: QuestionConfiguration) {
        super.handleExtraConfiguration(data)
        val player = SimpleExoPlayer.Builder(requireContext()).build()
        // Releases any earlier player before the field is overwritten, so repeated configuration
        // keeps only one player alive.
        videoPlayer?.release()
        videoPlayer = player
        val url = data.videoUrl?.toString().orEmpty()
        Log.i("survey-video", url)
        val media = MediaItem.fromUri(url)
        player.setMediaItem(media)
        player.prepare()
        player.playWhenReady = true
        player.addListener(object : Player.Listener {
            // Runs on every state change, so buffering or a replay disables the button again.
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                // The answer can only be confirmed once the video has played to the end.
                requireView().findViewById<Button>(R.id.confirm).isEnabled = state == Player.STATE_ENDED
            }
        })
        requireView().findViewById<PlayerView>(R.id.video_player).player = player
        player.play()
    }

    override fun loadAnswers(answers: List<AnswerConfiguration>) {
        // first() throws on an empty list, and any answers after the first are ignored.
        val configuration = answers.first()
        val confirm = requireView().findViewById<Button>(R.id.confirm)
        confirm.text =
            configuration.value.takeIf(String::isNotEmpty) ?: getString(fallbackButtonLabelRes)
        // The submitted copy always carries "Completed" as its value, whatever label the button
        // showed.
        confirm.setOnClickListener {
            viewModel.answer(
                configuration.copy(value = "Completed")
            ) { option, result -> handleAnswerResult(option, result) }
        }
    }

    override fun onDestroyView() {
        // The view is detached from the player before release so it does not keep a released
        // player.
        view?.findViewById<PlayerView>(R.id.video_player)?.player = null
        videoPlayer?.release()
        videoPlayer = null
        super.onDestroyView()
    }
}
