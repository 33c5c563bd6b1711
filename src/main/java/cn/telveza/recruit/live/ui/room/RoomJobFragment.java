/*
 * Lists job positions supplied by the host activity, either LiveRoomActivity or
 * LiveReviewActivity. Each time the fragment resumes it reloads the list from the host, and
 * tapping an item posts a deliver-resume request for that position. The request includes the
 * host's room id.
 */
package cn.telveza.recruit.live.ui.room;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.live.ui.room.adapter.RoomJobAdapter;
import cn.telveza.recruit.live.ui.room.bean.RoomJobPlayBean;
import cn.telveza.recruit.live.ui.room.bean.UserRoomInfoBaen;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.comm.share.ResumeDeliverActivity;
import cn.telveza.recruit.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomJobFragment extends BaseFragment {
    private RecyclerView jobRecyclerView;

    private RoomJobAdapter jobAdapter;
    /**
     * Set from the host in onFragmentResume and indexed by deliverResume, so clicks rely on it
     * matching the adapter's rows.
     */
    private List<UserRoomInfoBaen.Data.WorkPositions> workPositions;


    public static RoomJobFragment newInstance() {
        RoomJobFragment jobFragment = new RoomJobFragment();
        Bundle args = new Bundle();
        jobFragment.setArguments(args);
        return jobFragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        jobRecyclerView = view.findViewById(R.id.room_job_rv);
        jobAdapter = new RoomJobAdapter(getContext());
        jobRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initItemDecoration();
        // A tap on a row passes its position to deliverResume.
        jobAdapter.setOnRoomClickListener(pos -> deliverResume(pos));
        jobRecyclerView.setAdapter(jobAdapter);

    }

    @Override
    protected void onFragmentResume(boolean isFirstResume, boolean isViewDestroyed) {
        super.onFragmentResume(isFirstResume, isViewDestroyed);
        // The two host checks are independent. A null list from the host leaves the adapter
        // showing its previous data.
        if (getActivity() instanceof LiveRoomActivity) {
            workPositions = ((LiveRoomActivity) getActivity()).getUserListDate();
            if (workPositions != null) {
                jobAdapter.setDate(workPositions);
            }
        }
        if (getActivity() instanceof LiveReviewActivity) {
            workPositions = ((LiveReviewActivity) getActivity()).getUserListDate();
            if (workPositions != null) {
                jobAdapter.setDate(workPositions);
            }
        }

    }
    /**
     * Only calls notifyDataSetChanged; it does not fetch the list from the host again.
     */
    public void refreshAdapter(){
        if(jobAdapter!=null){
            jobAdapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void onRequestSuccess(Object obj, String tag) {

    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_room_job;
    }
    private void initItemDecoration(){
        jobRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first row gets a common_padding_70 top gap and later rows get
                // common_padding_10; left, right and bottom are always 0.
                if (parent.getChildAdapterPosition(view) == 0){
                    outRect.left = 0;
                    outRect.top = (int) getResources().getDimension(R.dimen.common_padding_70);
                    outRect.right = 0;
                    outRect.bottom = 0;
                }else{
                    outRect.left = 0;
                    outRect.top = (int) getResources().getDimension(R.dimen.common_padding_10);
                    outRect.right = 0;
                    outRect.bottom = 0;
                }
            }
        });
    }
    private void openResumeDeliver(int pos){
        if(pos>=workPositions.size())return;
        if(workPositions.get(pos)!=null){
            String wpId = workPositions.get(pos).getPkWpid();
            ResumeDeliverActivity.launchActivity(getActivity(),-1,wpId);
        }
    }
    private void deliverResume(int pos){
        // Uses roomGroupId under LiveRoomActivity and roomId under LiveReviewActivity; under any
        // other host the room id is empty.
        String roomId = (getActivity() instanceof LiveRoomActivity) ? ((LiveRoomActivity) getActivity()).roomGroupId:"";
        roomId = (getActivity() instanceof LiveReviewActivity) ? ((LiveReviewActivity) getActivity()).roomId:roomId;
        Map<String, Object> param = new HashMap<>();
        param.put("pkRid",roomId);
        param.put("pkWpid",workPositions.get(pos).getPkWpid());
        requestData("NoahActivity/OpenService/V1/Live/DeliverResume", param, RoomJobPlayBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object obj, String tag) {
                Log.d("RoomJobFragment",tag);
                BaseBean bean =(RoomJobPlayBean) obj;
                // Only errCode 200 shows the server message. Other codes and onFail show nothing
                // to the user.
                if(bean.getErrCode()==200){
                    ToastUtils.showToastShort(bean.getErrMsg());
                }
            }
            @Override
            public void onFail(int code, String msg, boolean isError) {
            }
        });


    }
}
