/*
 * Generic ListView adapter over a caller-supplied list: getView obtains a ServiceViewHolder for
 * the item layout and passes it, with the item, to the subclass's convert.
 */
package cn.zalmera.app.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zalmera.app.util.ServiceViewHolder;

import java.util.List;

/**
 * ListView适配器基类
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected final int layoutId;
	protected Context context;
	protected List<T> items;

	public BaseListAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
		// Called from the constructor before subclass fields are initialized, so getItemLayoutId
		// must not depend on them.
		layoutId = getItemLayoutId();
	}

	public abstract int getItemLayoutId();

	public abstract void convert(ServiceViewHolder holder, T o);

	@Override
	public int getCount() {
		// The list is held by reference, so callers who change it must call notifyDataSetChanged.
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServiceViewHolder serviceViewHolder = ServiceViewHolder.get(context, convertView, layoutId);
		convert(serviceViewHolder, getItem(position));
		return serviceViewHolder.getConvertView();
	}
}
