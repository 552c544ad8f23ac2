/*
 * Checks that the camera preview layout inflates in a plain AppCompatActivity using the app theme.
 * It also checks that the binding exposes the image and confirm views and has a ConstraintLayout
 * root.
 */
package co.dorbetor.camera.databinding

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import co.dorbetor.dorbetor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThemeInflationTest {

    @Test
    fun appCompatActivityWithTheAppThemeInflatesTheCameraPreviewLayout() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before create(), because the activity's theme has to be in place before
        // its views are inflated.
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.create().get()

        val binding = CameraResultPreviewBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)

        assertNotNull(binding.image)
        assertEquals(co.dorbetor.camera.R.id.confirm, binding.confirm.id)
        assertEquals("androidx.constraintlayout.widget.ConstraintLayout", binding.root.javaClass.name)
    }
}
