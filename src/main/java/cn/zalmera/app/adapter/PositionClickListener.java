package cn.zalmera.app.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final AddressAdapter adapter;

    PositionClickListener(AddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must carry an Integer tag holding the row position, or the cast fails.
        int newPos = (Integer) v.getTag();
        adapter.setDefaultAddress(newPos);
    }
}
