package cn.zalmera.app.chat.adapter;

import android.widget.ListAdapter;
import android.widget.SectionIndexer;

/**
 * 带字母分组的列表适配器，供侧边字母栏跳转
 */
public interface SectionedAdapter extends ListAdapter, SectionIndexer {
}
