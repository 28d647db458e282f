/*
 * Filters a ContactAdapter's rows by username prefix. performFiltering runs off the UI thread. It
 * keeps the contacts from the adapter's contactsCopy whose whole username, or any space-separated
 * word of it, starts with the typed text. publishResults then runs on the UI thread and replaces
 * the adapter's contacts list with the result. A null or empty prefix yields contactsCopy itself,
 * restoring the full list.
 */
package cn.zalmera.app.discover.adapter;

import android.widget.Filter;

import cn.zalmera.app.chat.domain.ChatContact;

import com.easemob.util.EMLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友联系人过滤
 */

class ContactFilter extends Filter {
    final ContactAdapter adapter;

    List<ChatContact> sourceContacts = null;

    public ContactFilter(ContactAdapter contactAdapter, List contacts) {
        super();
        adapter = contactAdapter;
        sourceContacts = contacts;
    }

    @Override
    protected synchronized FilterResults performFiltering(CharSequence prefix) {
        FilterResults filterResults = new FilterResults();

        if (sourceContacts == null) {
            sourceContacts = new ArrayList<ChatContact>();
        }
        EMLog.d("ContactAdapter", "contacts original size: " + sourceContacts.size());
        EMLog.d("ContactAdapter", "contacts copy size: " + adapter.contactsCopy.size());

        if (prefix != null && prefix.length() != 0) {
            String prefixString = prefix.toString();
            int values = adapter.contactsCopy.size();
            List<ChatContact> newValues = new ArrayList<ChatContact>();
            for (int i = 0; i < values; i++) {
                ChatContact contact = adapter.contactsCopy.get(i);
                String username = contact.getUsername();
                // 按username过滤
                if (username.startsWith(prefixString)) {
                    newValues.add(contact);
                } else {
                    final String[] words = username.split(" ");
                    // 然后按单个词查找
                    for (String word : words) {
                        if (word.startsWith(prefixString)) {
                            newValues.add(contact);
                            // Stops after the first matching word so a contact is added once.
                            break;
                        }
                    }
                }

            }
            filterResults.values = newValues;
            filterResults.count = newValues.size();
        } else {
            filterResults.values = adapter.contactsCopy;
            filterResults.count = adapter.contactsCopy.size();
        }
        EMLog.d("ContactAdapter", "contacts filter results size: " + filterResults.count);

        return filterResults;
    }

    @Override
    protected synchronized void publishResults(CharSequence constraint, FilterResults results) {
        adapter.contacts.clear();
        adapter.contacts.addAll((List<ChatContact>) results.values);
        EMLog.d("ContactAdapter", "publish contacts filter results size: " + results.count);

        // With results, filtering is raised around notifyDataSetChanged so contactsCopy is not
        // overwritten with this subset. An empty result calls notifyDataSetInvalidated, which
        // leaves the copy alone.
        if (results.count > 0) {
            adapter.filtering = true;
            adapter.notifyDataSetChanged();
            adapter.filtering = false;
        } else {
            adapter.notifyDataSetInvalidated();
        }

    }

}
