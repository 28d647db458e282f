/*
 * Routes messages to its GoodsReceiverAdapter: what 1 or 2 calls fetchAddresses, 32 passes the
 * message to updateAddressList, and any other code is ignored.
 */
package cn.zalmera.app.adapter;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
    final GoodsReceiverAdapter owner;

    MessageHandler(GoodsReceiverAdapter receiverAdapter) {
        owner = receiverAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
            case 2:
                owner.fetchAddresses();
                break;
            case 32:
                owner.updateAddressList(msg);
                break;
        }
    }
}
