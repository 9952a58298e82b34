/*
 * Builds and sends a coach's appointment plan for subject two or subject three. The intent extra
 * "type" picks the mode: "2" fills in subject two and makes the type field non-focusable, with its
 * touches handled by AppointmentTouchListener. Any other value, null included, sets up subject
 * three with a free-text pickup place. Time slots are loaded once by LoadPlanTimesTask, stored
 * through setTimeSlots as parallel label and id lists, and offered in a single-choice dialog.
 * Submitting requires all eight fields, builds publishPlace from the mode, and starts
 * SaveAppointmentPlanTask with the parsed type id.
 */
package com.meldeto.kestrel_android.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.PrefsHelper;
import com.meldeto.kestrel_android.widget.dialog.MessageDialog;
import com.meldeto.kestrel_android.widget.timerpicker.DateRangePicker;
import com.meldeto.kestrel_android.widget.timerpicker.DateSelector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class SendNewAppointmentActivity extends BaseActivity implements View.OnClickListener {

    EditText titleEdit;
    EditText contentEdit;
    TextView publishTimeView;
    EditText numberEdit;
    EditText phoneEdit;
    TextView planTimeView;
    EditText typeNameEdit;

    private TextView subjectView;
    private TextView typeNameLabel;
    private ImageView publishTimeIcon;
    private Button sendButton;

    String planRemark = "";

    /**
     * timeSlots保存加载的时间段
     */
    List<String> timeSlots = new ArrayList<String>();

    /**
     * 与timeSlots对应的值
     */
    List<String> timeSlotIds = new ArrayList<String>();

    /**
     * 科目，取值2、3
     */
    String courseType = "";

    int selectedSlot = 0;

    /**
     * Only a starting value; initData overwrites it with the "type" extra, which is null when the
     * caller sets none.
     */
    private String appointmentType = "2";  // 缺省为科目二发布

    int timeId;

    /**
     * 选中的培训类型编号
     */
    String teachTypeId = "";

    /**
     * Filled by submitAppointment just before the save task starts.
     */
    String publishPlace = "";

    /**
     * 重置其他各项的信息文字提示
     */
    final void resetHints() {
        // Only the hints are reset; any text already entered stays.
        planTimeView.setHint("请输入培训时间段");
        publishTimeView.setHint("请输入培训日期");
    }

    /**
     * 弹出选择时间对话框
     */
    private void pickPlanTime() {
        // An empty slot list means nothing has been loaded yet, so the first tap starts the load;
        // once slots exist, a tap opens the dialog directly.
        if(timeSlots.size() == 0) {
            // The loader may be null, so it is shown only when present, while the task is started
            // either way.
            if(getLoader() != null) {
                getLoader().show("正在加载数据, 请稍后…");
            }
            // 加载计划发布的默认约在时间
            new LoadPlanTimesTask(this).executeOnPool();
        }else {
            showTimeSlotDialog();
        }
     }

    final void showTimeSlotDialog() {
        // The array keeps timeSlots order, so the index picked in the dialog also indexes
        // timeSlotIds, which setTimeSlots fills in step.
        String[] items = timeSlots.toArray(new String[timeSlots.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setInverseBackgroundForced(true);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle("请选择时段");
        // -1 leaves no row preselected; the listener gets the labels so it can read the chosen
        // text by index.
        builder.setSingleChoiceItems(items,  -1, new PlanTimeSelectListener(this, items));
        builder.setCancelable(true);
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * 发布计划按钮事件
     */
    private void submitAppointment() {
        // All eight fields must be non-empty; a field holding only spaces still passes, because
        // the comparison is against the exact empty string.
        if (!"".equals(titleEdit.getText().toString())
                && !"".equals(contentEdit.getText().toString())
                && !"".equals(publishTimeView.getText().toString())
                && !"".equals(numberEdit.getText().toString())
                && !"".equals(phoneEdit.getText().toString())
                && !"".equals(planTimeView.getText().toString())
                && !"".equals(subjectView.getText().toString())
                && !"".equals(typeNameEdit.getText().toString())) {
            if(getLoader() != null) {
                getLoader().show("正在加载数据, 请稍后…");
            }
            // For subject two the place is the type field alone. Otherwise it joins three texts
            // with single spaces, e.g. "North gate", date text and slot text become "North gate
            // <date> <slot>".
            if(courseType.equals("2")) {
                publishPlace = typeNameEdit.getText().toString();
            }else {
                publishPlace = typeNameEdit.getText().toString() + " " + publishTimeView.getText().toString() + " " + planTimeView.getText().toString();
            }

            // An empty id is passed to the task as null. Otherwise the text is parsed, e.g. "5"
            // becomes 5, and text that is not an integer throws NumberFormatException here.
            Integer teachId = "".equals(teachTypeId) ? null : Integer.parseInt(teachTypeId);
            new SaveAppointmentPlanTask(this).executeOnPool(teachId);
        }else {
            new MessageDialog(this, "请填写完整信息", null).show();
        }
    }


    /**
     * 获取时间端列表请求参数
     */
    public SoapObject buildPlanTimesRequest(PrefsHelper prefStore) {
        // 调用WebService获取对应用户名的约车计划发布时间端
        return WebServiceClient.invokeByUserName("getPlanTimes", this.prefStore
                .getString("ciIdentifyNum", ""));
    }


    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.sendnewpublishlayout);
    }

    /**
     * 添加时间
     * @param keys timeSlots的key
     * @param values timeSlots的值
     */
    public void setTimeSlots(List<String> keys, List<String> values) {
        // Both lists are emptied and refilled together, so labels and ids stay aligned by index;
        // the size checks only skip clearing lists that are already empty.
        if(timeSlots.size() != 0) {
            timeSlots.clear();
        }
        if(timeSlotIds.size() != 0) {
            timeSlotIds.clear();
        }
        timeSlots.addAll(keys);
        timeSlotIds.addAll(values);
    }

    @Override
    protected void initView() {
        titleEdit = (EditText) findViewById(R.id.edt_title);
        contentEdit = (EditText) findViewById(R.id.edt_content);
        numberEdit = (EditText) findViewById(R.id.send_publish_number);
        phoneEdit = (EditText) findViewById(R.id.send_publish_phone);
        planTimeView = (TextView) findViewById(R.id.send_publish_plantime);
        subjectView = (TextView) findViewById(R.id.choose_subject_tv);
        typeNameLabel = (TextView) findViewById(R.id.type_name_tv);
        publishTimeIcon = (ImageView) findViewById(R.id.iv_publish_time);
        publishTimeView = (TextView) findViewById(R.id.send_publish_time);
        sendButton = (Button) findViewById(R.id.send_publish_btn);
        typeNameEdit = (EditText)findViewById(R.id.send_type_name);

    }

    @Override
    protected void initEvents() {
        publishTimeIcon.setOnClickListener(this);
        publishTimeView.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        planTimeView.setOnClickListener(this);
        subjectView.setOnClickListener(this);
        typeNameEdit.setOnTouchListener(new AppointmentTouchListener(this));
    }

    @Override
    protected void initData() {
        initTitleBar();
        setTitleText("发布计划");
        prefStore = new PrefsHelper(this, PrefsHelper.coachLoginPrefsName);
        phoneEdit.setText(prefStore.getString("ciTelephone", ""));

        // The default of "2" above is lost here, so a missing extra yields null and takes the
        // subject-three branch below.
        appointmentType = getIntent().getStringExtra("type");

        if("2".equals(appointmentType)) {
            // Not focusable, so tapping does not bring up the keyboard; the touch listener set in
            // initEvents deals with the tap instead.
            typeNameEdit.setFocusable(false);
            subjectView.setText("科目二");
            courseType = "2";
            typeNameLabel.setText("培训类型");
            // Teach types live in the shared Constants cache, so they are fetched only while that
            // cache is empty and reused on later visits.
            if(Constants.cachedTeachTypes.size() == 0) {
                showLoading("请稍后…");
                new LoadAppointmentTeachTypesTask(this).executeOnPool();
            }
        } else {
            typeNameLabel.setText("接送地点");
            subjectView.setText("科目三");
            courseType = "3";
            typeNameEdit.setFocusableInTouchMode(true);
            typeNameEdit.setFocusable(true);
        }
        // 重置提示信息
        resetHints();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // There is no default case, so clicks on views without a case here, such as subjectView,
        // only reach super.onClick.
        switch (v.getId()) {
            case R.id.iv_publish_time:
                // The selector is shown with a null listener, and the result callback is then set
                // through DateRangePicker's static setListener.
                DateSelector.show(getSupportFragmentManager(), (View.OnClickListener) null);
                DateRangePicker.setListener(new DateTimePickListener(this));
                break;
            case R.id.send_publish_time:
                // The arguments limit the selectable year to the range from this year through this
                // year plus two.
                DateRangePicker dateSelector = DateRangePicker.newInstance(false, false, true, true, true,
                        Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR) + 2);
                dateSelector.show(getSupportFragmentManager(), null);
                DateRangePicker.setListener(new DateTimePickListener(this));
                break;
            case R.id.send_publish_plantime:
                pickPlanTime();
                break;
            case R.id.send_publish_btn:
                submitAppointment();
                break;
        }
    }
}
