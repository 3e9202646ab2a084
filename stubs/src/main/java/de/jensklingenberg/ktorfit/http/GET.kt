// Stand-in for Ktorfit (de.jensklingenberg.ktorfit:ktorfit-annotations), which no registry serves here.
package de.jensklingenberg.ktorfit.http

@Target(AnnotationTarget.FUNCTION)
annotation class GET(val value: String = "")
