/* Stand-in for the framework's bean helper, which no registry serves: hands on to Spring's BeanUtils. */
package com.yqbsoft.laser.service.tool.util;

public class BeanUtils {
	/** copies the same-named properties of orig onto dest */
	public static void copyAllPropertys(Object dest, Object orig) {
		org.springframework.beans.BeanUtils.copyProperties(orig, dest);
	}
}
