package cn.com.qj.bff.domain.st;

import java.math.BigDecimal;

public class StSalequotaUserlistDomain {
	private Integer salequotaUserlistId;
	private String salequotaCode;
	private BigDecimal goodsNum;
	private String tenantCode;
	private Integer dataState;

	public Integer getSalequotaUserlistId() {
		return salequotaUserlistId;
	}

	public void setSalequotaUserlistId(Integer salequotaUserlistId) {
		this.salequotaUserlistId = salequotaUserlistId;
	}

	public String getSalequotaCode() {
		return salequotaCode;
	}

	public void setSalequotaCode(String salequotaCode) {
		this.salequotaCode = salequotaCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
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
