/*
 * Lists room users in one of two modes fixed at construction by dateStatus. In mode "0" each row
 * shows the school name and a 禁言 action, greyed out and disabled once the user is already banned
 * from messaging. In any other mode a row shows the update time and a 移除 action. Taps on the
 * action text reach the listener together with the mode, so one listener can tell which action was
 * asked for.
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
import cn.telveza.recruit.live.ui.room.bean.RoomUserBean;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class RoomUserAdapter extends RecyclerView.Adapter<RoomUserAdapter.ViewHolder> {

    private List<RoomUserBean.Data.Rows> rows=new ArrayList<>();
    private Context context;
    private String dateStatus;     //0 禁言用户
    private OnUserClickListener clickListener;

    /**
     * dateStatus must not be null, because onBindViewHolder calls equals on it for every row.
     */
    public RoomUserAdapter(Context context,String dateStatus) {
        this.context=context;
        this.dateStatus=dateStatus;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public void setOnRoomClickListener(OnUserClickListener onRoomClickListener){
        this.clickListener=onRoomClickListener;
    }

    /**
     * rows must not be null. isAdd true appends to the held list and false clears it first; then
     * every row is rebound.
     */
    public void setRows(List<RoomUserBean.Data.Rows> rows,boolean isAdd) {
        if (isAdd){
            for (RoomUserBean.Data.Rows row : rows) {
                this.rows.add(row);
            }
        }else{
            this.rows.clear();
            this.rows.addAll(rows);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.nameText.setText(rows.get(position).getName());
        Glide.with(context).load(rows.get(position).getHeadPortrait()).into(holder.logo);
        if (dateStatus.equals("0")){
            holder.timeText.setText(rows.get(position).getSchoolName());
            holder.notMsgText.setText("禁言");
            if (rows.get(position).isIsBanMsg()){
                holder.notMsgText.setTextColor(Color.parseColor("#999999"));
                // A disabled view does not deliver clicks, so for a user who is already banned the
                // listener below is not called.
                holder.notMsgText.setEnabled(false);
            }else{
                // Enabled state and colour are reset in both branches, since a recycled holder may
                // still carry the disabled grey state of a banned row.
                holder.notMsgText.setEnabled(true);
                holder.notMsgText.setTextColor(Color.parseColor("#333333"));
            }
        }else{
            holder.timeText.setText(rows.get(position).getUpdateTime());
            holder.notMsgText.setText("移除");
        }
        holder.notMsgText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null){
                    clickListener.onUserClick(position,dateStatus);
                }
            }
        });

    }

    @NonNull
    @Override
    public RoomUserAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_user_item,parent,false));
    }

    public interface OnUserClickListener{
        void onUserClick(int position,String dateStatus);
    }


    public  class ViewHolder extends RecyclerView.ViewHolder {

        QMUIRadiusImageView logo;
        TextView nameText,timeText,notMsgText,blacklistText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.user_logo);
            timeText = itemView.findViewById(R.id.user_fu_tv);
            nameText = itemView.findViewById(R.id.user_name);
            blacklistText = itemView.findViewById(R.id.user_hei_tv);
            notMsgText = itemView.findViewById(R.id.user_not_msg);
        }
    }

}
