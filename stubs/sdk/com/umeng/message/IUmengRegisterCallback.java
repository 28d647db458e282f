// Stand-in for the Umeng push SDK: hears the device token once push registration succeeds.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onRegistered(String registrationId);
}
