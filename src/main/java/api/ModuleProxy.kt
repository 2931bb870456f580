package api

import android.app.Application
import android.content.Context

/**
 * The hook through which BaseApplication starts the app's modules. This app registers no module
 * of its own, so there is no module work and no init task to run.
 */
class ModuleProxy {
    private lateinit var context: Context

    fun load(base: Context) {
        context = base
    }

    fun initModules() {}

    /** Init tasks; each returns its name for the timing log. */
    fun getTasks(): List<() -> String> = emptyList()

    fun onCreate(application: Application) {}

    fun onTerminate(application: Application) {}
}
