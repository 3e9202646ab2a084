/*
 * Immutable section description: enabled and visible flags, title, description, item descriptors,
 * and an optional URL, links and footer.
 */
package app.layout

class SectionInfo(
    val enabled: Boolean,
    val visible: Boolean,
    val title: String,
    val description: String,
    val items: List<ItemDescriptor>,
    val url: String?,
    val links: List<SectionLink>?,
    val footer: String?,
) {

}
