package com.fenlatec.devtool.json;

import com.a.a.j;

public class JsonUtils { 
	/**
	 * Returns null when parsing throws; the exception is only printed, never rethrown.
	 */
	public static Object fromJson(Class clazz, String json) { 
		Class localClazz = clazz;
		Object obj = null;
		try {
			obj = new j().a(json, localClazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return obj;
    } 
	

}
