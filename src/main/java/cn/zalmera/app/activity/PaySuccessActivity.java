/*
 * Shows the outcome of a payment: the price, goods name, order number and goods count, each taken
 * as a string extra from the launching intent. The confirm button opens MainActivity and closes
 * this screen.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    private Button confirmButton;

    private Intent intent;

    private TextView orderNumTv;
    private TextView goodsNameTv;
    private TextView goodsNumTv;
    private TextView priceTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // This binds the views, so it must run before the extras are displayed.
        initViews();
        showOrderInfo();
    }

    /**
     * A missing extra yields null, and that TextView then shows no text.
     */
    private void showOrderInfo() {
        intent = getIntent();
        priceTv.setText(intent.getStringExtra("price"));
        goodsNameTv.setText(intent.getStringExtra("goodsname"));
        orderNumTv.setText(intent.getStringExtra("ordernum"));
        goodsNumTv.setText(intent.getStringExtra("goodsnum"));
    }

    private void initViews() {
        priceTv = ((TextView) findViewById(R.id.tv_price_success));
        goodsNameTv = ((TextView) findViewById(R.id.tv_item_name));
        goodsNumTv = (TextView) findViewById(R.id.tv_product_quantity_information);
        orderNumTv = (TextView) findViewById(R.id.tv_order_number);
        confirmButton = ((Button) findViewById(R.id.btn_confirm));
        confirmButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:

                // Starts MainActivity before finishing, so the user lands there instead of
                // returning to the payment flow.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;

            default:
                break;
        }
    }

}
