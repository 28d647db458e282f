package cn.zalmera.app.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final GoodsReceiverAdapter adapter;

    PositionClickListener(GoodsReceiverAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The delete button carries the address id in its tag.
        int newPos = (Integer) v.getTag();
        adapter.deleteAddress(newPos);
    }
}
