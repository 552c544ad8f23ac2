/*
 * Renders one calendar page inside an animated visibility scope and turns horizontal swipe
 * releases into month navigation actions. CalendarDecorContent remembers an
 * AnimatedCalendarContent built from its four inputs and invokes it with its own animation scope
 * and the day. On each composition, the content box first reports its maximum width through
 * setLabelWidth and then runs the calendar lambda against the renderer scope.
 */
package co.dorbetor.ui.compose.components.calendar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

internal class AnimatedCalendarContent(
    private val renderer: CalendarScope,
    private val actioner: (CalendarAction) -> Unit,
    private val setLabelWidth: (width: Dp) -> Unit,
    private val calendar: @Composable CalendarScope.() -> Unit,
) : @Composable (AnimatedVisibilityScope, CalendarDay) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(it: AnimatedVisibilityScope, day: CalendarDay) {
        // Holds the box's laid-out height, rewritten by the positioning callback below after each
        // layout pass.
        val height = remember { mutableStateOf(0.dp) }

        BoxWithConstraints(
            modifier = Modifier
                .onGloballyPositioned(onGloballyPositioned = remember(height) {
                    { coordinates: LayoutCoordinates ->
                        height.value = coordinates.size.height.toFloat().dp
                    }
                })
                .draggable(
                    state = DraggableState {
                        // Drag deltas are ignored; only the release velocity is used.
                    },
                    orientation = Orientation.Horizontal,
                    onDragStopped = { velocity ->
                        when {
                            // A positive velocity is a rightward fling; it must exceed the
                            // renderer threshold, e.g. with threshold 500 a velocity of 800 moves
                            // back one month.
                            velocity > renderer.changeMonthSwipeTriggerVelocity -> actioner(
                                CalendarAction.MoveBack
                            )
                            // A leftward fling past the negated threshold moves forward;
                            // velocities between minus and plus the threshold, e.g. -300 with
                            // threshold 500, trigger no action.
                            velocity < -renderer.changeMonthSwipeTriggerVelocity -> actioner(
                                CalendarAction.MoveForward
                            )
                        }
                    }
                )) {

            // Called on every composition of the box, so the caller always receives the current
            // maximum width.
            setLabelWidth(this.maxWidth)

            renderer.calendar()
        }
    }
}

@Composable
internal fun AnimatedVisibilityScope.CalendarDecorContent(
    day: CalendarDay,
    scope: CalendarScope,
    actioner: (CalendarAction) -> Unit,
    setWidth: (Dp) -> Unit,
    calendar: @Composable (CalendarScope) -> Unit,
) {
    // The content object is rebuilt only when the scope, actioner, width setter or calendar lambda
    // changes.
    val content = remember(scope, actioner, setWidth, calendar) {
        AnimatedCalendarContent(scope, actioner, setWidth, calendar)
    }
    content(this, day)
}
