/*
 * Lets the user search a student list as they type. The list arrives from the caller as the intent
 * extra "list". Input made only of digits is matched against each student's phone number, and the
 * hits are written into the static StudentCache.cities. Any other non-empty text goes to
 * StudentCache's filter, and empty text calls that filter with null. After each edit the result
 * list shows either CityListAdapter over StudentCache.cities or an EmptyListAdapter when that list
 * is empty.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.adapter.CityListAdapter;
import com.meldeto.kestrel_android.adapter.EmptyListAdapter;
import com.meldeto.kestrel_android.model.CJsonStuInfo;
import com.meldeto.kestrel_android.search.City;
import com.meldeto.kestrel_android.search.StudentCache;
import com.meldeto.kestrel_android.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SearchStudentActivity extends BaseActivity implements
        View.OnClickListener, TextWatcher {
    CityListAdapter adapter;
    /**
     * Starts empty and is replaced in initData by the caller's extra, so the digit search only
     * scans what the caller passed in.
     */
    List<CJsonStuInfo> students = new ArrayList<CJsonStuInfo>();
    ListView resultList;
    private EditText inputEdit;
    private ImageButton backButton;
    private ImageButton clearButton;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_student_layout);
    }


    @Override
    protected void initView() {

        resultList = (ListView) findViewById(R.id.searchresult);
        inputEdit = ((EditText) findViewById(R.id.input));
        clearButton = (ImageButton) findViewById(R.id.clear);
        backButton = (ImageButton) findViewById(R.id.left_title_button);
        prefStore = new PrefsHelper(this, PrefsHelper.coachLoginPrefsName);

    }

    @Override
    protected void initEvents() {
        clearButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        inputEdit.addTextChangedListener(this);
        resultList
                .setOnItemClickListener(new SearchStudentItemClickListener(this));
    }

    @Override
    protected void initData() {
        prefStore = new PrefsHelper(this, PrefsHelper.coachLoginPrefsName);
        // The adapter is bound to the shared StudentCache.cities list, which afterTextChanged
        // clears and refills; the adapter is refreshed through setCities after each search.
        adapter = new CityListAdapter(StudentCache.cities,
                this);
        students = (List<CJsonStuInfo>) getIntent().getSerializableExtra("list");

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.clear: {
                inputEdit.setText("");
                break;
            }
            case R.id.left_title_button: {
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means "  138 " is searched as "138", and input made only of spaces becomes
        // empty, which falls into the branch that hides the clear button.
        String keyword = s.toString().trim();
        // The pattern must match the whole keyword, so "138" takes the phone branch while "13a" or
        // an empty string goes to the else branch, since "+" needs at least one digit.
        if (Pattern.compile("[0-9]+").matcher(keyword).matches()) {
            clearButton.setVisibility(View.VISIBLE);
            // Cleared first so results from the previous keyword do not remain mixed with the new
            // matches.
            StudentCache.cities.clear();
            for (int i = 0; i < students.size(); i++) {
                String phoneNum = students.get(i).getSJHM();
                // This is a substring test, not a prefix test, so the keyword "800" matches the
                // number "13800001111".
                if (phoneNum.contains(keyword)) {
                    City city = new City(students.get(i).getSTU_NAME(), students.get(i).getSTU_SFZHM(),
                            students.get(i).getSJHM());
                    StudentCache.cities.add(city);
                }
            }
        } else {
            // 根据输入框输入值的改变来过滤搜索
            if (TextUtils.isEmpty(keyword)) {
                clearButton.setVisibility(View.INVISIBLE);
                StudentCache.getInstance().filter(null);
            } else {
                clearButton.setVisibility(View.VISIBLE);
                StudentCache.getInstance().filter(keyword);
            }
        }

        // Checked after either branch has run, so the empty-result adapter is chosen from whatever
        // StudentCache.cities holds once the phone match or the cache filter has finished.
        if (StudentCache.cities.size() == 0) {
            resultList.setAdapter(new EmptyListAdapter(this));
        } else {
            resultList.setAdapter(adapter);
            adapter.setCities(StudentCache.cities);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
