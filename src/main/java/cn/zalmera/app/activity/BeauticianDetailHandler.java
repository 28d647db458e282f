/*
 * Applies the results posted by BeauticianDetailCallback to the beautician detail screen on the
 * handler's thread. Message 1 carries the parsed beautician and fills in the score, experience,
 * order count, description, name and avatar. Message 2 binds the activity's services list to the
 * list view through a new ServiceDetailItemAdapter.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;

import cn.zalmera.app.adapter.ServiceDetailItemAdapter;
import cn.zalmera.app.beans.BeauticionService;
import cn.zalmera.app.util.ImageHelper;

class BeauticianDetailHandler extends Handler {
    final BeauticianDetailActivity activity;

    BeauticianDetailHandler(BeauticianDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            BeauticionService beauticianData = (BeauticionService) msg.obj;
            activity.bookingView.setText("评分:"+ beauticianData.getResult().getData().getScore());

            // The years value is a double; only its whole part is shown. Example: 12.0 is
            // displayed as 12.
            String str=new String(""+beauticianData.getResult().getData().getWorkyesrs());
            activity.levelView.setText("工作经验:"+str.substring(0,str.indexOf('.'))+"年");
            // The order count is cast to int, which drops any fraction, so 35.0 shows as 35. It is
            // read from activity.beautician, the same object the callback put in msg.obj.
            activity.scoreView.setText("服务单数:"+(int) activity.beautician.getResult().getData().getOrdercount()+"单");
            activity.introView.setText( beauticianData.getResult().getData().getDescrip());
            activity.nameView.setText( beauticianData.getResult().getData().getName());

            ImageHelper.loadImage(activity.avatarView, beauticianData.getResult().getData().getPicfile());
        }

        if (msg.what == 2) {
            activity.serviceAdapter = new ServiceDetailItemAdapter(activity, activity.services);
            activity.serviceList.setAdapter(activity.serviceAdapter);
        }
    }
}
