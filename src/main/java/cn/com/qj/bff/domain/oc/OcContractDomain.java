package cn.com.qj.bff.domain.oc;

import java.util.List;

public class OcContractDomain {
	private String tenantCode;
	private String memberBcode;
	private String channelCode;
	private String goodsClass;
	private List<OcPackageDomain> packageList;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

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

	public List<OcPackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<OcPackageDomain> packageList) {
		this.packageList = packageList;
	}
}
