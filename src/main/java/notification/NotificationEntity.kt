/*
 * Holds a notification setting's id, its name and whether it is enabled.
 */
package notification

data class NotificationEntity(
    val id: String,
    val name: String,
    val enable: Boolean
) {
    override fun toString(): String {
        return "NotificationEntity(id=$id, name=$name, enable=$enable)"
    }

    companion object
}
