package follower

import android.content.Context
import backend.BackendServer
import component.ComponentProvider

object FollowerUtils {
    /**
     * Whether the user has the VOOM follower role, as the server answers it.
     */
    fun isFollower(context: Context): Boolean = ComponentProvider.get(context, BackendServer.KEY).events.follower
}
