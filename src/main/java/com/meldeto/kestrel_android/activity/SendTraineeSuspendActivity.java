/*
 * Lets the user enter a reason for suspending a trainee. The confirm action in the title bar shows
 * a loading message and starts UploadTraineeSuspendTask with this activity. The cancel button
 * clears the reason. The finish button sets result code 10 and closes the screen.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;

public class SendTraineeSuspendActivity extends BaseActivity  implements
        View.OnClickListener
{
    private TextView confirmButton;

    EditText reasonEdit;

    @Override
    protected void initBundle(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_send_suspend_reason_layout);
    }

    @Override
    protected void initView()
    {
        confirmButton = (TextView) findViewById(R.id.common_title_confirm_tv);
        // Shown explicitly because this screen uses the title bar's confirm view as its submit
        // action.
        confirmButton.setVisibility(View.VISIBLE);
        reasonEdit = (EditText) findViewById(R.id.input_suspend_reason_et);
    }

    @Override
    protected void initEvents()
    {
        confirmButton.setOnClickListener(this);
        findViewById(R.id.cancel_bt).setOnClickListener(this);
        findViewById(R.id.finish_bt).setOnClickListener(this);
    }

    @Override
    protected void initData()
    {
        initTitleBar();
        setTitleText("休学原因");
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
        case R.id.common_title_confirm_tv:
        {
            // Loading is shown before the upload task starts, so the user sees progress for the
            // whole request.
            showLoading("正在添加休学信息");
            new UploadTraineeSuspendTask(this).executeOnPool();
            break;
        }
        case R.id.cancel_bt:
        {
            reasonEdit.setText("");
            break;
        }
        case R.id.finish_bt:
        {
            // Result code 10 is set before finish(), so the calling screen receives it when this
            // screen closes.
            setResult(10);
            finish();
            break;
        }
        default:
        {
            break;
        }
        }
    }
}
