/*
 * Immutable pair of a numeric type id and a display name; the constructor sets both, and they are
 * only read afterwards.
 */
package cn.zalmera.app.beans;

/**
 * An article kind of the college: its id and name.
 */
public class CollegeArticleKind {
	private int typeid;
	private String name;

	public CollegeArticleKind(int typeid, String name, String parentname) {
		this.typeid = typeid;
		this.name = name;
	}

	public int getTypeId() {
		return typeid;
	}

	public String getName() {
		return name;
	}
}
