/*
 * Sets the JVM class name and defines the deleted status string.
 */
@file:JvmName("AuthResultKt")

package com.zennoren.model

const val DELETED = "deleted"
