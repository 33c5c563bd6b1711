/*
 * An EditText that inserts tags wrapped in a rule marker, such as #text#, and keeps them as
 * coloured, clickable units. setObject records a tag and inserts it at the cursor. After every
 * text change, highlightObjects colours each occurrence of each recorded tag and attaches a click
 * span that reports the tag text to the listener. A delete press with the cursor inside or at the
 * end of a tag first selects the whole tag. A second press deletes the selection and drops
 * matching tags from the list. onSelectionChanged pushes a cursor that lands inside a tag to its
 * end.
 */
package cn.telveza.recruit.dummy;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.NoUnderlineClickableSpan;

import java.util.ArrayList;
import java.util.List;

public class REditText extends AppCompatEditText {
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#FF8C00");
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#FFDEAD");
    //文字颜色
    private int textColor = DEFAULT_TEXT_COLOR;//背景颜色
    private int backgroundColor = DEFAULT_BACKGROUND_COLOR;
    //分类标签集合
    private final List<RObject> objects = new ArrayList<>();
    //点击回调
    private EditSharpClickListener clickListener;

    public REditText(Context context) {
        this(context, null);

    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        //属性获取
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.REditText);
        // Colours are read by position in R.styleable.REditText. Index 0 sets the selection
        // background and index 1 the tag text colour, each falling back to the defaults above.
        backgroundColor = typedArray.getColor(0, backgroundColor);
        textColor = typedArray.getColor(1, textColor);
        typedArray.recycle();

        addListeners();
    }

    private void addListeners() {
        //添加文本改变监听事件
        addTextChangedListener(new TextWatcher() {
            //文本在改变之前调用
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // 文本发生改变时调用
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // 文本发生改变之后
            @Override
            public void afterTextChanged(Editable s) {
                //高亮显示部分文本内容
                highlightObjects(s.toString());
            }
        });

        setOnKeyListener(new OnKeyListener() {
            //判断这次事件是不是删除键，同时是否是按下事件（如果不判断的话，按下以及弹起都会进入）。
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //如果是删除键，且是按下
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //获取结束位置和开始位置
                    int end = REditText.this.getSelectionEnd();
                    int start = REditText.this.getSelectionStart();
                    //如果结束位置和开始位置不相同，则说明用户是手动选择
                    if (start != end) {
                        // With a selection, every recorded tag whose text equals the selected text
                        // is dropped. The characters themselves are then removed by the normal
                        // delete.
                        String text = REditText.this.getText().toString();
                        String selectionText = text.substring(start, end);
                        for (int i = 0; i < objects.size(); i++) {
                            RObject object = objects.get(i);
                            String objectText = object.getObjectText();
                            if (selectionText.equals(objectText)) {
                                objects.remove(object);
                            }
                        }
                        return false;//系统继续调用删除操作，把文本删除
                    } else {
                        //光标落在标签上时，选中整个标签
                        Editable spannableText = REditText.this.getText();

                        // Each search looks backward from the cursor, so tags are matched in any
                        // order.
                        for (int i = 0; i < objects.size(); i++) {
                            RObject object = objects.get(i);
                            String objectText = object.getObjectText();
                            // Example: with text "ab #x# ", tag "#x#" and the cursor at 6,
                            // lastIndexOf from 5 finds 3. Since 3 < 6 <= 6, range 3..6 is selected
                            // and shaded instead of deleting one character.
                            int index = REditText.this.getText().toString().lastIndexOf(objectText, start - 1);
                            //如果没找到，或者光标没有在标签上面，继续看下一个
                            if (index != -1 && start != 0 && (start > index && start <= index + objectText.length())) {
                                REditText.this.setSelection(index, index + objectText.length());
                                //处理点击效果
                                spannableText.setSpan(new BackgroundColorSpan(backgroundColor), index, index + objectText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                //消费本次删除事件
                                return true;
                            }
                        }
                        //删除没有成功，让系统处理
                    }
                }
                //没有处理
                return false;
            }
        });
    }

    /**
     * 高亮显示，被#号修饰的文本内容
     *
     * @param content
     */
    private void highlightObjects(String content) {
        //如果当前数据列表没有数据，就直接不进行处理
        if (objects.size() == 0) {
            return;
        }
        //如果当前输入框没有内容，则清空标签列表
        if (TextUtils.isEmpty(content)) {
            // Empty text means every tag is gone, so the list is reset.
            objects.clear();
            return;
        }

        // Spans go onto the live Editable; content is its string form, so indices in both match.
        Editable spannable = getText();

        for (int i = 0; i < objects.size(); i++) {
            RObject object = objects.get(i);
            String objectText = object.getObjectText();
            //遍历list,判断当前内容中有没有对应的#内容如果有则进行变色处理
            int start = content.indexOf(objectText);
            // Every occurrence gets a colour span and a click span; for example, content "#a# hi
            // #a#" with tag "#a#" yields starts 0 and 7. Spans are added again on each text
            // change.
            while (start != -1) {
                final int tagStart = start;
                spannable.setSpan(new ForegroundColorSpan(textColor), start, start + objectText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new NoUnderlineClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null) {
                            try {
                                // tagStart was captured when the span was added. If the text has
                                // shrunk since, the out-of-range read is caught here.
                                CharSequence name = getText().subSequence(tagStart, tagStart + objectText.length());
                                if (name != null) {
                                    String text = name.toString();
                                    clickListener.onSharpClick(text);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, start, start + objectText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //需要设置LinkMovementMethod，点击事件才能生效
                setMovementMethod(LinkMovementMethod.getInstance());
                // The search resumes after the current occurrence, so each occurrence is visited
                // once and the loop ends at -1.
                start = content.indexOf(objectText, tagStart + objectText.length());
            }
        }
    }



    /**
     * 获取去掉规则符号后的标签集合
     */
    public List<RObject> getObjects() {
        // Each stored object has its text rewritten in place, with every occurrence of its rule
        // removed, so "#java#" becomes "java". Those same objects are added to a new list and
        // returned.
        final List<RObject> list = new ArrayList<>();

        if (objects != null && objects.size() > 0) {
            for (int i = 0; i < objects.size(); i++) {
                RObject rEditTextObject = objects.get(i);
                String objectText = rEditTextObject.getObjectText();
                String objectRule = rEditTextObject.getObjectRule();
                rEditTextObject.setObjectText(objectText.replace(objectRule, ""));

                list.add(rEditTextObject);
            }
        }
        return list;
    }


    /**
     * 光标落在标签内部时，移到标签末尾
     *
     * @param selStart
     * @param selEnd
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (objects != null && objects.size() != 0) {
            for (int i = 0; i < objects.size(); i++) {
                RObject parseObject = objects.get(i);
                String objectText = parseObject.getObjectText();

                // Only the first occurrence of each tag is checked. A cursor after the tag's first
                // character and up to its end is moved to the end; with a tag at 3..6, cursor 4
                // moves to 6, while cursor 3 stays before the tag.
                int start = getText().toString().indexOf(objectText);
                int end = start + objectText.length();

                if (start != -1 && (selStart > start && selStart <= end)) {
                    setSelection(end);
                }
            }
        }
    }


    public interface EditSharpClickListener {
        void onSharpClick(String name);
    }

    /**
     * Null clears the listener; click spans check for it at click time.
     */
    public void setEditSharpClickListener(EditSharpClickListener mClickListener) {
        clickListener = mClickListener;
    }

    public void setObject(RObject model) {
        if (model == null) {
            return;
        }

        String rule = model.getObjectRule();
        String text = model.getObjectText();
        // Null models and models with empty text or rule are ignored.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(rule)) return;

        //标签文本的形式为 #text#
        StringBuilder sb =new StringBuilder();
        sb.append(rule).append(text).append(rule);
        model.setObjectText(sb.toString());
        // The model is stored with its wrapped text before inserting, so the text change caused by
        // the insert already highlights the new tag.
        objects.add(model);

        //拿到当前光标
        int index = getSelectionStart();
        Editable editable = getText();
        // Inserting at the cursor leaves the cursor after the inserted text, so the space lands
        // right after the tag. With no cursor, a negative start, the tag is recorded but nothing
        // is inserted.
        if (index >= 0) {
            editable.insert(index, sb.toString());
            //在标签后插入空格
            editable.insert(getSelectionStart(), " ");
            //重新设置光标的位置
            setSelection(getSelectionStart());
        }
    }
}
