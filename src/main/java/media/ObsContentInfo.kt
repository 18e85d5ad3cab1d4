package media

import android.content.Intent
import java.io.Serializable

/** Where shared content already lies in object storage: its object id and the storing service. */
data class ObsContentInfo(val oid: String, val serviceName: String) : Serializable {
    companion object {
        /** The info carried in the intent's extras, or null when the content is not in object storage. */
        @JvmStatic
        fun fromIntent(intent: Intent): ObsContentInfo? {
            val oid = intent.getStringExtra("obsOid") ?: return null
            val serviceName = intent.getStringExtra("obsServiceName") ?: return null
            return ObsContentInfo(oid, serviceName)
        }
    }
}
