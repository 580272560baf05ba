/*
 * Parses JSON into an instance of the given class with Gson, printing the stack trace and
 * returning null on any exception.
 */
package com.fenlatec.devtool.json;

import com.google.gson.Gson;

public class JsonUtils { 
	public static Object fromJson(Class clazz, String json) { 
		Object obj = null;
		try {
			obj = new Gson().fromJson(json, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return obj;
    } 
	

}
