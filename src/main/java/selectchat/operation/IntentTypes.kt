package selectchat.operation

import android.content.Intent

/** Whether the intent carries exactly the app's own share [type], unlike the MIME prefix checks. */
fun hasType(intent: Intent, type: String): Boolean = intent.type == type
