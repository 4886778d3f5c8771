/*
 * Generic JDBC access to one table whose column names equal the domain's property names. The
 * constructor fixes the table, key column, filter columns and written columns. insert and update
 * read bean properties by those names in the order the SQL lists them, and each change method
 * reports through result, which succeeds only when a row was touched. jdbcTemplate is
 * field-injected, so it is not yet set inside the constructor.
 */
package cn.com.qj.bff.service.st;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

/**
 * 表的增删改查，列名即属性名；dataState 1 有效，0 失效
 */
public abstract class StTableService<T> {
	@Autowired
	protected JdbcTemplate jdbcTemplate;
	private final String table;
	private final String id;
	private final RowMapper<T> rowMapper;
	/** 查询条件的列 */
	private final List<String> keys = new ArrayList<String>();
	/** 除主键外的列 */
	private final List<String> columns = new ArrayList<String>();

	protected StTableService(String table, String id, Class<T> reClass, String num, String... texts) {
		this.table = table;
		this.id = id;
		this.rowMapper = new BeanPropertyRowMapper<T>(reClass);
		// For st_salequota, columns becomes the six text names, then dataState, then salequotaNum:
		// eight in all.
		keys.addAll(Arrays.asList(texts));
		keys.add("dataState");
		columns.addAll(keys);
		columns.add(num);
	}

	protected T get(Integer idValue) {
		List<T> list = jdbcTemplate.query("select * from " + table + " where " + id + "=?", rowMapper, idValue);
		return list.isEmpty() ? null : list.get(0);
	}

	/** 新增，状态有效 */
	protected HtmlJsonReBean insert(Object domain) {
		BeanWrapper bean = new BeanWrapperImpl(domain);
		// This is set on the caller's own object before its values are read, so the insert always
		// stores 1.
		bean.setPropertyValue("dataState", 1);
		jdbcTemplate.update("insert into " + table + " (" + String.join(",", columns) + ") values ("
				+ String.join(",", Collections.nCopies(columns.size(), "?")) + ")", values(bean).toArray());
		return new HtmlJsonReBean();
	}

	/** 按主键与租户更新，为空的字段不变 */
	protected HtmlJsonReBean update(Object domain) {
		BeanWrapper bean = new BeanWrapperImpl(domain);
		// id=id changes nothing; it lets every column below start with a comma.
		StringBuilder sql = new StringBuilder("update " + table + " set " + id + "=" + id);
		for (String column : columns) {
			// coalesce(?,column) keeps the stored value for each null property, so update cannot
			// set a column to null.
			sql.append(",").append(column).append("=coalesce(?,").append(column).append(")");
		}
		List<Object> args = values(bean);
		args.add(bean.getPropertyValue(id));
		// These fill the two where placeholders; a domain without tenantCode matches no row and
		// gets the not-found error.
		args.add(bean.getPropertyValue("tenantCode"));
		return result(jdbcTemplate.update(sql + " where " + id + "=? and tenantCode=?", args.toArray()));
	}

	protected HtmlJsonReBean delete(String where, Object... args) {
		return result(jdbcTemplate.update("delete from " + table + " where " + where, args));
	}

	/** 只改原状态为 oldDataState 的记录 */
	protected HtmlJsonReBean updateState(Integer idValue, Integer dataState, Integer oldDataState) {
		// Binds the new state, the id, then the old state, so repeating the same call finds no row
		// still in the old state.
		return result(jdbcTemplate.update("update " + table + " set dataState=? where " + id + "=? and dataState=?", dataState, idValue, oldDataState));
	}

	/** 分页查询：fuzzy 时文本列（租户除外）模糊匹配，order 时新的在前 */
	protected SupQueryResult<T> queryPage(Map<String, Object> param) {
		StringBuilder where = new StringBuilder(" where 1=1");
		List<Object> args = new ArrayList<Object>();
		// Only the string true turns these on; a missing value becomes "null" through
		// String.valueOf.
		boolean fuzzy = "true".equals(String.valueOf(param.get("fuzzy")));
		for (String key : keys) {
			Object value = param.get(key);
			// Blank values add no filter, and params that are not filter columns, such as
			// salequotaNum, are ignored.
			if (StringUtils.isBlank(value)) {
				continue;
			}
			if (fuzzy && !"tenantCode".equals(key) && !"dataState".equals(key)) {
				where.append(" and ").append(key).append(" like ?");
				args.add("%" + value + "%");
			} else {
				where.append(" and ").append(key).append("=?");
				args.add(value);
			}
		}
		SupQueryResult<T> result = new SupQueryResult<T>();
		// The count runs before order and paging are appended, so total is all matches, not the
		// page size.
		result.setTotal(jdbcTemplate.queryForObject("select count(*) from " + table + where, Long.class, args.toArray()));
		if ("true".equals(String.valueOf(param.get("order")))) {
			where.append(" order by ").append(id).append(" desc");
		}
		Object page = param.get("page"), rows = param.get("rows");
		if (!StringUtils.isBlank(page) && !StringUtils.isBlank(rows)) {
			int size = Integer.parseInt(rows.toString());
			where.append(" limit ? offset ?");
			args.add(size);
			// page is 1-based: page 3 with rows 10 gives limit 10 offset 20. Without both values,
			// every match is returned.
			args.add((Integer.parseInt(page.toString()) - 1) * size);
		}
		result.setList(jdbcTemplate.query("select * from " + table + where, rowMapper, args.toArray()));
		return result;
	}

	private List<Object> values(BeanWrapper bean) {
		List<Object> values = new ArrayList<Object>();
		for (String column : columns) {
			values.add(bean.getPropertyValue(column));
		}
		return values;
	}

	private static HtmlJsonReBean result(int count) {
		return count > 0 ? new HtmlJsonReBean() : new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "记录不存在");
	}
}
