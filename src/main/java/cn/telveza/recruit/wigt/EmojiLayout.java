package cn.telveza.recruit.wigt;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of emoji (the Unicode emoticons block, U+1F600 to U+1F64F); tapping one hands its text to
 * the listener.
 */
public class EmojiLayout extends RecyclerView {

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }

    private static final int FIRST = 0x1F600;
    private static final int COUNT = 0x50;
    private OnEmojiClickListener listener;

    public EmojiLayout(Context context) {
        this(context, null);
    }

    public EmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 8));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                tv.setGravity(Gravity.CENTER);
                int pad = (int) (8 * getResources().getDisplayMetrics().density);
                tv.setPadding(0, pad, 0, pad);
                tv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                String emoji = new String(Character.toChars(FIRST + position));
                ((TextView) holder.itemView).setText(emoji);
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onEmojiClick(emoji);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return COUNT;
            }
        });
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }
}
