/*
 * Error handler with an empty body, so the failure is dropped silently.
 */
package com.zy.gamapp.family

internal suspend fun ignoreLoadPlazaTabError(it: Throwable) {}
