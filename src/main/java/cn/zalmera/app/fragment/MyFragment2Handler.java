/*
 * Applies results posted by MyFragment2's request callbacks to its views on the handler's thread.
 * Code 0x0111 carries a comma-separated label string, 305 a count in arg1, 0x0123 a UserInfoBean
 * and 0x0132 a PointBean; any other code is ignored. The user-info case also saves the name and
 * icon path and queues a Volley request whose listeners fill in the avatar.
 */
package cn.zalmera.app.fragment;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.PointBean;
import cn.zalmera.app.beans.UserInfoBean;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.PreferenceUtil;

import com.android.volley.toolbox.ImageRequest;

class MyFragment2Handler extends Handler {
    final MyFragment2 fragment;

    MyFragment2Handler(MyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0x0111:
                String labels = (String) msg.obj;
                int i = 0;
                // Hides the first ten children of infoLayout before new labels are shown. The
                // layout needs at least ten children, or getChildAt returns null.
                while (i < 10) {
                    fragment.infoLayout.getChildAt(i).setVisibility(View.INVISIBLE);
                    i++;
                }
                // The literal "null" is skipped too, because JSONObject.getString returns that
                // text for a JSON null label.
                if (!TextUtils.isEmpty(labels) && !"null".equals(labels)) {
                    String[] split = labels.split(",");
                    fragment.animateTexts(split);
                }
                break;
            case 305:
                fragment.couponCountText.setText(msg.arg1 + "张");
                break;
            case 0x0123:
                fragment.userInfo = (UserInfoBean) msg.obj;
                String name = fragment.userInfo.getResult().getData().getName();
                String usericonpath = fragment.userInfo.getResult().getData().getPicfile();
                fragment.userInfo.getResult().getData().getId();
                BaseInfo.name = name;
                BaseInfo.usericonpath = usericonpath;
                PreferenceUtil.saveString(fragment.getActivity(), "name", name);
                PreferenceUtil.saveString(fragment.getActivity(), "usericonpath", usericonpath);
                fragment.nameText.setText(name);
                LogUtil.log(usericonpath);
                // Asks Volley for a bitmap of at most 150 by 150 pixels in RGB_565; the tag lets
                // all requests with this name be cancelled together.
                ImageRequest request = new ImageRequest(usericonpath, new AvatarResponseListener(this), 150, 150, Bitmap.Config.RGB_565, new AvatarErrorListener(this));
                request.setTag("Myfragment_imgerequest");
                MyApplication.getRequestQueue().add(request);
                MyApplication.getRequestQueue().start();
                break;
            case 0x0132:
                PointBean pointBean = (PointBean) msg.obj;
                // Points are the sum of the register, goods and service points, so 10 + 5 + 3 is
                // shown as "18".
                fragment.pointsText.setText((pointBean.getRegisterpoint() + pointBean.getGoodsgetpoint() + pointBean.getServicegetpoint()) + "");
                break;
        }
    }
}
