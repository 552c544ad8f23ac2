/*
 * Lists the inputs a linking screen sends: choosing phone or email, setting up entry from a
 * Bundle, validating typed text, and setting up and verifying a code.
 */
package co.dorbetor.dorbetor.ui.link

import android.os.Bundle
import co.dorbetor.dorbetor.arch.ViewStateEvent

sealed class LinkViewStateEvent: ViewStateEvent {
    object MobilePhoneSelected : LinkViewStateEvent()

    object EmailSelected : LinkViewStateEvent()

    data class SetupUserInput(
        val args: Bundle
    ) : LinkViewStateEvent()

    data class ValidateUserInput(
        val entry: String
    ) : LinkViewStateEvent()

    object SetupCodeEntry: LinkViewStateEvent()

    data class VerifyCodeEntered(
        val code: String
    ) : LinkViewStateEvent()
}
