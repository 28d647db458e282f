package cn.zalmera.app.beans;

/**
 * Constants for Alipay payment: the partner id, the seller account and the RSA private key.
 */
public class ZhiFuBaoBean {
	private static final String PARTNER = "YOUR_ALIPAY_PARTNER";
	private static final String SELLER = "YOUR_ALIPAY_SELLER";
	private static final String RSA_PRIVATE = "YOUR_ALIPAY_RSA_PRIVATE";

	public static String getPARTNER() {
		return PARTNER;
	}

	public static String getSELLER() {
		return SELLER;
	}

	public static String getRSA_PRIVATE() {
		return RSA_PRIVATE;
	}
}
