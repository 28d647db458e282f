/*
 * Opens InteractDetailsActivity for a tapped article row, copying the article's id, name, lead,
 * modified time and picture file from the fragment's colleges list into intent extras.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.InteractDetailsActivity;
import cn.zalmera.app.beans.College;

class CollegeItemClickListener implements AdapterView.OnItemClickListener {

	final SpecificKindFragment fragment;

	CollegeItemClickListener(SpecificKindFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(),
				InteractDetailsActivity.class);
		// The row position indexes colleges directly, which lines up because SpecificKindHandler
		// builds the list's adapter from this same list.
		College college = fragment.colleges.get(position);
		int articleid = college.getArticleid();
		String name = college.getName();
		String lead = college.getLead();
		String lastmodifiedtime = college.getLastmodifiedtime();
		String picfile = college.getPicfile();
		intent.putExtra("articleid", articleid);
		intent.putExtra("name", name);
		intent.putExtra("lead", lead);
		intent.putExtra("lastmodifiedtime", lastmodifiedtime);
		intent.putExtra("picfile", picfile);
		fragment.startActivity(intent);
	}
}
