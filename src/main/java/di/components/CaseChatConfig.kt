/*
 * Supplies the chat service by creating it from the environment's retrofit instance.
 */
package di.components

import co.dorbetor.dorbetor.network.config.api.ChatService
import co.dorbetor.dorbetor.network.config.di.NetworkComponent

class CaseChatConfig(
    environment: NetworkComponent
): CaseChatComponent {
    override val api: ChatService = environment.retrofit.create(ChatService::class.java)
}
