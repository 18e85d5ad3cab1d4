package app.welrevik.continuation

import android.content.Context
import jp.quatenex.line.androih.util.ErrorMessages

/**
 * What the long-click actions show: a loading indicator while a change is made, and its error.
 */
class OALongClickView(private val context: Context) {
    @Volatile
    var isLoading = false
        private set

    fun showLoading() {
        isLoading = true
    }

    fun hideLoading() {
        isLoading = false
    }

    fun showError(type: ErrorMessages.Type) {
        ErrorMessages.show(context, type)
    }
}
