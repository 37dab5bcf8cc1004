/*
 * Click handler that closes the profile settings screen by finishing the ProfileSettingView it
 * holds.
 */
package com.branetix.game.ui;

import android.view.View;

final  class ProfileBackClickListener
implements View.OnClickListener
{
	final ProfileSettingView profileView;
	
	ProfileBackClickListener(ProfileSettingView profileSettingView){
		this.profileView = profileSettingView;
	}
	
	@Override
	public final void onClick(View view){
		this.profileView.finish();
	}
}
