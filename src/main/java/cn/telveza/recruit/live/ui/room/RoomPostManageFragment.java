/*
 * Lets a live room's host pick which job positions belong to the room and save that choice.
 * loadPosts requests the room's positions, optionally filtered by a search string, and hands the
 * rows to RoomPostManageAdapter. Row taps come back through onPostClick, which keeps each row's
 * selected flag and the selectedRows list in step. selectedRows is the record of the choice that
 * survives reloads: later loads re-mark rows from it by pkWpid. saveSelectedPosts posts the ids in
 * selectedRows and reports the change in count to LiveRoomActivity, and updateSelectedCount
 * refreshes the "selected/total" label after each load and tap.
 */
package cn.telveza.recruit.live.ui.room;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.live.ui.room.adapter.RoomPostManageAdapter;
import cn.telveza.recruit.live.ui.room.bean.RoomPostBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.ToastUtils;

import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomPostManageFragment extends BaseFragment implements View.OnClickListener {


    private RecyclerView recyclerView;
    private TextView saveTv;
    private RoomPostManageAdapter postAdapter;
    private RoomPostBean postBean;
    private EditText postEditText;
    private ImageView closeIv;
    private TextView selectTv;
    /**
     * Sent as pageIndex by loadPosts. It starts at 1 and only a search sets it to 0, and its value
     * also decides the second argument of the setRows call in loadPosts.
     */
    private int pageIndex = 1;
    private int pageSize = 100;
    /**
     * Room id from the arguments, sent as pkRid in both the list request and the save request.
     */
    private String roomId = "";
    /**
     * Total shown after the slash in the label. It is filled from the first response that reaches
     * updateSelectedCount and never changed afterwards, so a later search leaves it as it was.
     */
    private String totalText = "";
    private int initialSelectedCount; // 加载完成时的已选数

    /**
     * The room id travels in the argument bundle under "roomId" and is read back in
     * initIntentData.
     */
    public static RoomPostManageFragment newInstance(String rid) {
        RoomPostManageFragment fragment = new RoomPostManageFragment();
        Bundle args = new Bundle();
        args.putString("roomId", rid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host's current choice, kept across reloads and searches. Save sends the pkWpid of each
     * entry, in list order.
     */
    private List<RoomPostBean.Data.Rows> selectedRows = new ArrayList<>();
    /**
     * False until the first successful load. That load seeds selectedRows from the server's flags,
     * and later loads re-mark rows from selectedRows instead.
     */
    private boolean selectionSynced;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_room_post_manage;
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        roomId = getArguments().getString("roomId");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        recyclerView = view.findViewById(R.id.post_rv);
        saveTv = view.findViewById(R.id.save_tv);
        selectTv = view.findViewById(R.id.select_tv);
        closeIv = view.findViewById(R.id.post_manage_close);

        postEditText = view.findViewById(R.id.post_et);
        postEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the field reloads with an empty search; pageIndex is left as it is.
                if (charSequence.length() == 0) {
                    loadPosts("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        postEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Handles both the keyboard's search action and a hardware Enter press; only the
                // key-down event counts, so one Enter press does not trigger two loads.
                if (i == EditorInfo.IME_ACTION_SEARCH ||
                        (null != keyEvent && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && KeyEvent
                                .ACTION_DOWN == keyEvent.getAction())) {


                    // A blank or whitespace-only query is ignored but the action is still
                    // consumed; a real query is sent untrimmed, with pageIndex set to 0.
                    if (!TextUtils.isEmpty(postEditText.getText().toString().trim())) {
                        KeyboardUtils.hideSoftInput(getActivity());
                        pageIndex = 0;
                        loadPosts(postEditText.getText().toString());

                    }
                    return true;
                }
                return false;
            }
        });

        closeIv.setOnClickListener(this);
        saveTv.setOnClickListener(this);
        postAdapter = new RoomPostManageAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 设置分隔线
        recyclerView.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#EEEEEE")));
        recyclerView.setAdapter(postAdapter);
        postAdapter.setOnRoomClickListener(new RoomPostManageAdapter.OnPostClickListener() {
            @Override
            public void onPostClick(int i, boolean isSelect) {
                // Guards against a position beyond the rows of the latest response.
                if (i >= postBean.getData().getRows().size()) return;
                postBean.getData().getRows().get(i).setSelected(isSelect);
                // Selecting adds the row object itself. Unselecting removes by pkWpid, so an entry
                // added from an earlier response still matches the same position in a newer one.
                if (isSelect) {
                    selectedRows.add(postBean.getData().getRows().get(i));
                } else {
                    for (int m = 0; m < selectedRows.size(); m++) {
                        if (selectedRows.get(m).getPkWpid()
                                .equals(postBean.getData().getRows().get(i).getPkWpid())) {
                            selectedRows.remove(m);
                        }
                    }
                }
                // Hands the rows with their updated flag back to the adapter before the label is
                // recounted.
                postAdapter.setRows(postBean.getData().getRows(), false);
                updateSelectedCount();
            }
        });
        loadPosts("");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.post_manage_close:
                // Closing is left to the host activity, which receives the same view; in any other
                // host the tap does nothing.
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) getActivity()).onClick(view);
                }
                break;
            case R.id.save_tv:
                saveSelectedPosts();
                break;
        }
    }

    private void saveSelectedPosts() {
        // Saving with nothing selected only shows a toast and sends no request.
        if (null == selectedRows || selectedRows.size() == 0) {
            ToastUtils.showToastShort("请先选择需要保存的职位");
            return;
        }
        List<String> selectedIds = getSelectedPostIds();
        String url = "NoahActivity/OpenService/V1/Live/SaveRoom";
        Map<String, Object> paramsMap = new HashMap<>();
        // The body is JSON with step "1", the WorkPositions id list and the room id as pkRid.
        paramsMap.put("step", "1");
        paramsMap.put("WorkPositions", selectedIds);
        paramsMap.put("pkRid", roomId);

        requestDataPostJson(url, GsonUtil.mapToJson(paramsMap), RoomPostBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                Log.d("cai", tag);
                RoomPostBean saveResult = (RoomPostBean) object;
                // On success the host receives the net change in selected positions. With 3
                // selected at the last load and 5 now it gets 2; with 3 then 1 it gets -2.
                if (saveResult.getErrCode() == 200) {
                    ToastUtils.showToastShort("保存成功");
                    if (getActivity() instanceof LiveRoomActivity) {
                        ((LiveRoomActivity) getActivity()).anchorUpdatePostCount(selectedIds.size() - initialSelectedCount);
                    }
                } else {
                    ToastUtils.showToastShort(saveResult.getErrMsg());
                }
            }

            @Override
            public void onFail(int errCode, String message, boolean isNetworkError) {
                ToastUtils.showToastShort(message);
            }
        });
    }

    private List<String> getSelectedPostIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < selectedRows.size(); i++) {
            ids.add(selectedRows.get(i).getPkWpid());
        }
        return ids;
    }

    private void loadPosts(String search) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("search", search);
        paramsMap.put("pageIndex", pageIndex);
        paramsMap.put("pageSize", pageSize);
        paramsMap.put("pkRid", roomId);
        requestData("NoahActivity/OpenService/V1/Live/WorkPositionList", paramsMap, RoomPostBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                Log.d("cai", tag);
                postBean = (RoomPostBean) object;
                if (postBean.getErrCode() == 200) {
                    // The second argument is pageIndex != 0. That makes it true for the first
                    // load, because pageIndex starts at 1, and false after a search.
                    postAdapter.setRows(postBean.getData().getRows(), pageIndex != 0);

                    // 首次加载时，从返回数据同步已选列表
                    if (!selectionSynced) {
                        selectionSynced = true;
                        // Takes the server's selected flags as the starting selection, but only
                        // on the first successful load.
                        for (int i = 0; i < postBean.getData().getRows().size(); i++) {
                            if (postBean.getData().getRows().get(i).isSelected()) {
                                selectedRows.add(postBean.getData().getRows().get(i));
                            }
                        }
                    } else {
                        // 已有选中数据时，标记当前页中已选的职位
                        for (int i = 0; i < postBean.getData().getRows().size(); i++) {
                            // Each row's flag is cleared first and set again only if selectedRows
                            // holds its pkWpid, so after the first load the server's flags are not
                            // used.
                            postBean.getData().getRows().get(i).setSelected(false);
                            for (int j = 0; j < selectedRows.size(); j++) {
                                if (postBean.getData().getRows().get(i).getPkWpid()
                                        .equals(selectedRows.get(j).getPkWpid())) {
                                    postBean.getData().getRows().get(i).setSelected(true);
                                }
                            }
                        }
                    }

                    // Runs after every successful load, searches included, so the change reported
                    // on save is measured from the count at the most recent load.
                    initialSelectedCount = selectedRows.size(); // 初始化已选数量
                    updateSelectedCount();
                } else {
                    ToastUtils.showToastShort(postBean.getErrMsg());
                }
            }

            @Override
            public void onFail(int errCode, String message, boolean isNetworkError) {
                ToastUtils.showToastShort(message);
            }
        });
    }

    private void updateSelectedCount() {
        // Does nothing until a list response has arrived.
        if (postBean != null && selectedRows != null) {
            if (TextUtils.isEmpty(totalText)) {
                totalText = postBean.getData().getTotal() + "";
            }
            // With 3 selected and a total of 12 this builds 已选择<font color="#3476FE">3</font>/12,
            // which Html.fromHtml turns into styled text with the count in that color.
            String countHtml = "<html>已选择<font color=\"#3476FE\">" + selectedRows.size() + "</font>/" + totalText + "</html>";
            selectTv.setText(Html.fromHtml(countHtml));
        }
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }
}
