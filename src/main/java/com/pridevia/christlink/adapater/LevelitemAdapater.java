/*
 * Fills a list of level cells for two play modes, chosen by setModel: mode 1 reads
 * Common.class_leveled and Common.classRatings, and mode 2 reads Common.time_leveled and
 * Common.timeRatings. getView binds one LevelInfo per position. From the mode's progress counter
 * it decides whether the cell is locked, how many of three stars to light, and whether a tap opens
 * PlayGameActivity. setModel should be called before the list is drawn, because the model field
 * starts at 0 and neither switch has a case for 0.
 */
package com.pridevia.christlink.adapater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.pridevia.christlink.R;
import com.pridevia.christlink.activity.PlayGameActivity;
import com.pridevia.christlink.info.LevelInfo;
import com.pridevia.christlink.utils.Common;
import com.pridevia.christlink.utils.MusicService;
import com.pridevia.christlink.view.ImageNumberView;

import java.util.List;

public class LevelitemAdapater extends BaseAdapter{
	private Context mContext;
	private List<LevelInfo> levelInfolist;
	/**
	 * Digit images handed to each ImageNumberView when its cell is first inflated; recycled cells
	 * keep the array they were given then.
	 */
	private Bitmap[] myBitmap;
	/**
	 * Selects which progress counter and rating array getView reads, and is sent as the "model"
	 * extra on a tap. Values other than 1 or 2 match no case, so the cell gets only its number
	 * text set.
	 */
	private int model;
	public LevelitemAdapater(Context context,List<LevelInfo> levelInfos,Bitmap[] myBitmap) {
		this.mContext=context;
		this.levelInfolist=levelInfos;
		this.myBitmap=myBitmap;
	}
	
	public void setModel(int model) {
		this.model = model;
	}

	@Override
	public int getCount() {
		return levelInfolist.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the LevelInfo, so callers that need the level
		// must read it from the list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final LevelInfo levelInfo = levelInfolist.get(position);
		// Level ids are treated as 1-based, since the rating arrays are indexed with level-1.
		final int level =levelInfo.getLevleid();
		// Recycled cells come with the visibility and listener of the level they showed before;
		// both are set again below.
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.levelitem, null);
			holder.ib = (ImageButton) convertView.findViewById(R.id.levelbutton);
			holder.levelnums=(ImageNumberView) convertView.findViewById(R.id.levelnums);
			holder.levelnums.setMyBitmap(myBitmap);
			holder.star1 = (ImageView) convertView.findViewById(R.id.star1);
			holder.star2 = (ImageView) convertView.findViewById(R.id.star2);
			holder.star3 =(ImageView) convertView.findViewById(R.id.star3);
			holder.levellock =(ImageView) convertView.findViewById(R.id.levellock);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.levelnums.setText(""+level);
		
		switch(model){
		case 1:
			// A level is open when it is at most one past the counter. With class_leveled 3,
			// levels 1 to 4 pass level<5 and level 5 shows the lock.
			if(level<Common.class_leveled+2){
				holder.star1.setVisibility(View.VISIBLE);
				holder.star2.setVisibility(View.VISIBLE);
				holder.star3.setVisibility(View.VISIBLE);
				holder.levellock.setVisibility(View.GONE);
				holder.levelnums.setVisibility(View.VISIBLE);
				// Ratings 1 to 3 light that many stars from the left, and 0 hides all three. Any
				// other value matches no branch, so the stars stay visible with the images the
				// recycled cell last had.
				if(Common.classRatings[level-1]==1){
					holder.star1.setImageResource(R.drawable.smallstar);
					holder.star2.setImageResource(R.drawable.smallstar_n);
					holder.star3.setImageResource(R.drawable.smallstar_n);
				}else if(Common.classRatings[level-1]==2){
					holder.star1.setImageResource(R.drawable.smallstar);
					holder.star2.setImageResource(R.drawable.smallstar);
					holder.star3.setImageResource(R.drawable.smallstar_n);
				}else if(Common.classRatings[level-1]==3){
					holder.star1.setImageResource(R.drawable.smallstar);
					holder.star2.setImageResource(R.drawable.smallstar);
					holder.star3.setImageResource(R.drawable.smallstar);
				}else if(Common.classRatings[level-1]==0){
					holder.star1.setVisibility(View.GONE);
					holder.star2.setVisibility(View.GONE);
					holder.star3.setVisibility(View.GONE);
				}
			}else{
				holder.star1.setVisibility(View.GONE);
				holder.star2.setVisibility(View.GONE);
				holder.star3.setVisibility(View.GONE);
				holder.levellock.setVisibility(View.VISIBLE);
				// The number is hidden here; the unlocked branch shows it again.
				holder.levelnums.setVisibility(View.GONE);
			}
			break;
		case 2:
			// Same rule as mode 1, checked against the timed-mode counter and timeRatings.
			if(level<Common.time_leveled+2){
				holder.star1.setVisibility(View.VISIBLE);
				holder.star2.setVisibility(View.VISIBLE);
				holder.star3.setVisibility(View.VISIBLE);
				holder.levellock.setVisibility(View.GONE);
				holder.levelnums.setVisibility(View.VISIBLE);
				if(Common.timeRatings[level-1]==1){
					holder.star1.setImageResource(R.drawable.smallstar);
					holder.star2.setImageResource(R.drawable.smallstar_n);
					holder.star3.setImageResource(R.drawable.smallstar_n);
				}else if(Common.timeRatings[level-1]==2){
					holder.star1.setImageResource(R.drawable.smallstar);
					holder.star2.setImageResource(R.drawable.smallstar);
					holder.star3.setImageResource(R.drawable.smallstar_n);
				}else if(Common.timeRatings[level-1]==3){
					holder.star1.setImageResource(R.drawable.smallstar);
					holder.star2.setImageResource(R.drawable.smallstar);
					holder.star3.setImageResource(R.drawable.smallstar);
				}else if(Common.timeRatings[level-1]==0){
					holder.star1.setVisibility(View.GONE);
					holder.star2.setVisibility(View.GONE);
					holder.star3.setVisibility(View.GONE);
				}
			}else{
				holder.star1.setVisibility(View.GONE);
				holder.star2.setVisibility(View.GONE);
				holder.star3.setVisibility(View.GONE);
				holder.levellock.setVisibility(View.VISIBLE);
				holder.levelnums.setVisibility(View.GONE);
			}
			break;
		}
		// A listener is attached only to unlocked cells; a locked cell clears the one it may have
		// kept from its previous level.
		switch(model){
		 case 1:
		 	if(level<Common.class_leveled+2){
				// The listener reads the model field when tapped, not when bound, so a later
				// setModel changes what it sends.
				holder.ib.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Clears Common.isClass before leaving; the mode-2 branch clears
						// Common.isInModelActivity instead.
						Common.isClass=false;
						Intent intent = new Intent(mContext, MusicService.class);
						// Stops the background music service before the game screen starts.
						mContext.stopService(intent);
						Intent i = new Intent( mContext,PlayGameActivity.class);
						i.putExtra("model", model);
						i.putExtra("level", level);
						mContext.startActivity(i);
					}
				});
			}else{
				holder.ib.setOnClickListener(null);
			}
			break;			
		case 2:
			if(level<Common.time_leveled+2){
				holder.ib.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Common.isInModelActivity = false;
						Intent intent = new Intent(mContext, MusicService.class);
						mContext.stopService(intent);
						Intent i = new Intent( mContext,PlayGameActivity.class);
						i.putExtra("model", model);
						i.putExtra("level", level);
						mContext.startActivity(i);
					}
				});
			}else{
				holder.ib.setOnClickListener(null);
			}
			break;
		}
		

		
		return convertView;
	}

	/**
	 * Caches one inflated cell's views in its tag, so findViewById runs once per cell instead of
	 * on every bind.
	 */
	class ViewHolder {
		ImageButton ib;
		ImageNumberView levelnums;
		ImageView star1;
		ImageView star2;
		ImageView star3;
		ImageView levellock;
	}


}
