package cn.com.qj.bff.domain.st;

import java.util.List;

public class SalequotaGoods {
	private String memberBcode;
	private String channelCode;
	private String goodsClass;
	private String tenantCode;
	private boolean quotaflag;
	private List<GoodsDomain> goodsDomainList;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public boolean isQuotaflag() {
		return quotaflag;
	}

	public void setQuotaflag(boolean quotaflag) {
		this.quotaflag = quotaflag;
	}

	public List<GoodsDomain> getGoodsDomainList() {
		return goodsDomainList;
	}

	public void setGoodsDomainList(List<GoodsDomain> goodsDomainList) {
		this.goodsDomainList = goodsDomainList;
	}
}
