/*
 * Sends the confirm-receipt request for the activity's order as a POST to the service URL, with
 * the command in the "json" form field. ReceiveGoodsCallback handles the reply.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.net.RequestManager;

import java.util.HashMap;
import java.util.Map;

class ReceiveGoodsClickListener implements View.OnClickListener{

    final OrderPayDetailActivity activity;

    ReceiveGoodsClickListener(OrderPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Map<String, String> paramMap = new HashMap<>();
        // The orderId is placed unquoted into the command string; for example, orderId 42 gives
        // {name:"sorderreceive", data:{orderid:42}}.
        paramMap.put("json", "{name:\"sorderreceive\", data:{orderid:" + activity.orderId + "}}");

        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
                "POST", paramMap.entrySet(), new ReceiveGoodsCallback(this));
    }
}
