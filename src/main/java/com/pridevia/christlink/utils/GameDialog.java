/*
 * Builds and shows the end-of-round result dialog for a PlayGameActivity, filling it from a map of
 * round results. A win starts the success frame animation and shows time and best combo, plus the
 * score in endless mode or star rating otherwise; a loss starts the failure animation and hides
 * most panels, and in endless mode offers to submit the score. The back, restart and next buttons
 * dismiss the dialog and hand control back to the activity's exitGame, restartGame or nextLevel.
 */
package com.pridevia.christlink.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pridevia.christlink.R;
import com.pridevia.christlink.activity.PlayGameActivity;
import com.pridevia.christlink.view.ImageNumberView;
import com.branetix.game.YjGameApi;

import java.util.Map;

public class GameDialog {

	/** 分数计数动画 **/
	private Animation scoreNumberAnim;

	/** 最高连击动画 **/
	private Animation comboNumberAnim;

	/** 时间计数动画 **/
	private Animation timeNumberAnim;

	/** 关卡数计数动画 **/
	private Animation levelNumberAnim;

	private Context context;

	private Dialog dialog;

	private PlayGameActivity playGame;

	/**
	 * The cast throws ClassCastException unless the context is a PlayGameActivity, so this dialog
	 * can only be created from that screen.
	 */
	public GameDialog(Context context) {
		this.context = context;
		playGame = (PlayGameActivity)context;
	}

	/**
	 * The map must hold "time" and "combo" (shown by toString) and Integer values under "model",
	 * "score", "level" and "rating" as the branches read them; a missing key used here fails with
	 * NullPointerException. The hardware back key uses this context's activity, while the buttons
	 * use the one given to the constructor.
	 */
	public void showDialog(final Context context, final boolean win,
			final Map<String, Object> map) {

		final PlayGameActivity play = (PlayGameActivity)context;
		dialog = new Dialog(context, R.style.dimDialog) {
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {

				boolean value = false;
				// Back dismisses the dialog and finishes the activity but still returns false; the
				// search key is swallowed, and every other key gets the default handling.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					GameDialog.this.dialog.dismiss();
					play.finish();
					value = false;
				} else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
					value = true;
				} else {
					value = super.onKeyDown(keyCode, event);
				}
				return value;
			}
		};
		dialog.setContentView(R.layout.dialog);
		dialog.show();

		final ImageNumberView timeNumber = (ImageNumberView)dialog.findViewById(R.id.timenumber_dailog);
		final ImageNumberView scoreNumber = (ImageNumberView)dialog.findViewById(R.id.score_dailog);
		final ImageNumberView comboNumber = (ImageNumberView)dialog.findViewById(R.id.maxcombo_dailog);
		final ImageView result = (ImageView)dialog.findViewById(R.id.resultiv);
		final ImageView star1 = (ImageView)dialog.findViewById(R.id.stariv1);
		final ImageView star2 = (ImageView)dialog.findViewById(R.id.stariv2);
		final ImageView star3 = (ImageView)dialog.findViewById(R.id.stariv3);
		final LinearLayout starLayout = (LinearLayout)dialog.findViewById(R.id.starLayout);
		final LinearLayout resultLayout = (LinearLayout)dialog.findViewById(R.id.resultLayout);
		final LinearLayout comboLayout = (LinearLayout)dialog.findViewById(R.id.comboLayout);
		final LinearLayout scoreLayout = (LinearLayout)dialog.findViewById(R.id.scoreLayout);
		ImageButton backBtn = (ImageButton)dialog.findViewById(R.id.backbtn_dialog);
		ImageButton restartBtn = (ImageButton)dialog.findViewById(R.id.restartbtn_dialog);
		ImageButton nextBtn = (ImageButton)dialog.findViewById(R.id.nextbtn_dialog);
		final ImageView resultIcon = (ImageView)dialog.findViewById(R.id.resulticon);
		ImageButton subScore = (ImageButton)dialog.findViewById(R.id.subscore);

		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				playGame.exitGame();
			}
		});
		restartBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				playGame.restartGame();
			}
		});
		nextBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				playGame.nextLevel();
			}
		});
		final Bitmap[] scoreGuanka = GameImage.getInstand().score;
		if (win) {

			resultIcon.setBackgroundResource(R.drawable.sucessanim);
			final AnimationDrawable resultAnim = (AnimationDrawable)resultIcon.getBackground();
			// 通过消息启动帧动画
			Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					resultAnim.start();
				}

			};
			handler.sendEmptyMessage(0);
			result.setVisibility(View.GONE);
			Bitmap[] digits = GameImage.getInstand().score;
			timeNumber.setMyBitmap(digits);
			timeNumber.setText(map.get("time").toString());
			comboNumber.setMyBitmap(digits);
			comboNumber.setText(map.get("combo").toString());
			if ((Integer)map.get("model") == Common.MODEL_ENDLESS) {
				scoreNumber.setMyBitmap(digits);
				scoreNumber.setText(map.get("score").toString());
				starLayout.setVisibility(View.GONE);
			} else {
				// On the last level, e.g. level 30 when TOTALLEVEL is 30, there is no next level,
				// so the next button is hidden.
				if ((Integer)map.get("level") >= Common.TOTALLEVEL) {
					nextBtn.setVisibility(View.GONE);
				}
				scoreLayout.setVisibility(View.GONE);
				// 评级越低，灰掉的星越多
				switch ((Integer)map.get("rating")) {
				case 1:
					star2.setImageResource(R.drawable.starbig_n);
				case 2:
					star3.setImageResource(R.drawable.starbig_n);
				}
			}

		} else {

			resultIcon.setBackgroundResource(R.drawable.failanim);
			final AnimationDrawable resultAnim = (AnimationDrawable)resultIcon.getBackground();
			Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					resultAnim.start();
				}

			};
			handler.sendEmptyMessage(0);
			result.setImageResource(R.drawable.lose);
			// A loss hides the stars, result, combo and next panels; only endless mode brings the
			// score panel back below.
			starLayout.setVisibility(View.GONE);
			resultLayout.setVisibility(View.GONE);
			nextBtn.setVisibility(View.GONE);
			comboLayout.setVisibility(View.GONE);
			if ((Integer)map.get("model") == Common.MODEL_ENDLESS) {
				Bitmap[] digits = GameImage.getInstand().score;
				scoreNumber.setMyBitmap(digits);
				scoreNumber.setText(map.get("score").toString());
				scoreLayout.setVisibility(View.VISIBLE);
				result.setVisibility(View.GONE);
				subScore.setVisibility(View.VISIBLE);
				subScore.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The score is read from the map at click time; a zero score shows a toast
						// and leaves the dialog open, while any other score is submitted and the
						// game exits.
						int score = (Integer)map.get("score");
						if (score != 0) {
							YjGameApi.getInstance().submitScoreUI(new int[] { 60 }, score, true);
							dialog.dismiss();
							playGame.exitGame();
						} else {
							Toast.makeText(context, "您的分数为0，不能提交", Toast.LENGTH_SHORT).show();
						}
					}
				});
			} else {
				scoreLayout.setVisibility(View.GONE);
			}
		}
	}
}
