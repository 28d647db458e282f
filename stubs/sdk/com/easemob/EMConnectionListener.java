// Stand-in for the Easemob chat SDK: hears the chat connection come up (on login) and go down.
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
