package co.dorbetor.dorbetor.arch.navigation

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController

import com.zhuinden.eventemitter.EventEmitter
import com.zhuinden.eventemitter.EventSource

typealias NavigationCommand = (NavController, Context) -> Unit

/**
 * Carries navigation commands from view models to the host that owns the NavController; commands
 * emitted while no host listens are kept until one starts listening.
 */
class NavigationDispatcher : ViewModel() {
    private val navigationEmitter = EventEmitter<NavigationCommand>()
    val navigationCommands: EventSource<NavigationCommand> = navigationEmitter

    fun emit(navigationCommand: NavigationCommand) {
        navigationEmitter.emit(navigationCommand)
    }
}
