/*
 * Base for controllers, giving them the signed-in user from the HTTP session, the tenant to act
 * for, the channelCode parameter and all parameters as a map. The tenant is the session user's
 * when signed in and the bff.tenantCode property otherwise.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.core.auth.UserSession;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

public abstract class SpringmvcController {
	public static final String USER_SESSION = "userSession";

	protected final Logger logger = new Logger();

	@Value("${bff.tenantCode}")
	private String tenantCode;

	protected abstract String getContext();

	/**
	 * 当前登录用户，未登录为null
	 */
	protected UserSession getUserSession(HttpServletRequest request) {
		// getSession(false) reads the session without creating one for anonymous requests.
		HttpSession session = request.getSession(false);
		return null == session ? null : (UserSession) session.getAttribute(USER_SESSION);
	}

	protected String getTenantCode(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		return null == userSession ? tenantCode : userSession.getTenantCode();
	}

	protected String getNowChannel(HttpServletRequest request) {
		return request.getParameter("channelCode");
	}

	protected Map<String, Object> assemMapParam(HttpServletRequest request) {
		Map<String, Object> param = new HashMap<String, Object>();
		for (String name : request.getParameterMap().keySet()) {
			// A repeated parameter keeps only its first value.
			param.put(name, request.getParameter(name));
		}
		// This is put last, so a tenantCode request parameter is always overwritten.
		param.put("tenantCode", getTenantCode(request));
		return param;
	}

	/**
	 * 错误日志：编码与内容都打印
	 */
	protected class Logger {
		/**
		 * The log is named after the concrete controller class, since getClass runs on the outer
		 * instance.
		 */
		private final org.slf4j.Logger log = LoggerFactory.getLogger(SpringmvcController.this.getClass());

		public void error(String code, Object message) {
			log.error("{} {}", code, message);
		}
	}
}
