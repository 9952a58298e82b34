/*
 * Shows the logged-in coach's profile, read from the coach login preferences, with a fixed
 * placeholder text for each empty value. The head image comes from the server path in ciPhoto or,
 * failing that, a locally saved headImg path. Tapping it opens a picture-source dialog. Camera or
 * gallery results are passed to UploadPicDialog with a listener, and saveHeadImage stores and
 * redisplays the resulting path. The phone row places a call, two rows open the message and
 * comment screens, and logout clears the global login flag and closes the screen.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.application.SysApplication;
import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.ui.UploadPicDialog;
import com.meldeto.kestrel_android.util.Base64Encoder;
import com.meldeto.kestrel_android.util.ImageUtils;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.util.PrefsHelper;
import com.meldeto.kestrel_android.widget.circleimage.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;

public class CoachPersonalDetailActivity extends BaseActivity implements View.OnClickListener {

	private TextView permitCarTypeTv;
	private TextView schoolNameTv;
	private TextView drivingNumTv;
	private TextView coachNameTv;
	private CircleImageView headImageView;
	private TextView telephoneTv;
	private TextView addressTv;
	private TextView descTv;
	private RelativeLayout messageLayout;
	private RelativeLayout feedbackLayout;
	private Button logoutButton;
	 /**
	  * Set from the pending camera photo path when a camera result arrives; package-private so
	  * same-package listener classes can read it.
	  */
	 String cameraPhotoPath = "";
	 /**
	  * A relative image path that is appended to WebServiceClient.hostUrl or docBaseUrl when
	  * displayed.
	  */
	 String headImageUrl = "";
	private DisplayImageOptions imageOptions = SysApplication.getInstance().getNetErrorOptions();

	
	/**
	 * Reads the whole file into a buffer sized by file.length() and Base64-encodes it. A null or
	 * empty path, or any exception while reading, shows a failure toast and returns the initial
	 * empty result. The null case is caught by the second condition, since "".equals(null) is
	 * false.
	 */
	final String encodeFileToBase64(String filePathName) {

		String imageName = "", base64Encoded = "";
		if (!"".equals(filePathName) && filePathName != null) {

			imageName = filePathName;

			File file = new File(imageName);
			FileInputStream inputFile;
			try {
				inputFile = new FileInputStream(file);
				byte[] buffer = new byte[(int) file.length()];
				inputFile.read(buffer);
				inputFile.close();
				base64Encoded = Base64Encoder.encode(buffer);
			} catch (Exception e) {
				NewDataToast.createToast(this, "上传失败", true).show();
				e.printStackTrace();
			}

		} else {
			NewDataToast.createToast(this, "上传失败", true).show();
		}
		return base64Encoded;
	}
	
	@Override
	protected void initBundle(Bundle savedInstanceState) {
		
		setContentView(R.layout.activity_coach_center_detail_layout);
	}
	
	@Override
	protected void initView() {
		
		permitCarTypeTv = (TextView) findViewById(R.id.coach_permitCarType_tv);
		schoolNameTv = (TextView) findViewById(R.id.coach_schoolName_tv);
		drivingNumTv = (TextView) findViewById(R.id.coach_drivingNum_tv);
		coachNameTv = (TextView) findViewById(R.id.coach_name);
		headImageView = (CircleImageView) findViewById(R.id.headcoach_iv);
		descTv = (TextView) findViewById(R.id.CoachDescTv);
		logoutButton = (Button) findViewById(R.id.loginout_bt);
		telephoneTv = (TextView) findViewById(R.id.coachtelephonetv);
		addressTv = (TextView) findViewById(R.id.coachaddresstv);
		messageLayout = (RelativeLayout) findViewById(R.id.coachmymessgerl);
		feedbackLayout = (RelativeLayout) findViewById(R.id.coachfeebackrl);
	}
	
	@Override
	protected void initEvents() {
		
		telephoneTv.setOnClickListener(this);
		headImageView.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
	}
	
	@Override
	protected void initData() {
		
		initTitleBar();
		setTitleText("个人中心");
		prefStore = new PrefsHelper(this, PrefsHelper.coachLoginPrefsName);
		
		// Each field reads its preference key twice: once to test for empty and once to set the
		// text. An empty value shows the placeholder instead.
		if(!"".equals(prefStore.getString("ciName",""))) {
			coachNameTv.setText(prefStore.getString("ciName",""));
		} else {
			coachNameTv.setText("暂无姓名");
		}
		if (!"".equals(prefStore.getString("ciPermitNum",""))) {
			drivingNumTv.setText(prefStore.getString("ciPermitNum",""));
		} else {
			drivingNumTv.setText("暂无驾驶证号");
		}
		if (!"".equals(prefStore.getString("ciPermitCarType",""))) {
			permitCarTypeTv.setText(prefStore.getString("ciPermitCarType",""));
		} else {
			permitCarTypeTv.setText("暂无准教车型");
		}
		if(!"".equals(prefStore.getString("ciSchoolName",""))) {
			schoolNameTv.setText(prefStore.getString("ciSchoolName",""));
		} else {
			schoolNameTv.setText("暂无归属驾校");
		}
		if(!"".equals(prefStore.getString("ciTelephone",""))) {
			telephoneTv.setText(prefStore.getString("ciTelephone",""));
		} else {
			telephoneTv.setText("暂无电话");
		}
		if (!"".equals(prefStore.getString("ciAddress",""))) {
			addressTv.setText(prefStore.getString("ciAddress",""));
		} else {
			addressTv.setText("暂无地址");
		}
		if (!"".equals(prefStore.getString("ciDesc",""))) {
			descTv.setText(prefStore.getString("ciDesc",""));
		} else {
			descTv.setText("暂无描述");
		}
		// ciPhoto takes priority and is resolved against hostUrl. headImg is a fallback resolved
		// against docBaseUrl. If both are empty, the view keeps whatever the layout set.
		if(!"".equals(prefStore.getString("ciPhoto", ""))) {
			headImageUrl = prefStore.getString("ciPhoto", "");
			 ImageLoader.getInstance().displayImage(WebServiceClient.hostUrl + headImageUrl,headImageView,imageOptions);
		} else if(!"".equals(prefStore.getString("headImg",""))) {
			headImageUrl = prefStore.getString("headImg", "");
			ImageLoader.getInstance().displayImage(WebServiceClient.docBaseUrl + headImageUrl,headImageView,imageOptions);
		}
	}
	
	/*
	 * Stores the current head image path and shows the image.
	 */
	 public void saveHeadImage() {
		
		// Uses the same "headImg" key that initData falls back to, so the saved image is shown on
		// the next launch when ciPhoto is empty.
		prefStore.putString("headImg", headImageUrl);
		ImageLoader.getInstance().displayImage(WebServiceClient.docBaseUrl + headImageUrl,headImageView,imageOptions);
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored; only RESULT_OK reaches the two request codes.
		if (resultCode != RESULT_OK) {
		} else {
			// 拍照
			if (requestCode == ImageUtils.REQUEST_CAMERA) {
				// The camera path comes from ImageUtils' pending path rather than from the result
				// intent. It is kept in cameraPhotoPath before the dialog is shown.
				String tempPath = ImageUtils.getPendingPhotoPath(this);
				this.cameraPhotoPath = tempPath;
				if (!TextUtils.isEmpty(tempPath)) {
					UploadPicDialog.showUploadDialog(this, new CoachHeadImageListener(this),tempPath);
				}
			} else if (requestCode == ImageUtils.REQUEST_CHOOSE_GALLERY) {// 从相册获取头像
				String tempPath = ImageUtils.getPathFromIntent(this, data);
				if (!TextUtils.isEmpty(tempPath)) {
				   // The gallery path is resolved from the result intent and uses a different
				   // listener class from the camera branch.
				   UploadPicDialog.showUploadDialog(this, new CoachIdHeadImageListener(this),tempPath);
				}
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		
		switch(view.getId()) {
		case R.id.headcoach_iv:
			showPicDialog(this);
			break;
		case R.id.coachtelephonetv:
			if (!"".equals(prefStore.getString("ciTelephone",""))) {
			   // ACTION_CALL dials directly without a confirmation screen, which requires the
			   // CALL_PHONE permission; nothing happens when no phone number is stored.
			   startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + prefStore.getString("ciTelephone",""))));	
			}
			break;
		case R.id.coachmymessgerl:
			startActivity(new Intent(CoachPersonalDetailActivity.this,CoachMyMessageActivity.class));
			break;
		case R.id.coachfeebackrl:
			startActivity(new Intent(CoachPersonalDetailActivity.this,TraineeCommentListActivity.class));
			break;
		case R.id.loginout_bt:
			// Logout only resets the static login flag and finishes; the stored login preferences
			// are not cleared here.
			Constants.isLoggedIn = false;
			NewDataToast.createToast(this, "注销成功", true).show();
			finish();
			break;
		}
	}
}
