/*
 * Two-level holder for a member lookup: getData returns the nested UserData, whose id, name and
 * picture path can only be read from outside.
 */
package cn.zalmera.app.beans;

/**
 * Inner result of a getmember response: the member data.
 */
public class UserResult {
	private UserData data;

	public UserData getData() {
		return data;
	}

	/**
	 * The member fields that the profile screens read.
	 */
	public static class UserData {
		/**
		 * id is a primitive, so a missing value reads as 0.
		 */
		private int id;
		private String name;
		private String picfile;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getPicfile() {
			return picfile;
		}
	}
}
