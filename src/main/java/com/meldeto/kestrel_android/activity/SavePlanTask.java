/*
 * Saves the plan form of CoachPlanDetailActivity through the "savePlanInfo" SOAP call and reports
 * the outcome in dialogs. request gathers the form fields and stored coach details, and the first
 * execute argument is passed along as well. onResult dismisses the loader and reads the JSON code
 * in "return": "1" shows the server message, while "0" offers to save another plan
 * (RetryClickListener, which calls resetForm) or to finish the screen (FinishClickListener).
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.widget.dialog.ConfirmDialog;
import com.meldeto.kestrel_android.widget.dialog.MessageDialog;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class SavePlanTask extends BaseAsyncTask<Integer, Void, SoapObject> {
    final CoachPlanDetailActivity activity;

    SavePlanTask(CoachPlanDetailActivity coachPlanDetailActivity) {
        this.activity = coachPlanDetailActivity;
    }

    @Override
	protected SoapObject request(Integer... planInfoSaveArr) {
		// Argument order: identity number, title, content, selectedId, plan count, telephone, date
		// text, coach name, subjectCode, planInfoSaveArr[0], planId. The count field is parsed as
		// an int, so a blank or non-numeric entry throws NumberFormatException.
		return WebServiceClient.invokeSubmitTask("savePlanInfo", this.activity.prefStore.getString("ciIdentifyNum", ""), this.activity.planTitleEdit.getText().toString(), this.activity.planContentEdit.getText()
				.toString(), Integer.valueOf(this.activity.selectedId), Integer.valueOf(Integer
				.parseInt(this.activity.planCountEdit.getText().toString())), this.activity.prefStore.getString("ciTelephone", ""), this.activity.dateText.getText().toString(), this.activity.prefStore.getString("ciName", ""), this.activity.subjectCode, planInfoSaveArr[0], this.activity.planId);
	}

    @Override
	protected void onResult(SoapObject result) {
		// The loader is dismissed before any result check, so it disappears on every outcome.
		if (this.activity.getLoader() != null) {
			this.activity.getLoader().dismiss();
		}
		// A null or empty SOAP reply gets only a toast; every later outcome uses a dialog.
		if (result == null || result.getPropertyCount() == 0) {
			NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
			return;
		}
		try {
			String str = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
			JSONObject json = new JSONObject(str);
			String code = json.getString("code");
			if ("1".equals(code)) {
				if (json.getString("body") == null) {
					new MessageDialog(this.activity, "数据错误，请稍后重试", null).show();
					return;
				} else {
					new MessageDialog(this.activity, json.getString("body"), null).show();
					return;
				}
			} else if (!"0".equals(code)) {
				// Codes other than "0" and "1" end without any message.
				return;
			} else {
				if (json.getString("body") == null) {
					new MessageDialog(this.activity, "数据错误，请稍后重试", null).show();
					return;
				} else {
					// The success dialog shows the server's body text. Its two buttons either
					// clear the form for another entry or return RESULT_OK and finish.
					new ConfirmDialog(this.activity, json.getString("body"), "再保存一条", "下次再说", new RetryClickListener(this), new FinishClickListener(this)).show();
					return;
				}
			}
		} catch (Exception e) {
			new MessageDialog(this.activity, "数据错误，请稍后重试", null).show();
			e.printStackTrace();
		}
	}

    /**
     * Clears the date, title, content, count and item fields and resets the chosen item to
     * empty/0. subjectCode, planId and the teaching type are kept for the next entry.
     */
    void resetForm() {
        this.activity.dateText.setText("");
        this.activity.planTitleEdit.setText("");
        this.activity.planContentEdit.setText("");
        this.activity.planCountEdit.setText("");
        this.activity.itemText.setText("");
        this.activity.selectedLabel = "";
        this.activity.selectedId = 0;
    }
}
