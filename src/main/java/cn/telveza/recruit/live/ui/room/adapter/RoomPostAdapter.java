/*
 * Lists a room's posted positions. Each row shows a summary line of city, degree and work time,
 * the salary, the resume count and a pin button. The button takes pin or unpin styling from each
 * row's isIsTop flag. The two-argument constructor can hide the button entirely; when it is shown,
 * taps report the row position to an OnRoomClickListener.
 */
package cn.telveza.recruit.live.ui.room.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.live.ui.room.OnRoomClickListener;
import cn.telveza.recruit.live.ui.room.bean.RoomPostBean;

import java.util.ArrayList;
import java.util.List;

public class RoomPostAdapter extends RecyclerView.Adapter<RoomPostAdapter.ViewHolder> {
    private Context context;
    private List<RoomPostBean.Data.Rows> rows = new ArrayList<>();
    /**
     * Defaults to true when the one-argument constructor is used.
     */
    private boolean showButton = true;//是否显示置顶
    //点击事件
    private OnRoomClickListener clickListener;

    public RoomPostAdapter(Context context) {
        this.context = context;
    }

    //是否显示按钮
    public RoomPostAdapter(Context context, boolean isShowBtn) {
        this.context = context;
        showButton = isShowBtn;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Copies the items into the adapter's own list but does not notify, so the caller must refresh
     * the RecyclerView afterwards for the change to show.
     */
    public void setDate(List<RoomPostBean.Data.Rows> list) {
        rows.clear();
        rows.addAll(list);
    }

    public void setOnRoomClickListener(OnRoomClickListener listener) {
        clickListener = listener;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Joins the three fields with a middle dot; city A, degree B and work time C read as A · B
        // · C.
        holder.postContent.setText(rows.get(position).getCityName() +
                " · " +
                rows.get(position).getDegreeName() +
                " · " +
                rows.get(position).getWorkTime());
        holder.postName.setText(rows.get(position).getWorkPositionName());
        holder.postQian.setText(rows.get(position).getSalary());
        holder.postNum.setText("收获简历：" + rows.get(position).getDeliver());
        // Pinned rows get the filled background, white text and the unpin label; unpinned rows get
        // the outlined style, blue text and the pin label. Both branches set all three properties
        // because holders are recycled between rows.
        if (rows.get(position).isIsTop()) {
            holder.postTop.setBackgroundResource(R.drawable.live_top_select_bg);
            holder.postTop.setText("取消置顶");
            holder.postTop.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.postTop.setBackgroundResource(R.drawable.live_top_bg);
            holder.postTop.setText("置顶职位");
            holder.postTop.setTextColor(Color.parseColor("#3476FE"));
        }

        // When the button is hidden no listener is attached, so the row offers no pin action at
        // all.
        if (showButton) {
            holder.postTop.setVisibility(View.VISIBLE);
            holder.postTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onRoomClick(position);
                    }
                }
            });
        } else {
            holder.postTop.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_post_item, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView postNum, postName, postQian, postContent, postTop;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            postNum = itemView.findViewById(R.id.post_num);
            postName = itemView.findViewById(R.id.post_name_tv);
            postQian = itemView.findViewById(R.id.post_qian_tv);
            postContent = itemView.findViewById(R.id.post_content_tv);
            postTop = itemView.findViewById(R.id.post_top_tv);

        }
    }
}
