/*
 * Holds a success flag and a UserResult. result is also a public field, reachable without the
 * accessors.
 */
package cn.zalmera.app.beans;

public class UserInfoBean {
	private boolean success;
	public UserResult result;

	public UserResult getResult() {
		return result;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setResult(UserResult result) {
		this.result = result;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
