/*
 * Lets the user type a department name, starting from text passed in by the caller, and hands the
 * trimmed text back as an activity result. The title bar gets a single "save" button. When
 * pressed, it puts the text under the "apartment" key, sets RESULT_OK and finishes. A text watcher
 * keeps the big label's letter count in step with the field, and input is capped at 30 characters.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.comm.wigt.CommBigLabelLayout;
import cn.telveza.recruit.util.SystemWrapperUtil;

public class NormalRegisterInputApartmentActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;

    @BindView(R.id.input_apartment_et)
    EditText input_apartment_et;

    @BindView(R.id.comm_big_label_layout)
    CommBigLabelLayout comm_big_label_layout;
    /**
     * The old text travels under the "oldInputText" extra. With requestCode -1 the caller gets no
     * result back.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = 0x7fff) int requestCode, String oldInputText) {
        Intent intent = new Intent(context, NormalRegisterInputApartmentActivity.class);
        intent.putExtra("oldInputText",oldInputText);
        context.startActivityForResult(intent, requestCode);
    }
    @Override
    protected void initUi() {
        super.initUi();
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {

            @Override
            protected void addOptionMenus(ViewGroup container) {
                LinearLayout horizontalOptionMenuLayout = (LinearLayout) container;
                // Clears the container so that only the save button shown here appears in the
                // option area.
                horizontalOptionMenuLayout.removeAllViews();
                TextView text = new TextView(NormalRegisterInputApartmentActivity.this);
                text.setText("保存");
                text.setOnClickListener(v -> saveApartment(text, v));
                horizontalOptionMenuLayout.addView(text);
            }

            // Ignores rapid repeat taps, then disables the button before finishing, so a single
            // save produces a single result. Whitespace-only input is returned as an empty string.
            private void saveApartment(TextView text, View v) {
                if (SystemWrapperUtil.isFastClick()) {
                    return;
                }
                String input_apartment = input_apartment_et.getText().toString().trim();
                if(input_apartment != null){
                    text.setEnabled(false);
                    Intent intent = new Intent();
                    intent.putExtra("apartment",input_apartment);
                    NormalRegisterInputApartmentActivity.this.setResult(RESULT_OK, intent);
                    NormalRegisterInputApartmentActivity.this.finish();
                }
            }

            @Override
            protected String getTitle() {
                // An empty title leaves only the back action and the save button in the bar.
                return "";
            }
        });
        swipe_refresh_layout.setEnabled(false);

        // Caps the raw text at 30 characters. The counter below shows the trimmed length, so "  ab
        // " counts as 2.
        input_apartment_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        input_apartment_et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    comm_big_label_layout.setLetterCount(s.toString().trim().length());
                }
            }
        });
        // Runs after the watcher is attached, so the prefilled text updates the letter count at
        // once. A missing extra gives null, and the field then shows empty.
        String oldInputText = getIntent().getStringExtra("oldInputText");
        input_apartment_et.setText(oldInputText);

    }
    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_register_input_apartment_layout;
    }
    @Override
    protected void onRequestSuccess(Object object, String netWorkTag) {

    }
}
