/*
 * Carries one comment entry: its id, author and parent member ids and names, the text, a time
 * string and a picture file name, all as mutable fields. Unlike several sibling beans it does not
 * implement Serializable, so it cannot go through Java object serialization.
 */
package cn.zalmera.app.beans;

public class ArticleComment {
	private int evaluationid;
	private String memberid;
	private String parentmemberid;
	private String membername;
	private String parentmembername;
	private String content;
	private String evaluationtime;
	private String picfile;
	public int getEvaluationid() {
		return evaluationid;
	}
	@Override
	public String toString() {
		// The two member id strings are concatenated without the quotes used for the other text
		// fields, so a null id prints as a bare null while a null name prints as
		// membername='null'.
		return "ArticleComment{" +
				"evaluationid=" + evaluationid +
				", memberid=" + memberid +
				", parentmemberid=" + parentmemberid +
				", membername='" + membername + '\'' +
				", parentmembername='" + parentmembername + '\'' +
				", content='" + content + '\'' +
				", evaluationtime='" + evaluationtime + '\'' +
				", picfile='" + picfile + '\'' +
				'}';
	}
	public void setEvaluationid(int evaluationid) {
		this.evaluationid = evaluationid;
	}
	public String getMemberid() {
		return memberid;
	}
	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}
	public String getParentmemberid() {
		return parentmemberid;
	}
	public void setParentmemberid(String parentmemberid) {
		this.parentmemberid = parentmemberid;
	}
	public String getMembername() {
		return membername;
	}
	public void setMembername(String membername) {
		this.membername = membername;
	}
	public String getParentmembername() {
		return parentmembername;
	}
	public void setParentmembername(String parentmembername) {
		this.parentmembername = parentmembername;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getEvaluationtime() {
		return evaluationtime;
	}
	public void setEvaluationtime(String evaluationtime) {
		this.evaluationtime = evaluationtime;
	}
	public String getPicfile() {
		return picfile;
	}
	public void setPicfile(String picfile) {
		this.picfile = picfile;
	} 
	
}
