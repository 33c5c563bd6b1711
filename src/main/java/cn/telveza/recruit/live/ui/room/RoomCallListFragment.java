/*
 * Shows a paged, searchable list of a live room's users in one RecyclerView and the room's
 * connected users in a second one, both filled from the same network request. requestCallList
 * builds that request from the room id given to newInstance, the search text and pageIndex.
 * Pull-to-refresh, load-more and the search field reset or advance pageIndex before they call it.
 * The response handler reads pageIndex to decide whether the page replaces or extends the lists
 * and which refresh-layout action to end. Taps on either list, and on the close and settings
 * buttons, go to a hosting LiveRoomActivity: the call list passes 0 as the first argument and the
 * connect list passes 1.
 */
package cn.telveza.recruit.live.ui.room;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.live.ui.room.adapter.RoomCallAdapter;
import cn.telveza.recruit.live.ui.room.bean.RoomCallBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.ToastUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class RoomCallListFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView callRecyclerView;
    private RecyclerView secondCallRecyclerView;
    private ImageView callCloseButton;
    private ImageView callSettingButton;
    private EditText searchEditText;
    private TextView connectEmptyView;
    private TextView listEmptyView;
    private SmartRefreshLayout refreshLayout;

    private RoomCallAdapter callAdapter;
    private RoomCallAdapter connectAdapter;

    /**
     * Filled from the "pkRid" argument in initIntentData and sent as "pkRid" with every list
     * request.
     */
    private String pkRoomId ="";
    /**
     * Overwritten by each successful response; the connect-list click handler reads uids from this
     * object, not from connectAdapter.
     */
    private RoomCallBean roomCallBean;
    private int pageSize = 20;
    /**
     * Zero-based page number, sent as "ts". Page 0 means a fresh list; any higher value is a
     * load-more page.
     */
    private int pageIndex = 0;

    public static RoomCallListFragment newInstance(String roomId) {
        RoomCallListFragment roomCallListFragment = new RoomCallListFragment();
        Bundle args = new Bundle();
        args.putString("pkRid",roomId);
        roomCallListFragment.setArguments(args);
        return roomCallListFragment;
    }
    @Override
    protected void initIntentData() {
        super.initIntentData();
        // newInstance stores the room id under this same key. The first request then loads page 0
        // with an empty search key.
        pkRoomId = getArguments().getString("pkRid");
        requestCallList("");
    }
    @Override
    protected void initView(View view) {
        super.initView(view);
        callRecyclerView = view.findViewById(R.id.call_rv);
        secondCallRecyclerView = view.findViewById(R.id.call_rv2);
        callCloseButton = view.findViewById(R.id.call_close);
        searchEditText = view.findViewById(R.id.call_et);
        callSettingButton = view.findViewById(R.id.call_setting);
        connectEmptyView = view.findViewById(R.id.tv1);
        listEmptyView = view.findViewById(R.id.tv2);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        callCloseButton.setOnClickListener(this);
        callSettingButton.setOnClickListener(this);
        refreshLayout.setHeaderHeight(60);
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        // Loading more also blocks list interaction until finishLoadmore is called.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 0 with the current search text, so the response
                // replaces the lists and ends with finishRefresh.
                pageIndex = 0;
                requestCallList(searchEditText.getText().toString());
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is raised before the request. onFail lowers it again, so the
                // next load-more asks for the same page.
                pageIndex++;
                requestCallList(searchEditText.getText().toString());
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // Clearing the field reloads from page 0 with an empty search key.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==0){
                    pageIndex = 0;
                    requestCallList("");
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an Enter key-down event is handled. It is consumed even when the field is
                // blank, so a blank field sends no request.
                if(event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Whitespace-only text is ignored here, and an empty field is already reloaded
                    // by the text watcher. The untrimmed text is what gets sent.
                    if(!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                        pageIndex = 0;
                        requestCallList(searchEditText.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        // Backs the paged user list. The second constructor argument is 0 here and 1 for the
        // connect list.
        callAdapter = new RoomCallAdapter(getContext(),0);
        callRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        callRecyclerView.setAdapter(callAdapter);
        callAdapter.setOnCallClickListener(new RoomCallAdapter.OnCallClickListener() {
            @Override
            public void onCallOkClick(int pos) {
                // Checked against the adapter's items. The uid and the portrait are read from there.
                if(pos>=callAdapter.getItemCount())return;
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) getActivity()).onCallListener(0,callAdapter.getPositionUser(pos).getPkUid(),
                            callAdapter.getPositionUser(pos).getHeadPortrait());
                }
            }
        });

        connectAdapter = new RoomCallAdapter(getContext(),1);
        secondCallRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        secondCallRecyclerView.setAdapter(connectAdapter);
        connectAdapter.setOnCallClickListener(new RoomCallAdapter.OnCallClickListener() {
            @Override
            public void onCallOkClick(int pos) {
                // The bound comes from the latest response's connect list. The uid is read from
                // that list and the portrait from connectAdapter.
                if(pos>=roomCallBean.getData().getConnectList().size())return;
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) getActivity()).onCallListener(1,roomCallBean.getData().getConnectList().get(pos).getPkUid(),
                            connectAdapter.getPositionUser(pos).getHeadPortrait());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons are handed to the activity's onClick, which receives the same View and
            // its id.
            case R.id.call_close:
            case R.id.call_setting:
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) getActivity()).onClick(v);
                }
                break;
        }

    }

    @Override
    protected void onRequestSuccess(Object obj, String tag) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_room_call_list;
    }
    /**
     * Runs asynchronously. The callback reads pageIndex when the response arrives, not when the
     * request was built. Each page asks for pageSize (20) rows.
     */
    private void  requestCallList(String searchKey){
        Map<String, Object> param = new HashMap<>();
        param.put("pkRid",pkRoomId);
        param.put("search",searchKey);
        param.put("pageSize", pageSize);
        param.put("ts", pageIndex);
        requestData("NoahActivity/OpenService/V1/Live/RoomUserConnectList", param, RoomCallBean.class, new RequestApi.HttpCallback() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(Object obj, String tag) {
                roomCallBean = (RoomCallBean) obj;
                // 200 is the only code treated as success; any other code hides the lists and
                // toasts the server's message.
                if (roomCallBean.getErrCode() == 200) {
                    listEmptyView.setVisibility(View.VISIBLE);
                    callRecyclerView.setVisibility(View.VISIBLE);
                    // On later pages an empty or null rows list leaves the call adapter untouched,
                    // so it keeps its previous items.
                    if(roomCallBean.getData().getRows()!=null && (roomCallBean.getData().getRows().size()>0 || pageIndex==0)) {
                        if(callAdapter!=null){
                            // The flag is false on page 0 and true on later pages. For example, a
                            // load-more to page 2 passes true.
                            callAdapter.setDate(roomCallBean.getData().getRows(),pageIndex==0?false:true);
                        }
                    }
                    // The connect list gets the same page flag, but only a non-empty list is
                    // shown.
                    if(roomCallBean.getData().getConnectList()!=null && roomCallBean.getData().getConnectList().size()>0){
                        connectEmptyView.setVisibility(View.VISIBLE);
                        secondCallRecyclerView.setVisibility(View.VISIBLE);
                        if(connectAdapter!=null){
                            connectAdapter.setDate(roomCallBean.getData().getConnectList(),pageIndex==0?false:true);
                        }
                    }else{
                        // These views are shown again once a response has connect items.
                        connectEmptyView.setVisibility(View.GONE);
                        secondCallRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // A non-200 response hides both lists and their labels; a later successful
                    // response shows them again.
                    listEmptyView.setVisibility(View.GONE);
                    callRecyclerView.setVisibility(View.GONE);
                    connectEmptyView.setVisibility(View.GONE);
                    secondCallRecyclerView.setVisibility(View.GONE);
                    ToastUtils.showToastShort(roomCallBean.getErrMsg());
                }
                // Page 0 covers the first load, refreshes and searches, so it ends the refresh;
                // any other page ends the load-more.
                if (pageIndex == 0) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFail(int code, String msg, boolean isError) {
                ToastUtils.showToastShort(msg);
                listEmptyView.setVisibility(View.GONE);
                callRecyclerView.setVisibility(View.GONE);
                connectEmptyView.setVisibility(View.GONE);
                secondCallRecyclerView.setVisibility(View.GONE);
                if (pageIndex == 0) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                    // Undoes the increment made on load-more. For example, if page 2 fails,
                    // pageIndex returns to 1 and the next load-more asks for page 2 again.
                    pageIndex--;
                }
            }
        });
    }
}
