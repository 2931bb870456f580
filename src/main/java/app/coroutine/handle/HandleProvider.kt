/*
 * Extends nononNNN_2 and returns a HandleSource through getHandle.
 */
package app.coroutine.handle

import app.source.HandleSource
import kotlin.reflect.jvm.internal.impl.descriptors.nononNNN_2

interface HandleProvider : nononNNN_2 {
    fun getHandle(): HandleSource
}
