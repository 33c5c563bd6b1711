/*
 * Drives a picture-picker grid over a list of LocalMedia. Each selected item is a thumbnail cell
 * with a delete button, and while fewer than maxSelectNum are selected, one extra add tile follows
 * them at the end. Taps on the add tile go to onAddPicClick, and a delete removes the item here
 * before calling onDeleteItem. Taps on thumbnails go to the optional OnItemClickListener. Both
 * cell kinds share one layout and differ only in how onBindViewHolder fills it.
 */
package cn.telveza.recruit.adapter.circle;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.Glide.GlideTools;

import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View type of the add tile; TYPE_PICTURE marks a selected item.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    protected OnItemClickListener mItemClickListener;
    onAddPicClickListener addPicClickListener;
    private LayoutInflater inflater;
    private Context context;


    /**
     * Cap on selections; setSelectMax changes it without refreshing the grid.
     */
    private int maxSelectNum = 9;
    private List<LocalMedia> mediaList = new ArrayList<>();
    private RequestOptions requestOptions;

    public void setSelectMax(int length) {
        this.maxSelectNum = length;
    }

    public GridImageAdapter(Context context, onAddPicClickListener mAddPicClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addPicClickListener = mAddPicClickListener;
        requestOptions = new RequestOptions().override(80, 80).centerCrop();
    }

    public List<LocalMedia> getList() {
        return mediaList;
    }

    /**
     * Keeps the caller's list object itself, so deletes in this adapter also remove from it; no
     * refresh is issued.
     */
    public void setList(List<LocalMedia> list) {
        this.mediaList = list;
    }

    /**
     * Adds one cell for the add tile while below the cap: with a cap of 9, three items give 4
     * cells and nine items give 9.
     */
    @Override
    public int getItemCount() {
        if (mediaList.size() < maxSelectNum) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }


    /**
     * The add tile can only sit at index size, which exists only while the count includes the
     * extra cell.
     */
    private boolean isShowAddItem(int position) {
        int size = mediaList.size();
        return position == size;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //显示继续添加的图标
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            holder.imageView.setImageResource(R.drawable.add_image_icon2);
            holder.imageView.setOnClickListener(new GridAddPicClickListener(this));
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            // The index is read when tapped, not at bind time, because earlier deletes shift the
            // cells.
            holder.deleteLayout.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();

                // 这里有时会返回-1造成数据下标不一致,导致无法正确刷新UI
                if (index != RecyclerView.NO_POSITION) {
                    mediaList.remove(index);
                    if (addPicClickListener != null) {
                        addPicClickListener.onDeleteItem(index);
                    }
                    notifyItemRemoved(index);
                    // Going from the cap to one below it brings the add tile back: with cap 9,
                    // nine items become eight and a cell is inserted at position 8.
                    if (mediaList.size() == maxSelectNum - 1) {
                        notifyItemInserted(mediaList.size());
                    }
                    // Rebinds cells from the deleted index on, so their images and handlers match
                    // the shifted list.
                    notifyItemRangeChanged(index, mediaList.size());
                }
            });

            // Reached only for positions below size, since the add tile is the single cell at
            // index size.
            LocalMedia media = mediaList.get(position);
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            String path = "";
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }

            if (media.isCompressed()) {
                // Size in whole kilobytes by integer division: 2500 bytes logs as 2k.
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath()==null?"":media.getPath());


            int pictureType = PictureMimeType.getMimeType(media.getMimeType());

            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            media.getDuration();
            // 视频类型显示视频图标
            holder.videoIconView.setVisibility(pictureType == 2 ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.audio_placeholder);
            } else {
                GlideTools.loadRoundImage(holder.itemView.getContext(), path, holder.imageView, 2);
            }
            // The listener is attached only if one was set before this bind; cells bound earlier
            // stay without it until they are rebound.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new GridItemClickListener(this, holder));
            }

        }
    }


    /**
     * onDeleteItem receives the index after the item has already been removed from the list.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDeleteItem(int index);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView videoIconView;
        LinearLayout deleteLayout;
        TextView durationText;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            videoIconView = itemView.findViewById(R.id.iv_video_icon);
            deleteLayout = itemView.findViewById(R.id.ll_del);
            durationText = itemView.findViewById(R.id.tv_duration);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
