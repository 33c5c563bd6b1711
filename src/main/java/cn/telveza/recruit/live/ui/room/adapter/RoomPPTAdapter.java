/*
 * Shows a list of image URLs, one ImageView per row, each loaded with Glide; setList swaps in a
 * new list and redraws everything.
 */
package cn.telveza.recruit.live.ui.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class RoomPPTAdapter extends RecyclerView.Adapter<RoomPPTAdapter.ViewHolder> {
    private Context context;
    private List<String> imageUrls = new ArrayList<>();

    public RoomPPTAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public void setList(List<String> list) {
        // Keeps the caller's list object itself rather than copying it. The caller must not pass
        // null, and later changes the caller makes to that list show up after the next redraw.
        imageUrls = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context)
                .load(imageUrls.get(position))
                .into(holder.pptImage);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_ppt_item, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView pptImage;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            pptImage = itemView.findViewById(R.id.ppt_iv);
        }
    }
}
