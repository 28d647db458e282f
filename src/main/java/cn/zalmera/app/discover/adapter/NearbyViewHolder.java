/*
 * Caches the views of one nearby-person card so NearbyAdapter.bindPerson can fill them without
 * repeated lookups. The card has five label slots, a name, a distance, an avatar, a detail button
 * and an invite text.
 */
package cn.zalmera.app.discover.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.zalmera.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NearbyViewHolder extends RecyclerView.ViewHolder {
    /**
     * bindPerson fills these in order, showing the first n of a person's labels and hiding the
     * rest.
     */
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public  final  TextView  nameView;
    public final TextView distanceView;
    public CircleImageView avatar;
    public ImageButton detailButton;
    public TextView inviteView;
    /**
     * Each view is looked up once by id in the inflated card. findViewById returns null for an id
     * the layout lacks, and bindPerson would then fail on that field.
     */
    public NearbyViewHolder(View view) {
        super(view);
        firstLabel = (TextView)view.findViewById(R.id.first_label);
        secondLabel = (TextView)view.findViewById(R.id.second_label);
        thirdLabel = (TextView)view.findViewById(R.id.third_label);
        fourthLabel = (TextView) view.findViewById(R.id.fourth_label);
        fifthLabel = (TextView) view.findViewById(R.id.fifth_label);
        nameView = (TextView)view.findViewById(R.id.txt_name);
        distanceView = (TextView)view.findViewById(R.id.txt_showdis);
        avatar = (CircleImageView) view.findViewById(R.id.iv_nearby_avatar);
        detailButton = (ImageButton) view.findViewById(R.id.btn_detail);
        inviteView = (TextView)view.findViewById(R.id.txt_invite);
    }



}
