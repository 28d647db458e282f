package cn.zalmera.app.discover.fragment;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import cn.zalmera.app.R;

class CouponTypeListener implements OnCheckedChangeListener {
    final CouponFragment coupon;

    CouponTypeListener(CouponFragment couponFragment) {
        coupon = couponFragment;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.type_all:
                coupon.selectedType = "无限制使用";
                break;
            case R.id.type_half:
                // The amount is read once, when the radio button is checked; editing the amount
                // afterwards does not update selectedType.
                coupon.selectedType = "满" + coupon.amountEdit.getText().toString().trim() + "使用";
                break;
        }
    }
}
