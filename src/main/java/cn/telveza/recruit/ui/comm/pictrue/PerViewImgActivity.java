/*
 * Shows a full-screen, swipeable preview of one or more photos with a "current/total" counter. The
 * static starters put a Serializable list of PrivatePhotoModel and, optionally, a start index into
 * the Intent. initUi reads them back and builds one PrePhotoFragment per item. The pager adapter,
 * the counter text and the page listener all read the same fragments list.
 */
package cn.telveza.recruit.ui.comm.pictrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.PrivatePhotoModel;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PerViewImgActivity extends BaseActivity {
   

    private ViewPager photoViewPager;

    /**
     * Built once in initUi in list order, so a pager position equals the index into the list
     * passed by the caller.
     */
    private List<PrePhotoFragment> fragments;

    private TextView pageIndicator;
    /**
     * Despite the name, this extra carries a Serializable List of PrivatePhotoModel, not a single
     * path string.
     */
    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final String IMAGE_POSITION = "IMAGE_POSITION";

    private String imagePath;

    private void onBackClicked(View v) {
        finish();
    }
    /**
     * Wraps a single path in a one-item list (img and img2 both set to it) and opens it at
     * position 0, so the counter reads "1/1".
     */
    public static void startPerViewImg(Context context, String imagePath) {
        PrivatePhotoModel bean =new PrivatePhotoModel();
        bean.setImg2(imagePath);
        bean.setImg(imagePath);
        ArrayList list= new ArrayList<PrivatePhotoModel>();
        list.add(bean);
        Intent intent = new Intent(context, PerViewImgActivity.class);
        intent.putExtra(IMAGE_PATH,  list);
        intent.putExtra(IMAGE_POSITION,  0);
        context.startActivity(intent);
    }
    /**
     * Sends no IMAGE_POSITION, so initUi falls back to index 0 and shows the first photo.
     */
    public static void startPerViewImgList(Context context, List<PrivatePhotoModel> imagePath) {

        Intent intent = new Intent(context, PerViewImgActivity.class);
        intent.putExtra(IMAGE_PATH, (Serializable) imagePath);
        context.startActivity(intent);
    }
    @Override
    protected void initUi() {
        QMUIStatusBarHelper.translucent(this);
        pageIndicator = (TextView) findViewById(R.id.tv_pageIn);
        Intent intent = getIntent();
        int index = intent.getIntExtra(IMAGE_POSITION, 0);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClicked(v));
         fragments = new ArrayList<>();

        // A missing extra gives null and an empty list gives size 0; both leave fragments empty
        // and the pager with no pages.
        List<PrivatePhotoModel> images = (List<PrivatePhotoModel>) getIntent().getSerializableExtra(IMAGE_PATH);
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {

                // Only getImg is shown; img2 is never read here.
                PrePhotoFragment photoFragment = PrePhotoFragment.newInstance(images.get(i).getImg(), "");
                fragments.add(photoFragment);
            }

        }
        // Needed because selecting page 0 by default does not fire onPageSelected; for example,
        // index 2 with 5 photos shows "3/5".
        pageIndicator.setText(index+1 + "/" + fragments.size());

        photoViewPager = (ViewPager) findViewById(R.id.photoPreviewVp);
        photoViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @NonNull
            @Override
            public PrePhotoFragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });


        photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter 1-based, so position 0 of 4 reads "1/4".
                pageIndicator.setText(position + 1 + "/" + fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs after the listener is attached, so a nonzero start index also passes through
        // onPageSelected.
        photoViewPager.setCurrentItem(index);
    }
    /**
     * Same as the two-argument starter, but it also passes the page to open first.
     */
    public static void startPerViewImgList(Context context, List<PrivatePhotoModel> imagePath, int index) {

        Intent intent = new Intent(context, PerViewImgActivity.class);
        intent.putExtra(IMAGE_PATH, (Serializable) imagePath);
        intent.putExtra(IMAGE_POSITION, index);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_per_view_img;
    }

    /**
     * No network requests are made here, so both callbacks stay empty.
     */
    @Override
    protected void onRequestSuccess(Object body, String requestUri) {

    }

    @Override
    protected void onRequestFail(int code, String message, String requestUri) {

    }
}
