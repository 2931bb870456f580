package app.view

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlinx.android.extensions.CacheImplementation

/**
 * Selects the implementation used for the `View` cache.
 * Defaults to [CacheImplementation.HASH_MAP].
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewCache(val cache: CacheImplementation = CacheImplementation.HASH_MAP)
