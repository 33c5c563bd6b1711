/*
 * Lets the user write a self-introduction of up to 140 characters, prefilled from the
 * "oldIntroduce" extra. On save it returns the trimmed text as "edited_introduce" with RESULT_OK.
 * Tapping the bottom bar hides the keyboard and animates a 250dp container open or closed over
 * 300ms. The first time it opens, the example fragment is added; after that the fragment is shown
 * or hidden. The bottomShown flag and lookFragment are shared by the toggle, the animator callback
 * and the soft-input listener, which collapses the panel when the keyboard appears. Tapping
 * three_line_iv copies the fragment's example text into the editor, cut to 140 characters.
 */
package cn.telveza.recruit.ui.normal.register;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.comm.wigt.CommBigLabelLayout;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

public class NormalRegisterIntroduceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The same limit is enforced by the EditText length filter and when example text is copied in
     * from the panel.
     */
    private static final int MAX_INTRODUCE_LENGTH = 140;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.input_introduce_et)
    EditText input_introduce_et;
    @BindView(R.id.bottom_bar_rl)
    RelativeLayout bottom_bar_rl;
    @BindView(R.id.bottom_fragment_container_fl)
    FrameLayout bottom_fragment_container_fl;
    @BindView(R.id.comm_big_label_layout)
    CommBigLabelLayout comm_big_label_layout;
    @BindView(R.id.three_line_iv)
    ImageView three_line_iv;
    @BindView(R.id.upload_resume_tv)
    TextView upload_resume_tv;

    /**
     * Records the state the panel is heading to. It is flipped before the animation starts, so
     * mid-animation it does not match the container's real height.
     */
    private boolean bottomShown;
    /**
     * Created on the first toggle and null until then, so every use except the expand branch of
     * the animator checks it.
     */
    private NormalRegisterIntroduceLookFragment lookFragment;

    /**
     * Collapses the panel only when the keyboard opens (height > 0) and the fragment is already
     * attached, which is after the first expand finishes. A keyboard closing (height 0) leaves the
     * panel as it is.
     */
    private void onSoftInputChanged(int height) {
        if (height > 0) {
            if (lookFragment != null) {
                if (lookFragment.isAdded()) {
                    bottomShown = false;
                    animateBottomContainer(false);
                }
            }
        }
    }

    /**
     * 更新bottom的高度
     */
    private void updateBottomContainerHeight(ViewGroup.LayoutParams layoutParams, boolean show, ValueAnimator animation) {
        // Runs on every animation frame and writes the animated value straight into the
        // container's height.
        int animatedValue = (int) animation.getAnimatedValue();
        layoutParams.height = animatedValue;
        bottom_fragment_container_fl.setLayoutParams(layoutParams);
        bottom_fragment_container_fl.requestLayout();

        // Fragment transactions run only on the final frame (fraction 1). On collapse the
        // container is already 0 high before it goes GONE; on expand the fragment is added or
        // shown only once the container is full height.
        if (animation.getAnimatedFraction() == 1) {
            if (!show) {
                bottom_fragment_container_fl.setVisibility(View.GONE);
                if (lookFragment != null) {
                    if (lookFragment.isAdded()) {
                        getSupportFragmentManager()
                                .beginTransaction()
                                .hide(lookFragment)
                                .commitAllowingStateLoss();
                    }
                }
            } else {
                // Reached only when show is true, which follows toggleBottomFragment creating
                // lookFragment, so it cannot be null here.
                if (!lookFragment.isAdded()) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.bottom_fragment_container_fl, lookFragment)
                            .commitAllowingStateLoss();
                } else {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .show(lookFragment)
                            .commitAllowingStateLoss();
                }
            }
        }
    }

    private void animateBottomContainer(boolean show) {
        // Always runs over the full range, whatever the current height. For example, show true
        // runs 0 to dp2px(250), and show false runs dp2px(250) to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(show ? 0 : ConvertUtils.dp2px(250), show ? ConvertUtils.dp2px(250) : 0);
        // This single LayoutParams instance is changed and reapplied on every frame.
        ViewGroup.LayoutParams layoutParams = bottom_fragment_container_fl.getLayoutParams();
        valueAnimator.addUpdateListener(animation -> updateBottomContainerHeight(layoutParams, show, animation));

        valueAnimator.setDuration(300L);
        valueAnimator.start();
    }

    /**
     * The container is made VISIBLE before an expand so the growth can be seen. On collapse it
     * becomes GONE only when the animation ends.
     */
    private void toggleBottomFragment() {
        if (null == lookFragment) {
            lookFragment = NormalRegisterIntroduceLookFragment.newInstance("", "");
        }
        if (!bottomShown) {
            bottomShown = true;

            bottom_fragment_container_fl.setVisibility(View.VISIBLE);
        } else {
            bottomShown = false;
        }

        animateBottomContainer(bottomShown);
    }

    /**
     * The caller reads the saved text from the "edited_introduce" extra of the result for this
     * requestCode.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String oldIntroduce) {
        Intent intent = new Intent(activity, NormalRegisterIntroduceActivity.class);

        intent.putExtra("oldIntroduce", oldIntroduce);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        super.initUi();

        noah_title_bar_layout.setActionProvider(this,new NoahTitleBarLayout.CommonProvider(){
            @Override
            protected void addOptionMenus(ViewGroup group){
                LinearLayout linearLayout = (LinearLayout) group;
                // Removes any default option views so the group holds only the save text.
                linearLayout.removeAllViews();

                TextView tv = new TextView(NormalRegisterIntroduceActivity.this);
                tv.setText("保存");
                tv.setOnClickListener(v -> saveIntroduce(tv, v));
                linearLayout.addView(tv);
            }

            private void saveIntroduce(TextView tv, View v) {
                // Ignores a tap the utility treats as a rapid repeat.
                if (SystemWrapperUtil.isFastClick()) {
                    return;
                }

                // Whitespace-only input trims to empty, so it shows the toast instead of returning
                // a result.
                String introduceText = input_introduce_et.getText().toString().trim();

                if (!TextUtils.isEmpty(introduceText)) {
                    // Disabling the button blocks a second save while finish is pending.
                    tv.setEnabled(false);
                    Intent intent = new Intent();
                    intent.putExtra("edited_introduce", introduceText);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showToastShort("自我评价不能为空");
                }
            }

            @Override
            protected String getTitle(){
                return "";
            }
        });

        swipe_refresh_layout.setEnabled(false);
        upload_resume_tv.setOnClickListener(this);
        bottom_bar_rl.setOnClickListener(this);
        // TextView applies its filters in setText too, so a prefilled introduction longer than 140
        // characters is also cut.
        input_introduce_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INTRODUCE_LENGTH)});
        input_introduce_et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (null != s) {
                    // The counter shows the trimmed length, so leading and trailing spaces are not
                    // counted, although they still count toward the 140 limit.
                    comm_big_label_layout.setLetterCount(s.toString().trim().length());

                }
            }
        });

        // The text is set after the watcher is attached, so the counter reflects the prefilled
        // text at once. A missing extra leaves the field empty.
        String oldIntroduce = getIntent().getStringExtra("oldIntroduce");
        input_introduce_et.setText(oldIntroduce);

        KeyboardUtils.registerSoftInputChangedListener(this, height -> onSoftInputChanged(height));

        three_line_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps closer together than the 300 ms threshold are dropped.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }

        switch (v.getId()) {
            // 切换参考评价带动画效果
            case R.id.bottom_bar_rl:
                KeyboardUtils.hideSoftInput(input_introduce_et);

                toggleBottomFragment();

                break;

            // 上传简历
            case R.id.upload_resume_tv:
                KeyboardUtils.hideSoftInput(input_introduce_et);
                ToastUtils.showToastShort("上传简历");
                break;

            case R.id.three_line_iv:
                // Requires an attached fragment; before its view exists, getContent returns "" and
                // nothing is copied.
                if (lookFragment != null && lookFragment.isAdded()) {
                    String content = lookFragment.getContent();

                    if (!TextUtils.isEmpty(content)) {
                        // For example, a 200-character example fills in its first 140 characters,
                        // and the cursor is then moved to the end.
                        int minLength = Math.min(content.length(), MAX_INTRODUCE_LENGTH);
                        input_introduce_et.setText(content.substring(0, minLength));
                        input_introduce_et.setSelection(input_introduce_et.getText().length());
                    }
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_register_introduce_layout;
    }

    @Override
    protected void onRequestSuccess(Object o, String nameTag) {
    }
}
