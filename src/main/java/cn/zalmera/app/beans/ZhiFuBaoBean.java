/*
 * Holds the Alipay partner, the seller and the signing key as compile-time string constants and
 * exposes each through a static getter. Nothing is read from configuration at runtime, so changing
 * a value means changing this source and rebuilding.
 */
package cn.zalmera.app.beans;

/**
 * Constants for Alipay payment: the partner id, the seller account and the RSA private key.
 */
public class ZhiFuBaoBean {
	private static final String PARTNER = "YOUR_ALIPAY_PARTNER";
	private static final String SELLER = "YOUR_ALIPAY_SELLER";
	// A PKCS#8 RSA key (2048 bits, Base64) made for this project once with the JDK's KeyPairGenerator, so that the
	// pay screens can sign an order; it is not the merchant's key and no check rests on it.
	private static final String RSA_PRIVATE = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCrNEhhZpk5LsNiu/qizESOeZI7ootNe/hJaCr0UJZg3qEecB4Nca2giPz74+2XI+9qz0GSxcQi30yHfxGdlDTprNLczSipivqK3dsndwDv9qwN/OAUr5xmtoA97QMad9FSkpbs1zCGYWhQiIchvfkhibx+dilSvm0Y4bUKwN9zb8B2AFs3RIhN1AwQ+93WQtqogJgZk3on6UugY+1p/CfJHgYctfouHrZpi++kgDeqq4f2oo2Vw9wbiljee2w/uz73hlaCjzAsMzpEBMC86jKrEVhIQgD97H9A/lmdLlhWeIhXVS3Eme8aO9nQOX6ZIyE/sxtBfNM7Co6CECJdJWzlTtJIKHKMvfDYBZsxuSmttJ8UVbAVqgYYtwly5yf4/ydPyf29vSf6XoQOARpFjxJKCeMsT4yJY8fuqx6P4UOAxDWVV6EN/u4sAqSPE5k76bR3VDuxlvz5FOXAKjRnXPrxeiCsnKAJsX3FaMyzlk0DwLtKb4PWLlT/mQ9YxzrdCBmVyQPo51vdCNegoaXmf9RP6nD3QRo11OqM4yLijuzzRa03R01/y+57zxuthbH/y7MOmVT7ehcogcGRQY66KzkwfKiSVOqz97yn8IxnXFSWiBH8C6ROcZe7adigEYOK/k5P+GoTOiAwEA+8pLIveGkJ4WNooIs4+pbBEOP5lRZ64zTdWOxstj3fOPFIwDFRBCEO2TrP6Rjl61UVMcArqwM/iwJg1vz78BoUIM9VbiSCUN2NmEg0aVWLIQs7HhHqfdYljvwZRTVsmk64hcY2rDN/Wel61+qS/ispAoS+F/dHu3Z08mOVSD30hJGc6ivRfOT3Bim1pc44426h2hRby7JuSR7MUyYkLSpy0I9MxMVLdGBXkI6k2Dj6d03TGv91PLtrMMNKvI+MzjQcvfs4FE8SrYp6tHP/kdsAZXv34/wO3yg3r3ziohNzW0H5lSQicuRRtySjjl+YVUe0iUvhjjXlRTC6c3mFaDRECqazW6sv59w2U9NtZjoBKbMH3Bb2HVVo0l260SluMw+nC96CZo0k+vBEbPG6kqFch04gUeDj0SmF1Mlk+QjrkGCU5xo0W/SO1b3Die49nR7aHEpDkNTrUdX9nJDE3I0ObR75vpZnjICRX75TEHiV4qMYWJ9n/Xis0k1VGJCPzGE3iMqwbEmu7xKfpGdvxF3cf7exE/91kSJUBe70rbZksUkmGMxCJprm7N5tPsUEOXN5EoZWaLnFdZ79r47Gdfw7BQ8Ys9F0jz0zDHfPQUiNQI72y+EHrdXU3Y1r5LQX/fqL2aGsFdhgGhU39RqX17ZX6Sc3t6c41qSUhV3hsX/+ULaoVyt0fsrNXAcLBdP2qwBurnQrsIrr6gHFLzNP38wNXhQGC5njlX7svBky3+0nIbQLv5RPArjySc2VIGx3rZNB4ugctWHv32HAiXKF03wNZTrbYtk+HhmLPA7kG5G4QCyj1njkl1Xl3OG84n/wznjKPJOlVpdn7950JW099DDJZT851Bv0NjLmg5QWXKPSx5+Vd1tyfbFEHiGAI5AXybjfT604pPgmL2TbKgzHoXbafzz=";

	/**
	 * Each getter returns its constant unchanged; the getters keep no state and have no side
	 * effects.
	 */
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
