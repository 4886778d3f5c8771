/*
 * Keeps usage rows in st_salequota_userlist, each one an amount used against a quota code, through
 * the generic table methods of its parent. checkSalequota in StSalequotaService sums only rows
 * with dataState 1, so setting a row to 0 gives its amount back to the quota.
 */
package cn.com.qj.bff.service.st;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.st.StSalequotaUserlistDomain;
import cn.com.qj.bff.domain.st.StSalequotaUserlistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 商品配额用户使用明细
 */
@Service
public class StSalequotaUserlistService extends StTableService<StSalequotaUserlistReDomain> {
	public StSalequotaUserlistService() {
		// goodsNum is the number column; salequotaCode, tenantCode and the parent's dataState are
		// the filter columns.
		super("st_salequota_userlist", "salequotaUserlistId", StSalequotaUserlistReDomain.class, "goodsNum", "salequotaCode", "tenantCode");
	}

	public HtmlJsonReBean saveSalequotaUserlist(StSalequotaUserlistDomain stSalequotaUserlistDomain) {
		// Without a quota code or an amount nothing is inserted, and an error bean is returned.
		if (StringUtils.isBlank(stSalequotaUserlistDomain.getSalequotaCode()) || StringUtils.isBlank(stSalequotaUserlistDomain.getGoodsNum())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "限额编码或使用数量为空");
		}
		return insert(stSalequotaUserlistDomain);
	}

	public StSalequotaUserlistReDomain getSalequotaUserlist(Integer salequotaUserlistId) {
		return get(salequotaUserlistId);
	}

	public HtmlJsonReBean updateSalequotaUserlist(StSalequotaUserlistDomain stSalequotaUserlistDomain) {
		return update(stSalequotaUserlistDomain);
	}

	public HtmlJsonReBean deleteSalequotaUserlist(Integer salequotaUserlistId) {
		// An id that matches no row touches nothing and gives the not-found error.
		return delete("salequotaUserlistId=?", salequotaUserlistId);
	}

	public SupQueryResult<StSalequotaUserlistReDomain> querySalequotaUserlistPage(Map<String, Object> param) {
		return queryPage(param);
	}

	public HtmlJsonReBean updateSalequotaUserlistState(Integer salequotaUserlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		return updateState(salequotaUserlistId, dataState, oldDataState);
	}
}
