/*
 * Known project names, with CNA carrying the string value cna.
 */
package sg.valnedor.domain.model

enum class ProjectName(val value: String) { CNA("cna") }
