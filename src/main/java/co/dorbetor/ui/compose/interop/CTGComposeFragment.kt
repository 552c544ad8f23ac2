package co.dorbetor.ui.compose.interop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.children
import co.dorbetor.dorbetor.arch.fragment.CTGBaseFragment
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.android.material.composethemeadapter.MdcTheme

/**
 * A fragment whose content is [Render], drawn in a ComposeView with the MDC theme and window
 * insets. With a [layoutResId] the layout is inflated and its first ComposeView hosts [Render].
 */
abstract class CTGComposeFragment : CTGBaseFragment() {

    override val layoutResId: Int = 0

    /**
     * Whether the insets are consumed here, so views outside this fragment don't apply them too.
     */
    open var consumeInsets: Boolean = false

    @Composable
    abstract fun Render()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = if (layoutResId != 0) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            ComposeView(requireContext())
        }
        root.findComposeView()?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    ProvideWindowInsets(consumeWindowInsets = consumeInsets) {
                        Render()
                    }
                }
            }
        }
        return root
    }

    private fun View.findComposeView(): ComposeView? = when (this) {
        is ComposeView -> this
        is ViewGroup -> children.firstNotNullOfOrNull { it.findComposeView() }
        else -> null
    }
}
