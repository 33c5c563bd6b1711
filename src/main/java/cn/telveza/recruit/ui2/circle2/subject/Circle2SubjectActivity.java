/*
 * Runs a subject picker screen where an input field switches between a home fragment and a
 * search-list fragment stacked in one container. Text edits, gaining focus and the IME search
 * action all call performSearch, which shows the list and passes it the current text. Clearing the
 * text or losing focus shows the home fragment again. Choosing a subject saves it to search
 * history, sets RESULT_OK with the text under the "subject" extra and closes with the animated
 * finish. finishWithData, getInputText and toggleNewSubject are public, so code outside the
 * activity can return a subject, read the input or show the new-subject row.
 */
package cn.telveza.recruit.ui2.circle2.subject;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.db.DbConstants;
import cn.telveza.recruit.db.SearchHistoryOptions;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;

import java.util.Locale;

public class Circle2SubjectActivity extends BaseActivity {
    /**
     * These fields are not private because the binding class in the same package assigns them
     * directly.
     */
    @BindView (R.id.subjectContainerFl)
    FrameLayout subjectContainerFl;
    @BindView (R.id.circle2SubjectEt)
    EditText    circle2SubjectEt;
    @BindView(R.id.inputClearIv)
    ImageView inputClearIv;

    /**
     * The field is named pageCloseTv but holds the ImageView with id pageCloseIv.
     */
    @BindView (R.id.pageCloseIv)
    ImageView pageCloseTv;
    @BindView (R.id.addThisInputSubjectLl)
    LinearLayout addThisInputSubjectLl;
    @BindView(R.id.newSubjectRl)
    RelativeLayout newSubjectRl;
    @BindView (R.id.inputContentTv)
    TextView inputContentTv;

    /**
     * initUi creates both fragments once and reuses them. toggle only shows and hides them.
     */
    private Circle2SubjectHomeFragment homeFragment;
    private Circle2SubjectListFragment listFragment;

    @Override
    protected void initUi() {
        super.initUi();

        pageCloseTv.setOnClickListener(this::onCloseClick);
        // The watcher fires on every change, including changes made with setText, so each change
        // switches to the list.
        circle2SubjectEt.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                performSearch();
            }
        });
        circle2SubjectEt.setOnFocusChangeListener(this::onFocusChange);
        circle2SubjectEt.setOnEditorActionListener(this::onEditorAction);
        inputClearIv.setOnClickListener(this::onClearClick);
        addThisInputSubjectLl.setOnClickListener(this::onAddSubjectClick);

        homeFragment = Circle2SubjectHomeFragment.newInstance(1, 0);
        listFragment = Circle2SubjectListFragment.newInstance(0, 0);
        // Both fragments are added to one container in a single transaction, with the list hidden.
        // Later switches then only change visibility and never add the fragments again.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.subjectContainerFl, homeFragment)
                .add(R.id.subjectContainerFl, listFragment)
                .show(homeFragment).hide(listFragment).commit();
    }

    /**
     * A request code of -1 means Android delivers no result to the calling activity.
     */
    public static void launchActivity(Activity activity, @IntRange (from = -1, to = 0x7FFF) int requestCode) {
        activity.startActivityForResult(new Intent(activity, Circle2SubjectActivity.class), requestCode);
        activity.overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
        }
        // Returning false leaves the action unconsumed, so the IME's default handling still runs
        // after the search.
        return false;
    }

    private void onClearClick(View view) {
        // setText fires the watcher, which calls performSearch and shows the list. The
        // toggle(true) call must come after it so that clearing ends on the home fragment.
        circle2SubjectEt.setText("");
        toggle(true);
    }

    private void onCloseClick(View view) {
        finishWithAnim();
    }

    /**
     * b is true when the field gains focus and false when it loses focus.
     */
    private void onFocusChange(View view, boolean b) {
        if (b) {
            performSearch();
        } else {
            toggle(true);
        }
    }

    private void onAddSubjectClick(View view) {
        String inputDesc = circle2SubjectEt.getText().toString();
        // Empty input is ignored, so no blank subject is saved or returned.
        if (!TextUtils.isEmpty(inputDesc)) {
            finishWithData(inputDesc);
        }
    }

    public void finishWithData(String inputDesc) {
        // The history record is written before the result is set and the screen closes.
        SearchHistoryOptions.getInstance().insertOneRecord(DbConstants.Platform.PLATFORM_C, 1, inputDesc);

        Intent data = new Intent();
        data.putExtra("subject", inputDesc); // 约定从这里获取关键字
        setResult(RESULT_OK, data);
        finishWithAnim();
    }

    private void performSearch() {
        // The list is shown even when the text is empty. The search is only forwarded once the
        // list fragment is attached.
        String inputDesc = circle2SubjectEt.getText().toString();
        toggle(false);
        if (listFragment != null && listFragment.isAdded()){
            listFragment.doSearch(inputDesc);
        }
    }

    private void toggle(boolean showHome) {
        // If the list fragment is not attached, the hide step is skipped and only the home
        // fragment is shown.
        if (showHome) {
            // 展示话题首页
            if (listFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().show(homeFragment).hide(listFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().show(homeFragment).commit();
            }
        } else {
            // 展示话题搜索列表
            getSupportFragmentManager().beginTransaction().show(listFragment).hide(homeFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        finishWithAnim();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle2_subject;
    }

    @Override
    protected void onRequestSuccess(Object data, String flag) {
    }

    /**
     * Returns an empty string once unbind has nulled the field.
     */
    public String getInputText() {
        return circle2SubjectEt != null ? circle2SubjectEt.getText().toString() : "";
    }

    public void toggleNewSubject(boolean show) {
        newSubjectRl.setVisibility(show ? View.VISIBLE : View.GONE);

        // Wraps the current input as a tag label, so the input java shows [#java]. The label is
        // refreshed even when the row is hidden.
        inputContentTv.setText(String.format(Locale.CHINA,"[#%s]", circle2SubjectEt.getText().toString()));
    }
}
