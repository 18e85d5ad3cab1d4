package selectchat.operation

import com.linecorp.line.share.common.model.ChooseSourceService

/**
 * What the select-chat screen shows: whether sharing to other apps is offered, and the chooser's
 * title, the shared text and the service that asked for the chooser when there are any.
 */
data class SelectChatActivityData(
    val isOtherShareAvailable: Boolean,
    val title: String? = null,
    val text: String? = null,
    val chooseSourceService: ChooseSourceService? = null,
)
