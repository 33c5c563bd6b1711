/*
 * Shows a list of users with avatar, name and school, and each row carries one action button whose
 * label depends on the type chosen at construction. Data comes in through setDate, which either
 * replaces or extends the list. Button taps reach an OnCallClickListener as the row position, and
 * callers use getPositionUser to turn that position back into the row's data.
 */
package cn.telveza.recruit.live.ui.room.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.live.ui.room.bean.RoomCallBean;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class RoomCallAdapter extends RecyclerView.Adapter<RoomCallAdapter.ViewHlder> {
    private Context context;
    /**
     * A value of 0 labels every button as invite; any other value labels it as accept.
     */
    private int callType = 0;//按钮类型
    private List<RoomCallBean.Data.Rows> userList = new ArrayList<>();

    //点击事件
    private OnCallClickListener callListener;

    //0 是发送邀请 1是接受邀请
    public RoomCallAdapter(Context context, int type) {
        this.context = context;
        callType = type;
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * position must be within 0 to getItemCount() minus one, otherwise List.get throws
     * IndexOutOfBoundsException.
     */
    public RoomCallBean.Data.Rows getPositionUser(int position) {
        return userList.get(position);
    }

    /**
     * With isAdd true the rows are appended after the existing ones, as for a next page; with
     * false the list is replaced. Either way the whole list is redrawn. The list argument must be
     * non-null, because both branches iterate over it.
     */
    public void setDate(List<RoomCallBean.Data.Rows> list, boolean isAdd) {
        if (isAdd) {
            for (RoomCallBean.Data.Rows rows : list) {
                userList.add(rows);
            }

        } else {
            userList.clear();
            userList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnCallClickListener(OnCallClickListener listener) {
        callListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHlder holder, @SuppressLint("RecyclerView") final int position) {
        holder.nameView.setText(userList.get(position).getName());
        holder.schoolView.setText(userList.get(position).getSchoolName());
        Glide.with(context)
                .load(userList.get(position).getHeadPortrait())
                .into(holder.logoImage);
        if (callType == 0){
            holder.okButton.setText("邀请");
        }else {
            holder.okButton.setText("接受");
        }


        // The listener is read at click time, so one registered after binding still receives taps;
        // with none set the tap is dropped.
        holder.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callListener != null) {
                    callListener.onCallOkClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHlder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHlder(LayoutInflater.from(context).inflate(R.layout.adapter_call_item, parent, false));
    }

    public class ViewHlder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView logoImage;
        TextView nameView, schoolView, okButton;

        public ViewHlder(@NonNull View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.call_logo);
            nameView = itemView.findViewById(R.id.call_name);
            schoolView = itemView.findViewById(R.id.call_des);
            okButton = itemView.findViewById(R.id.ok_tv);
        }
    }

    //按钮点击事件
    public interface OnCallClickListener {
        /**
         * Receives the adapter position the row was bound at.
         */
        void onCallOkClick(int position);
    }
}
