package unnamed

import android.app.Application
import android.content.Context

/**
 * A part of the app that LoadModuleProxy runs with the Application's life.
 */
interface AppModule {
    fun onAttach(baseContext: Context)

    fun onCreate(application: Application)

    fun onInit(application: Application)

    fun onForegroundChanged(isForeground: Boolean)

    fun onLowMemory()

    fun onTerminate(application: Application) {}
}
