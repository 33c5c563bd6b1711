/*
 * Shows a grid of picked LocalMedia items with a trailing add tile while fewer than selectMax are
 * held. The add tile sits at position list.size() and calls onAddPicClick. Each picture tile shows
 * a cropped, compressed or original thumbnail, a video icon or an audio icon, and a delete button.
 * The delete button removes the item and reports its index. Taps on picture tiles go to an
 * optional OnItemClickListener. The list object is shared with callers through getList and
 * setList.
 */
package cn.telveza.recruit.ui.adapter.circle;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Called without a null check for add taps; the delete path does check it.
     */
    private final onAddPicClickListener addPicClickListener;

    /**
     * TYPE_CAMERA marks the add tile and TYPE_PICTURE a media tile.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Maximum media count. Once the list reaches it, the add tile disappears.
     */
    private int selectMax = 9;

    /**
     * 点击添加图片跳转
     */
    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDeleteItem(int index);
    }


    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.addPicClickListener = mOnAddPicClickListener;
        // 96dp in pixels. Every thumbnail is decoded at that square size and centre-cropped, with
        // the same placeholder for loading and for failure.
        int width = ConvertUtils.dp2px(96);
        this.requestOptions = new RequestOptions()
                .placeholder(R.drawable.common_image_placeholder)//加载中的图
                .error(R.drawable.common_image_placeholder)//加载失败的
                .override(width, width).centerCrop();
    }

    /**
     * Nothing is notified here, so the add tile appears or disappears only when the grid next
     * refreshes.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The add tile is the slot just past the last item: with 3 items it is position 3.
     */
    private boolean isAddPosition(int position) {
        return position == list.size();
    }

    private void onAddPicClicked(View v) {
        addPicClickListener.onAddPicClick();
    }

    //处理删除逻辑
    private void onDeleteClicked(ViewHolder viewHolder, View v) {
        // The position is read at click time rather than captured at bind, because earlier
        // removals shift holders. NO_POSITION means the holder is no longer bound, so the click is
        // ignored.
        int position = viewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            // The item is removed before the callback, so the listener sees the list without it
            // and gets the removed index.
            list.remove(position);
            if (addPicClickListener != null) {
                addPicClickListener.onDeleteItem(position);
            }
            notifyItemRemoved(position);
            // With selectMax 9, nine items show no add tile. Deleting one leaves 8, which equals
            // selectMax minus 1, so the add tile returns at position 8 and is announced as
            // inserted.
            if (list.size() == selectMax - 1) {
                notifyItemInserted(list.size());
            }
        }
    }

    private void onItemClicked(ViewHolder viewHolder, View v) {
        int pos = viewHolder.getAdapterPosition();
        mItemClickListener.onItemClick(pos, v);
    }

    /**
     * With selectMax 9, four items give a count of 5 with the add tile included, and nine items
     * give 9 with no add tile.
     */
    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    public List<LocalMedia> getList() {
        return list;
    }

    /**
     * Replaces the list reference without notifying. Because getList returns the same object,
     * callers that change it change the grid directly.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.imageView.setImageResource(R.drawable.add_image_icon2);
            // On the add tile only the image takes taps. Its delete layout is INVISIBLE rather
            // than GONE, so the tile keeps its size.
            viewHolder.imageView.setOnClickListener(this::onAddPicClicked);
            viewHolder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.deleteLayout.setVisibility(View.VISIBLE);
            viewHolder.deleteLayout.setOnClickListener(v -> onDeleteClicked(viewHolder, v));
            LocalMedia media = list.get(position);
            String path;
            // A cropped, uncompressed item shows its crop path. Any compressed item shows its
            // compress path, whether or not it was cropped. Otherwise the original path is used.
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
                // Integer division reports the compressed file's size in whole kilobytes.
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath() == null ? "" : media.getPath());

            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            media.getDuration();

            // A video gets the play icon over its thumbnail. Audio gets a fixed icon instead of a
            // load. Everything else loads path with the shared request options through the
            // application context.
            boolean isVideo = PictureMimeType.isHasVideo(media.getMimeType());
            boolean isAudio = PictureMimeType.isHasAudio(media.getMimeType());

            viewHolder.videoIconView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            if (isAudio) {
                viewHolder.imageView.setImageResource(R.drawable.picture_icon_audio);
            } else {
                ImageLoaderHelper.loadUrlImage(NZPApplication.getInstance(), viewHolder.imageView, path, requestOptions);
            }

            // The item click listener is attached only if one was set before this bind.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v -> onItemClicked(viewHolder, v));
            }
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Add and picture tiles share gv_filter_image; the view type is not used here.
        View view = inflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the tile views looked up once from gv_filter_image.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView videoIconView;
        TextView durationView;
        RelativeLayout deleteLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            videoIconView = itemView.findViewById(R.id.iv_video_icon);
            deleteLayout = itemView.findViewById(R.id.ll_del);
            durationView = itemView.findViewById(R.id.tv_duration);
        }
    }


    /**
     * Null until setOnItemClickListener is called.
     */
    protected OnItemClickListener mItemClickListener;
    /**
     * Built once in the constructor and shared by every thumbnail load.
     */
    private final RequestOptions requestOptions;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }


}
