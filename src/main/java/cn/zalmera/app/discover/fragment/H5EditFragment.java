/*
 * Edit form with one text field and one picked image. Tapping the image starts the system image
 * picker under request code 273. A successful result hides the placeholder, shows a decoded
 * preview and keeps the Uri for getImageUri. getContentText returns the trimmed text, and onSubmit
 * empties the field and restores the placeholder image.
 */
package cn.zalmera.app.discover.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseEditFragment;
import cn.zalmera.app.util.BitmapUtil2;

public class H5EditFragment extends BaseEditFragment implements OnClickListener {
	private EditText contentEdit;
	
	private ImageView pickImage;
	private View placeholderView;
	
	private Uri imageUri;
	
	private void bindViews() {
		contentEdit = (EditText)findViewById(R.id.content_edit);
		placeholderView = findViewById(R.id.place_holder);
		pickImage = (ImageView)findViewById(R.id.pick_image);
		pickImage.setOnClickListener(this);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.discover_h5_fragment;
	}
	
	@Override
	protected void initData() {
		bindViews();
	}
	@Override
	public void onSubmit() {
		contentEdit.setText("");
		placeholderView.setVisibility(View.VISIBLE);
		pickImage.setImageResource(R.drawable.caption);
	}
	
    public String getContentText() {
        return contentEdit.getText().toString().trim();
    }
    
    public Uri getImageUri() {
        return imageUri;
    }
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && data!=null) {
			// Both RESULT_OK and non-null data are needed; a cancelled pick leaves the earlier Uri
			// and preview in place.
			switch (requestCode) {
			case 273:
				placeholderView.setVisibility(View.GONE);
			    // The Uri is only stored for code 273, so only the picker that onClick launches
			    // can change the image.
			    imageUri = data.getData();
				pickImage.setImageBitmap(BitmapUtil2.decodeUri(getActivity(), data.getData()));
				break;
			default:
				break;
			}
		} 
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pick_image:
            Intent intent = new Intent();
            /* 开启Pictures画面Type设定为image */
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 273);
			break;
		}
	}
}
