// Stand-in for the Alipay SDK, as a billing stand-in that leaves every payment unpaid: pay answers
// with the result string of a payment the user cancelled (resultStatus 6001), unless a test sets
// another status with setResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String resultStatus = "6001";

    /** For tests only: the resultStatus the next payments answer with. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        // Answers at once, where Alipay's pay blocks while its own payment screen runs.
        return "resultStatus={" + resultStatus + "};memo={};result={}";
    }
}
