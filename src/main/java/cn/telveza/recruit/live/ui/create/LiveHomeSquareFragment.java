package cn.telveza.recruit.live.ui.create;

import android.widget.TextView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;

/**
 * The live square page of the live home, with its top "learn" button.
 */
public class LiveHomeSquareFragment extends BaseFragment {
    @BindView(R.id.LiveHomeTopLearnBtn)
    TextView LiveHomeTopLearnBtn;

    @Override
    protected int getBaseView() {
        return R.layout.fragment_live_home_square;
    }
}
