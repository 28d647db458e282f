/*
 * Shows a vertical list of twenty placeholder round-table rows. Clicking the create text view
 * opens a SeekDialog, and the title bar's right action starts SponsoredTableActivity. initViews
 * runs three steps in order: view lookup, then list setup, then listener binding. Each step uses
 * fields that the step before it fills.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.discover.adapter.RoundTableAdapter;
import cn.zalmera.app.discover.model.RoundTableModel;
import cn.zalmera.app.discover.widget.SeekDialog;

import java.util.ArrayList;
import java.util.List;

public class AroundTableActivity extends BaseBackActivity implements
		View.OnClickListener {

	private TextView createButton;
	private RecyclerView recyclerView;
	private List<RoundTableModel> tables;
	private RoundTableAdapter adapter;
	/**
	 * Created on the first create click and reused afterwards, so repeated clicks show the same
	 * dialog instance.
	 */
	private SeekDialog popup;

	private void initTitleBar() {
		createButton = (TextView) findViewById(R.id.tv_nearby_table_create);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerview_nearby_table);
	}

	/**
	 * Fills the list with 20 default-constructed models. The adapter must exist before
	 * bindListeners, which registers the item listener on it.
	 */
	private void initContentView() {
		tables = new ArrayList<RoundTableModel>();
		for (int i = 0; i < 20; i++) {
			tables.add(new RoundTableModel());
		}
		adapter = new RoundTableAdapter(this, tables);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
	}

	private void bindListeners() {
		createButton.setOnClickListener(this);
		adapter.setOnItemClickListener(new AroundTableItemListener(this));
		
	}

	@Override
	protected String getTitleText() {
		return "围桌";
	}

	@Override
	protected String getRightText() {
		return "发起围桌";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_nearby_table;
	}

	@Override
	protected void initViews() {
		initTitleBar();
		initContentView();
		bindListeners();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_nearby_table_create:
			if (popup == null) {
				popup = new SeekDialog(this);
			}
			popup.show();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onRightClick() {
		startActivity(new Intent(this, SponsoredTableActivity.class));
	}
	
}
