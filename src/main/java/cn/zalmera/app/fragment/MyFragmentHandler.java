/*
 * Updates MyFragment's views from the two message codes its callbacks send. Code 0x0111 carries
 * comma-separated label text: ten label children are hidden first, then the split labels are
 * animated. Code 0x0123 carries a UserInfoBean; its name and picture path are saved to BaseInfo
 * and preferences, the guest view is replaced by the name, and the avatar is loaded through
 * Picasso.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.UserInfoBean;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.PreferenceUtil;

import com.squareup.picasso.Picasso;

class MyFragmentHandler extends Handler {
    final MyFragment fragment;

    MyFragmentHandler(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0x0111:
                String labels = (String) msg.obj;
                // infoLayout needs at least ten children; if one is missing, getChildAt returns
                // null.
                for (int i = 0; i < 10; i++) {
                    fragment.infoLayout.getChildAt(i).setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(labels) && !"null".equals(labels)) {
                    String[] split = labels.split(",");
                    fragment.animateTexts(split);
                }
                break;
            case 0x0123:
                fragment.userInfo = (UserInfoBean) msg.obj;
                String name = fragment.userInfo.getResult().getData().getName();
                String usericonpath = fragment.userInfo.getResult().getData().getPicfile();
                fragment.userInfo.getResult().getData().getId();
                BaseInfo.name = name;
                BaseInfo.usericonpath = usericonpath;
                LogUtil.log(BaseInfo.usericonpath);
                PreferenceUtil.saveString(fragment.getActivity(), "name", name);
                PreferenceUtil.saveString(fragment.getActivity(), "usericonpath", usericonpath);
                fragment.guestView.setVisibility(View.GONE);
                fragment.nameText.setVisibility(View.VISIBLE);
                fragment.nameText.setText(name);
                LogUtil.log(usericonpath);
                // An empty or null path skips Picasso and leaves whatever image the avatar already
                // shows. The head drawable is shown while the image loads and if loading fails.
                if (!TextUtils.isEmpty(usericonpath)) {
                    Picasso.with(fragment.getActivity()).load(usericonpath).placeholder(R.drawable.head).error(R.drawable.head).into(fragment.avatar);
                }
                break;
        }
    }
}
