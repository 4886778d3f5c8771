package cn.com.qj.bff.domain.st;

import java.math.BigDecimal;

public class StSalequotaDomain {
	private Integer salequotaId;
	private String salequotaCode;
	private String goodsCode;
	private String channelCode;
	private BigDecimal salequotaNum;
	private String userCode;
	private String userName;
	private String tenantCode;
	private Integer dataState;

	public Integer getSalequotaId() {
		return salequotaId;
	}

	public void setSalequotaId(Integer salequotaId) {
		this.salequotaId = salequotaId;
	}

	public String getSalequotaCode() {
		return salequotaCode;
	}

	public void setSalequotaCode(String salequotaCode) {
		this.salequotaCode = salequotaCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public BigDecimal getSalequotaNum() {
		return salequotaNum;
	}

	public void setSalequotaNum(BigDecimal salequotaNum) {
		this.salequotaNum = salequotaNum;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
