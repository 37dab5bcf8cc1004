/*
 * Entry screen for the endless mode: it shows the saved top score as digit images, swings the play
 * button back and forth, and starts PlayGameActivity in endless mode at level 1. onStart marks the
 * screen as active for music. onStop stops MusicService when the screen goes to the background,
 * and onRestart starts or stops it again according to the music setting.
 */
package com.pridevia.christlink.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;

import com.pridevia.christlink.R;
import com.pridevia.christlink.utils.Common;
import com.pridevia.christlink.utils.MusicService;
import com.pridevia.christlink.view.ImageNumberView;

public class BaofenActivity extends Activity implements View.OnClickListener{
	private Button play;
	private ImageButton backbtn;
	private ImageNumberView endlesstopsorcenum;
	private Bitmap[] myBitmap;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Common.setFullScreen(this);	
		setContentView(R.layout.baofen);
		findView();
		setListener();
		init();
	}
	
	/**
	 * The views come from R.layout.baofen, so setContentView must run first, and setListener and
	 * init rely on these fields being set.
	 */
	public void findView(){
		play = (Button)findViewById(R.id.play_baofen);
		backbtn = (ImageButton)findViewById(R.id.backbt_baofen);
		endlesstopsorcenum = (ImageNumberView) findViewById(R.id.topsorcenum);
	}
	
	public void setListener(){
		play.setOnClickListener(this);
		backbtn.setOnClickListener(this);
	}
	
	public void init(){
		Bitmap[] bitmaps = new Bitmap[] { BitmapFactory.decodeResource(getResources(),
				R.drawable.snow1), BitmapFactory.decodeResource(getResources(),
				R.drawable.snow2), BitmapFactory.decodeResource(getResources(),
				R.drawable.snow3) };
		// Index i holds the image for digit i; the array is handed to the score view before
		// onResume sets its text.
		myBitmap = new Bitmap[10];
		// 初始化数字
		myBitmap[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.high_shuzi0010);
		myBitmap[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.high_shuzi0001);
		myBitmap[2] = BitmapFactory.decodeResource(getResources(),
				R.drawable.high_shuzi0002);
		myBitmap[3] = BitmapFactory.decodeResource(getResources(),
				R.drawable.high_shuzi0003);
		myBitmap[4] = BitmapFactory.decodeResource(getResources(),
				R.drawable.high_shuzi0004);
		myBitmap[5] = BitmapFactory.decodeResource(getResources(),
				R.drawable.high_shuzi0005);
		myBitmap[6] = BitmapFactory.decodeResource(getResources(),
				R.drawable.high_shuzi0006);
		myBitmap[7] = BitmapFactory.decodeResource(getResources(),
				R.drawable.high_shuzi0007);
		myBitmap[8] = BitmapFactory.decodeResource(getResources(),
				R.drawable.high_shuzi0008);
		myBitmap[9] = BitmapFactory.decodeResource(getResources(),
				R.drawable.high_shuzi0009);
	
		endlesstopsorcenum.setMyBitmap(myBitmap);
	}

	protected void onStart(){
		super.onStart();
		Common.isInModelActivity = true;
		
		// Swings from -20 to +20 degrees about the button's top centre (half its width, zero of
		// its height) over one second; animation2 runs the reverse.
		final RotateAnimation animation1=new RotateAnimation(-20, 20,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.0f);
		final RotateAnimation animation2=new RotateAnimation(20, -20,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.0f);
        animation1.setDuration(1000);
        animation2.setDuration(1000);
        play.startAnimation(animation1);
        
        // Each animation starts the other when it ends, so the button keeps swinging while the
        // screen is shown, with no repeat count needed.
        animation1.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				play.startAnimation(animation2);
			}
		});
        
        animation2.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				play.startAnimation(animation1);
			}
		});
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.play_baofen:
				// Music is stopped before the game starts only when the music setting is on.
				if(Common.music){
					Intent intent = new Intent(this, MusicService.class);
					stopService(intent);
				}
				Intent i = new Intent(this,PlayGameActivity.class);
				// The extras name the mode and the starting level for PlayGameActivity.
				i.putExtra("model", Common.MODEL_ENDLESS);
				i.putExtra("level", 1);
				startActivity(i);
				break;
			case R.id.backbt_baofen:
				finish();
				break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	protected void onResume(){
		super.onResume();
		// Read on every resume rather than once, so the text follows whatever value
		// Common.top_score holds when the screen returns.
		endlesstopsorcenum.setText(Common.top_score+"");
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Sent to the background, the screen stops the music and onRestart plays it again; going
		// back leaves the music to the mode screen.
		if (Common.isInModelActivity && !isFinishing() && !isChangingConfigurations()) {
			Intent intent = new Intent(this, MusicService.class);
			stopService(intent);
		}
	}
	@Override
    protected void onRestart() {
           super.onRestart();
           // Undoes the stop made in onStop when the screen comes back from the background.
           domusic1();
   }

  
    //根据音乐的开关音乐状态来判断是否开关service
   		private void domusic1(){
   			// Music on starts MusicService and music off stops it, so the service state follows
   			// the setting on every restart.
   			if(Common.music){
   				Intent intent = new Intent(this,MusicService.class);
   				startService(intent);
   			 }else{
   			       Intent intent = new Intent(this,MusicService.class);
   				   stopService(intent);
   			 }
   		}
}
