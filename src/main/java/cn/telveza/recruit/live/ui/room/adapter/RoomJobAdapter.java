/*
 * Lists job positions, one row per position. Each row shows the position name, salary, degree,
 * enterprise scale, work time, enterprise logo and name, and the distance from the device's last
 * known location. setDate replaces the rows and redraws them. The send action is hidden for
 * company users; for everyone else its tap reports the row position to an OnRoomClickListener.
 */
package cn.telveza.recruit.live.ui.room.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.live.ui.room.OnRoomClickListener;
import cn.telveza.recruit.live.ui.room.bean.UserRoomInfoBaen;
import cn.telveza.recruit.util.NumberUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.tencent.map.geolocation.TencentLocationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RoomJobAdapter extends RecyclerView.Adapter<RoomJobAdapter.ViewHolder> {
    private Context context;
    /**
     * Final and owned by the adapter: setDate copies the caller's items into it rather than
     * keeping the caller's list.
     */
    private final List<UserRoomInfoBaen.Data.WorkPositions> workPositions = new ArrayList<>();
    //点击事件
    private OnRoomClickListener clickListener;

    public RoomJobAdapter(Context context) {
        this.context = context;
    }

    /**
     * v is unused; only the position reaches the listener, and the call is skipped when no
     * listener is registered.
     */
    private void onItemClick(int position, View v) {
        if (clickListener != null) {
            clickListener.onRoomClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return workPositions.size();
    }

    /**
     * Replaces all rows; passing an empty list clears the adapter.
     */
    public void setDate(List<UserRoomInfoBaen.Data.WorkPositions> list) {
        workPositions.clear();
        workPositions.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnRoomClickListener(OnRoomClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.jobName.setText(workPositions.get(position).getWorkPositionName());
        holder.jobPay.setText(workPositions.get(position).getSalary());
        holder.jobEducation.setText(workPositions.get(position).getDegreeName());
        holder.jobNub.setText(workPositions.get(position).getEnterpriseScale());
        holder.jobYears.setText(workPositions.get(position).getWorkTime());
        // StringUtil.emptyOther chooses between the item's logo and the fixed default logo
        // address.
        String url = StringUtil.emptyOther(workPositions.get(position).getEnterpriseLogo(),
                "https://resources.recruit-app.example/DefaultFile/defaultlogo.png");
        ImageLoaderHelper.loadEnterpriseLogo(context, holder.entLogo, url);
        holder.entName.setText(workPositions.get(position).getEnterpriseName());
        // The location is read on every bind, so rows bound later reflect a newer fix.
        LocationInfoBean bean = NoahLocationManager.getInstance().getLocationInfoBean();
        // A fix counts as usable only when both latitude and longitude are above zero; a missing
        // fix, or any coordinate at or below zero, shows 0km instead.
        if (bean != null && bean.getLatitude() > 0 && bean.getLongitude() > 0) {
            Double ur = TencentLocationUtils.distanceBetween(bean.getLatitude(), bean.getLongitude(),
                    workPositions.get(position).getWorkLat(),
                    workPositions.get(position).getWorkLng());
            // The distance is divided by 1000 to give kilometres, so 2500 becomes 2.5 before
            // NumberUtil formats it into the label.
            holder.jobDistance.setText(String.format(Locale.CHINA, "距我%skm", NumberUtil.getNumber2AfDot(ur.floatValue() / 1000)));
            holder.jobDistance.setVisibility(View.VISIBLE);
        } else {
            holder.jobDistance.setVisibility(View.VISIBLE);
            holder.jobDistance.setText("距我0km");
        }

        // Company users see no send action; other users get a tap that reports this row's
        // position.
        if (SaveUserData.getInstance().isCompanyUser()) {
            holder.jobSend.setVisibility(View.GONE);
        } else {
            holder.jobSend.setOnClickListener(v -> onItemClick(position, v));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_room_job_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView entLogo;
        TextView entName, jobSend, jobEducation, jobYears, jobNub, jobDistance, jobPay, jobName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            entLogo = itemView.findViewById(R.id.ent_logo);
            entName = itemView.findViewById(R.id.ent_name);
            jobSend = itemView.findViewById(R.id.job_send);
            jobEducation = itemView.findViewById(R.id.job_education);
            jobYears = itemView.findViewById(R.id.job_years);
            jobNub = itemView.findViewById(R.id.job_nub);
            jobDistance = itemView.findViewById(R.id.job_distance);
            jobPay = itemView.findViewById(R.id.job_pay);
            jobName = itemView.findViewById(R.id.job_name);
        }
    }
}
