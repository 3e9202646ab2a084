/*
 * Holds a replaceable list of strings, empty unless given one.
 */
package util.collections

data class StringList(var values: List<String> = emptyList())
