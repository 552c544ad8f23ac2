/*
 * Contract for a startup step that receives the Application instance.
 */
package co.dorbetor.base.appinitializers

import android.app.Application

interface AppInitializer {
    fun init(application: Application)
}
