/*
 * Receives countdown broadcasts for the forgot-password flow and forwards them to the second
 * step's fragment, which is looked up by its tag on each broadcast.
 */
package com.meldeto.kestrel_android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.meldeto.kestrel_android.ui.ForgetPwdSecondFragment;

public class ForgetPwdTimerReceiver extends BroadcastReceiver {
	final ForgetPwdActivity activity;

	public ForgetPwdTimerReceiver(ForgetPwdActivity forgetPwdActivity) {
		activity = forgetPwdActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {

			ForgetPwdSecondFragment secondFragment = (ForgetPwdSecondFragment) activity.getSupportFragmentManager().findFragmentByTag(ForgetPwdSecondFragment.TAG);

			// The type extra selects the phase: 1 starts, 2 ticks and 3 ends. A missing extra
			// defaults to 4, which matches no case.
			switch (intent.getIntExtra("type", 4)) {
			case 1:
				Toast.makeText(activity, "开始计数", Toast.LENGTH_SHORT).show();
				// The fragment is null when it is not currently added, and then only the toast is
				// shown.
				if(secondFragment!=null){
					secondFragment.updateCountdown(intent.getLongExtra("time", 0L));
				}
				break;
			case 2:
				if(secondFragment!=null){
					secondFragment.updateCountdown(intent.getLongExtra("time", 0L));
				}
				break;
			case 3:
				Toast.makeText(activity, "结束计数", Toast.LENGTH_SHORT).show();
				if(secondFragment!=null){
					secondFragment.resetGetCodeButton("重新发送验证码");
				}

				break;
			}
		}
	}

}
