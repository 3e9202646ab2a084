/*
 * Captures String[] as a type so Gson can deserialize string arrays.
 */
package com.brightcove.backer.bgs.offline.sdk.database;

import com.google.gson.reflect.TypeToken;

class StringArrayTypeToken extends TypeToken<String[]> {
	public StringArrayTypeToken() {
	}
}
