/*
 * Loads one user's profile in the background and fills the fields of ProfileSettingView.
 * onPreExecute shows the progress panel. doInBackground requests the profile with a
 * UserInfoRequestCallback that stores the result in userInfo. onPostExecute hides the panel and
 * writes the fields when userInfo is set.
 */
package com.branetix.game.ui;

import android.os.AsyncTask;
import android.view.View;

import com.branetix.R;
import com.branetix.game.service.UserProfileService;
import com.branetix.game.thrift.user.MARE_GetUserInfo;
import com.branetix.util.StringUtils;
import com.branetix.util.YjUtils;

final class ProfileLoadTask extends AsyncTask<Integer, Void, Void>
{
    MARE_GetUserInfo userInfo;
    final ProfileSettingView profileView;
    
    ProfileLoadTask(ProfileSettingView profileSettingView){
	    this.profileView = profileSettingView;
    }

    @Override
    protected final Void doInBackground(Integer[] ids){
	    // Only ids[0] is used, so execute must be given at least one id.
	    new UserProfileService().getUserProfile(ids[0].intValue(), new UserInfoRequestCallback(this));
	    return null;
    }

    @Override
    protected final void onPostExecute(Void result){
	    this.profileView.progressPanel.setVisibility(View.GONE);
	
	    if (this.userInfo != null) 
	    {
	      this.profileView.usernameView.setText(this.userInfo.getUserName() + "");
	      this.profileView.nicknameView.setText(StringUtils.valueOrUnset(this.userInfo.getNickName()));
	
	      String sexStr = null;
	      // Gender 0 hides the icon and 1 shows the male icon; any other value falls through to
	      // the female icon, so 2 and 7 both show it.
	      if (this.userInfo.getGender() == 0){
	        this.profileView.sexIconView.setVisibility(View.GONE);
	        sexStr = "未设置";
	      } else if (this.userInfo.getGender() == 1){
	        this.profileView.sexIconView.setVisibility(View.VISIBLE);
	        this.profileView.sexIconView.setImageResource(R.drawable.yj_sex_male);
	        sexStr = "男";
	      } else {
	        this.profileView.sexIconView.setVisibility(View.VISIBLE);
	        this.profileView.sexIconView.setImageResource(R.drawable.yj_sex_female);
	       sexStr = "女";
	      } 
	      
	      this.profileView.sexView.setText(sexStr);
	      this.profileView.birthdayView.setText(StringUtils.valueOrUnset(this.userInfo.getBirthday()));
	      this.profileView.addressView.setText(StringUtils.valueOrUnset(this.userInfo.getArea()));
	    }
	    // The portrait loads from the view's userId even when no profile arrived.
	    this.profileView.portraitView.setImageUrl(YjUtils.getAvatarUrl(this.profileView.userId));
    }
    
    @Override
    protected final void onPreExecute(){
	    this.profileView.progressText.setText("正在加载...");
	    this.profileView.progressPanel.setVisibility(View.VISIBLE);
    }
}
