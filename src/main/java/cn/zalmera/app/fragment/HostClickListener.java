/*
 * Opens HostActivity when the attached view is clicked, starting it through the fragment with a
 * plain intent that carries no extras.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.HostActivity;

class HostClickListener implements View.OnClickListener {
    final MyFragment2 fragment;

    HostClickListener(MyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), HostActivity.class);
        fragment.startActivity(i);
    }
}
