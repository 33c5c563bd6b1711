/*
 * Shows the fragment_circle_test layout; code here never sets the bound image.
 */
package cn.telveza.recruit.ui2.circle2;

import android.widget.ImageView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;

/**
 * 圈子调试页：只有一张图
 */
public class CircleTestFragment extends BaseFragment {
    @BindView(R.id.testIv)
    ImageView testIv;

    @Override
    protected int getBaseView() {
        return R.layout.fragment_circle_test;
    }
}
