/*
 * Holds the signed-in user's tenant, user code and company name, kept as an HTTP session
 * attribute.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserSession implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	private String userPcode;
	private String merberCompname;
}
