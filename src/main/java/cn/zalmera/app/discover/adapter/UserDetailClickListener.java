/*
 * Opens UserDetailActivity for one nearby person when the card's detail button is tapped.
 * NearbyAdapter creates one per bind, capturing that person.
 */
package cn.zalmera.app.discover.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.discover.activity.UserDetailActivity;
import cn.zalmera.app.discover.model.NearbyPerson;

class UserDetailClickListener implements View.OnClickListener {
    final NearbyAdapter adapter;
    final NearbyPerson person;

    UserDetailClickListener(NearbyAdapter nearbyAdapter, NearbyPerson nearbyPerson) {
        adapter = nearbyAdapter;
        person = nearbyPerson;
    }

    @Override
    public void onClick(View v) {
        // The person's getters are read at click time and sent as extras under the keys picurl,
        // label, dis, name and userid.
        adapter.context.startActivity(new Intent(adapter.context, UserDetailActivity.class)
                .putExtra("picurl", person.getPicfile())
                .putExtra("label", person.getLabel())
                .putExtra("dis", person.getDistance())
                .putExtra("name", person.getName())
                .putExtra("userid", person.getMemberid()));
    }
}
