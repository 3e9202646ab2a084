package mcmessage

import com.urbanairship.messagecenter.Message

/**
 * An inbox message as the message centre lists it: the Airship message, whether the list is in
 * edit mode, whether the message is ticked, and the kind of link it opens (set when it is clicked:
 * 1 lifestyle, 2 luxury, else the main site).
 */
data class McMessage(
    val message: Message,
    var editMode: Boolean,
) {
    var type: Int = 0

    var isSelected: Boolean = false

    /** The rows read the message and the edit mode under these names. */
    val content: Message
        get() = message

    val isEditMode: Boolean
        get() = editMode

    val isSelectionMode: Boolean
        get() = editMode

    /** The link the message's extras carry. */
    val url: String?
        get() = message.extrasMap[KEY_URL]

    val deeplink: String?
        get() = url

    val deeplinkType: Int
        get() = type

    companion object {
        private const val KEY_URL = "url"
    }
}
