/*
 * Shows a single image loaded from the imageUrl extra under a title bar with an empty title.
 * initUi sets the light status bar and binds the views itself with ButterKnife.bind, before
 * setupTitleBar and the image load read the bound fields. The request callbacks add nothing:
 * success is ignored and failure goes to the base class.
 */
package cn.telveza.recruit.ui.comm.cpss;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class ShowPdfActivity extends BaseActivity{

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.iv_showPdf)
    ImageView ivShowPdf;

    @BindView(R.id.bt_share)
    Button btShare;

    private void setupTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return "";
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_showpdf;
    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        setupTitleBar();

        Intent intent = getIntent();

        String imageUrl = intent.getStringExtra("imageUrl");
        // A missing imageUrl extra passes null to ImageLoaderHelper.
        ImageLoaderHelper.loadUrlImage(this,ivShowPdf,imageUrl);
    }

    @Override
    protected void onRequestSuccess(Object object, String isFinish) {

    }

    @Override
    protected void onRequestFail(int eid, String message, String erroResult) {
        super.onRequestFail(eid, message, erroResult);
    }

}
