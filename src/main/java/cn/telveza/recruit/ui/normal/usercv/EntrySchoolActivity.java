/*
 * Lets the user type a school name and registers it on the server, then returns the new school's
 * id and name to the launching activity. launchActivity passes a prefilled name, and initUi shows
 * it in a field limited in length and characters. The submit button sends the trimmed text to the
 * add-school endpoint. When the response carries data, the result intent gets the SCHOOL_ID and
 * SCHOOL_NAME extras with RESULT_OK; otherwise a toast is shown and the screen stays open.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.job.AddSchoolBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.InputUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Map;

public class EntrySchoolActivity extends BaseActivity {
    /**
     * These result keys equal the ones EducationExpManagementActivity reads for request code 515.
     */
    public static final String SCHOOL_ID = "school_id";
    public static final String SCHOOL_NAME = "school_name";
    /**
     * Launch extra set only through launchActivity.
     */
    private static final String INTENT_SCHOOL_NAME = "intent_school_name";

    @BindView(R.id.title_bar)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.entry_school_et)
    EditText entrySchoolEt;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    private String schoolName;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_entry_school_layout;
    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        schoolName = getIntent().getStringExtra(INTENT_SCHOOL_NAME);
        initTitleBar();
        initView();
    }

    @Override
    protected void onRequestSuccess(Object javaBean, String url) {

    }

    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_entry_school);
            }

            @Override
            public void addOptionMenus(ViewGroup holder) {
            }
        });
    }

    private void initView() {
        entrySchoolEt.setText(schoolName);
        // Places the cursor at the end of the prefilled name; schoolName must not be null here,
        // because its length is read.
        entrySchoolEt.setSelection(schoolName.length());
        //限制字符为中文或英文，限制长度40
        entrySchoolEt.setFilters(InputUtil.countLimitAndChineseOrAlphabet(40));

        entrySchoolEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {

            }
        });
    }

    @OnClick(R.id.submit_btn)
    public void submitSchoolInfo() {
        // Taps in quick succession are ignored, so one press sends one request.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        // The trimmed text is both checked and sent, so whitespace-only input counts as empty.
        String newSchool = entrySchoolEt.getText().toString().trim();
        if (!TextUtils.isEmpty(newSchool)) {
            addSchool(newSchool);
        } else {
            ToastUtils.showToastShort("学校名不能为空");
        }
    }

    private void addSchool(final String newSchool) {
        Map map = RequestMapData.singleMap();
        map.put("SchoolName", newSchool);
        requestData("NoahMetadata/OpenService/V1/General/AddSchool", map, AddSchoolBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String message, boolean isFailInvoke) {
                if (isFinishing()) {
                    return;
                }
                ToastUtils.showToastShort(message);
            }

            @Override
            public void onSuccess(Object javaBean, String url) {
                if (isFinishing()) {
                    return;
                }
                AddSchoolBean addSchoolBean = (AddSchoolBean) javaBean;
                if (addSchoolBean != null && addSchoolBean.getData() != null) {
                    // The returned id is paired with the typed name, not with a name from the
                    // response.
                    finishWithSchool(newSchool, addSchoolBean.getData().getPK_SID());
                } else {
                    ToastUtils.showToastShort("系统错误");
                }
            }
        });
    }

    private void finishWithSchool(String schoolName, String schoolId) {
        Intent intent = new Intent();
        intent.putExtra(SCHOOL_ID, schoolId);
        intent.putExtra(SCHOOL_NAME, schoolName);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * schoolName prefills the field and must be non-null; the result arrives in the caller's
     * onActivityResult under requestCode.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String schoolName) {
        Intent launchIntent = new Intent(activity, EntrySchoolActivity.class);
        launchIntent.putExtra(INTENT_SCHOOL_NAME, schoolName);
        activity.startActivityForResult(launchIntent, requestCode);
    }
}
