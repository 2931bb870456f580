/*
 * Builds a HandleProvider from a given HandleSource through createHandleImpl.
 */
package app.coroutine.handle

import app.source.HandleSource

interface HandleFactory {
    fun createHandleImpl(source: HandleSource): HandleProvider
}
