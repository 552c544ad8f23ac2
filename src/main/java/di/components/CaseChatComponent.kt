/*
 * Contract for components that expose the chat service API.
 */
package di.components

import co.dorbetor.dorbetor.core.di.components.Component
import co.dorbetor.dorbetor.network.config.api.ChatService

interface CaseChatComponent : Component {
    val api: ChatService
}
