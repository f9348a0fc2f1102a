/*
 * Holds one Gson instance, created at class load and shared by all callers.
 */
package com.mirevex.tianmeiliveseller.helper;

import com.google.gson.Gson;

public class GsonHelper {

	private static Gson gson;

	static{
		gson = new Gson();
	}

	public static Gson getGson() {
		return gson;
	}
}
