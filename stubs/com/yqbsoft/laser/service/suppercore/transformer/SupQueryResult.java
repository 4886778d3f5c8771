/* Stand-in for the framework's page result, which no registry serves. */
package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.List;

public class SupQueryResult<T> {
	/** the page's rows */
	private List<T> list;
	/** all matching rows */
	private long total;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}
}
