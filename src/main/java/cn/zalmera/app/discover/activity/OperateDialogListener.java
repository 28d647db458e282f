/*
 * Drives the long-press action dialog for one material. initView wires all three buttons to this
 * same listener, and onClick closes the dialog before acting. Place opens
 * MaterialPlaceDialogActivity with the chest id, and statistics opens MaterialStatisticsActivity
 * with the whole model.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.discover.model.MaterialModel;
import cn.zalmera.app.ui.CustomDialog;

/**
 * 素材长按操作：埋置、查看统计、取消
 */
class OperateDialogListener implements CustomDialog.OnViewInit, View.OnClickListener {
    final MaterialActivity activity;
    final CustomDialog dialog;
    final MaterialModel material;

    OperateDialogListener(MaterialActivity activity, CustomDialog dialog, MaterialModel material, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.material = material;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.tv_operate_place).setOnClickListener(this);
        view.findViewById(R.id.tv_operate_statistics).setOnClickListener(this);
        view.findViewById(R.id.tv_operate_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first for every button, so cancel needs no case of its own and
        // simply falls through the switch.
        dialog.dismiss();
        switch (v.getId()) {
            case R.id.tv_operate_place:
                activity.startActivity(new Intent(activity, MaterialPlaceDialogActivity.class)
                        .putExtra("chestId", material.getId()));
                break;
            case R.id.tv_operate_statistics:
                // The extra key is spelled matrialmodel, and the statistics screen must read that
                // same key.
                activity.startActivity(new Intent(activity, MaterialStatisticsActivity.class)
                        .putExtra("matrialmodel", material));
                break;
        }
    }
}
