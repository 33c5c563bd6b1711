/*
 * Full-screen image viewer that pages through a list of photo models passed in the launching
 * intent. The static starters put the list under IMAGE_PATH and, optionally, a start index under
 * IMAGE_POSITION. initUi reads both, builds one PrePhotoFragment per model into photoFragments,
 * and hands them to a PhotoPagerAdapter. It then keeps the "current/total" indicator in step with
 * the selected page. photoFragments must be filled before the adapter is set, because the adapter
 * reads it directly for every page and for the count.
 */
package cn.telveza.recruit.ui.pictrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.ui.comm.pictrue.PrePhotoFragment;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PerViewImgActivity extends BaseActivity {

    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final String IMAGE_POSITION = "IMAGE_POSITION";
    ViewPager viewPager;
    TextView pageIndicator;
    /**
     * Wraps a single path in a one-element list at index 0, so one image uses the same list path
     * as a gallery. The path is set as both img and img2.
     */
    public static final void startPerViewImg(Context context, String path) {
        PrivatePhotoModel model = new PrivatePhotoModel();
        model.setImg2(path);
        model.setImg(path);
        List<PrivatePhotoModel> list = new ArrayList<>();
        list.add(model);
        Intent intent = new Intent(context, PerViewImgActivity.class);
        // The cast requires a Serializable list implementation such as the ArrayList built here. A
        // non-serializable List would throw ClassCastException.
        intent.putExtra(IMAGE_PATH, (Serializable) list);
        intent.putExtra(IMAGE_POSITION, 0);
        context.startActivity(intent);
    }
    /**
     * Without IMAGE_POSITION, initUi falls back to 0, so the viewer opens on the first image.
     */
    public static final void startPerViewImgList(Context context, List<PrivatePhotoModel> list) {
        Intent intent = new Intent(context, PerViewImgActivity.class);
        intent.putExtra(IMAGE_PATH, (Serializable) list);
        context.startActivity(intent);
    }
    public static final void startPerViewImgList(Context context, List<PrivatePhotoModel> list, int position) {
        Intent intent = new Intent(context, PerViewImgActivity.class);
        intent.putExtra(IMAGE_PATH, (Serializable) list);
        intent.putExtra(IMAGE_POSITION, position);
        context.startActivity(intent);
    }
    @Override
    protected void onRequestSuccess(Object result, String what) {

    }

    @Override
    protected void onRequestFail(String error, String what) {

    }

    List<PrePhotoFragment> photoFragments;
    int currentPosition = 0;
    @Override
    protected void initUi() {
        QMUIStatusBarHelper.translucent(this);
        pageIndicator = (TextView) findViewById(R.id.tv_pageIn);
        Intent intent = getIntent();
        // The index is shown one-based in the indicator and later passed to setCurrentItem, so it
        // is expected to be a zero-based list index.
        currentPosition = intent.getIntExtra(IMAGE_POSITION, 0);
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        photoFragments = new ArrayList<>();
        List<PrivatePhotoModel> list = (List<PrivatePhotoModel>) getIntent().getSerializableExtra(IMAGE_PATH);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Only getImg() feeds each page, and the empty second argument is passed as is.
                // The fragment order follows the list order, so page i shows list item i.
                PrePhotoFragment photoFragment = PrePhotoFragment.newInstance(list.get(i).getImg(), "");
                photoFragments.add(photoFragment);
            }
        }
        pageIndicator.setText((currentPosition + 1) + "/" + photoFragments.size());
        viewPager = (ViewPager) findViewById(R.id.viewpage_prePhoto);
        // The adapter gets the support fragment manager and this activity, and serves pages from
        // photoFragments.
        viewPager.setAdapter(new PhotoPagerAdapter(this, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based page to one-based. For example, page 2 of a 5-item list
                // shows "3/5".
                pageIndicator.setText((position + 1) + "/" + photoFragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the listener is attached, so a non-zero start index also goes through
        // onPageSelected and refreshes the indicator.
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_per_view_img;
    }
}
