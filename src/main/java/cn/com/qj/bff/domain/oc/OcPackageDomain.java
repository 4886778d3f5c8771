/*
 * A contract package, holding only its list of goods lines.
 */
package cn.com.qj.bff.domain.oc;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OcPackageDomain {
	private List<OcContractGoodsDomain> contractGoodsList;
}
