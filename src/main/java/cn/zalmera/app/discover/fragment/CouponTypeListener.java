/*
 * Turns the coupon-type radio choice into the CouponFragment's selectedType text: either a fixed
 * unrestricted label, or a threshold label built from the amount field.
 */
package cn.zalmera.app.discover.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import cn.zalmera.app.R;

class CouponTypeListener implements OnCheckedChangeListener {
    final CouponFragment coupon;
    /**
     * Set once the amount watcher has been attached, so checking the threshold type again and
     * again never adds a second watcher to the same field.
     */
    private boolean watchingAmount;

    CouponTypeListener(CouponFragment couponFragment) {
        coupon = couponFragment;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.type_all:
                coupon.selectedType = "无限制使用";
                break;
            case R.id.type_half:
                // The amount is read when the radio button is checked, and again whenever it is
                // edited while this type stays checked.
                coupon.selectedType = "满" + coupon.amountEdit.getText().toString().trim() + "使用";
                if (!watchingAmount) {
                    watchingAmount = true;
                    final RadioGroup typeGroup = group;
                    coupon.amountEdit.addTextChangedListener(new TextWatcher() {
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        public void afterTextChanged(Editable s) {
                            // The watcher stays attached after the type changes, so it checks the
                            // group first; edits made while the unrestricted type is checked leave
                            // selectedType alone. Example: typing " 100 " with the threshold type
                            // checked gives "满100使用".
                            if (typeGroup.getCheckedRadioButtonId() == R.id.type_half) {
                                coupon.selectedType = "满" + s.toString().trim() + "使用";
                            }
                        }
                    });
                }
                break;
        }
    }
}
