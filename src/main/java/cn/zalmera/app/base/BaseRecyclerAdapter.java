/*
 * Generic RecyclerView adapter that appends one extra row after the items when a LoadMoreListener
 * is set. That row is a loading footer that requests the next page when bound, or an end footer
 * once addItems marks the last page. An empty list shows an empty view instead. View types 273,
 * 546 and 819 select the loading, end and empty rows, and any other type binds an item through the
 * subclass's convert.
 */
package cn.zalmera.app.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalmera.app.R;
import cn.zalmera.app.util.BeauticianItemView;
import cn.zalmera.app.util.LogUtil;

import java.util.List;

/**
 * RecyclerView适配器基类
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

	public List<T> items;
	public Context context;
	private int layoutId;
	private LoadMoreListener loadMoreListener;
	/**
	 * loading blocks repeated onLoadMore calls while the footer rebinds; addItems clears it.
	 */
	private boolean loading = false;
	private boolean hasMore = true;
	private boolean showEmpty = false;
	OnItemClickListener2 clickListener;

	public BaseRecyclerAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
	}

	public abstract int getLayoutId();

	public abstract void convert(BeauticianItemView itemView, T item, int position);

	@Override
	public int getItemCount() {
		LogUtil.log("getItemCount=datas.size()=" + items.size());
		// For example, with a listener and 10 items this returns 11, the extra row being the
		// footer; without a listener, an empty list returns 1 for the empty view.
		return loadMoreListener == null && items.size() != 0 ? items.size() : items.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		LogUtil.log("getItemViewType=datas.size()=" + items.size());
		// 819 selects the empty view for an empty list once addItems(…, true) has run, or when
		// there is no load-more listener.
		if ((showEmpty || loadMoreListener == null) && items.size() == 0) {
			return 819;
		} else {
			// For example, with a listener set, 10 items and hasMore true, position 10 gets type
			// 273; after addItems(…, true), the same slot gets 546.
			return loadMoreListener != null && position == items.size() ?
					(hasMore ? 273 : 546) : super.getItemViewType(position);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (holder.getItemViewType()) {
			case 273:
				loadMore(holder);
				break;
			case 546:
				break;
			case 819:
				break;
			default:
				T item = getItem(position);
				convert((BeauticianItemView) holder, item, position);
				bindItemClick((BeauticianItemView) holder, position);
				break;
		}
	}

	public BeauticianItemView createHolder(ViewGroup parent, int viewType) {
		// Reread on each call, so getLayoutId is consulted whenever an item holder is created.
		layoutId = getLayoutId();
		BeauticianItemView holder = null;
		switch (viewType) {
			case 273:
				LogUtil.log("LOADING_VIEW");
				View loadingView = LayoutInflater.from(context).inflate(R.layout.loadingview, parent, false);
				holder = new BeauticianItemView(context, loadingView);
				break;
			case 819:
				LogUtil.log("EMPTY_VIEW");
				View emptyView = LayoutInflater.from(context).inflate(R.layout.fragment_refresh_layout, parent, false);
				holder = new BeauticianItemView(context, emptyView);
				break;
			case 546:
				LogUtil.log("END_VIEW");
				View endView = LayoutInflater.from(context).inflate(R.layout.endview, parent, false);
				holder = new BeauticianItemView(context, endView);
				break;
			default:
				LogUtil.log("default");
				View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
				holder = new BeauticianItemView(context, itemView);
				break;
		}
		return holder;
	}

	private void bindItemClick(final BeauticianItemView viewHolder, final int position) {
		if (clickListener != null) {
			// The position is captured at bind time, and a listener set after binding only reaches
			// rows bound later.
			viewHolder.getRoot().setOnClickListener(new ItemClickListener(this, viewHolder, position));
		}
	}

	public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	public void setOnItemClickListener(OnItemClickListener2 listener) {
		clickListener = listener;
	}

	public void addItems(List<T> items, boolean bool) {
		if (bool) {
			// Passing true marks the last page: the footer turns into the end view, and an empty
			// list shows the empty view.
			hasMore = false;
			showEmpty = true;
		}
		this.items.addAll(items);
		loading = false;
		notifyDataSetChanged();
	}

	protected void loadMore(RecyclerView.ViewHolder holder) {
		if (!loading && loadMoreListener != null) {
			loading = true;
			loadMoreListener.onLoadMore();
		}
	}

	public T getItem(int position) {
		// Positions past the list, such as the footer slot, give null.
		return position >= items.size() ? null : items.get(position);
	}
}
