/* Stand-in for the shop's user centre, which signs users in and is not part of this service. */
package cn.com.qj.bff.stub;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.springmvc.SpringmvcController;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/stub", name = "登录替身")
public class SignInStubCon {
	@RequestMapping(value = "login.json", name = "登录")
	@ResponseBody
	public HtmlJsonReBean login(HttpServletRequest request, UserSession userSession) {
		request.getSession().setAttribute(SpringmvcController.USER_SESSION, userSession);
		return new HtmlJsonReBean(userSession);
	}
}
