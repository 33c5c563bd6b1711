/*
 * Lists the job positions of a live room, lets the user search them, and marks a tapped position
 * as top through the server. initIntentData takes the room id from the arguments and loads the
 * unfiltered list. initView binds the search box, total label, close button and list. postBean
 * holds the last accepted search result and is the source both for the adapter rows and for the
 * click handler, which maps a tapped position back to its pkWpid. The close button is forwarded to
 * LiveRoomActivity's own click handler.
 */
package cn.telveza.recruit.live.ui.room;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cn.telveza.recruit.live.ui.room.adapter.RoomPostAdapter;
import cn.telveza.recruit.live.ui.room.bean.RoomChangeTopPostBean;
import cn.telveza.recruit.live.ui.room.bean.RoomPostBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.KeyboardUtils;

import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class RoomPostFragment extends BaseFragment implements View.OnClickListener{

    private EditText searchEdit;

    private RoomPostAdapter postAdapter;

    private TextView totalText;

    private RecyclerView postList;

    private ImageView closeView;

    /**
     * Holds the last search result whose rows were given to the adapter; tapped positions index
     * into these rows.
     */
    private RoomPostBean postBean;

    /**
     * The room id is sent with both the search request and the top-position request.
     */
    private String pkRid = "";

    public RoomPostFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment RoomPostFragment.
     */
    public static RoomPostFragment newInstance(String pkRid) {
        RoomPostFragment fragment = new RoomPostFragment();
        Bundle args = new Bundle();
        args.putString("pkRid",pkRid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_room_post;
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    /**
     * 置顶职位请求
     * @param pkWpid
     */
    private void setTopPost(String pkWpid,int position){
        Map<String, Object> map = new HashMap<>();
        map.put("pkRid",pkRid);
        map.put("pkWpid",pkWpid);
        requestData("NoahActivity/OpenService/V1/Live/UpdateTopWorkPosition", map, RoomChangeTopPostBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                RoomChangeTopPostBean topPostBean = (RoomChangeTopPostBean)object;
                if (topPostBean.getErrCode() == 200){
                    // Success needs an errCode of 200. Status 0 clears the top mark and any other
                    // status sets it, so status 1 marks the row as top. The whole list is then
                    // redrawn from postBean.
                    postBean.getData().getRows().get(position).setIsTop(topPostBean.getData().getStatus() == 0 ? false : true);
                    postAdapter.setDate(postBean.getData().getRows());
                    postAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean isHandled) {

            }
        });
    }

    private void searchPosts(String key){
        Map<String,Object> map = new HashMap<>();
        map.put("pkRid",pkRid);
        // An empty key asks for the room's whole list, and the text watcher below uses it when the
        // box is cleared.
        map.put("search",key);

        requestData("NoahActivity/OpenService/V1/Live/SearchWorkPositions", map, RoomPostBean.class, new RequestApi.HttpCallback() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(Object object, String tag) {
                RoomPostBean result = (RoomPostBean)object;
                // postBean is replaced only together with the adapter rows. The total is shown even if
                // rows are null, and the old list then stays.
                if (result.getErrCode() == 200 && postAdapter != null){
                    totalText.setText(result.getData().getTotal()+"");
                    if ( result.getData().getRows() != null){
                        postBean = result;
                        postAdapter.setDate(postBean.getData().getRows());
                        postAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean isHandled) {

            }
        });
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        // This expects the arguments set by newInstance. The first search runs here, with an empty
        // key.
        pkRid = getArguments().getString("pkRid");
        searchPosts("");
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        postList = rootView.findViewById(R.id.post_rv);
        totalText = rootView.findViewById(R.id.post_sun_tv);
        closeView = rootView.findViewById(R.id.post_close);
        searchEdit = rootView.findViewById(R.id.post_et);
        closeView.setOnClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box reloads the full list at once, while typed text is searched
                // only through the keyboard action below.
                if (s.length() == 0){
                    searchPosts("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME search action or to an Enter key press. Enter counts only on
                // key down, so one press triggers a single search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    //判断用户输入是否为空
                    if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())){
                        KeyboardUtils.hideSoftInput(getActivity());
                        // The untrimmed text is sent as the search key.
                        searchPosts(searchEdit.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });


        postAdapter = new RoomPostAdapter(getContext());

        postList.setLayoutManager(new LinearLayoutManager(getContext()));
        postList.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#EEEEEE")));
        postList.setAdapter(postAdapter);
        postAdapter.setOnRoomClickListener(new OnRoomClickListener() {
            @Override
            public void onRoomClick(int position) {
                // The tapped position indexes the rows of postBean and is passed along, so the
                // server's answer updates that same row.
                setTopPost(postBean.getData().getRows().get(position).getPkWpid(),position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.post_close:
                // The close click is passed on only when the host is a LiveRoomActivity; in any
                // other host the button does nothing.
                if (getActivity() instanceof LiveRoomActivity){
                    ((LiveRoomActivity)getActivity()).onClick(v);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
