/*
 * Shows every image in external MediaStore storage as a thumbnail grid and returns the tapped one
 * to the hosting activity. onCreateView queries image ids newest first and hands the cursor to an
 * inner CursorAdapter; bindView fetches a system mini thumbnail per id and keeps it in the shared
 * ImageCache under the id string. A tap builds the image's content Uri from the row id, sets it as
 * the RESULT_OK data and finishes the activity. onDestroyView detaches the cursor from the
 * adapter.
 */
package cn.zalmera.app.chat.fragment;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import cn.zalmera.app.R;
import cn.zalmera.app.chat.util.CacheParams;
import cn.zalmera.app.chat.util.ImageCache;
import cn.zalmera.app.chat.util.RecyclableDrawable;
import cn.zalmera.app.chat.widget.RecyclingImageView;

/**
 * 手机图片网格，点选一张后把它的Uri作为结果返回
 */
public class ImageGridFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ImageAdapter adapter;
    private ImageCache imageCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_image_grid_fragment, container, false);
        imageCache = ImageCache.getInstance(getFragmentManager(), new CacheParams());

        // 最新的图片排在前面
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // Only _ID is projected; CursorAdapter needs that column, and its value is what arrives as
        // id in onItemClick.
        adapter = new ImageAdapter(getActivity(), cursor);

        GridView gridView = (GridView) view.findViewById(R.id.chat_image_grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Appends the row id to the images Uri, e.g. id 57 gives the Uri ending in
        // images/media/57.
        intent.setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // changeCursor with null closes the old cursor and empties the adapter, so the query does
        // not outlive the view.
        adapter.changeCursor(null);
    }

    private class ImageAdapter extends CursorAdapter {

        ImageAdapter(Context context, Cursor cursor) {
            // Flags 0 set neither auto-requery nor a content observer, so the grid does not
            // refresh when images are added while it is shown.
            super(context, cursor, 0);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            RecyclingImageView imageView = new RecyclingImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.chat_image_grid_cell)));
            return imageView;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            long id = cursor.getLong(0);
            String key = String.valueOf(id);
            BitmapDrawable drawable = imageCache.get(key);
            // On a miss the thumbnail is read synchronously; if the system returns null, drawable
            // stays null and the reused cell is cleared rather than showing an earlier image.
            if (drawable == null) {
                // 系统生成的小缩略图
                Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), id,
                        MediaStore.Images.Thumbnails.MINI_KIND, null);
                if (bitmap != null) {
                    drawable = new RecyclableDrawable(context.getResources(), bitmap);
                    imageCache.put(key, drawable);
                }
            }
            ((ImageView) view).setImageDrawable(drawable);
        }
    }
}
