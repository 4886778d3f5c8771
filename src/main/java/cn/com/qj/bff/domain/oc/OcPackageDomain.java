package cn.com.qj.bff.domain.oc;

import java.util.List;

public class OcPackageDomain {
	private List<OcContractGoodsDomain> contractGoodsList;

	public List<OcContractGoodsDomain> getContractGoodsList() {
		return contractGoodsList;
	}

	public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
		this.contractGoodsList = contractGoodsList;
	}
}
