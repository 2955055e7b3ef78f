/*
 * Creates each module by its no-argument constructor in attachBaseContext, then forwards the app's
 * lifecycle calls to every module in list order. attachBaseContext must run first, since it fills
 * the list. initInBackground needs onCreate before it, because reading the lateinit application
 * earlier throws.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

/**
 * Runs the app's modules: the classes named by the manifest's meta-data whose value is
 * "AppModule", in manifest order.
 */
class LoadModuleProxy {
    private val modules = mutableListOf<AppModule>()
    private lateinit var application: Application

    fun attachBaseContext(context: Context) {
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        // Meta-data keys are taken as class names; a missing metaData bundle leaves the list
        // empty.
        metaData?.keySet()?.filter { metaData.getString(it) == "AppModule" }?.forEach {
            modules += Class.forName(it).getDeclaredConstructor().newInstance() as AppModule
        }
        modules.forEach { it.onAttach(context) }
    }

    fun onCreate(application: Application) {
        this.application = application
        modules.forEach { it.onCreate(application) }
    }

    fun initInBackground() {
        modules.forEach { it.onInit(application) }
    }

    /**
     * Startup tasks come only from modules that also implement AppStartup, flattened in module
     * order.
     */
    fun dependInitializers(): List<() -> String> =
        modules.filterIsInstance<AppStartup>().flatMap { it.startupTasks() }

    fun onTerminate(application: Application) {
        modules.forEach { it.onTerminate(application) }
    }
}
