/*
 * Exposes web endpoints to save, read, update, delete, page through and change the state of
 * per-user usage records of goods quotas, each delegating to StSalequotaUserlistService. Save and
 * update stamp the request's tenant onto the record before delegating, while the id-based calls
 * pass the id straight through after a blank check.
 */
package cn.com.qj.bff.controller.st;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.st.StSalequotaUserlistDomain;
import cn.com.qj.bff.domain.st.StSalequotaUserlistReDomain;
import cn.com.qj.bff.service.st.StSalequotaUserlistService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/st/stSalequotaUserlist", name = "商品配额用户使用明细")
public class StSalequotaUserlistCon extends SpringmvcController {
	/**
	 * Prefix for the log keys written by the parameter checks below.
	 */
	private static String CODE = "st.StSalequotaUserlist.con";

	@Autowired
	private StSalequotaUserlistService stSalequotaUserlistService;

	@Override
	protected String getContext() {
		// Context name returned to the SpringmvcController base class for this controller.
		return "StSalequotaUserlist";
	}
	/**
	 * 增加商品配额用户使用明细
	 * 
	 * @param request
	 * @param stSalequotaUserlistDomain
	 * @return
	 */
	@RequestMapping(value = "saveStSalequotaUserlist.json", name = "增加商品配额用户使用明细")
	@ResponseBody
	public HtmlJsonReBean saveStSalequotaUserlist(HttpServletRequest request, StSalequotaUserlistDomain stSalequotaUserlistDomain) {
		// The record is bound by Spring from request parameters rather than parsed from a JSON
		// string, and the tenant is then overwritten with the request's tenant so a client cannot
		// choose it.
		if (null == stSalequotaUserlistDomain) {
			logger.error(CODE + ".saveStSalequotaUserlist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		stSalequotaUserlistDomain.setTenantCode(getTenantCode(request));
		return stSalequotaUserlistService.saveSalequotaUserlist(stSalequotaUserlistDomain);
	}

	/**
	 * 获取商品配额用户使用明细信息
	 * 
	 * @param salequotaUserlistId
	 * @return
	 */
	@RequestMapping(value = "getStSalequotaUserlist.json", name = "获取商品配额用户使用明细信息")
	@ResponseBody
	public StSalequotaUserlistReDomain getStSalequotaUserlist(Integer salequotaUserlistId) {
		// A missing id returns null to the caller without calling the service.
		if (StringUtils.isBlank(salequotaUserlistId)) {
			logger.error(CODE + ".getStSalequotaUserlist", "param is null");
			return null;
		}
		return stSalequotaUserlistService.getSalequotaUserlist(salequotaUserlistId);
	}

	/**
	 * 更新商品配额用户使用明细
	 * 
	 * @param request
	 * @param stSalequotaUserlistDomain
	 * @return
	 */
	@RequestMapping(value = "updateStSalequotaUserlist.json", name = "更新商品配额用户使用明细")
	@ResponseBody
	public HtmlJsonReBean updateStSalequotaUserlist(HttpServletRequest request, StSalequotaUserlistDomain stSalequotaUserlistDomain) {
		if (null == stSalequotaUserlistDomain) {
			logger.error(CODE + ".updateStSalequotaUserlist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// As with save, the request's tenant replaces whatever tenant the bound record carried
		// before the update.
		stSalequotaUserlistDomain.setTenantCode(getTenantCode(request));
		return stSalequotaUserlistService.updateSalequotaUserlist(stSalequotaUserlistDomain);
	}

	/**
	 * 删除商品配额用户使用明细
	 * 
	 * @param salequotaUserlistId
	 * @return
	 */
	@RequestMapping(value = "deleteStSalequotaUserlist.json", name = "删除商品配额用户使用明细")
	@ResponseBody
	public HtmlJsonReBean deleteStSalequotaUserlist(Integer salequotaUserlistId) {
		// Rejects a missing id with an error result instead of calling the service.
		if (StringUtils.isBlank(salequotaUserlistId)) {
			logger.error(CODE + ".deleteStSalequotaUserlist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return stSalequotaUserlistService.deleteSalequotaUserlist(salequotaUserlistId);
	}

	/**
	 * 查询商品配额用户使用明细分页列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryStSalequotaUserlistPage.json", name = "查询商品配额用户使用明细分页列表")
	@ResponseBody
	public SupQueryResult<StSalequotaUserlistReDomain> queryStSalequotaUserlistPage(HttpServletRequest request) {
		// Request parameters become the query map; sorting and fuzzy matching are added only when
		// the map is not null, and the service receives the map either way.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);//是否排序；
			param.put("fuzzy", true);//是否模糊查询；
		}
		return stSalequotaUserlistService.querySalequotaUserlistPage(param);
	}

	/**
	 * 更新商品配额用户使用明细状态
	 * 
	 * @param salequotaUserlistId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateStSalequotaUserlistState.json", name = "更新商品配额用户使用明细状态")
	@ResponseBody
	public HtmlJsonReBean updateStSalequotaUserlistState(String salequotaUserlistId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(salequotaUserlistId)) {
			logger.error(CODE + ".updateStSalequotaUserlistState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The id is received as text and converted with Integer.valueOf, so a non-numeric value
		// throws NumberFormatException; the fourth argument is passed as null.
		return stSalequotaUserlistService.updateSalequotaUserlistState(Integer.valueOf(salequotaUserlistId), dataState, oldDataState, null);
	}

}
