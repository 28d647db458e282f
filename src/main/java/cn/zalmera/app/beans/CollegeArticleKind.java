package cn.zalmera.app.beans;

/**
 * An article kind of the college: its id, name and the name of its parent kind ("null" for a top
 * kind).
 */
public class CollegeArticleKind {
	private int typeid;
	private String name;
	private String parentname;

	public CollegeArticleKind(int typeid, String name, String parentname) {
		this.typeid = typeid;
		this.name = name;
		this.parentname = parentname;
	}

	public int getTypeId() {
		return typeid;
	}

	public String getName() {
		return name;
	}
}
