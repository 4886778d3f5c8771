/*
 * One goods line of a contract package: its goods code, quantity and contractGoodsGtype.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OcContractGoodsDomain {
	private String contractGoodsGtype;
	private String goodsCode;
	private BigDecimal goodsNum;
}
