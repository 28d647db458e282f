// Stand-in for the Easemob chat SDK: hears chat events (new messages, conversation changes).
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
