/*
 * Pairs a question with a Flow of message results, which is read by collecting it.
 */
package co.dorbetor.data.resultentities

import co.dorbetor.data.entities.askhr.Question
import co.dorbetor.data.entities.messaging.MessageResult
import kotlinx.coroutines.flow.Flow

data class QuestionWithMessages(val question: Question, val message: Flow<MessageResult>)
