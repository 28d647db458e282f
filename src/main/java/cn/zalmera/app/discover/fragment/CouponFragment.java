package cn.zalmera.app.discover.fragment;

import android.widget.EditText;
import android.widget.RadioGroup;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseEditFragment;

public class CouponFragment extends BaseEditFragment {

    private EditText nameEdit;
    private EditText numberEdit;
    EditText amountEdit;
    private EditText remarkEdit;

    String selectedType;
    private RadioGroup typeGroup;

    private void initViews() {
        nameEdit = (EditText) findViewById(R.id.edit_name);
        numberEdit = (EditText) findViewById(R.id.edit_number);
        amountEdit = (EditText) findViewById(R.id.edit_amount);
        remarkEdit = (EditText) findViewById(R.id.edit_remark);

        initTypeGroup();
    }

    private void initTypeGroup() {
        typeGroup = (RadioGroup) findViewById(R.id.gift_type_group);
        typeGroup.setOnCheckedChangeListener(new CouponTypeListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discover_coupon_fragment;
    }

    @Override
    protected void initData() {
        initViews();
    }

    @Override
    public void onSubmit() {
        nameEdit.setText("");
        numberEdit.setText("");
        amountEdit.setText("");
        remarkEdit.setText("");
    }

    public String getCouponInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append(numberEdit.getText().toString().trim()).append("#");
        builder.append(selectedType == null ? "" : selectedType).append("#");
        builder.append(remarkEdit.getText().toString().trim());
        return builder.toString();
    }
}
