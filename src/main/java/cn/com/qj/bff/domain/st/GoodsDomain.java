package cn.com.qj.bff.domain.st;

import java.math.BigDecimal;

public class GoodsDomain {
	private String goodsCode;
	private BigDecimal goodsNum;
	private boolean quotaflag;
	private boolean quotaOkflag;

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

	public boolean isQuotaflag() {
		return quotaflag;
	}

	public void setQuotaflag(boolean quotaflag) {
		this.quotaflag = quotaflag;
	}

	public boolean isQuotaOkflag() {
		return quotaOkflag;
	}

	public void setQuotaOkflag(boolean quotaOkflag) {
		this.quotaOkflag = quotaOkflag;
	}
}
