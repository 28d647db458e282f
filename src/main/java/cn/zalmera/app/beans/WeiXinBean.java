/*
 * Three compile-time String constants, which javac copies into each class that reads them.
 */
package cn.zalmera.app.beans;

public class WeiXinBean
{
	public static final String APP_ID = "YOUR_WEIXIN_APP_ID";
	public static final String MCH_ID = "YOUR_WEIXIN_MCH_ID";
	public static final String API_KEY = "YOUR_WEIXIN_API_KEY";
}
