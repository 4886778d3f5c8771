package cn.com.qj.bff.core.bean;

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

	public String getErrorCode() {
		return errorCode;
	}

	public String getMsg() {
		return msg;
	}

	public Object getDataObj() {
		return dataObj;
	}

	public boolean isSuccess() {
		return success;
	}
}
