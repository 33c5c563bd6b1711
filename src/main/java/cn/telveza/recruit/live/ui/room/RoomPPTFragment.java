/*
 * Shows a list of string entries as a horizontal pager that a PagerSnapHelper settles on one page
 * at a time. getBaseView names the layout, initView binds the list from the root view, and the
 * host supplies entries through setPptList.
 */
package cn.telveza.recruit.live.ui.room;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.live.ui.room.adapter.RoomPPTAdapter;

import java.util.List;

public class RoomPPTFragment extends BaseFragment {

    private RecyclerView pptList;

    private RoomPPTAdapter pptAdapter;

    public RoomPPTFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment RoomPPTFragment.
     */
    public static RoomPPTFragment newInstance() {
        RoomPPTFragment fragment = new RoomPPTFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initItemDecoration(){
        pptList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                parent.getChildAdapterPosition(view);

                outRect.left = 0;
                // Every page gets the same common_padding_50 top gap and no side offsets, so
                // snapped pages line up.
                outRect.top = (int) getResources().getDimension(R.dimen.common_padding_50);
                outRect.right = 0;
                outRect.bottom = 0;
            }
        });
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_room_ppt;
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        pptList = rootView.findViewById(R.id.ppt_rv);

        pptAdapter = new RoomPPTAdapter(getContext());

        LinearLayoutManager manager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        pptList.setLayoutManager(manager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Snapping stops a fling on a single page instead of leaving the list between two pages.
        snapHelper.attachToRecyclerView(pptList);
        initItemDecoration();
        pptList.setAdapter(pptAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setPptList(List<String> list){
        // The adapter exists only after initView, so a list passed before then is dropped and has
        // to be supplied again.
        if (pptAdapter != null){
            pptAdapter.setList(list);
        }
    }

}
