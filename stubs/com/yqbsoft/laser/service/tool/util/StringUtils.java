/* Stand-in for the framework's string helper, which no registry serves. */
package com.yqbsoft.laser.service.tool.util;

public class StringUtils {
	/** null, or only white space once made a string (ids come as Integer too) */
	public static boolean isBlank(Object obj) {
		return null == obj || obj.toString().trim().isEmpty();
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}
}
