/*
 * Shows the system-message screen: it inflates its layout and keeps the root view, while every
 * other setup and refresh hook of the base fragment is left empty.
 */
package cn.zalmera.app.discover.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseFragment;

/**
 * @ClassName: SystemMessageFragment
 * @Description: (系统消息)
 */
public class SystemMessageFragment extends BaseFragment {
    private View view;

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                     @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned unattached while the container's layout
        // params still apply to it.
        view =
                inflater.inflate(R.layout.discover_system_message_fragment, container, false);
        return view;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshData() {

    }
}
