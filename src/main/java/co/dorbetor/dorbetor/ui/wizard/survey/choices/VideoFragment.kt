package co.dorbetor.dorbetor.ui.wizard.survey.choices

import android.util.Log
import android.widget.TextView
import co.dorbetor.dorbetor.R
import co.dorbetor.data.entities.screening.AnswerConfiguration
import co.dorbetor.data.entities.screening.QuestionConfiguration
import co.dorbetor.data.extensions.getVideoUrl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlinx.android.synthetic.main.fragment_question_video.*

class VideoFragment : BaseQuestionFragment() {
    override val layoutResId: Int
        get() = R.layout.fragment_question_video

    override val question: TextView by lazy {
        txtQuestion
    }
    override val hint: TextView by lazy {
        txtHint
    }
    override fun handleExtraConfiguration(data: QuestionConfiguration) {
        super.handleExtraConfiguration(data)
        val player = SimpleExoPlayer.Builder(requireContext()).build()
        // A missing video URL becomes an empty string, so the player is still built and given a
        // media item instead of failing here.
        val url = data.getVideoUrl()?.toString().orEmpty()
        Log.i("survey-video", url)
        val media = MediaItem.fromUri(url)
        player.setMediaItem(media)
        player.prepare()
        player.playWhenReady = true
        // Every state change resets the button, so it is disabled again if playback leaves the
        // ended state, for example on replay.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                // The answer can only be confirmed once the video has played to the end.
                confirm.isEnabled = state == Player.STATE_ENDED
            }
        })
        video_player.player = player
        player.play()
    }

    override fun loadAnswers(answers: List<AnswerConfiguration>) {
        // Only the first answer is used; an empty list throws here.
        val configuration = answers.first()
        confirm.text =
            configuration.value.takeIf(String::isNotEmpty) ?: getString(fallbackButtonLabelRes)
        confirm.setOnClickListener {
            viewModel.answer(
                configuration.copy(answerStatus = "Completed")
            ) { option, result -> handleAnswerResult(option, result) }
        }
    }
}
