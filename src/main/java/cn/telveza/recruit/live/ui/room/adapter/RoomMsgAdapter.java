/*
 * Renders live room messages as coloured HTML text through BaseQuickAdapter, which owns the list
 * returned by getData. Older history is prepended with insertMsgOnTop, and each new message is
 * appended with setNewMsg. Both methods notify only the inserted range, so existing rows are not
 * rebound.
 */
package cn.telveza.recruit.live.ui.room.adapter;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.live.ui.room.bean.RoomMsgBean;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RoomMsgAdapter extends BaseQuickAdapter<RoomMsgBean, BaseViewHolder> {

    public RoomMsgAdapter(int layoutResId, @Nullable List<RoomMsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    public void insertMsgOnTop(List<RoomMsgBean> list) {
        // Prepending shifts existing rows down: inserting three messages puts them at positions 0
        // to 2 and moves the old first row to position 3.
        getData().addAll(0, list);
        notifyItemRangeInserted(0, list.size());
    }

    public void setNewMsg(RoomMsgBean bean) {
        getData().add(bean);
        // After add, the new message is the last element, so its position is size minus one.
        notifyItemInserted(getData().size() - 1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RoomMsgBean item) {
        StringBuilder content = new StringBuilder();

        // Type 0 shows the text alone in blue. Type 1 also loads the sender's avatar and prefixes
        // the nickname. Type 2 prefixes the nickname and sets the avatar the same way as type 0.
        // Any other type leaves content empty, so the text view is cleared.
        switch (item.msgType) {
            case 0://房间提示类消息

                helper.setGone(R.id.user_logo, false);
                content.append("<html><font color=\"#57A5F9\">").append(item.content).append("</font></html>");
                break;
            case 1://用户消息展示
                helper.setGone(R.id.user_logo, true);
                ImageLoaderHelper.loadUrlImage(helper.itemView.getContext(),
                        helper.getView(R.id.user_logo),
                        item.getMsgSenderFaceUrl());
                //直接展示消息头像

                content.append("<html>")
                        .append("<font color=\"#57A5F9\">").append(item.getMsgSenderNickName()).append("：")
                        .append("</font>")
                        .append(" ")
                        .append("<font color=\"#ffffff\">").append(item.content).append("</font>").append("</html>");

                break;
            case 2://连麦人员展示
                helper.setGone(R.id.user_logo, false);
                content.append("<html>")
                        .append("<font color=\"#57A5F9\">").append(item.getMsgSenderNickName()).append("：")
                        .append("</font>")
                        .append(" ")
                        .append("<font color=\"#ffffff\">").append(item.content).append("</font>").append("</html>");

                break;
            default:

                break;
        }
        helper.setText(R.id.content_tv, Html.fromHtml(content.toString()));
    }
}
