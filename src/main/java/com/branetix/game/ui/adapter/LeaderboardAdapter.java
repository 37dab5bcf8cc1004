/*
 * Adapts a list of MSRE_RankingItem entries to leaderboard rows. getView inflates a row only once,
 * caches its subviews in a RankingViewHolder stored as the view tag, and on every call rebinds
 * rank, avatar, name, score and area from the item at that position. Items come in through
 * setItems and may be null, which leaves the list empty.
 */
package com.branetix.game.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.branetix.R;
import com.branetix.game.thrift.MSRE_RankingItem;
import com.branetix.util.YjUtils;

import java.util.List;

public class LeaderboardAdapter extends BaseAdapter {

    private Context context;
    private List items;
    private LayoutInflater inflater;

    private LeaderboardAdapter(final Context context, final List items) {
        init(context);
        this.items = items;
    }

    public LeaderboardAdapter(final Context context) {
        init(context);
    }

    private void init(final Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Unlike the nearby adapter, this does not call notifyDataSetChanged, so refreshing a list
     * that already shows this adapter is up to the caller.
     */
    public final void setItems(final List items) {
        this.items = items;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list view ask isEnabled for each position; BaseAdapter's
        // default enables every one.
        return false;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so a list shown before setItems stays empty.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(final int position) {
        // Assumes setItems has supplied a list and that position is below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final View view;
        final LeaderboardAdapter$RankingViewHolder rankingViewHolder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is cached on the tag; otherwise the holder is read back from the tag.
        if (convertView == null) {
            view = (LinearLayout) inflater.inflate(R.layout.yj_list_ranking_item, null);
            rankingViewHolder = new LeaderboardAdapter$RankingViewHolder();
            rankingViewHolder.rankView = (TextView) view.findViewById(R.id.yj_text_lb_rank);
            rankingViewHolder.userNameView = (TextView) view.findViewById(R.id.yj_text_lb_username);
            rankingViewHolder.scoreView = (TextView) view.findViewById(R.id.yj_text_lb_score);
            rankingViewHolder.addressView = (TextView) view.findViewById(R.id.yj_text_lb_useraddress);
            rankingViewHolder.faceView = (SmartImageView) view.findViewById(R.id.yj_image_lb_face);
            view.setTag(rankingViewHolder);
        } else {
            view = convertView;
            rankingViewHolder = (LeaderboardAdapter$RankingViewHolder) view.getTag();
        }
        final MSRE_RankingItem rankingItem = (MSRE_RankingItem) items.get(position);
        // Every branch sets a background, so a recycled row never keeps the previous rank's badge;
        // for example, rank 2 gets the second-place drawable and rank 7 the generic one.
        switch (rankingItem.getRank()) {
            case 1:
                rankingViewHolder.rankView.setBackgroundResource(R.drawable.yj_ranking_first);
                break;
            case 2:
                rankingViewHolder.rankView.setBackgroundResource(R.drawable.yj_ranking_second);
                break;
            case 3:
                rankingViewHolder.rankView.setBackgroundResource(R.drawable.yj_ranking_third);
                break;
            default:
                rankingViewHolder.rankView.setBackgroundResource(R.drawable.yj_ranking_more);
                break;
        }
        rankingViewHolder.rankView.setText(String.valueOf(rankingItem.getRank()));
        rankingViewHolder.faceView.setImageUrl(YjUtils.getAvatarUrl(rankingItem.getUId()));
        rankingViewHolder.userNameView.setText(rankingItem.getUserName());
        rankingViewHolder.scoreView.setText(String.valueOf(rankingItem.getScore()));
        rankingViewHolder.addressView.setText(rankingItem.getArea());
        return view;
    }
}
