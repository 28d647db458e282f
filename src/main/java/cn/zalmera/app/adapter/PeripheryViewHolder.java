/*
 * Caches the six views of one periphery row, including a NetworkImageView for the cover, for reuse
 * by PeripheryAdapter.
 */
package cn.zalmera.app.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class PeripheryViewHolder {
	TextView nameView;
	TextView addressView;
	TextView aptitudeView;
	TextView distanceView;
	TextView creditView;
	NetworkImageView pictureView;
	final PeripheryAdapter adapter;

	PeripheryViewHolder(PeripheryAdapter adapter) {
		this.adapter = adapter;
	}
}
