/*
 * Ignores its Unit argument and returns the Boolean argument unchanged.
 */
package com.zennoren.ui.main.topic_landing

class FollowStatusFunction: suspend (Unit, Boolean) -> Boolean {
	override suspend fun invoke(p1: Unit, p2: Boolean): Boolean {
		return p2
	}

}
