/*
 * Lists the users of a live room for the host, filtered by search text and a status value, and
 * mutes or unmutes a user on tap. loadUsers fetches one page of pageSize users, hands it to
 * RoomUserAdapter and records the response in loadedPages; a page-0 load clears loadedPages first.
 * Pull-to-refresh, the search box, onResume and each successful mute change reload from page 0,
 * while pull-up asks for the next page. toggleUserBan maps an adapter position back through
 * loadedPages to the user's pkUid before sending its request.
 */
package cn.telveza.recruit.live.ui.room;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.live.ui.room.adapter.RoomUserAdapter;
import cn.telveza.recruit.live.ui.room.bean.RoomUserBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.ToastUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomUserFragment extends BaseFragment {


    private RecyclerView recyclerView;
    private RoomUserAdapter userAdapter;
    private RoomUserBean userBean;
    /**
     * Every page response since the last page-0 load, in load order. toggleUserBan walks it in
     * this order to turn a list position into a user.
     */
    private List<RoomUserBean> loadedPages = new ArrayList<>();
    private EditText searchEditText;
    private String roomId = "";
    /**
     * Sent as the ts parameter. The value 0 marks the first page and also decides the refresh or
     * load-more handling in the loadUsers callback.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private SmartRefreshLayout refreshLayout;
    private int banDuration = 2 * 60 * 60;
    /**
     * Status sent with each list request and given to the adapter. The default "0" is replaced by
     * the argument whenever arguments exist.
     */
    private String dateStatus = "0";

    /**
     * rid and type are stored as "roomId" and "dateStatus" and read back in initIntentData.
     */
    public static RoomUserFragment newInstance(String rid,String type) {
        RoomUserFragment fragment = new RoomUserFragment();
        Bundle args = new Bundle();
        args.putString("roomId", rid);
        args.putString("dateStatus", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_room_user;
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }


    @Override
    protected void initIntentData() {
        super.initIntentData();
        if (getArguments() != null) {
            roomId = getArguments().getString("roomId");
            dateStatus = getArguments().getString("dateStatus");
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        recyclerView = view.findViewById(R.id.user_rv);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        searchEditText = view.findViewById(R.id.user_et);

        refreshLayout.setHeaderHeight(60);
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 0;
                loadUsers(searchEditText.getText().toString());
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more advances the page before requesting, so the response is handled as a
                // continuation rather than a refresh.
                pageIndex++;
                loadUsers(searchEditText.getText().toString());
            }
        });
        // 注册 TextWatcher 监听 EditText 的输入变化
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 当 EditText 的内容变化时自动执行该方法
                if (charSequence.length() == 0) {
                    // Clearing the field reloads the unfiltered list from page 0.
                    pageIndex = 0;
                    loadUsers("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Accepts the keyboard search action or an Enter key-down. Blank text is ignored
                // but the action is still consumed, and the keyboard is left open.
                if (i == EditorInfo.IME_ACTION_SEARCH ||
                        (null != keyEvent && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && KeyEvent
                                .ACTION_DOWN == keyEvent.getAction())) {


                    if (!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                        pageIndex = 0;
                        loadUsers(searchEditText.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setupItemDecoration();
        userAdapter = new RoomUserAdapter(getContext(),dateStatus);
        recyclerView.setAdapter(userAdapter);
        userAdapter.setOnRoomClickListener(new RoomUserAdapter.OnUserClickListener() {
            @Override
            public void onUserClick(int i,String dateStates) {
                // A user whose status string from the adapter is "0" is muted on tap; any other
                // status is unmuted.
                if (dateStates.equals("0")) {
                    toggleUserBan(i, true);
                } else {
                    toggleUserBan(i, false);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load happens here, not in initView. It runs again on every resume, with the
        // current search text, from page 0.
        pageIndex = 0;
        loadUsers(searchEditText.getText().toString());
    }

    private void setupItemDecoration() {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);

                // 设置左侧边距
                int leftPadding = 0;
                outRect.left = leftPadding;

                // 设置顶部边距
                int topPadding = (int) getResources().getDimension(R.dimen.dimen_25_dp);
                // Every item gets the same top gap and the other three sides stay 0. getDimension
                // returns pixels as a float, which the cast truncates.
                outRect.top = topPadding;

                // 设置右侧边距
                int rightPadding = 0;
                outRect.right = rightPadding;

                // 设置底部边距
                int bottomPadding = 0;
                outRect.bottom = bottomPadding;
            }
        });
    }

    private void toggleUserBan(int position, boolean ban) {
        String url = "";
        // The ban flag only picks the endpoint; both requests carry the same pkRid and pkUid
        // parameters.
        if (ban) {
            url = "NoahActivity/OpenService/V1/Live/ShutUpUser";
        } else {
            url = "NoahActivity/OpenService/V1/Live/CancelShutUpUser";
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pkRid", roomId);
        // The position indexes the rows of every page loaded since the last reset, in order.
        Object pkUid = null;
        // Example: with two loaded pages of 10 rows and position 13, the first page is skipped,
        // position becomes 3, and row 3 of the second page gives the pkUid.
        for (RoomUserBean page : loadedPages) {
            if (position < page.getData().getRows().size()) {
                pkUid = page.getData().getRows().get(position).getPkUid();
                break;
            }
            position -= page.getData().getRows().size();
        }
        // A position beyond all loaded rows sends no request and shows no message.
        if (pkUid == null) {
            return;
        }
        paramsMap.put("pkUid", pkUid);
        requestData(url, paramsMap, RoomUserBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                RoomUserBean banResult = (RoomUserBean) object;
                if (banResult.getErrCode() == 200) {
                    if (ban) {
                        ToastUtils.showToastShort("禁言成功");
                    } else {
                        ToastUtils.showToastShort("解除禁言成功");
                    }
                    // Reloads from page 0 so the rows show their new mute state.
                    pageIndex = 0;
                    loadUsers(searchEditText.getText().toString());
                } else {
                    ToastUtils.showToastShort(banResult.getErrMsg());
                }
            }

            @Override
            public void onFail(int errCode, String message, boolean isNetworkError) {
                ToastUtils.showToastShort(message);
            }
        });
    }

    private void loadUsers(String search) {
        String url = "NoahActivity/OpenService/V1/Live/RoomUserBanList";
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pkRid", roomId);
        paramsMap.put("search", search);
        paramsMap.put("status", dateStatus);
        paramsMap.put("ts", pageIndex);
        paramsMap.put("pageSize", pageSize);


        // The callback reads pageIndex when the response arrives. That value decides the adapter's
        // second argument, whether loadedPages is cleared, and which spinner is stopped.
        requestData(url, paramsMap, RoomUserBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                userBean = (RoomUserBean) object;
                if (userBean.getErrCode() == 200) {
                    // With no adapter the response is neither shown nor recorded in loadedPages.
                    if (userAdapter != null) {
                        userAdapter.setRows(userBean.getData().getRows(), pageIndex != 0);
                        // Clearing before adding keeps loadedPages in step with a fresh list, so
                        // positions restart at the first row of this page.
                        if (pageIndex == 0) {
                            loadedPages.clear();
                        }
                        loadedPages.add(userBean);
                    }
                } else {
                    ToastUtils.showToastShort(userBean.getErrMsg());
                }
                // The refresh or load-more spinner is stopped whether or not the error code was
                // 200, and onFail below does the same without showing a toast.
                if (pageIndex == 0) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFail(int errCode, String message, boolean isNetworkError) {
                if (pageIndex == 0) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });

    }
}
