/*
 * Supplies a content view, or null when none is available.
 */
package app.view

import android.view.View

interface ViewProvider {
    fun getContentView(): View?
}
