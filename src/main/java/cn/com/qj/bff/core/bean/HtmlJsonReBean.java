/*
 * Response body with a success flag, error code, message and data. The no-argument and data-only
 * constructors set success to true, and the error-code constructors leave it false.
 */
package cn.com.qj.bff.core.bean;

import lombok.Getter;

@Getter
public class HtmlJsonReBean {
	public static final String ERRORCODE = "error";
	private String errorCode;
	private String msg;
	private Object dataObj;
	private boolean success;

	public HtmlJsonReBean() {
		this.success = true;
	}

	public HtmlJsonReBean(Object dataObj) {
		this();
		this.dataObj = dataObj;
	}

	public HtmlJsonReBean(String errorCode, String msg) {
		this(errorCode, msg, null);
	}

	public HtmlJsonReBean(String errorCode, String msg, Object dataObj) {
		this.errorCode = errorCode;
		this.msg = msg;
		this.dataObj = dataObj;
	}
}
