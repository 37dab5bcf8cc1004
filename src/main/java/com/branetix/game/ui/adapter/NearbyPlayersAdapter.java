/*
 * Binds a Vector of MSRE_GetNearby entries to nearby-player rows. setItems replaces the list and
 * notifies the list view. getView reuses rows through a NearbyPlayerViewHolder kept in the view
 * tag, fills in avatar, score, name, a bucketed distance and a relative time, and attaches a
 * NearbyPlayerClickListener that opens the player's profile.
 */
package com.branetix.game.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.branetix.R;
import com.branetix.game.thrift.MSRE_GetNearby;
import com.branetix.util.DateUtils;
import com.branetix.util.YjUtils;

import java.util.Vector;

public class NearbyPlayersAdapter extends BaseAdapter {

    /**
     * Package-private so that NearbyPlayerClickListener can start the profile activity from it.
     */
    Context context;
    private LayoutInflater inflater;
    private Vector items;

    public NearbyPlayersAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    // Distance in meters, rounded up to the next hundred between 100 and 1000
    private static String formatDistance(String distance) {
        // Worked values: 80 gives 100米内; 300 is a multiple of 100 and gives 300米内; 250 gives
        // (2+1)*100 = 300米内; 1001 gives 1000米外. A non-numeric string makes Integer.valueOf throw
        // NumberFormatException.
        int intValue = Integer.valueOf(distance);
        return intValue <= 100 ? "100米内" : (intValue <= 100 || intValue > 1000) ? "1000米外" : intValue % 100 == 0 ? new StringBuilder(String.valueOf(intValue / 100 * 100)).append("米内").toString() : new StringBuilder(String.valueOf((intValue / 100 + 1) * 100)).append("米内").toString();
    }

    public final void setItems(Vector players) {
        items = players;
        // Notifying here makes the list view call getCount and getView again for the new players.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null and empty vectors both count as no rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Assumes setItems has supplied a list and that position is below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, final View convertView, final ViewGroup parent) {
        View contentView = convertView;
        NearbyPlayerViewHolder nearbyPlayerViewHolder;
        // A holder is created and the subviews looked up only for a freshly inflated row; recycled
        // rows take theirs from the tag.
        if (contentView == null) {
            nearbyPlayerViewHolder = new NearbyPlayerViewHolder(this, (byte) 0);
            contentView = inflater.inflate(R.layout.yj_list_nearby_friends_item, null);
            nearbyPlayerViewHolder.portrait = (SmartImageView) contentView.findViewById(R.id.yj_iv_nearby_portrait);
            nearbyPlayerViewHolder.scoreView = (TextView) contentView.findViewById(R.id.yj_tv_nearby_score);
            nearbyPlayerViewHolder.nameView = (TextView) contentView.findViewById(R.id.yj_tv_nearby_username);
            nearbyPlayerViewHolder.distanceView = (TextView) contentView.findViewById(R.id.yj_tv_nearby_distance);
            nearbyPlayerViewHolder.minutesView = (TextView) contentView.findViewById(R.id.yj_tv_nearby_minutes);
            contentView.setTag(nearbyPlayerViewHolder);
        } else {
            nearbyPlayerViewHolder = (NearbyPlayerViewHolder) contentView.getTag();
        }
        MSRE_GetNearby item = (MSRE_GetNearby) items.get(position);
        // A row whose item has a null user id is left empty and opens nothing, so a recycled row
        // keeps neither the previous player's content nor its click listener.
        if (item.getUId() != null) {
            nearbyPlayerViewHolder.portrait.setImageUrl(YjUtils.getAvatarUrl(item.getUId()));
            nearbyPlayerViewHolder.scoreView.setText(String.valueOf(item.getScore()));
            nearbyPlayerViewHolder.nameView.setText(item.getUserName());
            int intValue = Integer.valueOf(item.getDis());
            // The same bucketing as formatDistance, computed inline from the dis string: 1000 is a
            // multiple of 100 and gives 1000米内, while 1050 gives 1000米外.
            String distanceText = intValue <= 100 ? "100米内" : (intValue <= 100 || intValue > 1000) ? "1000米外" : intValue % 100 == 0 ? new StringBuilder(String.valueOf(intValue / 100 * 100)).append("米内").toString() : new StringBuilder(String.valueOf((intValue / 100 + 1) * 100)).append("米内").toString();
            nearbyPlayerViewHolder.distanceView.setText(distanceText);
            nearbyPlayerViewHolder.minutesView.setText(DateUtils.getTimeAgo(item.getTimestamp()));
            // The listener is set on every bind, so a recycled row opens the profile of the player
            // it now shows.
            contentView.setOnClickListener(new NearbyPlayerClickListener(this, item));
        } else {
            nearbyPlayerViewHolder.portrait.setImageDrawable(null);
            nearbyPlayerViewHolder.scoreView.setText("");
            nearbyPlayerViewHolder.nameView.setText("");
            nearbyPlayerViewHolder.distanceView.setText("");
            nearbyPlayerViewHolder.minutesView.setText("");
            contentView.setOnClickListener(null);
        }
        return contentView;
    }
}
