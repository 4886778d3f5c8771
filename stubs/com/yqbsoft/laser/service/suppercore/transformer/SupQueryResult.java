/* Stand-in for the framework's page result, which no registry serves. */
package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SupQueryResult<T> {
	/** the page's rows */
	private List<T> list;
	/** all matching rows */
	private long total;
}
