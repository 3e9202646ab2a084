// Stand-in for Ktorfit (de.jensklingenberg.ktorfit:ktorfit-annotations), which no registry serves here.
package de.jensklingenberg.ktorfit.http

@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class QueryMap(val encoded: Boolean = false)
