/*
 * Shows a single-column RecyclerView of text rows wired for drag handling, filled with four sample
 * lines half a second after setup. initUi builds a DraggableGridAdapter over dataList and makes it
 * the listener of an ItemTouchCallBack. It then attaches an ItemTouchHelper built on that callback
 * to the list and adds a bottom gap under each row. The onMove callback logs the move and then
 * every entry of dataList in its current order.
 */
package cn.telveza.recruit.dummy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.wigt.recycler.DraggableGridAdapter;
import cn.telveza.recruit.wigt.recycler.ItemTouchCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TestDraggableListActivity extends BaseActivity {

    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        activity.startActivityForResult(new Intent(activity, TestDraggableListActivity.class), requestCode);
    }

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draggable_list_layout;
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    private DraggableGridAdapter<DataBean> adapter;
    /**
     * Given to the adapter's constructor and read directly by onBindViewHolder and onMove.
     */
    private final List<DataBean> dataList = new ArrayList<>();

    @Override
    protected void initUi() {
        super.initUi();

        adapter = new DraggableGridAdapter<DataBean>(this, dataList) {
            @Override
            protected View getItemView() {
                // A null parent means the layout params of the item layout's root are not applied.
                return View.inflate(TestDraggableListActivity.this, R.layout.layout_test_draggable_item, null);
            }

            @Override
            public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
                TextView contentTv = (TextView) holder.itemView.findViewById(R.id.contentTv);
                // Indexes dataList by adapter position, so the adapter's item count must stay
                // within dataList's size or get throws IndexOutOfBoundsException.
                contentTv.setText(dataList.get(position).text);
            }
        };
        ItemTouchCallBack itemTouchCallBack = new ItemTouchCallBack();
        // The adapter is registered as the callback's listener before the helper is built on that
        // callback.
        itemTouchCallBack.setOnItemTouchListener(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallBack);
        // 将 recycler 放入 拖拽管理器
        recycler.setLayoutManager(new GridLayoutManager(this, 1));
        recycler.setAdapter(adapter);
        itemTouchHelper.attachToRecyclerView(recycler);
        adapter.setOnItemClickListener(new DraggableGridAdapter.OnItemListener<DataBean>() {
            public void onItemClick(RecyclerView recyclerView, View view, int position, DataBean obj) {

            }

            public void onMove(int fromPos, int toPos) {
                // Locale.CHINA fixes how %d is formatted; a drag from row 0 to row 2 logs
                // "fromPos:0 == toPos:2".
                LogUtil.info("dragDebug", String.format(Locale.CHINA, "fromPos:%d == toPos:%d", fromPos, toPos));
                for (int i = 0; i < dataList.size(); ++i) {
                    LogUtil.info("dragDebug", String.format(Locale.CHINA, "dataList@%d %s", i, dataList.get(i).text));
                }
            }
        });
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the bottom offset is set, so every row, the last included, gets a
                // common_padding_10 gap; getDimension returns pixels as a float and the cast drops
                // the fraction.
                outRect.bottom = (int) getResources().getDimension(R.dimen.common_padding_10);
            }
        });

        Window window = getWindow();
        View decorView = window.getDecorView();
        // Posting to the decor view runs populateTestData on the main thread after 500 ms, so the
        // list starts out empty.
        decorView.postDelayed(() -> populateTestData(), 500);
    }


    public static class DataBean {
        public String text;

        public DataBean(String text) {
            this.text = text;
        }
    }

    private void populateTestData() {
        List<DataBean> list = new ArrayList<>();
        list.add(new DataBean("鹅鹅鹅，曲项向天歌，白毛浮绿水，红掌拨清波"));
        list.add(new DataBean("曾记否，惊涛拍岸，卷起千堆雪"));
        list.add(new DataBean("大漠孤烟直，长河落日圆"));
        list.add(new DataBean("欲穷千里目，更上一层楼"));
        adapter.setNewData(list);
    }
}
