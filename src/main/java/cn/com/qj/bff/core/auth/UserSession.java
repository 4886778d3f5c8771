package cn.com.qj.bff.core.auth;

import java.io.Serializable;

public class UserSession implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	private String userPcode;
	private String merberCompname;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}
}
