package cn.zalmera.app.discover.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import cn.zalmera.app.discover.model.NearbyPerson;

class GroupSendDetailHandler extends Handler {
    GroupSendDetailHandler(GroupSendDetailActivity detailActivity) {
        activity = detailActivity;
    }

    final GroupSendDetailActivity activity;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                TextView text = new TextView(activity);
                int index = msg.arg1;
                text.setText("成功发送至" + ((NearbyPerson) activity.persons.get(index)).getName());
                activity.imageContainer.addView(text);
        }
    }
}
