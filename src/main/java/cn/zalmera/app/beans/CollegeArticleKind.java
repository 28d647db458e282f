package cn.zalmera.app.beans;

/**
 * An article kind of the college: its id, name and the name of its parent kind ("null" for a top
 * kind).
 */
public class CollegeArticleKind {
	private int kindid;
	private String name;
	private String parentname;

	public CollegeArticleKind(int kindid, String name, String parentname) {
		this.kindid = kindid;
		this.name = name;
		this.parentname = parentname;
	}
}
