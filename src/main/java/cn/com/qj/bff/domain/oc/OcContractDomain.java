/*
 * Contract data with tenant, member, channel and goods class, holding packages that each list
 * goods lines.
 */
package cn.com.qj.bff.domain.oc;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OcContractDomain {
	private String tenantCode;
	private String memberBcode;
	private String channelCode;
	private String goodsClass;
	private List<OcPackageDomain> packageList;
}
