package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;

public class OcContractGoodsDomain {
	private String contractGoodsGtype;
	private String goodsCode;
	private BigDecimal goodsNum;

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}
}
