package userinfo

/**
 * One followed item of the user info. type: 1 topic, 2 author, 3 video programme, 4 audio programme.
 */
data class Subscription(
    val uuid: String?,
    val id: String?,
    val name: String?,
    val type: Int,
    var isDeleted: Boolean?,
    val createdDate: String?,
    val modifiedDate: String?
) {
    companion object {
        /** Rows match by uuid; a row whose fields changed is redrawn. */
        val diffCallback = object : androidx.recyclerview.widget.DiffUtil.ItemCallback<Subscription>() {
            override fun areItemsTheSame(oldItem: Subscription, newItem: Subscription) = oldItem.uuid == newItem.uuid
            override fun areContentsTheSame(oldItem: Subscription, newItem: Subscription) = oldItem == newItem
        }
    }
}
