/*
 * Shows an image in an ImageView: initUi reads the "imageUrl" intent extra, takes its "ImageUrl"
 * field when the extra is a JSON object, and passes the resulting URL to ImageUtill.loadImage.
 */
package cn.telveza.recruit.cpss;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.util.ImageUtill;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowPdfActivity extends BaseActivity {

    @BindView(R.id.iv_showPdf)
    ImageView ivShowPdf;
    @BindView(R.id.bt_share)
    Button btShare;


    @Override
    protected void initUi() {
        // Binding must run before loadImage so that ivShowPdf is filled in.
        ButterKnife.bind(this);
        setTitleAndBack("试算结果");
        String imageUrl = getIntent().getExtras().getString("imageUrl");

        JSONObject jsonObject = null;
        // If the extra is not valid JSON or has no "ImageUrl" key, the exception is caught and
        // imageUrl keeps the raw extra text, so a plain URL still loads.
        try {
            jsonObject = new JSONObject(imageUrl);
            imageUrl = jsonObject.getString("ImageUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }



        ImageUtill.loadImage(ShowPdfActivity.this,imageUrl,ivShowPdf);

    }


    @Override
    protected void onRequestSuccess(Object response, String url) {

        }


    @Override
    protected void onRequestFail(String throwable, String url) {
        super.onRequestFail(throwable, url);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_showpdf;
    }


}
