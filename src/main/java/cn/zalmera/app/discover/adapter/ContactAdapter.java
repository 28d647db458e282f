/*
 * An ArrayAdapter of ChatContact rows that groups contacts into header sections and filters them
 * by prefix through ContactFilter. The contacts field is the same list handed to ArrayAdapter, so
 * ContactFilter changes the shown rows by clearing and refilling it. contactsCopy keeps the full
 * set that the filter searches. getSections must run before getPositionForSection or
 * getSectionForPosition, because it builds the two maps they read.
 */
package cn.zalmera.app.discover.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.chat.domain.ChatContact;
import cn.zalmera.app.chat.utils.AvatarLoader;
import cn.zalmera.app.util.LogUtil;

import com.easemob.util.EMLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends ArrayAdapter implements SectionIndexer {
    // 联系人列表
    List<ChatContact> contacts;
    /**
     * Separate list from contacts, so clearing contacts during filtering leaves this full snapshot
     * intact.
     */
    List<ChatContact> contactsCopy;
    // 每个部分位置
    private SparseIntArray sectionPositions;
    // 每个位置对应的部分
    private SparseIntArray positionSections;
    private LayoutInflater inflater;

    private int resource;

    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private ContactFilter filter;

    /**
     * Raised by ContactFilter only while it publishes results.
     */
    boolean filtering;

    /**
     * Titles built by getSections, index-aligned with the keys of sectionPositions.
     */
    List<String> sectionTitles;

    public ContactAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        this.resource = resource;
        contacts = objects;
        contactsCopy = new ArrayList<ChatContact>();
        contactsCopy.addAll(objects);

        inflater = LayoutInflater.from(context);
    }

    /**
     * 获取联系人
     *
     * @param position
     * @return
     */
    public ChatContact getContact(int position) {
        return (ChatContact) super.getItem(position);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public Filter getFilter() {
        if (filter == null)
            filter = new ContactFilter(this, contacts);
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    /**
     * Both lookups return 0 for a key getSections never stored, because that is SparseIntArray's
     * default.
     */
    @Override
    public int getPositionForSection(int section) {
        return sectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return positionSections.get(position);
    }

    @Override
    public Object[] getSections() {
        // Rebuilt on every call from the current rows, so the maps follow filtering.
        sectionPositions = new SparseIntArray();
        positionSections = new SparseIntArray();
        int count = getCount();

        sectionTitles = new ArrayList<String>();
        sectionTitles.add(getContext().getString(R.string.search_header));
        // Position 0 always forms section 0 under the search_header title; its own header is never
        // read.
        sectionPositions.put(0, 0);
        positionSections.put(0, 0);

        // A new section opens whenever a header differs from the last title, so rows must be
        // grouped by header. Example: headers A, A, B at positions 1-3 give titles [search, A, B],
        // sectionPositions {0:0, 1:1, 2:3} and positionSections {0:0, 1:1, 2:1, 3:2}.
        for (int i = 1; i < count; i++) {
            String langNow = getContact(i).getHeader();
            EMLog.d("ContactAdapter", "contactadapter getsection getHeader:" + langNow
                    + " name:" + getContact(i).getUsername());
            LogUtil.print(langNow);
            int section = sectionTitles.size() - 1;
            // Once a null header becomes the last title, this check keeps any later section from
            // opening, and all remaining rows map to it.
            if (sectionTitles.get(section) != null && !sectionTitles.get(section).equals(langNow)) {
                sectionTitles.add(langNow);
                section++;
                sectionPositions.put(section, i);
            }
            positionSections.put(i, section);
        }
        return sectionTitles.toArray(new String[sectionTitles.size()]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder contactViewHolder = null;
        // Rows are inflated once, and their views are kept in a ContactViewHolder stored as the
        // row's tag for reuse.
        if (convertView == null) {
            contactViewHolder = new ContactViewHolder();
            convertView = inflater.inflate(resource, null);
            contactViewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
            contactViewHolder.badge = (TextView) convertView.findViewById(R.id.chat_badge);

            contactViewHolder.nickText = (TextView) convertView.findViewById(R.id.txt_conversation_nick);
            contactViewHolder.detailText = (TextView) convertView.findViewById(R.id.txt_detail);
            convertView.setTag(contactViewHolder);
        } else {
            contactViewHolder = (ContactViewHolder) convertView.getTag();
        }

        ChatContact chatContact = getContact(position);
        if (chatContact == null) {
            Log.d("ContactAdapter", "" + position);
        }
        String username = chatContact.getUsername();
        LogUtil.print(chatContact.getHeader());
        // The username item_new_friends marks a row with a fixed drawable and an unread-count
        // badge. Every other row loads its avatar by username and hides the badge.
        if (username.equals("item_new_friends")) {
            contactViewHolder.nickText.setText(chatContact.getNick());
            contactViewHolder.avatar.setImageResource(R.drawable.default_friends);
            // 是否有未读数
            if (chatContact.getUnreadCount() > 0) {
                contactViewHolder.badge.setVisibility(View.VISIBLE);
                contactViewHolder.badge.setText(chatContact.getUnreadCount() + "");
            } else {
                contactViewHolder.badge.setVisibility(View.INVISIBLE);
            }
        } else {
            // 设置昵称和头像
            contactViewHolder.nickText.setText(chatContact.getNick());

            LogUtil.info(chatContact.getAvatar());
            AvatarLoader.load(getContext(), chatContact.getUsername(), contactViewHolder.avatar);

            if (contactViewHolder.badge != null) {
                contactViewHolder.badge.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Outside filtering, every change to contacts is mirrored into contactsCopy, keeping the
        // filter's source complete.
        if (!filtering) {
            contactsCopy.clear();
            contactsCopy.addAll(contacts);
        }

    }

}
