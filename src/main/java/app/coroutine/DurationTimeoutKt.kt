/*
 * Converts java.time.Duration to a Long millisecond count that cannot overflow, and wraps
 * coroutine and Flow APIs that take milliseconds so they accept a Duration. Every wrapper converts
 * through toMillisSafe, so a negative duration behaves like 0 and any positive sub-millisecond
 * duration behaves like 1 ms.
 */
package app.coroutine

import java.time.Duration
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 将 Duration 转换为毫秒数
 * 非正时长为 0，不足 1 毫秒按 1 毫秒计，超出 Long 范围时取 Long.MAX_VALUE
 */
fun Duration.toMillisSafe(): Long {
    if (this <= Duration.ZERO) return 0L
    // Exactly 1 ms also returns here. Longer durations fall through to toMillis, which truncates,
    // so 1.9 ms yields 1.
    if (this <= ChronoUnit.MILLIS.duration) return 1L
    // 9223372036854775 秒 807 毫秒即 Long.MAX_VALUE 毫秒
    return if (seconds >= 9223372036854775L && (seconds != 9223372036854775L || nano >= 807000000)) Long.MAX_VALUE
    else toMillis()
}

// 协程超时
suspend fun <T> withTimeoutDuration(duration: Duration, block: suspend CoroutineScope.() -> T): T =
    withTimeout(duration.toMillisSafe(), block)

/**
 * On timeout this returns null instead of throwing TimeoutCancellationException.
 */
suspend fun <T> withTimeoutOrNullDuration(duration: Duration, block: suspend CoroutineScope.() -> T): T? =
    withTimeoutOrNull(duration.toMillisSafe(), block)

// Flow 采样与防抖
@FlowPreview
fun <T> Flow<T>.sampleFlow(duration: Duration): Flow<T> =
    this.sample(duration.toMillisSafe())

/**
 * A zero period is rejected by sample, but debounce accepts 0 and lets every value through.
 */
@FlowPreview
fun <T> Flow<T>.debounceFlow(duration: Duration): Flow<T> =
    this.debounce(duration.toMillisSafe())

// 基础延迟
suspend fun delayFor(duration: Duration) =
    delay(duration.toMillisSafe())

// Select 表达式超时
fun <R> SelectBuilder<R>.onTimeoutDuration(duration: Duration, block: suspend () -> R) =
    onTimeout(duration.toMillisSafe(), block)
