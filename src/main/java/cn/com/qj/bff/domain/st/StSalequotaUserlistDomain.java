/*
 * One st_salequota_userlist row, recording an amount used against the quota named by
 * salequotaCode.
 */
package cn.com.qj.bff.domain.st;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StSalequotaUserlistDomain {
	private Integer salequotaUserlistId;
	private String salequotaCode;
	private BigDecimal goodsNum;
	private String tenantCode;
	private Integer dataState;
}
