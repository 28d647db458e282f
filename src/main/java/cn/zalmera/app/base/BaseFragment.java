/*
 * Base fragment that stacks three views in one FrameLayout: a pull-to-refresh view, an error view
 * and the subclass content. It shows whichever one matches state. Subclasses load data in
 * refreshData and report the outcome through setState, and pulling to refresh switches to the
 * refresh view and reloads.
 */
package cn.zalmera.app.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.zalmera.app.R;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * State codes for setState: 1 shows the error view, 2 the refresh view and 3 the content; any
	 * other value hides all three.
	 */
	private static final int FRAGMENT_VIEW_ERROR = 1;
	private static final int FRAGMENT_VIEW_INIT = 2;
	private static final int FRAGMENT_VIEW_CONTENT = 3;

	private Context context;
	private FrameLayout rootLayout;
	private View refreshView, errorView, contentView;
	private SwipeRefreshLayout refreshLayout;
	/**
	 * Starts at content, so the content view is visible until a subclass calls setState.
	 */
	private int state = FRAGMENT_VIEW_CONTENT;

	private void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		rootLayout = new FrameLayout(context);
		refreshView = createRefreshView();
		errorView = LayoutInflater.from(context).inflate(R.layout.fragment_error_layout, null);
		contentView = createContentView(inflater, container, savedInstanceState);
		initListeners();
		initWidgets();
		initAdapter();
		initData();
		rootLayout.addView(refreshView);
		rootLayout.addView(errorView);
		rootLayout.addView(contentView);
		// The init hooks run before the views are added and before the first refreshData call, and
		// updateStateViews applies the initial state last.
		refreshData();
		updateStateViews();
	}

	private View createRefreshView() {
		View refreshView = LayoutInflater.from(context).inflate(R.layout.fragment_refresh_layout, null);
		refreshLayout = (SwipeRefreshLayout) refreshView.findViewById(R.id.refresh_layout);
		// All three spinner colors are the same, so the indicator does not cycle colors.
		refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"),
				Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		return refreshView;
	}

	private void updateStateViews() {
		if (errorView != null) {
			errorView.setVisibility(state == FRAGMENT_VIEW_ERROR ? View.VISIBLE : View.GONE);
		}
		if (refreshView != null) {
			refreshView.setVisibility(state == FRAGMENT_VIEW_INIT ? View.VISIBLE : View.GONE);
		}
		if (contentView != null) {
			contentView.setVisibility(state == FRAGMENT_VIEW_CONTENT ? View.VISIBLE : View.GONE);
		}
	}

	protected abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
	                                          @Nullable Bundle savedInstanceState);

	protected abstract void initWidgets();

	protected abstract void initListeners();

	protected abstract void initAdapter();

	protected abstract void initData();

	protected abstract void refreshData();

	public void setState(int state) {
		// Stops the pull-to-refresh spinner on any state change; refreshLayout exists only after
		// onCreateView, so earlier calls throw.
		if (refreshLayout.isRefreshing()) {
			refreshLayout.setRefreshing(false);
		}
		this.state = state;
		updateStateViews();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		initViews(inflater, container, savedInstanceState);
		return rootLayout;
	}
}
