/*
 * Shows the user's enabled clock-in methods (face and fingerprint) as a draggable single-column
 * list and saves whichever is first as the default sign-in type. initUi reads the user bean from
 * the intent, wires the adapter to an ItemTouchHelper and loads the items 500 ms later. Each time
 * onMove reports a move, the entry at index 0 goes through a device-id permission check. After the
 * permission is granted, the device id is read and setDefaultSignType sends the type to the
 * server, posting a SignInSortChangeEvent on success. The permission subscription is kept in a
 * field so that onDestroy can dispose it.
 */
package cn.telveza.recruit.signin.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.me.CheckUserJoinProjectBean;
import cn.telveza.recruit.event.SignInSortChangeEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.signin.SignInHelper;
import cn.telveza.recruit.signin.listener.PermissionListener;
import cn.telveza.recruit.signin.util.DeviceIdUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.recycler.DraggableGridAdapter;
import cn.telveza.recruit.wigt.recycler.ItemTouchCallBack;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 打卡方式
 */
public class SignInSettingSortActivity extends BaseActivity {

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.signinRv)
    RecyclerView signinRv;
    /**
     * This list is passed to the adapter when it is built, and onBindViewHolder and onMove read
     * entries from it by position.
     */
    private List<DataBean> sortItems;
    private DraggableGridAdapter<DataBean> sortAdapter;
    private int sortPosition;
    /**
     * Set from the intent extra in initUi. loadSortItems dereferences it, so the screen must be
     * launched with the bean present.
     */
    private CheckUserJoinProjectBean.DataBean userJoinProjectBean;


    /**
     * Held so that onDestroy can dispose the permission request and keep its callbacks from
     * running after the activity is gone.
     */
    private Disposable permissionDisposable;

    /**
     * Requests the device-id permission before saving. On grant, the device id is read and passed
     * with the type code to setDefaultSignType. On refusal, the user is told to change the
     * permission in system settings and the screen closes.
     */
    private void checkPermissionAndSetType(final DataBean dataBean) {
        permissionDisposable = SignInHelper.permissionOfDeviceId(this, new PermissionListener() {
            @Override
            public void onGrant() {
                String deviceId = DeviceIdUtil.getDeviceId(NZPApplication.getInstance());
                // The face label "人脸识别" gives type 0 and any other label gives type 1. This
                // matches loadSortItems, where clockInType 0 puts the face item first.
                boolean isFace = !TextUtils.equals(dataBean.text, "人脸识别");
                setDefaultSignType(isFace ? 1 : 0, deviceId);
            }

            @Override
            public void onReject() {
                ToastUtils.showToastShort("请到系统设置修改权限");
                finish();
            }
        });
    }

    /**
     * Builds the rows from the enabled methods and the saved clockInType. For example, both
     * methods enabled with clockInType 0 gives face then fingerprint. Any nonzero clockInType
     * gives fingerprint then face. Only one method enabled gives a single row, and neither gives
     * an empty list.
     */
    private void loadSortItems() {
        List<DataBean> dataOrigin = new ArrayList<>();
        boolean isFaceAuth = userJoinProjectBean.isFaceAuth();
        boolean isFingerAuth = userJoinProjectBean.isFingerAuth();
        int clockInType = userJoinProjectBean.getClockInType();

        if (isFaceAuth && isFingerAuth) {
            if (clockInType == 0) {
                dataOrigin.add(new DataBean("人脸识别"));
                dataOrigin.add(new DataBean("指纹识别"));
            } else {
                dataOrigin.add(new DataBean("指纹识别"));
                dataOrigin.add(new DataBean("人脸识别"));
            }
        } else if (isFaceAuth) {
            dataOrigin.add(new DataBean("人脸识别"));
        } else if (isFingerAuth) {
            dataOrigin.add(new DataBean("指纹识别"));
        }
        sortAdapter.setNewData(dataOrigin);
    }

    /**
     * Sends the type under the key "SignInAuthType". Both callbacks hide the loading view that
     * onMove showed. Only success posts the event, which carries the type and the device id to
     * subscribers.
     */
    private void setDefaultSignType(final int signType, final String deviceId) {
        Map<String, Object> requestMap = RequestMapData.singleMap();
        requestMap.put("SignInAuthType", signType);
        requestData("NoahAccredit/OpenService/V2/SignIn/SetDefaultSignType", requestMap, BaseDataBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object response, String resultBaseBean) {
                        hideLoadingView();
                        ToastUtils.showToastShort("设置成功");
                        EventBus.getDefault().post(new SignInSortChangeEvent(signType, deviceId));

                    }

                    @Override
                    public void onFail(int errorCode, String errorString, boolean isNewCode) {
                        hideLoadingView();
                        ToastUtils.showToastShort("设置失败");
                    }
                });
    }

    /**
     * The bean is stored under the key "checkUserJoinProjectBean" and read back in initUi with
     * getSerializableExtra. The result returns to the caller under requestCode.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, CheckUserJoinProjectBean.DataBean userBean) {
        Intent starter = new Intent(context, SignInSettingSortActivity.class);
        starter.putExtra("checkUserJoinProjectBean", userBean);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin_setting_sort;
    }

    @Override
    protected void initUi() {
        super.initUi();
        userJoinProjectBean = (CheckUserJoinProjectBean.DataBean) getIntent().getSerializableExtra("checkUserJoinProjectBean");
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "打卡方式顺序";
            }
        });
        sortItems = new ArrayList<>();
        sortAdapter = new DraggableGridAdapter<DataBean>(this, sortItems) {

            @Override
            protected View getItemView() {
                // Each row is inflated without a parent; onBindViewHolder then finds contentTv in
                // it and shows the entry's label.
                return View.inflate(SignInSettingSortActivity.this, R.layout.layout_setting_sort_item, null);
            }

            @Override
            public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
                TextView contentTv = holder.itemView.findViewById(R.id.contentTv);
                DataBean dataBean = sortItems.get(position);
                contentTv.setText(dataBean.text);
            }
        };

        // The callback forwards drag gestures to the adapter, which acts as its touch listener.
        // Attaching the helper to the list is what makes rows draggable.
        ItemTouchCallBack touchCallBack = new ItemTouchCallBack();
        touchCallBack.setOnItemTouchListener(sortAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(touchCallBack);
        // A span count of 1 makes the grid a single column.
        signinRv.setLayoutManager(new GridLayoutManager(this, 1));
        signinRv.setAdapter(sortAdapter);
        touchHelper.attachToRecyclerView(signinRv);
        sortAdapter.setOnItemClickListener(new DraggableGridAdapter.OnItemListener<DataBean>() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position, DataBean itemData) {

            }

            @Override
            public void onMove(int fromPosition, int toPosition) {
                // The loading view stays up until the request callbacks hide it. If the permission
                // is refused, the activity finishes instead.
                showLoadingView();
                DataBean dataBean = sortItems.get(0);
                if (dataBean != null) {
                    checkPermissionAndSetType(dataBean);
                }
            }

        });

        signinRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets a bottom gap of the common_padding_10 dimension, truncated to
                // whole pixels.
                outRect.bottom = (int) SignInSettingSortActivity.this.getResources().getDimension(R.dimen.common_padding_10);
            }
        });
        // The items are loaded 500 ms after initUi through the decor view's message queue, so the
        // list is empty until then.
        getWindow().getDecorView().postDelayed(() -> {
            loadSortItems();
        }, 500);
    }

    @Override
    protected void onRequestSuccess(Object response, String resultBaseBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
    }

    /**
     * One list row. text holds the label that is shown and that checkPermissionAndSetType
     * compares.
     */
    public static class DataBean {
        public String text;

        public DataBean(String text) {
            this.text = text;
        }
    }
}
