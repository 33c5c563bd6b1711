/*
 * Event payload holding a single code string, set by the constructor and replaceable later.
 */
package cn.telveza.recruit.event;

public class ChangeToCompanyEvent {

	private String code = "";

	public ChangeToCompanyEvent(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
