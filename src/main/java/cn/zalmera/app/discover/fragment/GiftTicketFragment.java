package cn.zalmera.app.discover.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseEditFragment;
import cn.zalmera.app.util.BitmapUtil2;

public class GiftTicketFragment extends BaseEditFragment implements View.OnClickListener {

    private EditText nameEdit;
    private EditText remarkEdit;
    private View placeholder;

    private ImageView imageView;
    private Uri imageUri;

    private void initViews() {
        nameEdit = (EditText) findViewById(R.id.edit_name);
        remarkEdit = (EditText) findViewById(R.id.edit_remark);

        placeholder = findViewById(R.id.placeholder);
        imageView = (ImageView) findViewById(R.id.image_choice);
        imageView.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discover_gift_ticket_fragment;
    }

    @Override
    protected void initData() {
        initViews();
    }

    @Override
    public void onSubmit() {
        nameEdit.setText("");
        remarkEdit.setText("");
        placeholder.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.caption);
    }

    public String getName() {
        return nameEdit.getText().toString().trim();
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public String getRemark() {
        return remarkEdit.getText().toString().trim();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 273:
                    placeholder.setVisibility(View.GONE);
                    imageUri = data.getData();
                    Bitmap bitmap = BitmapUtil2.decodeUri(getActivity(), imageUri);
                    imageView.setImageBitmap(bitmap);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_choice:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 273);
                break;
        }
    }
}
