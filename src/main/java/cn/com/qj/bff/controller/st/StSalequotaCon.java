/*
 * Exposes web endpoints for goods sale quotas: a check that gathers goods from submitted contracts
 * and asks the service whether any exceed their quota, plus save, batch save, read, update,
 * delete, batch delete, paged query and state change of quota records. Each handler stamps tenant
 * (and for saves, the session user) onto the incoming data and then delegates to
 * StSalequotaService. Batch handlers call the single-record service method once per entry and stop
 * at the first unsuccessful result.
 */
package cn.com.qj.bff.controller.st;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.st.GoodsDomain;
import cn.com.qj.bff.domain.st.SalequotaGoods;
import cn.com.qj.bff.domain.st.StSalequotaDomain;
import cn.com.qj.bff.domain.st.StSalequotaReDomain;
import cn.com.qj.bff.service.st.StSalequotaService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/st/stSalequota", name = "商品限额")
public class StSalequotaCon extends SpringmvcController {
	/**
	 * Prefix for the log keys written by the parameter checks below.
	 */
	private static String CODE = "st.stSalequota.con";

	@Autowired
	private StSalequotaService stSalequotaService;

	@Override
	protected String getContext() {
		// Context name returned to the SpringmvcController base class for this controller.
		return "stSalequota";
	}

	/**
	 * 检查商品限额
	 *
	 * @param request
	 * @param ocContractDomainJson
	 * @return
	 */
	@RequestMapping(value = "checkStSalequota.json", name = "检查商品限额")
	@ResponseBody
	public HtmlJsonReBean checkStSalequota(HttpServletRequest request, String ocContractDomainJson) {
		// Only a missing parameter is rejected here; an empty string goes on to the JSON parser
		// and is caught by the empty-list check below.
		if (null == ocContractDomainJson) {
			logger.error(CODE + ".checkStSalequota", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = super.getUserSession(request); //用户
		List<OcContractDomain> ocContractDomainList = JsonUtil.buildNormalBinder().getJsonToList(ocContractDomainJson, OcContractDomain.class);
		// The session is needed below for the tenant code and as the fallback member code, so a
		// missing session is treated like bad input.
		if(ListUtil.isEmpty(ocContractDomainList)||null==userSession){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品限额参数错误");
		}
		// One SalequotaGoods is built for the whole request: member, channel, goods class and
		// tenant are overwritten by each contract, so with several contracts the last one's values
		// are sent to the service.
		SalequotaGoods salequotaGoods=new SalequotaGoods();
		// Shared across all contracts, so goods from every contract and every package end up in
		// one list.
		List<GoodsDomain> goodsDomainList=new ArrayList<GoodsDomain>();
		for (OcContractDomain oc : ocContractDomainList) {
			oc.setTenantCode(userSession.getTenantCode());
			salequotaGoods.setMemberBcode(oc.getMemberBcode());
			// When the contract names no member, the logged-in user's code is checked against the
			// quota instead.
			if(StringUtils.isBlank(oc.getMemberBcode())) {//客户为空
				salequotaGoods.setMemberBcode(userSession.getUserPcode());
			}
			salequotaGoods.setChannelCode(oc.getChannelCode());
			salequotaGoods.setGoodsClass(oc.getGoodsClass());
			salequotaGoods.setTenantCode(oc.getTenantCode());
			// Marks the request as one whose goods should be checked by the service.
			salequotaGoods.setQuotaflag(true);//是否需要检查；
			for(OcPackageDomain packageList:oc.getPackageList()){//从包裹里面取商品
				
				for(OcContractGoodsDomain ocContractGoodsDomain:packageList.getContractGoodsList()) {
					// Goods whose type is "1" are left out of the list and so never quota-checked.
					if(StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype())&&"1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {//类型为1的商品不检查；
						continue;
					}
					GoodsDomain goodsDomain=new GoodsDomain();
					try
					{
						// Copies matching properties from the contract line onto the goods object;
						// if the copy throws, the whole check fails with the parameter error
						// rather than skipping that line.
						BeanUtils.copyAllPropertys(goodsDomain,ocContractGoodsDomain);
					} catch (Exception e) {
						e.printStackTrace();
						logger.error("组装异常=======",JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品限额参数错误");
					}
 
					goodsDomainList.add(goodsDomain);
				}
			}
			// Sets the same shared list again on each contract pass; after the loop it holds the
			// goods of all contracts.
			salequotaGoods.setGoodsDomainList(goodsDomainList);
		}
		logger.error("checkStSalequota.salequotaGoods=====",JsonUtil.buildNormalBinder().toJson(salequotaGoods));
		SalequotaGoods checkSalequota = stSalequotaService.checkSalequota(salequotaGoods);
		// A goods entry fails only when the service marks it as needing a check and not within
		// quota; the first such entry returns an error that still carries the full check result
		// for display.
		for(GoodsDomain goodsDomain:checkSalequota.getGoodsDomainList()) {
			if(!goodsDomain.isQuotaOkflag()&&goodsDomain.isQuotaflag()) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "超出商品限额",checkSalequota);
			}
		}
		return new HtmlJsonReBean(checkSalequota);
	}

	/**
	 * 获取用户商品限额
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "getUserStSalequota.json", name = "获取用户商品限额")
	@ResponseBody
	public List<StSalequotaDomain> getUserStSalequota(HttpServletRequest request) {
		UserSession userSession = super.getUserSession(request); // 用户
		// Passes the session user, current channel and tenant to the service, which builds the
		// quota list for that user.
		return stSalequotaService.makeUserStSalequota(userSession, super.getNowChannel(request),getTenantCode(request));
	}
	/**
	 * 获取失效用户商品限额
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "getUserStSalequotaToInvalid.json", name = "获取失效用户商品限额")
	@ResponseBody
	public List<StSalequotaDomain> getUserStSalequotaToInvalid(HttpServletRequest request) {
		UserSession userSession = super.getUserSession(request); // 用户
		// Same inputs as getUserStSalequota, but asks the service for the user's invalid quotas.
		return stSalequotaService.makeUserStSalequotaToInvalid(userSession, super.getNowChannel(request),getTenantCode(request));
	}
	/**
	 * 增加商品限额
	 * 
	 * @param request
	 * @param stSalequotaDomainjson
	 * @return
	 */
	@RequestMapping(value = "saveStSalequota.json", name = "增加商品限额")
	@ResponseBody
	public HtmlJsonReBean saveStSalequota(HttpServletRequest request, String stSalequotaDomainjson) {
		if (null == stSalequotaDomainjson) {
			logger.error(CODE + ".saveStSalequota", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		StSalequotaDomain stSalequotaDomain = JsonUtil.buildNormalBinder()
				.getJsonToObject(stSalequotaDomainjson, StSalequotaDomain.class);
		UserSession userSession = super.getUserSession(request); // 用户
		// Owner fields come from the session, not from the submitted JSON, so any client-sent user
		// code or name is replaced.
		stSalequotaDomain.setUserCode(userSession.getUserPcode());
		stSalequotaDomain.setUserName(userSession.getMerberCompname());
		stSalequotaDomain.setTenantCode(getTenantCode(request));

		return stSalequotaService.saveSalequota(stSalequotaDomain);
	}
	
	/**
	 * 批量增加商品限额
	 * 
	 * @param request
	 * @param stSalequotaDomainjson
	 * @return
	 */
	@RequestMapping(value = "saveBatchStSalequota.json", name = "批量增加商品限额")
	@ResponseBody
	public HtmlJsonReBean saveBatchStSalequota(HttpServletRequest request, String stSalequotaDomainjson) {
		if (null == stSalequotaDomainjson) {
			logger.error(CODE + ".saveStSalequota", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Accepts a JSON array; an array that parses to no entries is rejected before any save.
		List<StSalequotaDomain> stSalequotaDomainList =JsonUtil.buildNormalBinder().getJsonToList(stSalequotaDomainjson, StSalequotaDomain.class);
		if (ListUtil.isEmpty(stSalequotaDomainList)) {
			logger.error(CODE + ".saveStSaleminnum.stSalequotaDomainList",JsonUtil.buildNormalBinder().toJson(stSalequotaDomainList));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		HtmlJsonReBean htmlJsonReBean=new HtmlJsonReBean();
		String tenantCode=getTenantCode(request);
		UserSession userSession = super.getUserSession(request); // 用户
		// Saves one entry at a time, stamping tenant and session user on each; on the first null
		// or unsuccessful result the loop stops. For entries A, B, C where B fails, C is never
		// attempted and B's result is returned; entries already saved are not touched here.
		for(StSalequotaDomain stSalequotaDomain:stSalequotaDomainList ) {
			stSalequotaDomain.setTenantCode(tenantCode);
			stSalequotaDomain.setUserCode(userSession.getUserPcode());
			stSalequotaDomain.setUserName(userSession.getMerberCompname());
			htmlJsonReBean=stSalequotaService.saveSalequota(stSalequotaDomain);
			if(null==htmlJsonReBean||!htmlJsonReBean.isSuccess()) {
				break;
			}
			
		}
		return htmlJsonReBean;
	}

	/**
	 * 获取商品限额信息
	 * 
	 * @param salequotaId
	 * @return
	 */
	@RequestMapping(value = "getStSalequota.json", name = "获取商品限额信息")
	@ResponseBody
	public StSalequotaReDomain getStSalequota(Integer salequotaId) {
		// A missing id returns null to the caller without calling the service.
		if (StringUtils.isBlank(salequotaId)) {
			logger.error(CODE + ".getStSalequota", "param is null");
			return null;
		}
		return stSalequotaService.getSalequota(salequotaId);
	}

	/**
	 * 更新商品限额
	 * 
	 * @param request
	 * @param stSalequotaDomainjson
	 * @return
	 */
	@RequestMapping(value = "updateStSalequota.json", name = "更新商品限额")
	@ResponseBody
	public HtmlJsonReBean updateStSalequota(HttpServletRequest request, String stSalequotaDomainjson) {
		if (null == stSalequotaDomainjson) {
			logger.error(CODE + ".saveStSalequota", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		StSalequotaDomain stSalequotaDomain = JsonUtil.buildNormalBinder()
				.getJsonToObject(stSalequotaDomainjson, StSalequotaDomain.class);
		// Only the tenant is stamped on update; user code and name are left as sent.
		stSalequotaDomain.setTenantCode(getTenantCode(request));
		return stSalequotaService.updateSalequota(stSalequotaDomain);
	}

	/**
	 * 删除商品限额
	 * 
	 * @param salequotaId
	 * @return
	 */
	@RequestMapping(value = "deleteStSalequota.json", name = "删除商品限额")
	@ResponseBody
	public HtmlJsonReBean deleteStSalequota(Integer salequotaId) {
		if (StringUtils.isBlank(salequotaId)) {
			logger.error(CODE + ".deleteStSalequota", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return stSalequotaService.deleteSalequota(salequotaId);
	}
	
	/**
	 * 删除商品限额
	 * 
	 * @param request
	 * @param salequotaCode
	 * @return
	 */
	@RequestMapping(value = "deleteStSalequotaByCode.json", name = "删除商品限额")
	@ResponseBody
	public HtmlJsonReBean deleteStSalequotaByCode(HttpServletRequest request,  String salequotaCode) {
		if (StringUtils.isBlank(salequotaCode)) {
			logger.error(CODE + ".deleteStSalequota", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Deletes by code within the request's tenant.
		return stSalequotaService.deleteSalequotaByCode(getTenantCode(request),salequotaCode);
	}
	
	/**
	 * 批量删除商品限额
	 * 
	 * @param request
	 * @param salequotaCodesStr
	 * @return
	 */
	@RequestMapping(value = "deleteBatchStSalequotaByCode.json", name = "批量删除商品限额")
	@ResponseBody
	public HtmlJsonReBean deleteBatchStSalequotaByCode(HttpServletRequest request,  String salequotaCodesStr) {
		if (StringUtils.isBlank(salequotaCodesStr)) {
			logger.error(CODE + ".deleteStSalequota", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Codes are comma-separated, e.g. "Q1,Q2" gives two deletes; as in the batch save, the
		// loop stops at the first failed delete and returns that result, or the last success when
		// all pass.
		String[] codeStr=salequotaCodesStr.split(",");
		HtmlJsonReBean htmlJsonReBean=new HtmlJsonReBean();
		String tenantCode=getTenantCode(request);
		for(String code:codeStr) {
			htmlJsonReBean=stSalequotaService.deleteSalequotaByCode(tenantCode,code);
			if(null==htmlJsonReBean||!htmlJsonReBean.isSuccess()) {
				break;
			}
		}
		return htmlJsonReBean;
	}

	/**
	 * 查询商品限额分页列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryStSalequotaPage.json", name = "查询商品限额分页列表")
	@ResponseBody
	public SupQueryResult<StSalequotaReDomain> queryStSalequotaPage(HttpServletRequest request) {

		// Request parameters become the query map; sorting and fuzzy matching are switched on only
		// when that map exists.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);//是否排序；
			param.put("fuzzy", true);//是否模糊查询；
		}
		return stSalequotaService.querySalequotaPage(param);
	}

	/**
	 * 更新商品限额状态
	 * 
	 * @param salequotaId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateStSalequotaState.json", name = "更新商品限额状态")
	@ResponseBody
	public HtmlJsonReBean updateStSalequotaState(String salequotaId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(salequotaId)) {
			logger.error(CODE + ".updateStSalequotaState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The id arrives as text and is converted here, so a non-numeric id throws
		// NumberFormatException; the fourth argument is passed as null.
		return stSalequotaService.updateSalequotaState(Integer.valueOf(salequotaId), dataState, oldDataState, null);
	}
}
