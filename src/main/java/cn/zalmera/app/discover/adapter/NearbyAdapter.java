/*
 * A RecyclerView adapter that shows each NearbyPerson as an item_nearby_card. Each card gets a
 * Picasso-loaded avatar, up to five comma-separated labels, a shortened distance with "km", the
 * name and two click handlers. It keeps the caller's list itself and returns it from getPersons,
 * so edits to that list show up once the adapter is notified. Every view type gets the same
 * NearbyViewHolder.
 */
package cn.zalmera.app.discover.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalmera.app.R;
import cn.zalmera.app.discover.model.NearbyPerson;
import cn.zalmera.app.util.LogUtil;

import com.squareup.picasso.Picasso;

import java.util.List;

public class NearbyAdapter extends RecyclerView.Adapter {
    private List<NearbyPerson> persons = null;
    /**
     * Package-visible; the click listeners read it to start activities and to call showShare.
     */
    final Context context;

    public NearbyAdapter(Context context, List<NearbyPerson> pns) {
        // pns must not be null, since its size is logged first.
        LogUtil.info("mlist==" + pns.size());
        this.context = context;
        persons = pns;
    }

    private NearbyPerson getPerson(int position) {
        return persons.get(position);
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    public NearbyViewHolder createPersonHolder(ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_nearby_card, parent, false);
        return new NearbyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPerson((NearbyViewHolder) holder, position);
    }

    /**
     * Public as well; it fills every view of the holder for the person at that index, which must
     * lie within the list.
     */
    public void bindPerson(NearbyViewHolder holder, int postion) {
        NearbyPerson person = getPerson(postion);
        LogUtil.info("pic ---- " + person);
        // A null or empty picfile loads the default drawable directly. Otherwise the URL loads
        // with that same drawable as placeholder and error image.
        if (person.getPicfile() != null && !person.getPicfile().equals("")) {
            Picasso.with(context).load(person.getPicfile()).placeholder(R.drawable.default_friends).error(R.drawable.default_friends)
                    .into(holder.avatar);
        } else {
            Picasso.with(context).load(R.drawable.default_friends).into(holder.avatar);
        }

        LogUtil.print(person.getLabel());
        // Labels come from splitting on commas, e.g. "kind,tall,calm" gives length 3, and case 3
        // fills three slots. String.split drops trailing empty strings, so a label of only commas
        // such as ",," gives length 0 and case 0.
        if (person.getLabel() != null && person.getLabel().split(",") != null && !person.getLabel().equals("")) {
            String array[] = person.getLabel().split(",");
            int len = array.length;
            LogUtil.info("len==" + len);
            // With more than five labels, only the first five texts are set. No switch case
            // matches, so all five labels are made visible here.
            if (len > 5) {
                holder.firstLabel.setText(array[0]);
                holder.secondLabel.setText(array[1]);
                holder.thirdLabel.setText(array[2]);
                holder.fourthLabel.setText(array[3]);
                holder.fifthLabel.setText(array[4]);
                holder.firstLabel.setVisibility(View.VISIBLE);
                holder.secondLabel.setVisibility(View.VISIBLE);
                holder.thirdLabel.setVisibility(View.VISIBLE);
                holder.fourthLabel.setVisibility(View.VISIBLE);
                holder.fifthLabel.setVisibility(View.VISIBLE);
            }
            // Every case sets the visibility of all five slots because holders are recycled; a
            // slot left alone would keep the previous person's label.
            switch (len) {
                case 0:
                    holder.firstLabel.setVisibility(View.GONE);
                    holder.secondLabel.setVisibility(View.GONE);
                    holder.thirdLabel.setVisibility(View.GONE);
                    holder.fourthLabel.setVisibility(View.GONE);
                    holder.fifthLabel.setVisibility(View.GONE);
                    break;
                case 1:
                    // An empty single entry hides the first slot instead of showing blank text.
                    if ("".equals(array[0])) {
                        holder.firstLabel.setVisibility(View.GONE);
                    } else {
                        holder.firstLabel.setVisibility(View.VISIBLE);
                    }

                    holder.firstLabel.setText(array[0]);
                    holder.secondLabel.setVisibility(View.GONE);
                    holder.thirdLabel.setVisibility(View.GONE);
                    holder.fourthLabel.setVisibility(View.GONE);
                    holder.fifthLabel.setVisibility(View.GONE);

                    break;
                case 2:
                    holder.firstLabel.setText(array[0]);
                    holder.secondLabel.setText(array[1]);
                    holder.firstLabel.setVisibility(View.VISIBLE);
                    holder.secondLabel.setVisibility(View.VISIBLE);
                    holder.thirdLabel.setVisibility(View.GONE);
                    holder.fourthLabel.setVisibility(View.GONE);
                    holder.fifthLabel.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.firstLabel.setText(array[0]);
                    holder.secondLabel.setText(array[1]);
                    holder.thirdLabel.setText(array[2]);
                    holder.firstLabel.setVisibility(View.VISIBLE);
                    holder.secondLabel.setVisibility(View.VISIBLE);
                    holder.thirdLabel.setVisibility(View.VISIBLE);
                    holder.fourthLabel.setVisibility(View.GONE);
                    holder.fifthLabel.setVisibility(View.GONE);
                    break;
                case 4:
                    holder.firstLabel.setText(array[0]);
                    holder.secondLabel.setText(array[1]);
                    holder.thirdLabel.setText(array[2]);
                    holder.fourthLabel.setText(array[3]);
                    holder.firstLabel.setVisibility(View.VISIBLE);
                    holder.secondLabel.setVisibility(View.VISIBLE);
                    holder.thirdLabel.setVisibility(View.VISIBLE);
                    holder.fourthLabel.setVisibility(View.VISIBLE);
                    holder.fifthLabel.setVisibility(View.GONE);
                    break;
                case 5:
                    holder.firstLabel.setText(array[0]);
                    holder.secondLabel.setText(array[1]);
                    holder.thirdLabel.setText(array[2]);
                    holder.fourthLabel.setText(array[3]);
                    holder.fifthLabel.setText(array[4]);
                    holder.firstLabel.setVisibility(View.VISIBLE);
                    holder.secondLabel.setVisibility(View.VISIBLE);
                    holder.thirdLabel.setVisibility(View.VISIBLE);
                    holder.fourthLabel.setVisibility(View.VISIBLE);
                    holder.fifthLabel.setVisibility(View.VISIBLE);
                    break;
            }

        } else {
            // A null or empty label hides all five slots.
            holder.firstLabel.setVisibility(View.GONE);
            holder.secondLabel.setVisibility(View.GONE);
            holder.thirdLabel.setVisibility(View.GONE);
            holder.fourthLabel.setVisibility(View.GONE);
            holder.fifthLabel.setVisibility(View.GONE);
        }

        LogUtil.print(person.getDistance());
        // Longer than four characters keeps the first three, e.g. "1.2345" becomes "1.2km", while
        // "0.85" stays "0.85km". getDistance must not be null.
        if (person.getDistance().length() > 4) {
            holder.distanceView.setText(person.getDistance().substring(0, 3) + "km");
        } else {
            holder.distanceView.setText(person.getDistance() + "km");
        }

        holder.nameView.setText(person.getName());

        // New listeners on every bind, so a recycled holder never acts on its previous person.
        holder.detailButton.setOnClickListener(new UserDetailClickListener(this, person));

        holder.inviteView.setOnClickListener(new InviteClickListener(this));
    }

    /**
     * viewType is passed on but not used; all rows share one layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPersonHolder(parent, viewType);
    }

    /**
     * Returns the adapter's own list, not a copy, so edits through it change what is shown.
     */
    public List<NearbyPerson> getPersons() {
        return persons;
    }
}
