/*
 * Launches InputNumDialogActivity with an empty intent when the attached view is clicked, using
 * the fragment's host activity as context and the fragment to start it.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.InputNumDialogActivity;

class InputNumClickListener implements View.OnClickListener {
    final MyFragment2 fragment;

    InputNumClickListener(MyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), InputNumDialogActivity.class);
        fragment.startActivity(i);
    }
}
