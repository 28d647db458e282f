/*
 * View holder caching the single text view of a SectionAdapter row.
 */
package cn.zalmera.app.activity;

import android.widget.TextView;

class SectionItemHolder {

		TextView textView;
		final SectionAdapter adapter;

		 SectionItemHolder(SectionAdapter adapter) {
			this.adapter = adapter;
		}
	}
