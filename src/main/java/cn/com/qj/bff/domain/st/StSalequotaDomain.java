/*
 * One st_salequota row: the amount salequotaNum of one goods a user may take, optionally limited
 * to one channel, with dataState 1 for valid.
 */
package cn.com.qj.bff.domain.st;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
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
}
