/*
 * An activity that shows a user's profile. onCreate sets the layout, reads the "userid" extra,
 * looks up the portrait, nickname, sex, birthday, address and username views, and wires the back
 * button. When offline it shows a network-error toast and loads nothing, so the views keep their
 * layout defaults. When online it starts a ProfileLoadTask with the id parsed as an Integer. The
 * views and the progress panel are package-visible fields, so code in the same package can fill
 * them.
 */
package com.branetix.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.branetix.R;
import com.branetix.util.YjUtils;
import com.branetix.util.notification.ToastUtil;

public class ProfileSettingView extends Activity {

	private ImageButton backButton;
	private LinearLayout portraitLayout;
	private LinearLayout nicknameLayout;
	private LinearLayout birthdayLayout;
	SmartImageView portraitView;
	TextView nicknameView;
	TextView sexView;
	ImageView sexIconView;
	TextView birthdayView;
	TextView addressView;
	TextView usernameView;
	View progressPanel;
	TextView progressText;
	/**
	 * This is the raw text of the "userid" extra. It is null when the extra is absent.
	 */
	String userId;

	/**
	 * Performs the same lookups onCreate does inline, plus the back listener.
	 */
	private void bindViews() {
		progressPanel = findViewById(R.id.yj_panel_profile_process);
		progressText = (TextView) findViewById(R.id.yj_progress_text);
		backButton = (ImageButton) findViewById(R.id.yj_iv_back);
		usernameView = (TextView) findViewById(R.id.yj_tv_user_username);
		portraitLayout = (LinearLayout) findViewById(R.id.yj_ll_user_portrait);
		portraitView = ((SmartImageView) portraitLayout.findViewById(R.id.yj_iv_user_portrait));
		nicknameLayout = (LinearLayout) findViewById(R.id.yj_ll_setting_nickname);
		nicknameView = ((TextView) nicknameLayout.findViewById(R.id.yj_tv_user_nickname));
		sexIconView = (ImageView) findViewById(R.id.yj_profile_iv_sex);
		sexView = (TextView) findViewById(R.id.yj_tv_user_sex);
		birthdayLayout = (LinearLayout) findViewById(R.id.yj_ll_setting_birthday);
		birthdayView = ((TextView) birthdayLayout.findViewById(R.id.yj_tv_user_birthday));
		addressView = (TextView) findViewById(R.id.yj_tv_user_address);
		backButton.setOnClickListener(new ProfileBackClickListener(this));
	}

	private void bindListeners() {
		backButton.setOnClickListener(new ProfileBackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.yj_panel_profile_edit_setting);

		Intent intent = getIntent();
		userId = intent.getStringExtra("userid");
		// These lookups repeat bindViews line for line. Any layout id change must be made in both
		// places.
		progressPanel = findViewById(R.id.yj_panel_profile_process);
		progressText = (TextView) findViewById(R.id.yj_progress_text);
		backButton = (ImageButton) findViewById(R.id.yj_iv_back);
		usernameView = (TextView) findViewById(R.id.yj_tv_user_username);
		portraitLayout = (LinearLayout) findViewById(R.id.yj_ll_user_portrait);
		portraitView = ((SmartImageView) portraitLayout.findViewById(R.id.yj_iv_user_portrait));
		nicknameLayout = (LinearLayout) findViewById(R.id.yj_ll_setting_nickname);
		nicknameView = ((TextView) nicknameLayout.findViewById(R.id.yj_tv_user_nickname));
		sexIconView = (ImageView) findViewById(R.id.yj_profile_iv_sex);
		sexView = (TextView) findViewById(R.id.yj_tv_user_sex);
		birthdayLayout = (LinearLayout) findViewById(R.id.yj_ll_setting_birthday);
		birthdayView = ((TextView) birthdayLayout.findViewById(R.id.yj_tv_user_birthday));
		addressView = (TextView) findViewById(R.id.yj_tv_user_address);
		backButton.setOnClickListener(new ProfileBackClickListener(this));
		
		if (!YjUtils.isOnline(this)) {
			// Returns without starting the load, so the screen stays empty until it is opened
			// again.
			ToastUtil.showImageToast(this, R.string.yj_error_network, 2000);
			return;
		} else {
			// The task receives the numeric user id.
			ProfileLoadTask profileLoadTask = new ProfileLoadTask(this);
			// For example, "42" becomes 42. A null or non-numeric userId makes Integer.valueOf
			// throw NumberFormatException, and onCreate fails.
			profileLoadTask.execute(Integer.valueOf(userId));
			return;
		}
	}

}
