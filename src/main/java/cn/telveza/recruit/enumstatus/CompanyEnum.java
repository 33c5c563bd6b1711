/*
 * Lists company account review states, each pairing a Chinese display label with an integer index;
 * getName(int) scans the constants in declaration order and returns the first matching label, or
 * null when none matches.
 */
package cn.telveza.recruit.enumstatus;

public enum CompanyEnum {

	NOTFINISH("未完善信息",0),
	WAITE("等待审核",1),
	REJECT("审核驳回",2),
	NORMAL("正常",3);

	private String name;
	private int index;

	CompanyEnum(String name, int index) {
		this.name = name;
		this.index = index;
	}

	public static String getName(int index) {
		for (CompanyEnum c : CompanyEnum.values()) {
			if (c.getIndex() == index) {
				return c.name;
			}
		}
		return null;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
