/*
 * Collects analytics events in memory, writes them to a local database in batches, and uploads
 * what the database holds whenever a network is present. Callers build a PointEvent through
 * trackPoint, trackEvent or their report* aliases. applyParams moves known keys onto typed fields
 * and the rest into extra, and recordPoint queues the event. After startTask, one scheduler thread
 * runs insertTask and reportTask on fixed delays. reportPoints sends stored events in chunks, and
 * failed chunks return through insertFailEvents. The isInserting flag, claimed via tryStartInsert,
 * stops a second batch insert from starting, whether from the timer or a full queue, while one is
 * in flight.
 */
package com.zy.gamapp.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.ArrayMap
import com.blankj.utilcode.util.ActivityUtils
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.chat.conversation.SearchActivity
import com.zy.gamapp.ui.home.HomeActivity
import com.zy.gamapp.ui.home.editprofile.NewEditProfileActivity
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.db.dao.PointEvent
import com.zy.gamlib.base.ktx.launchCoroutine
import com.zy.gamlib.base.utils.LogUtil
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job

object PointReporter {

    private const val TAG = "PointReporter"

    // 事件参数 key
    const val DURATION = "duration" // 时长
    const val KEY_TO_USER_ID = "toUserId" // 对方id
    const val KEY_SOURCE = "source" // 来源
    const val KEY_EVENT_NAME = "eventName" // 事件名称
    const val KEY_RESULT = "result" // 结果
    const val KEY_RESULT_DETAIL = "result_detail" // 结果详情
    const val KEY_NUM = "num" // 数量
    const val KEY_LIVE_ID = "liveId" // 直播间id
    const val KEY_ANCHOR_ID = "anchorId" // 主播id
    const val KEY_FAMILY_ID = "familyId" // 家族id
    const val KEY_ACTIVITY_ID = "activityId" // 活动id
    const val KEY_ACTIVITY_NAME = "activityName" // 活动名称

    /**
     * Each failed upload adds one to retryCount in insertFailEvents, and an event that reaches 2
     * is dropped rather than stored again. An event whose count starts at 0 is therefore re-stored
     * after its first failure and lost after its second.
     */
    const val MAX_RETRY_COUNT = 2
    /**
     * Seconds between the end of one scheduled run and the start of the next, used by both timed
     * tasks.
     */
    private const val defaultDelay = 10L

    /**
     * Holds up to 100 events waiting for the next timed insert. offer fails once it is full, which
     * triggers the immediate flush in recordPoint.
     */
    private val queue = LinkedBlockingQueue<PointEvent>(100)
    /**
     * Takes up to 50 events that arrive while the main queue is full and an insert already holds
     * the slot. Both insert paths drain it together with queue.
     */
    private val tempQueue = LinkedBlockingQueue<PointEvent>(50)

    /**
     * Set under the lock in tryStartInsert but cleared without it from coroutines and callers'
     * threads, so it is volatile for all of them to see each other's writes.
     */
    @Volatile
    private var isInserting = false

    private var insertJob: Job? = null
    private var reportJob: Job? = null
    private var insertFailJob: Job? = null

    /**
     * Claims the insert slot atomically: it returns true and sets the flag only when no insert
     * holds it. The winner must clear isInserting on every exit path, or no insert ever starts
     * again.
     */
    private fun tryStartInsert(): Boolean = synchronized(this) {
        if (isInserting) {
            false
        } else {
            isInserting = true
            true
        }
    }

    init {
        LogUtil.i(TAG, "init PointReporter")
    }

    /**
     * Timer path: drains both queues into one list and hands it to a coroutine. If the slot is
     * taken the run does nothing, and events wait for the next tick or the full-queue path.
     */
    private fun insertTask() {
        if (!tryStartInsert()) return
        val batchList = mutableListOf<PointEvent>()
        queue.drainTo(batchList)
        tempQueue.drainTo(batchList)
        // Nothing to write, so the slot claimed above is released here before returning.
        if (batchList.isEmpty()) {
            LogUtil.i(TAG, "insertTask queue is empty")
            isInserting = false
            return
        }
        insertJob?.cancel()
        insertJob = launchCoroutine {
            try {
                insertToDatabase(batchList)
                LogUtil.i(TAG, "insertBatchToDatabase task:${batchList.size}")
            } finally {
                isInserting = false
            }
        }
    }

    /**
     * When offline the whole run is skipped and stored events wait for a later tick. Otherwise
     * every stored event is loaded and sent.
     */
    private fun reportTask() {
        val isNetworkAvailable =
            isNetworkAvailable(BaseApplication.context)
        if (!isNetworkAvailable) {
            LogUtil.w(TAG, "no net")
            return
        }
        // Only one report job is kept; a previous one still running is cancelled before the new
        // load starts.
        reportJob?.cancel()
        reportJob = launchCoroutine {
            val eventList = loadFromDatabase()
            if (eventList.isNotEmpty()) {
                reportPoints(eventList)
            } else {
                LogUtil.i(TAG, "reportTask database is empty")
            }
        }
    }

    /**
     * shutdownNow stops both timed tasks. The scheduler stays non-null but shut down, which
     * startTask checks before building a new one; queued events stay in memory meanwhile.
     */
    fun stopTask() {
        LogUtil.i(TAG, "stopTask")
        scheduler?.shutdownNow()
    }

    /**
     * Receives a batch whose upload failed, from ReportPointsCallback or from the catch in
     * reportPoints, and changes retryCount on the passed events themselves. Example: counts 0, 1,
     * 0 become 1, 2, 1; the event at 2 is logged and dropped, and the other two are written back
     * to the database for a later report.
     */
    fun insertFailEvents(eventList: List<PointEvent>) {
        if (eventList.isEmpty()) return
        LogUtil.i(TAG, "insertFailEvents")
        eventList.forEach {
            it.retryCount += 1
        }
        val failRetryList = eventList.filter {
            it.retryCount >= MAX_RETRY_COUNT
        }
        if (failRetryList.isNotEmpty()) {
            LogUtil.w(TAG, "retry 2 times size:${failRetryList.size} first: ${failRetryList.firstOrNull()}")
        }
        val retryList = eventList.filter {
            it.retryCount < MAX_RETRY_COUNT
        }
        if (retryList.isNotEmpty()) {
            // Written straight to the database rather than queued, without claiming the
            // isInserting slot. insertFailJob is replaced without cancelling an earlier job.
            insertFailJob = launchCoroutine {
                insertToDatabase(retryList)
                LogUtil.i(TAG, "insertBatchToDatabase retry:${retryList.size}")
            }
        }
    }

    /**
     * While the scheduler runs, a second call only logs. With a single thread, the two timed tasks
     * never run at the same time as each other.
     */
    fun startTask() {
        LogUtil.i(TAG, "startTask")
        if (scheduler == null || scheduler?.isShutdown == true) {
            scheduler = Executors.newScheduledThreadPool(1)
            // The insert task first runs after 5 seconds, then 10 seconds after each run ends, so
            // a slow run delays the next rather than piling up.
            scheduler?.scheduleWithFixedDelay(
                insertRunnable,
                5,
                defaultDelay,
                TimeUnit.SECONDS
            )
            // The report task first runs after 10 seconds, giving the first insert a 5-second head
            // start.
            scheduler?.scheduleWithFixedDelay(
                reportRunnable,
                10,
                defaultDelay,
                TimeUnit.SECONDS
            )
        }
    }

    /**
     * Null until the first startTask, and replaced only when absent or shut down.
     */
    private var scheduler: ScheduledExecutorService? = null
    private val insertRunnable = Runnable {
        insertTask()
    }
    private val reportRunnable = Runnable {
        reportTask()
    }

    /**
     * On API 23 and up it checks whether the active network advertises internet capability; below
     * that it falls back to the deprecated connected flag. With no active network it returns
     * false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork ?: return false
            val capabilities = cm.getNetworkCapabilities(network) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            @Suppress("DEPRECATION")
            val networkInfo = cm.activeNetworkInfo
            return networkInfo?.isConnected == true
        }
    }

    /**
     * Empty lists return early and never reach the DAO.
     */
    private suspend fun insertToDatabase(eventList: List<PointEvent>) {
        if (eventList.isEmpty()) return
        BaseApplication.application.getDatabaseInstance().pointEventDao().insertAll(eventList)
    }

    private suspend fun loadFromDatabase(): List<PointEvent> {
        return BaseApplication.application.getDatabaseInstance().pointEventDao().queryAll()
    }

    /**
     * Splits the list into chunks of batchSize and issues one request per chunk, each with its own
     * callback; for example 450 events give chunks of 200, 200 and 50. Only an exception thrown by
     * ApiClient.request itself is caught here. Later failures arrive through
     * ReportPointsCallback.onFailure, and both paths end in insertFailEvents.
     */
    private fun reportPoints(eventList: List<PointEvent>, batchSize: Int = 200) {
        val batches = eventList.chunked(batchSize)
        for (batch in batches) {
            try {
                ApiClient.request(
                    "PointReporter",
                    21,
                    "requestList",
                    batch,
                    BaseResponse::class.java,
                    ReportPointsCallback(batch)
                )
            } catch (e: Exception) {
                LogUtil.w(TAG, "reportPoints Exception:$e")
                insertFailEvents(batch)
            }
        }
    }

    /**
     * Sends one event inside the shared extraParams map under requestParam, so that key holds
     * whichever event was sent last. An exception is only logged, and the event is not re-stored.
     */
    private fun reportPoint(event: PointEvent) {
        try {
            val extraParamsMap = getExtraParamsMap()
            extraParamsMap["requestParam"] = event
            ApiClient.request(
                "PointReporter",
                20,
                "",
                extraParamsMap,
                BaseResponse::class.java,
                ReportPointCallback(event)
            )
        } catch (e: Exception) {
            LogUtil.w(TAG, "reportPoint Exception:$event $e")
        }
    }

    // 先放入队列，由定时任务批量写入数据库；队列满时立即写入
    private fun recordPoint(event: PointEvent) {
        LogUtil.i(TAG, "recordPoint: $event")
        // offer returns false instead of blocking once 100 events are queued.
        if (!queue.offer(event)) {
            LogUtil.w(TAG, "queue is full")
            // Full-queue path: if the slot is free, this thread drains both queues, adds the
            // rejected event, and writes them all at once.
            if (tryStartInsert()) {
                val batchList = mutableListOf<PointEvent>()
                queue.drainTo(batchList)
                tempQueue.drainTo(batchList)
                batchList.add(event)
                if (batchList.isEmpty()) {
                    isInserting = false
                    return
                }
                insertJob?.cancel()
                insertJob = launchCoroutine {
                    try {
                        insertToDatabase(batchList)
                        LogUtil.i(TAG, "insertBatchToDatabase full:${batchList.size}")
                    } finally {
                        isInserting = false
                    }
                }
            } else {
                // An insert already holds the slot, so the event waits here for the next drain. If
                // tempQueue is full too, the event is only logged and goes no further.
                if (!tempQueue.offer(event)) {
                    LogUtil.w(TAG, "tempList is full")
                }
            }
        }
    }

    /**
     * Builds a fresh event with just its type, copies params onto it when given, and queues it.
     */
    fun trackEvent(eventType: String, params: Map<String, Any>? = null) {
        val event = PointEvent(eventType = eventType)
        if (params != null) {
            applyParams(params, event)
        }
        recordPoint(event)
    }

    /**
     * Same steps as trackEvent; the report* functions below reach recording through one or the
     * other.
     */
    fun trackPoint(eventType: String, params: Map<String, Any>? = null) {
        val event = PointEvent(eventType = eventType)
        if (params != null) {
            applyParams(params, event)
        }
        recordPoint(event)
    }

    fun trackPointOnly(eventType: String) {
        trackPoint(eventType, null)
    }

    fun trackPointOnlyEvent(eventType: String) {
        trackEvent(eventType, null)
    }

    /** The names the tab pages report by: a tap, a page or part shown, an event of the page's top area. */
    @JvmOverloads
    fun reportClick(appReportClick: String, params: Map<String, Any>? = null) = trackPoint(appReportClick, params)

    @JvmOverloads
    fun reportShow(appReportShow: String, params: Map<String, Any>? = null) = trackPoint(appReportShow, params)

    fun reportPage(page: String) = trackPointOnly(page)

    fun report(eventType: String) = trackPointOnly(eventType)

    fun reportWithParams(eventType: String, params: Map<String, Any>) = trackPoint(eventType, params)

    fun reportClickEvent(eventType: String) = trackPointOnlyEvent(eventType)

    fun reportShowEvent(eventType: String) = trackPointOnlyEvent(eventType)

    /** This reporter under the names its callers reach it by. */
    @JvmField
    val Companion = this

    @JvmField
    val ReportPointCallback = this

    @JvmField
    val instance = this

    /**
     * Moves each known key onto its typed field, converting where it can, and puts any other key
     * into a new extra map. A known key with an unsupported type or an unparseable string sets
     * nothing and is not copied to extra. Example: {num: "3", liveId: "x", page: "home"} sets num
     * to 3, leaves liveId unset, and makes extra {page=home}.
     */
    private fun applyParams(params: Map<String, Any>, event: PointEvent) {
        val extra = ArrayMap<String, Any>()
        for ((key, value) in params) {
            when (key) {
                // Takes only a Long or a numeric string; a boxed Int is not a Long here, so an Int
                // duration is ignored.
                DURATION -> {
                    when (value) {
                        is Long -> event.duration = value
                        is String -> value.toLongOrNull()?.let { event.duration = it }
                    }
                }

                // Int fields accept an Int or a string that parses as one; a Long value is
                // ignored.
                KEY_TO_USER_ID -> {
                    val v = when (value) {
                        is Int -> value
                        is String -> value.toIntOrNull()
                        else -> null
                    }
                    if (v != null) {
                        event.toUserId = v
                    }
                }

                // String fields take a String as is and an Int or Long in decimal form; other
                // types set nothing.
                KEY_SOURCE -> {
                    val v = when (value) {
                        is String -> value
                        is Int, is Long -> value.toString()
                        else -> null
                    }
                    if (v != null) {
                        event.source = v
                    }
                }

                KEY_EVENT_NAME -> {
                    val v = when (value) {
                        is String -> value
                        is Int, is Long -> value.toString()
                        else -> null
                    }
                    if (v != null) {
                        event.eventName = v
                    }
                }

                KEY_RESULT -> {
                    val v = when (value) {
                        is String -> value
                        is Int, is Long -> value.toString()
                        else -> null
                    }
                    if (v != null) {
                        event.result = v
                    }
                }

                KEY_RESULT_DETAIL -> {
                    val v = when (value) {
                        is String -> value
                        is Int, is Long -> value.toString()
                        else -> null
                    }
                    if (v != null) {
                        event.result_detail = v
                    }
                }

                KEY_NUM -> {
                    val v = when (value) {
                        is Int -> value
                        is String -> value.toIntOrNull()
                        else -> null
                    }
                    if (v != null) {
                        event.num = v
                    }
                }

                KEY_LIVE_ID -> {
                    val v = when (value) {
                        is Int -> value
                        is String -> value.toIntOrNull()
                        else -> null
                    }
                    if (v != null) {
                        event.liveId = v
                    }
                }

                KEY_ANCHOR_ID -> {
                    val v = when (value) {
                        is Int -> value
                        is String -> value.toIntOrNull()
                        else -> null
                    }
                    if (v != null) {
                        event.anchorId = v
                    }
                }

                KEY_FAMILY_ID -> {
                    val v = when (value) {
                        is Int -> value
                        is String -> value.toIntOrNull()
                        else -> null
                    }
                    if (v != null) {
                        event.familyId = v
                    }
                }

                KEY_ACTIVITY_ID -> {
                    val v = when (value) {
                        is String -> value
                        is Int, is Long -> value.toString()
                        else -> null
                    }
                    if (v != null) {
                        event.activityId = v
                    }
                }

                KEY_ACTIVITY_NAME -> {
                    val v = when (value) {
                        is String -> value
                        is Int, is Long -> value.toString()
                        else -> null
                    }
                    if (v != null) {
                        event.activityName = v
                    }
                }


                else -> {
                    extra[key] = value
                }
            }
        }
        // Assigned even when empty, replacing whatever extra the event held before.
        event.extra = extra
    }

    /**
     * One map handed to every getExtraParamsMap caller, so entries one caller adds stay for the
     * next.
     */
    private val extraParams = ArrayMap<String, Any>()
    fun getExtraParamsMap(): ArrayMap<String, Any> = extraParams
    var lastLog: String = ""

    // 通过反射获取事件实例中非默认值的属性字段并打印
    fun logNonDefaultFields(tag: String, prefix: String, event: Any) {
        // Only fields declared on the runtime class itself are read; inherited fields are not
        // listed.
        val fields = event::class.java.declaredFields
        // A field counts as set when it is a non-empty string or map, a non-zero Int or Long, or
        // any other non-null value, so a Boolean false is still printed.
        val nonDefaultFields = fields.filter {
            it.isAccessible = true
            val value = it.get(event)
            when (value) {
                is String -> value.isNotEmpty()
                is Int -> value != 0
                is Long -> value != 0L
                is Map<*, *> -> value.isNotEmpty()
                null -> false
                else -> true
            }
        }
        LogUtil.i(
            tag,
            "$prefix: ${nonDefaultFields.joinToString {
                it.isAccessible = true
                "${it.name}=${it.get(event)}"
            }}"
        )
    }

    /**
     * Maps the top activity to a page name. HomeActivity supplies its own source, and any other
     * activity, or none, yields an empty string.
     */
    fun getPageSource():String{
        return when(ActivityUtils.getTopActivity()){
            is SearchActivity -> {
                "searchuserpage"
            }
            is HomeActivity -> {
                (ActivityUtils.getTopActivity() as HomeActivity).source
            }
            is NewEditProfileActivity -> {
                "editpage"
            }
            else -> {
                ""
            }
        }

    }
}
