package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.ui.ShowMoreChoiceCallback;

class StudentSelectCallback implements ShowMoreChoiceCallback {

	final LookUpMyStudentActivity activity;

	StudentSelectCallback(LookUpMyStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChoiceMade(String key, String text, String id) {
		activity.searchKeyword = key;
		activity.pendingKeyword = text;
		activity.selectedId = Integer.parseInt(id);
		if(!activity.pageHelper.isLoading()){
			activity.pageHelper.attach(activity, activity.rootLayout);
		}
		new LoadStudentsTask(activity).executeOnPool(new Void[0]);
	}

}
