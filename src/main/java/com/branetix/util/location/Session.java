/*
 * Process-wide static map shared by the location classes; LocationService writes the latest fix
 * under "location". Only put synchronizes on the class.
 */
package com.branetix.util.location;

import java.util.HashMap;
import java.util.Map;

public class Session {
	public static Map cache = new HashMap();

	public static Object get(String key){
		return cache.get(key);
	}
	
	public static void clear(){
		cache.clear();
	}
	synchronized public static void put(String key,Object obj){
		cache.put(key, obj);
	}
	private static void remove(String key){
		cache.remove(key);
	}
}
