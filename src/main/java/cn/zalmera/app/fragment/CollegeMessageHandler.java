package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.zalmera.app.adapter.CollegeAdapter;
import cn.zalmera.app.adapter.LabelIconAdapter;
import cn.zalmera.app.util.LogUtil;

import java.util.List;

/**
 * Applies network results to CollegeFragment's views. It is bound through the no-argument Handler
 * constructor to the looper of the thread that created it. Callbacks post the message codes
 * handled here instead of touching the views themselves.
 */
class CollegeMessageHandler extends Handler {
    final CollegeFragment collegeFragment;

    CollegeMessageHandler(CollegeFragment collegeFragment) {
        this.collegeFragment = collegeFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 273:
                Toast.makeText(collegeFragment.getActivity(), "网络错误！请检查网络！",
                        Toast.LENGTH_SHORT).show();
                // The top bar is hidden only when it is visible. Cases 291 and 34 do the same, but
                // 292 does not touch it.
                if (collegeFragment.topBar.getVisibility() == View.VISIBLE)
                    collegeFragment.topBar.setVisibility(View.GONE);
                break;
            case 292:
                // This ends the list's loading state and redraws the list with the items the
                // article callback added to the adapter.
                collegeFragment.listView.loadComplete();
                collegeFragment.adapter.notifyDataSetChanged();

                // Both conditions hold only after the final slice, when startIndex is 0 and
                // endIndex is -1, or later. With only 4 articles the toast therefore appears right
                // after the first page.
                if (collegeFragment.endIndex < 0 && collegeFragment.startIndex <= 0) {
                    Toast.makeText(collegeFragment.getActivity(), "没有更多数据了！",
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case 291:
                LogUtil.log("interactList==" + collegeFragment.colleges);
                // This replaces any previous adapter with a new one over colleges, built with the
                // application context.
                collegeFragment.adapter = new CollegeAdapter(
                        collegeFragment.getActivity().getApplicationContext(), collegeFragment.colleges);
                collegeFragment.listView.setAdapter(collegeFragment.adapter);
                if (collegeFragment.topBar.getVisibility() == View.VISIBLE)
                    collegeFragment.topBar.setVisibility(View.GONE);
                break;

            case 34:
                // message.obj must be a List, because this raw cast throws ClassCastException
                // otherwise. The new kindAdapter pairs the labels with iconResIds and is the one
                // category clicks read from.
                List labels = (List) message.obj;
                collegeFragment.kindAdapter = new LabelIconAdapter(labels, collegeFragment.iconResIds);
                collegeFragment.gridView.setAdapter(collegeFragment.kindAdapter);
                if (collegeFragment.topBar.getVisibility() == View.VISIBLE)
                    collegeFragment.topBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
