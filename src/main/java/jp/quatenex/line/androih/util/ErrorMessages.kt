package jp.quatenex.line.androih.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import jp.quatenex.line.androih.R

/**
 * The error messages the screens show, one per kind of failure.
 */
object ErrorMessages {
    enum class Type(val messageRes: Int) {
        Network(R.string.error_network),
        InvalidTargetUser(R.string.error_invalid_target_user),
        Server(R.string.error_server),
        RequestFailed(R.string.error_request_failed)
    }

    /**
     * Shows the message on the main thread, from whatever thread the failure is met on.
     */
    fun show(context: Context, type: Type) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, type.messageRes, Toast.LENGTH_SHORT).show()
        }
    }
}
