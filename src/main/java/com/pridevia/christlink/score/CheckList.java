/*
 * Shows an online ranking list for the game id passed in the intent, with three radio tabs for the
 * period and a slide-in panel that toggles sound and music. Each load opens a progress dialog and
 * starts a worker thread. The thread calls IntegralManage.checkList and HttpUtils.getListScore,
 * stores the parsed Score in the users field and posts a Message to a MyHandle. The handler, on
 * the main thread, closes the dialog and either shows msgtxt or binds a SimpleAdapter over users.
 * The Common.isInCheckList flag, set in onStart and cleared on back, decides whether onStop stops
 * the music service.
 */
package com.pridevia.christlink.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridevia.christlink.R;
import com.pridevia.christlink.utils.Common;
import com.pridevia.christlink.utils.MusicService;

public class CheckList extends Activity implements OnClickListener {
	private int current = 1;
	/**
	 * Whether the settings panel is shown; it is flipped on each settings tap.
	 */
	private boolean open;
	private Animation rotateAnim;
	private LinearLayout settingbtn;
	private ImageView settingiv;
	private LinearLayout settingLayout;
	private Animation tansAnim;
	private Animation tansBackAnim;
	private Button soundbtn ,musicbtn;
	private ImageButton backbt;
	private ImageView set;
	private int select_width,select_height;
	private TextView msgtxt;
	private ListView list;
	private String respondStr;
	/**
	 * Each load replaces this with a new dialog manager, and the handler dismisses whichever one
	 * the field holds when the message arrives.
	 */
	private ProgressDialogManage pdm;
	private MyHandle handle;
	private String gameid,username;
	/**
	 * Written by the worker thread before it sends its message; the handler builds the adapter
	 * from this field, not from msg.obj.
	 */
	private Score users;
	private RadioButton day, month, all;
	
	private int firstLeft;
	private boolean isAdd =false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.show);
		initUI();
		findView();
		loadAnim();
		setListener();
		// Marks the day tab to match the "day" load below; setChecked does not fire the tab's
		// click listener.
		day.setChecked(true);
		if(Common.sharedPreferences!=null){
			// Used by SimpleAdapter to highlight the current player's row.
			username=Common.sharedPreferences.getString("userName", "");
		}
		
		gameid = this.getIntent().getStringExtra("gameid");
		pdm = new ProgressDialogManage(this);
		pdm.createProgressDialog(null, "正在加载中...");
		// The first load uses a local handler; the tab listener stores its handlers in the handle
		// field instead.
		MyHandle handle = new MyHandle();
		new Thread(new Runnable() {
			public void run() {
				Message m = new Message();
				try {
					respondStr = IntegralManage.checkList(gameid, "day");
					users = HttpUtils.getListScore(respondStr);
					m.obj = users;
				} catch (Exception e) {
					// Any failure in the request or the parse sends a null obj, which makes the
					// handler show msgtxt and clear the list.
					m.obj = null;
				}
				handle.sendMessage(m);
			}

		}).start();

	}

	private void setListener() {
		settingbtn.setOnClickListener(this);
		musicbtn.setOnClickListener(this);
		soundbtn.setOnClickListener(this);
		backbt.setOnClickListener(this);
		// The panel starts hidden, so the first settings tap, which flips open to true, slides it
		// in.
		settingLayout.setVisibility(View.INVISIBLE);
		if (Common.sound) {
			soundbtn.setBackgroundResource(R.drawable.sound);
		} else {
			soundbtn.setBackgroundResource(R.drawable.sound_no);
		}
		if (Common.music) {
			musicbtn.setBackgroundResource(R.drawable.music);
		} else {
			musicbtn.setBackgroundResource(R.drawable.music_no);
		}
	}

	private void loadAnim() {
		rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_action);
		rotateAnim.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.linear_interpolator));
		// the open set animation
		tansAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
				Animation.RELATIVE_TO_SELF, 0);
		// Opening slides the panel up from one full panel height below its place, closing slides
		// it back down, and each takes 500 ms.
		tansAnim.setDuration(500);
		// the close set Animation
		tansBackAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1);
		tansBackAnim.setDuration(500);
	}
	private void findView() {
		settingbtn=(LinearLayout) findViewById(R.id.s_settingbtn);
		settingiv=(ImageView) findViewById(R.id.s_settingiv);
		settingLayout=(LinearLayout) findViewById(R.id.s_settingLayout);
		soundbtn=(Button) findViewById(R.id.s_soundbtn);
		musicbtn=(Button) findViewById(R.id.s_musicbtn);
		backbt=(ImageButton) findViewById(R.id.s_backbt);
	}

	public  void onClick(View v) {
		switch (v.getId()) {

		case R.id.s_settingbtn:
			settingiv.startAnimation(rotateAnim);
			// The gear icon spins on every tap, and the new value of open picks which slide plays.
			open = !open;
			if (open) {
				settingLayout.startAnimation(tansAnim);
				settingLayout.setVisibility(View.VISIBLE);
			} else {
				settingLayout.startAnimation(tansBackAnim);
				settingLayout.setVisibility(View.INVISIBLE);

			}
			break;
	
		case R.id.s_soundbtn:
			Common.sound=!Common.sound;
			// The new setting is written to Common.sharedPreferences right away with commit, so
			// other screens that read it see the change.
			SharedPreferences.Editor editor = Common.sharedPreferences.edit();
			editor.putBoolean("sound", Common.sound);
			editor.commit();
			if (Common.sound) {
				
				soundbtn.setBackgroundResource(R.drawable.sound);
			} else {

				soundbtn.setBackgroundResource(R.drawable.sound_no);
			}
			break;
		case R.id.s_musicbtn:
			Common.music=!Common.music;
			SharedPreferences.Editor editor1 = Common.sharedPreferences.edit();
			editor1.putBoolean("music", Common.music);
			editor1.commit();
			// Starts or stops MusicService to match the new value.
			domusic1();
			if (Common.music) {
				musicbtn.setBackgroundResource(R.drawable.music);
				
			} else {
				musicbtn.setBackgroundResource(R.drawable.music_no);
			}
			break;
		case R.id.s_backbt:
			// Cleared before finish so that onStop does not stop the music service.
			Common.isInCheckList=false;
			finish();
			break;
		}
	}
	

	/**
	 * Each tab repeats the load with its own period: daybt asks for "day", weekbt for "month" and
	 * monthbt for "all". Every tap replaces the dialog manager and the handler field.
	 */
	private OnClickListener onClickListener = new OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.daybt:

				pdm = new ProgressDialogManage(CheckList.this);
				pdm.createProgressDialog(null, "正在加载中...");
				handle = new MyHandle();
				new Thread(new Runnable() {
					public void run() {
						Message m = new Message();
						try {
							respondStr = IntegralManage.checkList(gameid, "day");
							users = HttpUtils.getListScore(respondStr);
							m.obj = users;
						} catch (Exception e) {
							m.obj = null;
						}
						handle.sendMessage(m);
					}

				}).start();
				break;

			case R.id.weekbt:

				pdm = new ProgressDialogManage(CheckList.this);
				pdm.createProgressDialog(null, "正在加载中...");
				handle = new MyHandle();
				new Thread(new Runnable() {
					public void run() {
						Message m = new Message();
						try {
							respondStr = IntegralManage.checkList(gameid,"month");
							users = HttpUtils.getListScore(respondStr);
							m.obj = users;
						} catch (Exception e) {
							m.obj = null;
						}
						handle.sendMessage(m);
					}

				}).start();

				break;
			case R.id.monthbt:
				pdm = new ProgressDialogManage(CheckList.this);
				pdm.createProgressDialog(null, "正在加载中...");
				handle = new MyHandle();
				new Thread(new Runnable() {
					public void run() {
						Message m = new Message();
						try {
							respondStr = IntegralManage.checkList(gameid, "all");
							users = HttpUtils.getListScore(respondStr);
							m.obj = users;
						} catch (Exception e) {
							m.obj = null;
						}
						handle.sendMessage(m);
					}

				}).start();
				break;
			}
		}
	};
	

	private void initUI() {
		msgtxt = (TextView) this.findViewById(R.id.msgtxt);
		list = (ListView) this.findViewById(R.id.listview);

		day = (RadioButton) this.findViewById(R.id.daybt);
		month = (RadioButton) this.findViewById(R.id.weekbt);
		all= (RadioButton) this.findViewById(R.id.monthbt);

		day.setOnClickListener(onClickListener);
		month.setOnClickListener(onClickListener);
		all.setOnClickListener(onClickListener);

		new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
				.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
	}

	/**
	 * Reads the size and position of the view tagged "first". The position is taken relative to
	 * the parent's parent by adding the parent's offset to the child's. It must run after layout,
	 * because getWidth and getLeft return 0 before then.
	 */
	private void changeTop(RelativeLayout relativeLayout) {
		ImageView old = (ImageView) relativeLayout.findViewWithTag("first");
		select_width = old.getWidth();
		select_height = old.getHeight();

		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(select_width, select_height);
		rl.leftMargin = ((RelativeLayout) old.getParent()).getLeft() + old.getLeft();
		rl.topMargin = ((RelativeLayout) old.getParent()).getTop() + old.getTop();

		firstLeft = ((RelativeLayout) old.getParent()).getLeft() + old.getLeft();

	}

	/**
	 * The back key leaves the ranking list.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen and returns false; other keys go to the default handling.
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		    Common.isInCheckList=false;
			finish();
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	
	/**start or stop the music service according to the setting**/
	private void domusic1() {
		// Called after a music toggle and from onRestart, so the service state follows
		// Common.music in both cases.
		if (Common.music) {
			Intent svc = new Intent(this, MusicService.class);
			startService(svc);
		} else {
			Intent intent = new Intent(this, MusicService.class);
			stopService(intent);
		}
	}
	/**stop music**/
	private void stopmusic() {
			Intent intent = new Intent(this, MusicService.class);
			stopService(intent);
	}
	

	@Override
	protected void onRestart() {
		super.onRestart();
		// Coming back from the background restarts the music if it is enabled.
		domusic1();
		Common.isInCheckList=true;
	}


	@Override
	protected void onStart() {
		super.onStart();
		Common.isInCheckList=true;
	}

	@Override
	protected void onStop() {		
		super.onStop();
		// The flag is still set only when the screen is hidden by something other than the two
		// back paths. The music then stops, and the flag is cleared so it stops only once.
		if(Common.isInCheckList){
			stopmusic();
			Common.isInCheckList=false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	class MyHandle extends Handler {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Runs on the main thread, where the handler was created, and closes the progress
			// dialog whatever the outcome.
			pdm.disProgressDialog();
			if (msg.obj == null) {
				msgtxt.setVisibility(View.VISIBLE);
				list.setAdapter(null);
			} else {
				msgtxt.setVisibility(View.GONE);
				// Old rows are removed before the new adapter is set.
				list.removeAllViewsInLayout(); // delete all view
				list.setAdapter(new SimpleAdapter(CheckList.this, users));
			}
		}
	}

	/**
	 * Shows one ranking row per entry, using parallel arrays in Score. The row count comes from
	 * users.count.
	 */
	private class SimpleAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private Score users;

		public SimpleAdapter(Context context, Score users) {
			mInflater = LayoutInflater.from(context);
			// May be null, in which case getCount reports no rows.
			this.users = users;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.listview_double_item,null);
				holder = new ViewHolder();
				holder.mask = (TextView) convertView.findViewById(R.id.mask);
				holder.username = (TextView) convertView.findViewById(R.id.username);
				holder.userarea = (TextView) convertView.findViewById(R.id.userarea);
				holder.userscore = (TextView) convertView.findViewById(R.id.userscore);
				holder.usericon = (ImageButton) convertView.findViewById(R.id.usericon);
				holder.userbg = (LinearLayout) convertView.findViewById(R.id.userbg);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// mask, player, area and score are parallel arrays indexed by position, so count must
			// not exceed their length.
			holder.mask.setText(users.mask[position]);
			holder.username.setText(users.player[position]);
			holder.userarea.setText(users.area[position]);
			holder.userscore.setText(users.score[position] + "分");
			int[] ids={
					R.drawable.constellation_small_1,
					R.drawable.constellation_small_2,
					R.drawable.constellation_small_3,
					R.drawable.constellation_small_4,
					R.drawable.constellation_small_5,
					R.drawable.constellation_small_6,
					R.drawable.constellation_small_7,
					R.drawable.constellation_small_8,
					R.drawable.constellation_small_9,
					R.drawable.constellation_small_10,
					R.drawable.constellation_small_11,
					R.drawable.constellation_small_12
					};
			String str=users.mask[position];
			int iconIndex = 0 ;
			if(str!=null&&!str.equals("")){
				 // The mask number picks one of twelve icons by remainder: "14" gives 2, the third
				 // icon. A null or empty mask uses the first icon, and a non-numeric one throws
				 // NumberFormatException.
				 iconIndex = Integer.parseInt(str)%12;
				}
			holder.usericon.setBackgroundResource(ids[iconIndex]);
			// Current Player View
			if (username.equals(users.player[position])) {
				holder.userbg.setBackgroundResource(R.drawable.bg_cur);
			}else{
				holder.userbg.setBackgroundDrawable(null);
			}
			return convertView;
		}

	
		
		public int getCount() {
			// Row count comes from users.count, not from the array lengths.
			return users == null ? 0 : users.count;
		}

		public long getItemId(int position) {
			return position;
		}

		public Object getItem(int position) {
			return position;
		}

		class ViewHolder {
			TextView mask;
			TextView username;
			ImageButton usericon;
			TextView userarea;
			TextView userscore;
			LinearLayout userbg;
		}
	

	}
	
}
