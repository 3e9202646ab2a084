package strings

import java.util.Locale

/** The text as a label in [locale]: its first letter in title case (a facet value such as "article" reads "Article"). */
fun String.applyLocale(locale: Locale): String = replaceFirstChar { it.titlecase(locale) }
