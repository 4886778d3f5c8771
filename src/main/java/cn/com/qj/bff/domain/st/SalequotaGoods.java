/*
 * Input and output of checkSalequota: buyer, channel, tenant, whether to check at all, and the
 * goods lines.
 */
package cn.com.qj.bff.domain.st;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SalequotaGoods {
	private String memberBcode;
	private String channelCode;
	private String goodsClass;
	private String tenantCode;
	private boolean quotaflag;
	private List<GoodsDomain> goodsDomainList;
}
