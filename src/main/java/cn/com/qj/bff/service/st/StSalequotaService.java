/*
 * Keeps per-user goods quotas in st_salequota through the generic table methods of its parent, and
 * checks purchases against them. The user queries read rows of one state for one user and tenant,
 * newest first. checkSalequota takes the newest valid quota of each goods line and sums the valid
 * usage rows in st_salequota_userlist that share its tenant and code.
 */
package cn.com.qj.bff.service.st;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.st.GoodsDomain;
import cn.com.qj.bff.domain.st.SalequotaGoods;
import cn.com.qj.bff.domain.st.StSalequotaDomain;
import cn.com.qj.bff.domain.st.StSalequotaReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Service;

/**
 * 商品限额
 */
@Service
public class StSalequotaService extends StTableService<StSalequotaReDomain> {
	/**
	 * Row mapper for the user queries, which return the plain domain type rather than the Re type
	 * the parent maps to.
	 */
	private final RowMapper<StSalequotaDomain> userSalequotaMapper = new BeanPropertyRowMapper<StSalequotaDomain>(StSalequotaDomain.class);

	public StSalequotaService() {
		// salequotaNum is the number column, and the other names become filter columns; the parent
		// adds dataState to them.
		super("st_salequota", "salequotaId", StSalequotaReDomain.class, "salequotaNum", "salequotaCode", "goodsCode", "channelCode", "userCode", "userName", "tenantCode");
	}

	public HtmlJsonReBean saveSalequota(StSalequotaDomain stSalequotaDomain) {
		if (StringUtils.isBlank(stSalequotaDomain.getGoodsCode()) || StringUtils.isBlank(stSalequotaDomain.getSalequotaNum())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编码或限额数量为空");
		}
		if (StringUtils.isBlank(stSalequotaDomain.getSalequotaCode())) {
			// A missing code becomes a random UUID without dashes, so each quota saved without a
			// code gets its own.
			stSalequotaDomain.setSalequotaCode(UUID.randomUUID().toString().replace("-", ""));
		}
		return insert(stSalequotaDomain);
	}

	public StSalequotaReDomain getSalequota(Integer salequotaId) {
		return get(salequotaId);
	}

	public HtmlJsonReBean updateSalequota(StSalequotaDomain stSalequotaDomain) {
		return update(stSalequotaDomain);
	}

	public HtmlJsonReBean deleteSalequota(Integer salequotaId) {
		return delete("salequotaId=?", salequotaId);
	}

	public HtmlJsonReBean deleteSalequotaByCode(String tenantCode, String salequotaCode) {
		return delete("tenantCode=? and salequotaCode=?", tenantCode, salequotaCode);
	}

	public SupQueryResult<StSalequotaReDomain> querySalequotaPage(Map<String, Object> param) {
		return queryPage(param);
	}

	public HtmlJsonReBean updateSalequotaState(Integer salequotaId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		return updateState(salequotaId, dataState, oldDataState);
	}

	/** 登录用户有效的限额；未登录时 userCode 为空，查无记录 */
	public List<StSalequotaDomain> makeUserStSalequota(UserSession userSession, String channelCode, String tenantCode) {
		// A null goodsCode leaves out the goods filter, so quotas for every goods come back.
		return queryUserSalequota(null == userSession ? null : userSession.getUserPcode(), channelCode, tenantCode, 1, null);
	}

	/** 登录用户失效的限额 */
	public List<StSalequotaDomain> makeUserStSalequotaToInvalid(UserSession userSession, String channelCode, String tenantCode) {
		return queryUserSalequota(null == userSession ? null : userSession.getUserPcode(), channelCode, tenantCode, 0, null);
	}

	/** 用户的限额，新的在前；不分渠道的限额各渠道都有效 */
	private List<StSalequotaDomain> queryUserSalequota(String userCode, String channelCode, String tenantCode, Integer dataState, String goodsCode) {
		StringBuilder sql = new StringBuilder("select * from st_salequota where userCode=? and tenantCode=? and dataState=?");
		List<Object> args = new ArrayList<Object>(Arrays.asList(userCode, tenantCode, dataState));
		if (StringUtils.isNotBlank(channelCode)) {
			// A quota with a null or empty channelCode matches any channel. For c1, channels null,
			// '' and c1 pass and c2 does not; a blank channel adds no filter at all.
			sql.append(" and coalesce(channelCode,'') in ('',?)");
			args.add(channelCode);
		}
		if (null != goodsCode) {
			sql.append(" and goodsCode=?");
			args.add(goodsCode);
		}
		// Highest salequotaId comes first, and checkSalequota takes element 0 as the quota in
		// force.
		return jdbcTemplate.query(sql + " order by salequotaId desc", userSalequotaMapper, args.toArray());
	}

	/** 检查商品限额：已用加本次数量不超过限额数量 */
	public SalequotaGoods checkSalequota(SalequotaGoods salequotaGoods) {
		// With quotaflag false nothing is queried, and the goods lines keep the flags they came
		// with.
		if (!salequotaGoods.isQuotaflag()) {
			return salequotaGoods;
		}
		for (GoodsDomain goodsDomain : salequotaGoods.getGoodsDomainList()) {
			// memberBcode is matched as the userCode, and only valid quotas (dataState 1) of this
			// goods are read.
			List<StSalequotaDomain> list = queryUserSalequota(salequotaGoods.getMemberBcode(), salequotaGoods.getChannelCode(),
					salequotaGoods.getTenantCode(), 1, goodsDomain.getGoodsCode());
			goodsDomain.setQuotaflag(!list.isEmpty());
			// Every line starts as fitting; quotaflag only records whether a valid quota exists
			// for it.
			goodsDomain.setQuotaOkflag(true);
			if (!list.isEmpty()) {
				StSalequotaDomain stSalequotaDomain = list.get(0);
				// coalesce turns an empty set of usage rows into 0 instead of null, which the
				// addition below needs.
				BigDecimal used = jdbcTemplate.queryForObject("select coalesce(sum(goodsNum),0) from st_salequota_userlist where tenantCode=? and salequotaCode=? and dataState=?",
						BigDecimal.class, stSalequotaDomain.getTenantCode(), stSalequotaDomain.getSalequotaCode(), 1);
				// The line fits when used plus requested does not exceed the limit. With limit 5
				// and 3 used, 2 more gives 5 and fits, while 3 more gives 6 and does not.
				goodsDomain.setQuotaOkflag(used.add(goodsDomain.getGoodsNum()).compareTo(stSalequotaDomain.getSalequotaNum()) <= 0);
			}
		}
		return salequotaGoods;
	}
}
