/*
 * Abstract application base that records start times and publishes itself and its base context in
 * companion statics during attachBaseContext. In onCreate it then runs the subclass's onPreInit
 * hook, registers an ActivityStack, hands the app to the module proxy and runs initialization.
 * Initialization starts module setup on a background coroutine, may download dynamic files on the
 * IO dispatcher, and runs the proxy's tasks one by one on the calling thread, logging each
 * duration. The app also serves as an app-wide ViewModelStoreOwner and builds a single Room
 * database on demand. Subclasses supply the chat API and may override the empty identity and
 * tracking hooks.
 */
package com.zy.gamlib.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDexApplication
import androidx.room.Room
import api.ActivityStack
import api.ChatApi
import api.ModuleProxy
import com.blankj.utilcode.util.LogUtils
import com.zy.gamlib.base.db.AppDatabase
import com.zy.gamlib.base.download.DynamicFile
import com.zy.gamlib.base.download.DynamicFilesInfo
import com.zy.gamlib.base.download.OkHttpDownloader
import com.zy.gamlib.base.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BaseApplication : MultiDexApplication(), ViewModelStoreOwner,
    HasDefaultViewModelProviderFactory {
    /**
     * Written only inside the synchronized getDatabaseInstance; reading it before that call throws
     * because it is lateinit.
     */
    @Volatile
    lateinit var db: AppDatabase
    private var viewModelFactory: ViewModelProvider.Factory? = null
    private var viewModelStoreInstance: ViewModelStore? = null
    private var isDownBeauty = false

    /**
     * MainScope runs on the main dispatcher by default, so each launch below picks its own
     * dispatcher; onTerminate cancels this scope.
     */
    private val coroutineScope by lazy(mode = LazyThreadSafetyMode.NONE) { MainScope() }

    private val loadModuleProxy by lazy(mode = LazyThreadSafetyMode.NONE) { ModuleProxy() }

    companion object {
        var startTime: Long = 0L

        @JvmStatic
        var elapsedRealtime: Long = 0L

        @SuppressLint("StaticFieldLeak")
        lateinit var application: BaseApplication

        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        /** The application context (the same object as [context]). */
        val appContext: Context get() = context
    }

    /**
     * Runs before onCreate, so the companion statics are set before any content provider or
     * onCreate code reads them; context is the base context passed in here.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        startTime = System.currentTimeMillis()
        elapsedRealtime = SystemClock.elapsedRealtime()
        context = base
        application = this
        loadModuleProxy.load(base)
    }

    @Suppress("VIRTUAL_MEMBER_HIDDEN") // android-all carries the SDK's hidden Context.getDeviceId/getUserId
    open fun getDeviceId(): String {
        return ""
    }

    open fun getDeviceIdValue(): String {
        return ""
    }

    open fun trackPoint(pointType: String) {

    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            if (viewModelFactory == null) {
                viewModelFactory =
                    ViewModelProvider.AndroidViewModelFactory.getInstance(this)
            }
            return viewModelFactory!!
        }

    /**
     * One store lives as long as the process, so ViewModels obtained with the application as owner
     * are shared app-wide and never cleared here.
     */
    override val viewModelStore: ViewModelStore
        get() {
            if (viewModelStoreInstance == null) {
                viewModelStoreInstance = ViewModelStore()
            }
            return viewModelStoreInstance!!
        }

    /**
     * initModules runs on Dispatchers.Default while the proxy's tasks run right away on this
     * thread, so the two can overlap and a task cannot rely on initModules having finished.
     */
    private fun initDepends() {
        coroutineScope.launch(Dispatchers.Default) {
            loadModuleProxy.initModules()
        }
        Log.d("fktestBeauty","isDownBeauty:"+isDownBeauty())
        // Read after onPreInit, so a subclass that calls setDownBeauty(true) there turns the
        // download on.
        if (isDownBeauty()){
            startDownloadBundles()
        }

        val start = System.currentTimeMillis()

        // 执行初始化任务，并记录每个任务的耗时
        loadModuleProxy.getTasks().forEach { task ->
            val taskStart = System.currentTimeMillis()
            // Each task returns a value that is used only as its label in the timing log.
            val name = task() // 执行初始化任务
            val cost = System.currentTimeMillis() - taskStart
            Log.d("BaseApplication", "initDepends: $name : $cost ms")
        }
        val cost = System.currentTimeMillis() - start
        Log.d("BaseApplication", "初始化完成 $cost ms")
    }

    open fun onPreInit() {}
    open fun createPlaceholder(): Any {
        return Any()
    }
    abstract fun createChatApi(): ChatApi

    /** The chat module's way into the app, made once from [createChatApi]. */
    val chatApi: ChatApi by lazy { createChatApi() }

    /** Whether the user is in a party room's voice chat. */
    val voiceChatManager: VoiceChatManager get() = VoiceChatManager

    open fun isDownBeauty(): Boolean {
        return isDownBeauty
    }

    open fun setDownBeauty(baseBeauty: Boolean) {
        isDownBeauty = baseBeauty
    }


    /**
     * Synchronized, so concurrent first callers build the database once; later calls return the
     * stored instance.
     */
    @Synchronized
    fun getDatabaseInstance(): AppDatabase {
        if (::db.isInitialized) {
            return db
        }

        val builder = Room.databaseBuilder(
            context, AppDatabase::class.java, "app_database"
        ).addMigrations(AppDatabase.firstMigration(), AppDatabase.secondMigration())
            .allowMainThreadQueries()

        db = builder.build()

        return db
    }

    // 启动下载流程
    private fun startDownloadBundles() {
        val downloader = OkHttpDownloader()
        val files = DynamicFilesInfo.getAllFiles()

        // 后台协程执行下载任务
        coroutineScope.launch(Dispatchers.IO) {
            // Files download one after another in a single coroutine; a failed file is logged and
            // the loop moves on to the next one.
            files.forEach { file ->
                val success = downloader.download(
                    file,
                    object : OkHttpDownloader.Callback {
                        override fun onProgress(
                            file: DynamicFile, progress: Int, currentSize: Long, totalSize: Long
                        ) {
                        }
                    })
                if (success) {
                    LogUtil.log("OkHttpDownloaderTag", "[${file.fileName}] 下载完成并通过MD5校验")
                } else {
                    LogUtil.log("OkHttpDownloaderTag", "[${file.fileName}] 下载失败或校验不通过")
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Called before anything else in onCreate, so subclass setup is done before modules and
        // initDepends run.
        onPreInit()

        registerActivityLifecycleCallbacks(ActivityStack())

        loadModuleProxy.onCreate(this)
        initDepends()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        LogUtils.e("页面发生-应用内存不足")
    }

    override fun onTerminate() {
        super.onTerminate()
        loadModuleProxy.onTerminate(this)
        // Cancelling stops pending downloads and module setup; Android calls onTerminate only in
        // emulated processes.
        coroutineScope.cancel()
    }

    @Suppress("VIRTUAL_MEMBER_HIDDEN")
    open fun getUserId(): String {
        return ""
    }

    open fun getChannelId(): String {
        return ""
    }

}
