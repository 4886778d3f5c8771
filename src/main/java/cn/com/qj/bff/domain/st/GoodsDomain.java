/*
 * One goods line to check: checkSalequota reads its code and quantity and sets quotaflag and
 * quotaOkflag on it.
 */
package cn.com.qj.bff.domain.st;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GoodsDomain {
	private String goodsCode;
	private BigDecimal goodsNum;
	private boolean quotaflag;
	private boolean quotaOkflag;
}
