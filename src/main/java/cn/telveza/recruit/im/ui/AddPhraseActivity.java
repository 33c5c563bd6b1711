/*
 * Screen for writing a quick chat phrase of at most 200 characters, either new or prefilled from a
 * `RowsBean` passed to `launchActivity`. `initUi` replaces the title bar's option menus with a
 * single 完成 text that acts as the save button, and keeps a live character counter in sync with the
 * editor. Saving runs `onDoneClick` → `trySavePhrase`, which rejects empty or whitespace-only
 * text, then `submitPhrase`, which posts the phrase to the server. After a successful post the
 * phrase also goes to `PhraseManager`, `RESULT_OK` is set and the screen closes, so the caller
 * learns of the save through its activity result.
 */
package cn.telveza.recruit.im.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.circle.GetPhraseListBean;
import cn.telveza.recruit.im.PhraseManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.util.TextViewUtil;
import cn.telveza.recruit.util.ToastUtils;

import java.util.Map;

/**
 * desc   : 增加新的快捷短语
 */
public class AddPhraseActivity extends BaseActivity {

    /**
     * Limit shared by the `LengthFilter` that caps input and by the counter shown in
     * `letterCountTv`.
     */
    private static final int MAX_LENGTH = 200;

    /**
     * `rowsBean` may be null to add a new phrase; it travels as a `Serializable` extra under
     * "rowsBean", the key `initUi` reads back. The caller receives `RESULT_OK` for `requestCode`
     * only after a successful save.
     */
    public static void launchActivity(Activity activity,
                                      @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      GetPhraseListBean.RowsBean rowsBean) {
        Intent intent = new Intent(activity, AddPhraseActivity.class);
        intent.putExtra("rowsBean", rowsBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.letterCountTv)
    TextView letterCountTv;
    @BindView(R.id.addNewPhraseEt)
    EditText addNewPhraseEt;

    @Override
    protected void onRequestSuccess(Object data, String url) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_phrase;
    }

    @Override
    protected void initUi() {
        super.initUi();

        // Null when launched with a null `rowsBean`, meaning a new phrase; otherwise its content
        // prefills the editor and its `PK_CWID` is sent on save.
        GetPhraseListBean.RowsBean rowsBean = (GetPhraseListBean.RowsBean) getIntent().getSerializableExtra("rowsBean");

        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {

            @Override
            protected String getTitle() {
                return "添加常用语";
            }

            @Override
            protected void addOptionMenus(ViewGroup container) {
                super.addOptionMenus(container);

                // The cast requires the option container to be a `LinearLayout`; clearing it after
                // `super.addOptionMenus` leaves the 完成 text as its only child.
                LinearLayout linearLayout = (LinearLayout) container;
                linearLayout.removeAllViews();

                TextView saveTv = new TextView(AddPhraseActivity.this);
                saveTv.setText("完成");
                saveTv.setTextColor(Color.parseColor("#3476FE"));
                // `getDimensionPixelSize` already returns pixels, so the size is applied as
                // `COMPLEX_UNIT_PX` to avoid scaling it a second time.
                saveTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_15));
                saveTv.setVisibility(View.VISIBLE);
                // `rowsBean` is captured from `initUi`, so each save uses the row this screen was
                // opened with.
                saveTv.setOnClickListener(view -> onDoneClick(rowsBean, saveTv, view));
                linearLayout.addView(saveTv);
            }
        });

        // Called once before any typing so the counter is shown from the start, e.g. 0 against
        // 200.
        TextViewUtil.updateLetterCount(this, letterCountTv, addNewPhraseEt.getText().length(), MAX_LENGTH);
        addNewPhraseEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // The watcher is registered before the prefill `setText` below, so a prefilled
                // phrase also updates the counter.
                TextViewUtil.updateLetterCount(AddPhraseActivity.this, letterCountTv, addNewPhraseEt.getText().length(), MAX_LENGTH);
            }
        });
        // Android applies input filters to `setText` as well, so a stored phrase longer than 200
        // characters is cut to 200 when prefilled.
        addNewPhraseEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});

        if (rowsBean != null) {
            addNewPhraseEt.setText(rowsBean.getTemplateContent());
        }
    }

    private void onDoneClick(GetPhraseListBean.RowsBean rowsBean, TextView saveTv, View view) {
        trySavePhrase(rowsBean, saveTv);
    }

    private void trySavePhrase(GetPhraseListBean.RowsBean rowsBean, TextView saveTv) {
        // Trimming makes whitespace-only input count as empty, and the trimmed text is what gets
        // sent, e.g. "  hi " is saved as "hi".
        String content = addNewPhraseEt.getText().toString().trim();

        if (!TextUtils.isEmpty(content)) {
            submitPhrase(rowsBean, saveTv, content);
        } else {
            ToastUtils.showToastShort("常用语内容不能为空！");
        }
    }

    private void submitPhrase(GetPhraseListBean.RowsBean rowsBean, TextView saveTv, String content) {
        // The button is disabled until one of the request callbacks re-enables it, so repeated
        // taps cannot send the phrase twice.
        saveTv.setClickable(false);

        String url = "NoahAccredit/OpenService/V1/CommonWords/SaveWordsContentByUser";
        Map<String, Object> map = RequestMapData.singleMap();
        // `WordsType` is fixed at 2 for every phrase saved from this screen.
        map.put("WordsType", 2);
        map.put("Content", content);
        // `PK_CWID` is added only when editing a row that carries a non-empty id; otherwise the
        // request has no id field at all.
        if (rowsBean != null && !TextUtils.isEmpty(rowsBean.getPK_CWID())) {
            map.put("PK_CWID", rowsBean.getPK_CWID());
        }

        // `GetPhraseListBean.class` is given as the response type, but the success handler does
        // not read the response.
        requestData(url, map, GetPhraseListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object response, String url) {
                saveTv.setClickable(true);

                // The local phrase store receives the same trimmed text that was posted.
                PhraseManager.addNewPhraseText(AddPhraseActivity.this, content);

                // `RESULT_OK` tells the caller that started this screen for a result that a phrase
                // was saved, before the screen closes.
                AddPhraseActivity.this.setResult(RESULT_OK);
                AddPhraseActivity.this.finish();
            }

            @Override
            public void onFail(int code, String errMsg, boolean unifiedHandled) {
                // On failure only the button is re-enabled; the screen and its text stay in place
                // so the user can tap 完成 again.
                saveTv.setClickable(true);
            }
        });
    }
}
