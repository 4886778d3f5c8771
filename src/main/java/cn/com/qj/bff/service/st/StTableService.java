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

/**
 * 一张表的增删改查，列名即领域属性名；dataState 1 有效，0 失效
 */
public abstract class StTableService<T> {
	@Autowired
	protected JdbcTemplate jdbcTemplate;
	private final String table;
	private final String id;
	private final Class<T> reClass;
	/** 文本列，可按值或模糊查询 */
	private final List<String> texts;
	/** 除主键外的所有列 */
	private final List<String> columns = new ArrayList<String>();

	protected StTableService(String table, String id, Class<T> reClass, String num, String... texts) {
		this.table = table;
		this.id = id;
		this.reClass = reClass;
		this.texts = Arrays.asList(texts);
		columns.addAll(this.texts);
		columns.add(num);
		columns.add("dataState");
	}

	protected T get(Integer idValue) {
		List<T> list = jdbcTemplate.query("select * from " + table + " where " + id + "=?", new BeanPropertyRowMapper<T>(reClass), idValue);
		return list.isEmpty() ? null : list.get(0);
	}

	/** 新增，状态有效 */
	protected HtmlJsonReBean insert(Object domain) {
		BeanWrapper bean = new BeanWrapperImpl(domain);
		bean.setPropertyValue("dataState", 1);
		jdbcTemplate.update("insert into " + table + " (" + String.join(",", columns) + ") values ("
				+ String.join(",", Collections.nCopies(columns.size(), "?")) + ")", values(bean).toArray());
		return new HtmlJsonReBean();
	}

	/** 按主键与租户更新，为空的字段不变 */
	protected HtmlJsonReBean update(Object domain) {
		BeanWrapper bean = new BeanWrapperImpl(domain);
		StringBuilder sql = new StringBuilder("update " + table + " set " + id + "=" + id);
		for (String column : columns) {
			sql.append(",").append(column).append("=coalesce(?,").append(column).append(")");
		}
		List<Object> args = values(bean);
		args.add(bean.getPropertyValue(id));
		args.add(bean.getPropertyValue("tenantCode"));
		return result(jdbcTemplate.update(sql + " where " + id + "=? and tenantCode=?", args.toArray()));
	}

	protected HtmlJsonReBean delete(String where, Object... args) {
		return result(jdbcTemplate.update("delete from " + table + " where " + where, args));
	}

	/** 只改原状态为 oldDataState 的记录 */
	protected HtmlJsonReBean updateState(Integer idValue, Integer dataState, Integer oldDataState) {
		return result(jdbcTemplate.update("update " + table + " set dataState=? where " + id + "=? and dataState=?", dataState, idValue, oldDataState));
	}

	/**
	 * 分页查询：列名作键的参数为条件，fuzzy 为真时文本列（租户除外）模糊匹配，order 为真时新的在前，page（从1起）与 rows 分页
	 */
	protected SupQueryResult<T> queryPage(Map<String, Object> param) {
		StringBuilder where = new StringBuilder(" where 1=1");
		List<Object> args = new ArrayList<Object>();
		boolean fuzzy = "true".equals(String.valueOf(param.get("fuzzy")));
		List<String> keys = new ArrayList<String>(texts);
		keys.add("dataState");
		for (String key : keys) {
			Object value = param.get(key);
			if (StringUtils.isBlank(value)) {
				continue;
			}
			if (fuzzy && texts.contains(key) && !"tenantCode".equals(key)) {
				where.append(" and ").append(key).append(" like ?");
				args.add("%" + value + "%");
			} else {
				where.append(" and ").append(key).append("=?");
				args.add(value);
			}
		}
		SupQueryResult<T> result = new SupQueryResult<T>();
		result.setTotal(jdbcTemplate.queryForObject("select count(*) from " + table + where, Long.class, args.toArray()));
		if ("true".equals(String.valueOf(param.get("order")))) {
			where.append(" order by ").append(id).append(" desc");
		}
		if (StringUtils.isNotBlank((String) param.get("page")) && StringUtils.isNotBlank((String) param.get("rows"))) {
			int rows = Integer.parseInt((String) param.get("rows"));
			where.append(" limit ? offset ?");
			args.add(rows);
			args.add((Integer.parseInt((String) param.get("page")) - 1) * rows);
		}
		result.setList(jdbcTemplate.query("select * from " + table + where, new BeanPropertyRowMapper<T>(reClass), args.toArray()));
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
