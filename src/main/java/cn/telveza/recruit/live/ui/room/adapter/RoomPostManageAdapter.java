/*
 * Shows job posts as selectable rows and reports taps to a listener. setRows fills or extends the
 * list and triggers a full rebind. Each bind writes the position name, salary, a joined
 * city/degree/work-time line, an owner badge and a tick icon. A tap changes no state here: the
 * listener gets the index and the opposite of the row's selected flag, and must update that row
 * and refresh the adapter before the icon changes.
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
import cn.telveza.recruit.live.ui.room.bean.RoomPostBean;

import java.util.ArrayList;
import java.util.List;

public class RoomPostManageAdapter extends RecyclerView.Adapter<RoomPostManageAdapter.ViewHolder> {

    private List<RoomPostBean.Data.Rows> rows=new ArrayList<>();
    private List<RoomPostBean.Data.Rows> selectRows=new ArrayList<>();
    private OnPostClickListener postClickListener;
    private Context context;


    public RoomPostManageAdapter(Context context) {
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }


    public void setOnRoomClickListener(OnPostClickListener onRoomClickListener){
        this.postClickListener=onRoomClickListener;
    }

    /**
     * With isAdd true the new rows are appended; otherwise they replace the list. With 10 rows
     * held, adding 5 gives 15 and replacing with 5 gives 5. A null argument counts as empty, so a
     * null replace clears the list.
     */
    public void setRows(List<RoomPostBean.Data.Rows> rows,boolean isAdd) {
        if (rows==null){
           rows=new ArrayList<>();
        }
        if(isAdd){
            for (RoomPostBean.Data.Rows row : rows) {
                this.rows.add(row);
            }
        }else{
            this.rows.clear();
            this.rows.addAll(rows);
        }
        notifyDataSetChanged();
    }

    public void setSelectRows(List<RoomPostBean.Data.Rows> selectRows) {
        this.selectRows = selectRows;
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.nameText.setText(rows.get(position).getWorkPositionName());
        holder.salaryText.setText(rows.get(position).getSalary());
        // Joined as "A · B · C" from city, degree and work time; a null part prints as the word
        // null, since Java string concatenation turns a null reference into that text.
        holder.contentText.setText(rows.get(position).getCityName()+ " · "+rows.get(position).getDegree()+" · "+rows.get(position).getWorkTime());
        // Both branches set visibility because holders are recycled; without the else, a badge
        // from an earlier row would stay on this one.
        if (rows.get(position).isOwner()){
            holder.publishText.setVisibility(View.VISIBLE);
        }else{
            holder.publishText.setVisibility(View.GONE);
        }
        // The icon follows the row's own isSelected flag, and both branches set it for the same
        // recycling reason.
        if (rows.get(position).isSelected()){
            holder.selectIcon.setImageResource(R.mipmap.new_selected_icon);
        }else{
            holder.selectIcon.setImageResource(R.mipmap.new_unselected_icon);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postClickListener!=null){
                    // Passes the flipped flag, so a row drawn as selected reports false; the index
                    // is the one captured when this holder was last bound.
                    postClickListener.onPostClick(position,!rows.get(position).isSelected());
                }
            }
        });
    }

    @NonNull
    @Override
    public RoomPostManageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_post_manage_item,parent,false));
    }

    public interface OnPostClickListener{
        void onPostClick(int position,boolean isSelect);
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameText,salaryText,contentText,publishText;
        ImageView selectIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.post_name_tv);
            salaryText = itemView.findViewById(R.id.post_qian_tv);
            contentText = itemView.findViewById(R.id.post_content_tv);
            publishText = itemView.findViewById(R.id.post_fabu_tv);
            selectIcon = itemView.findViewById(R.id.post_select_iv);
        }
    }

}
