/*
 * Shows group members' avatars in a RecyclerView, one round image per member, loaded from the
 * member's face URL with Glide. The adapter keeps the list it was given rather than a copy. The
 * caller changes members in that same list and then calls a notify method to refresh.
 */
package cn.telveza.recruit.live.ui.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import java.util.List;

public class RoomTopUserAdapter extends RecyclerView.Adapter<RoomTopUserAdapter.ViewHolder> {

    private final List<V2TIMGroupMemberInfo> users;
    private final Context context;


    public RoomTopUserAdapter(Context context,List<V2TIMGroupMemberInfo> userList) {
        this.context=context;
        this.users=userList;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RoomTopUserAdapter.ViewHolder holder, int position) {
        // Glide clears the earlier request on the same view when a holder is reused, so a recycled
        // image does not keep showing the previous member's face.
        Glide.with(context).load(users.get(position).getFaceUrl()).into(holder.logo);
    }

    @NonNull
    @Override
    public RoomTopUserAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_top_user_item,parent,false));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        QMUIRadiusImageView logo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.user_logo);
        }
    }

}
