package co.dorbetor.base.resources

import android.content.Context
import android.content.res.Resources
import androidx.annotation.RawRes
import androidx.annotation.StringRes

/**
 * Reads strings and raw files from the app's resources without holding a view or activity.
 */
class ResourceHelper(context: Context) {

    private val context: Context = context.applicationContext ?: context

    /**
     * [default] is returned when the string id does not resolve.
     */
    fun getString(@StringRes id: Int, vararg args: Any?, default: String = ""): String = try {
        if (args.isEmpty()) context.getString(id) else context.getString(id, *args)
    } catch (e: Resources.NotFoundException) {
        default
    }

    fun getRawResource(@RawRes id: Int): String =
        context.resources.openRawResource(id).bufferedReader().use { it.readText() }
}
