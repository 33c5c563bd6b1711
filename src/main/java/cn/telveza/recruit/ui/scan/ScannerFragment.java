/*
 * Scan screen that configures and drives the scanner view. getBaseView inflates the layout and
 * binds mScannerView through ButterKnife, and initView then builds the ScannerOptions and
 * registers a ScanCompletionListener. The view's camera work is paused and resumed with the
 * fragment's own pause and resume hooks. Decoded results arrive through the listener in
 * handleScanResult.
 */
package cn.telveza.recruit.ui.scan;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseRootFragment;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.viewslib.utils.DisplayUtil;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.lucky.base.scanner.ScannerOptions;
import com.lucky.base.scanner.ScannerView;

public class ScannerFragment extends BaseRootFragment {

    /**
     * Assigned by ScannerFragment_ViewBinding during getBaseView and set to null by unbind. Every
     * method that uses it runs after binding.
     */
    @BindView(R.id.scanner_view)
    ScannerView mScannerView;
    private final int			tipTextSize	= 13;
    private final int			tipMargin	= 42;

    @Override
    protected void onRequestSuccess(Object result, String what) {

    }

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home_scan_qrcode, container, false);
        // Binding must happen here, before initView dereferences mScannerView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initView(View view) {
        ScannerOptions.Builder builder = new ScannerOptions.Builder();

        // The corner marks are drawn inside the square scan frame, sized 240 by 240. The tip text
        // sits above that frame at tipMargin and tipTextSize.
        builder.setFrameCornerInside(true);
        builder.setFrameSize(240, 240);
        builder.setTipText("将二维码/条形码放入框内，即可自动扫描");
        builder.setTipTextSize(ScannerFragment.this.tipTextSize);
        builder.setTipTextColor(Color.parseColor("#bfbfbf"));
        builder.setTipTextToFrameTop(true);
        builder.setTipTextToFrameMargin(ScannerFragment.this.tipMargin);
        builder.setLaserStyle(ScannerOptions.LaserStyle.RES_LINE, R.drawable.scan_line);
        builder.setMediaResId(R.raw.di);
        builder.setFrameOutsideColor(Color.parseColor("#80000000"));
        builder.setFrameCornerColor(Color.parseColor("#333999"));
        // A color int of 0 is fully transparent, so no frame border is drawn and only the corners
        // show.
        builder.setFrameStrokeColor(0);
        // Places the frame a quarter of the screen height down, converted from pixels to dip. For
        // example, a SCREEN_HEIGHT of 1920 gives 480 px before conversion.
        builder.setFrameTopMargin(DisplayUtil.px2dip(NZPApplication.SCREEN_HEIGHT / 4f));

        mScannerView.setScannerOptions(builder.build());
        mScannerView.setOnScannerCompletionListener(new ScanCompletionListener(this));
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        // Stops the scanner view's camera work along with the fragment, after the base class
        // handles its own pause.
        mScannerView.onPause();
    }

    @Override
    protected void onFragmentResume(boolean first, boolean isViewResume) {
        super.onFragmentResume(first, isViewResume);
        // Restarts scanning whenever the fragment resumes, including the first time.
        mScannerView.onResume();
    }

    /**
     * Called by ScanCompletionListener. TextUtils.isEmpty also treats null as empty, so only
     * non-empty decoded text is written to the debug log.
     */
    final void handleScanResult(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
        if(!TextUtils.isEmpty(rawResult.getText())) {
            LogUtil.showDebug("ScannerFragment", "扫描到的数据：" + rawResult.getText());
        }
    }
}
