/*
 * Builds image grids and video previews for a post inside a caller-supplied LinearLayout, using
 * only static methods that clear the holder and fill it with freshly created views.
 * processImageLayout picks one of nine fixed layouts by list size. Each layout sizes its cells
 * from the available width and gets every cell from createGridImageView, which picks a corner
 * shape and loader call by the cell's place in its row and can wire a tap to previewImage.
 * processImageNews, processImageHotThree and processImagesOneInAd are smaller strip or banner
 * variants built the same way. The video methods inflate a layout, size it from a pixel width, and
 * the two player variants start an ExoPlayer and return it with a tap that toggles pause and
 * resume.
 */
package cn.telveza.recruit.ui2.circle2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.IntRange;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.ui.comm.pictrue.PerViewImgActivity;
import cn.telveza.recruit.ui.video.VideoPlayerHelper;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; the only shared values are the static constants below, so calls for
 * different holders do not affect each other.
 */
public class Circle2ImageVideoHelper {

    private final static int ORIENTATION_NONE = 0;
    private final static int ORIENTATION_LEFT = -1;
    private final static int ORIENTATION_RIGHT = 1;
    /**
     * The gap between cells in a row, converted from dp once when the class is first loaded; every
     * layout subtracts it from the available width before dividing it into cells.
     */
    private final static int horizontalSpacing = ConvertUtils.dp2px(3);
    /**
     * The gap below each row except the last, applied as a bottom margin on that row's layout
     * params.
     */
    private final static int verticalSpacing = ConvertUtils.dp2px(3);
    /**
     * Corner radius passed to the loader calls that round the left, right or all corners; middle
     * cells and processImageHotThree do not use it.
     */
    private final static int cornerRadius = ConvertUtils.dp2px(8);


    /**
     * Opens the image viewer on the tapped image, with every URL of the post so the viewer gets
     * the whole set. Each URL becomes a PrivatePhotoModel with both image fields set to that same
     * URL. A null or empty list returns without starting anything, and position is passed on
     * unchecked.
     */
    public static void previewImage(Context context, List<String> imageList, int position) {
        if (imageList == null || imageList.isEmpty()) return;

        List<PrivatePhotoModel> showList = new ArrayList<>();

        for (String imageUrl : imageList) {
            PrivatePhotoModel showMode = new PrivatePhotoModel();
            showMode.setImg(imageUrl);
            showMode.setImg2(imageUrl);
            showList.add(showMode);
        }
        PerViewImgActivity.startPerViewImgList(context, showList, position);
    }


    /**
     * One row of two square cells. Only one gap separates them, so itemWidth = (restWidth - gap) /
     * 2; for restWidth 1000 and a 9 px gap that is 495, and 495 + 9 + 495 = 999, the lost pixel
     * coming from integer division. The gap itself is the start margin createGridImageView puts on
     * the RIGHT cell.
     */
    private static void layoutTwoImages(Context context, LinearLayout imageHolderLl, List<String> imageList, int restWidth, boolean previewImageBool) {
        // Clears views left from an earlier bind, since a recycled holder would otherwise keep its
        // old cells next to the new ones.
        imageHolderLl.removeAllViews();
        int itemWidth = (restWidth - horizontalSpacing) / 2;
        imageHolderLl.setOrientation(LinearLayout.HORIZONTAL);

        ImageView imageView1 = createGridImageView(context, imageList, 0, itemWidth, itemWidth, ORIENTATION_LEFT, previewImageBool);
        ImageView imageView2 = createGridImageView(context, imageList, 1, itemWidth, itemWidth, ORIENTATION_RIGHT, previewImageBool);
        imageHolderLl.addView(imageView1);
        imageHolderLl.addView(imageView2);
    }

    /**
     * One row of three square cells with two gaps: for restWidth 1000 and a 9 px gap, (1000 - 18)
     * / 3 = 327 per cell, filling 999 px.
     */
    private static void layoutThreeImages(Context context, LinearLayout imageHolderLl, List<String> imageList, int restWidth, boolean previewImageBool) {
        imageHolderLl.removeAllViews();
        int itemWidth = (restWidth - horizontalSpacing * 2) / 3;
        imageHolderLl.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView1 = createGridImageView(context, imageList, 0, itemWidth, itemWidth, ORIENTATION_LEFT, previewImageBool);
        ImageView imageView2 = createGridImageView(context, imageList, 1, itemWidth, itemWidth, ORIENTATION_NONE, previewImageBool);
        ImageView imageView3 = createGridImageView(context, imageList, 2, itemWidth, itemWidth, ORIENTATION_RIGHT, previewImageBool);
        imageHolderLl.addView(imageView1);
        imageHolderLl.addView(imageView2);
        imageHolderLl.addView(imageView3);
    }

    /**
     * A two-by-two grid of square cells. The width still subtracts two gaps although a row has
     * one: for restWidth 1000 and a 9 px gap, (1000 - 18) / 2 = 491, so a row takes 491 + 9 + 491
     * = 991 px.
     */
    private static void layoutFourImages(Context context, LinearLayout imageHolderLl, List<String> imageList, int restWidth, boolean previewImageBool) {
        imageHolderLl.removeAllViews();
        int itemWidth = (restWidth - horizontalSpacing * 2) / 2;

        // The holder stacks rows vertically and each row is its own horizontal LinearLayout, so
        // cell margins act within a row and row margins act between rows.
        imageHolderLl.setOrientation(LinearLayout.VERTICAL);
        LinearLayout firstRow = new LinearLayout(context);
        firstRow.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView1 = createGridImageView(context, imageList, 0, itemWidth, itemWidth, ORIENTATION_LEFT, previewImageBool);
        ImageView imageView2 = createGridImageView(context, imageList, 1, itemWidth, itemWidth, ORIENTATION_RIGHT, previewImageBool);
        firstRow.addView(imageView1);
        firstRow.addView(imageView2);
        LinearLayout.LayoutParams firstRowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the upper row gets a bottom margin; the last row is added with default params, so
        // no extra space is left below the grid.
        firstRowParams.setMargins(0, 0, 0, verticalSpacing);
        imageHolderLl.addView(firstRow, firstRowParams);

        LinearLayout secondRow = new LinearLayout(context);
        secondRow.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView3 = createGridImageView(context, imageList, 2, itemWidth, itemWidth, ORIENTATION_LEFT, previewImageBool);
        ImageView imageView4 = createGridImageView(context, imageList, 3, itemWidth, itemWidth, ORIENTATION_RIGHT, previewImageBool);
        secondRow.addView(imageView3);
        secondRow.addView(imageView4);
        imageHolderLl.addView(secondRow);
    }

    /**
     * Three cells above two, all one third of the width so they match the three-image layout. The
     * second row is not full, so its second cell takes ORIENTATION_NONE, the middle-cell style,
     * rather than the right-edge style.
     */
    private static void layoutFiveImages(Context context, LinearLayout imageHolderLl, List<String> imageList, int restWidth, boolean previewImageBool) {
        imageHolderLl.removeAllViews();
        int itemWidth = (restWidth - horizontalSpacing * 2) / 3;
        imageHolderLl.setOrientation(LinearLayout.VERTICAL);
        LinearLayout firstRow = new LinearLayout(context);
        firstRow.setOrientation(LinearLayout.HORIZONTAL);

        ImageView imageView1 = createGridImageView(context, imageList, 0, itemWidth, itemWidth, ORIENTATION_LEFT, previewImageBool);
        ImageView imageView2 = createGridImageView(context, imageList, 1, itemWidth, itemWidth, ORIENTATION_NONE, previewImageBool);
        ImageView imageView3 = createGridImageView(context, imageList, 2, itemWidth, itemWidth, ORIENTATION_RIGHT, previewImageBool);

        firstRow.addView(imageView1);
        firstRow.addView(imageView2);
        firstRow.addView(imageView3);

        LinearLayout.LayoutParams firstRowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        firstRowParams.setMargins(0, 0, 0, verticalSpacing);
        imageHolderLl.addView(firstRow, firstRowParams);

        LinearLayout secondRow = new LinearLayout(context);
        secondRow.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView4 = createGridImageView(context, imageList, 3, itemWidth, itemWidth, ORIENTATION_LEFT, previewImageBool);
        // Index 4 is the last image; the list must have at least five entries or get() throws.
        ImageView imageView5 = createGridImageView(context, imageList, 4, itemWidth, itemWidth, ORIENTATION_NONE, previewImageBool);

        secondRow.addView(imageView4);
        secondRow.addView(imageView5);
        imageHolderLl.addView(secondRow);
    }

    /**
     * Two full rows of three. itemHeight is set equal to itemWidth, so the cells are square like
     * in the other layouts.
     */
    private static void layoutSixImages(Context context, LinearLayout imageHolderLl, List<String> imageList, int restWidth, boolean previewImageBool) {
        imageHolderLl.removeAllViews();
        int itemWidth = (restWidth - horizontalSpacing * 2) / 3;
        int itemHeight = itemWidth;
        imageHolderLl.setOrientation(LinearLayout.VERTICAL);
        LinearLayout firstRow = new LinearLayout(context);
        firstRow.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView1 = createGridImageView(context, imageList, 0, itemWidth, itemHeight, ORIENTATION_LEFT, previewImageBool);
        ImageView imageView2 = createGridImageView(context, imageList, 1, itemWidth, itemHeight, ORIENTATION_NONE, previewImageBool);
        ImageView imageView3 = createGridImageView(context, imageList, 2, itemWidth, itemHeight, ORIENTATION_RIGHT, previewImageBool);
        firstRow.addView(imageView1);
        firstRow.addView(imageView2);
        firstRow.addView(imageView3);

        LinearLayout.LayoutParams firstRowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        firstRowParams.setMargins(0, 0, 0, verticalSpacing);
        imageHolderLl.addView(firstRow, firstRowParams);

        LinearLayout secondRow = new LinearLayout(context);
        secondRow.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView4 = createGridImageView(context, imageList, 3, itemWidth, itemHeight, ORIENTATION_LEFT, previewImageBool);
        ImageView imageView5 = createGridImageView(context, imageList, 4, itemWidth, itemHeight, ORIENTATION_NONE, previewImageBool);
        ImageView imageView6 = createGridImageView(context, imageList, 5, itemWidth, itemHeight, ORIENTATION_RIGHT, previewImageBool);

        secondRow.addView(imageView4);
        secondRow.addView(imageView5);
        secondRow.addView(imageView6);
        imageHolderLl.addView(secondRow);
    }

    /**
     * Rows of three, three and one. Both upper rows carry the bottom gap; the third row holds a
     * single LEFT cell that sits at the start edge with no leading margin.
     */
    private static void layoutSevenImages(Context context, LinearLayout imageHolderLl, List<String> imageList, int restWidth, boolean previewImageBool) {
        imageHolderLl.removeAllViews();
        int itemWidth = (restWidth - horizontalSpacing * 2) / 3;
        imageHolderLl.setOrientation(LinearLayout.VERTICAL);

        LinearLayout firstRow = new LinearLayout(context);
        firstRow.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView1 = createGridImageView(context, imageList, 0, itemWidth, itemWidth, ORIENTATION_LEFT, previewImageBool);
        ImageView imageView2 = createGridImageView(context, imageList, 1, itemWidth, itemWidth, ORIENTATION_NONE, previewImageBool);
        ImageView imageView3 = createGridImageView(context, imageList, 2, itemWidth, itemWidth, ORIENTATION_RIGHT, previewImageBool);

        firstRow.addView(imageView1);
        firstRow.addView(imageView2);
        firstRow.addView(imageView3);
        LinearLayout.LayoutParams firstRowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        firstRowParams.setMargins(0, 0, 0, verticalSpacing);
        imageHolderLl.addView(firstRow, firstRowParams);

        LinearLayout secondRow = new LinearLayout(context);
        secondRow.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView4 = createGridImageView(context, imageList, 3, itemWidth, itemWidth, ORIENTATION_LEFT, previewImageBool);
        ImageView imageView5 = createGridImageView(context, imageList, 4, itemWidth, itemWidth, ORIENTATION_NONE, previewImageBool);
        ImageView imageView6 = createGridImageView(context, imageList, 5, itemWidth, itemWidth, ORIENTATION_RIGHT, previewImageBool);

        secondRow.addView(imageView4);
        secondRow.addView(imageView5);
        secondRow.addView(imageView6);
        LinearLayout.LayoutParams secondRowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        secondRowParams.setMargins(0, 0, 0, verticalSpacing);
        imageHolderLl.addView(secondRow, secondRowParams);

        LinearLayout thirdRow = new LinearLayout(context);
        thirdRow.setOrientation(LinearLayout.HORIZONTAL);
        // The seventh image alone in the last row keeps the one-third cell size instead of
        // widening to fill the row.
        ImageView imageView7 = createGridImageView(context, imageList, 6, itemWidth, itemWidth, ORIENTATION_LEFT, previewImageBool);

        thirdRow.addView(imageView7);
        imageHolderLl.addView(thirdRow);
    }

    /**
     * Rows of three, three and two; the last row's second cell uses the middle-cell style because
     * the row ends before a third column.
     */
    private static void layoutEightImages(Context context, LinearLayout imageHolderLl, List<String> imageList, int restWidth, boolean previewImageBool) {
        imageHolderLl.removeAllViews();
        int itemWidth = (restWidth - horizontalSpacing * 2) / 3;
        imageHolderLl.setOrientation(LinearLayout.VERTICAL);
        LinearLayout firstRow = new LinearLayout(context);
        firstRow.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView = createGridImageView(context, imageList, 0, itemWidth, itemWidth, ORIENTATION_LEFT, previewImageBool);
        ImageView imageView1 = createGridImageView(context, imageList, 1, itemWidth, itemWidth, ORIENTATION_NONE, previewImageBool);
        ImageView imageView2 = createGridImageView(context, imageList, 2, itemWidth, itemWidth, ORIENTATION_RIGHT, previewImageBool);
        firstRow.addView(imageView);
        firstRow.addView(imageView1);
        firstRow.addView(imageView2);

        LinearLayout.LayoutParams firstRowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        firstRowParams.setMargins(0, 0, 0, verticalSpacing);
        imageHolderLl.addView(firstRow, firstRowParams);

        LinearLayout secondRow = new LinearLayout(context);
        secondRow.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView3 = createGridImageView(context, imageList, 3, itemWidth, itemWidth, ORIENTATION_LEFT, previewImageBool);
        ImageView imageView4 = createGridImageView(context, imageList, 4, itemWidth, itemWidth, ORIENTATION_NONE, previewImageBool);
        ImageView imageView5 = createGridImageView(context, imageList, 5, itemWidth, itemWidth, ORIENTATION_RIGHT, previewImageBool);
        secondRow.addView(imageView3);
        secondRow.addView(imageView4);
        secondRow.addView(imageView5);

        LinearLayout.LayoutParams secondRowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        secondRowParams.setMargins(0, 0, 0, verticalSpacing);
        imageHolderLl.addView(secondRow, secondRowParams);

        LinearLayout thirdRow = new LinearLayout(context);
        thirdRow.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView6 = createGridImageView(context, imageList, 6, itemWidth, itemWidth, ORIENTATION_LEFT, previewImageBool);
        ImageView imageView7 = createGridImageView(context, imageList, 7, itemWidth, itemWidth, ORIENTATION_NONE, previewImageBool);
        thirdRow.addView(imageView6);
        thirdRow.addView(imageView7);
        imageHolderLl.addView(thirdRow);
    }

    /**
     * A full three-by-three grid, the largest case processImageLayout handles; indices 0 to 8 must
     * all exist in the list.
     */
    private static void layoutNineImages(Context context, LinearLayout imageHolderLl, List<String> imageList, int restWidth, boolean previewImageBool) {
        imageHolderLl.removeAllViews();
        int itemWidth = (restWidth - horizontalSpacing * 2) / 3;
        imageHolderLl.setOrientation(LinearLayout.VERTICAL);
        LinearLayout firstRow = new LinearLayout(context);
        firstRow.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView = createGridImageView(context, imageList, 0, itemWidth, itemWidth, ORIENTATION_LEFT, previewImageBool);
        ImageView imageView1 = createGridImageView(context, imageList, 1, itemWidth, itemWidth, ORIENTATION_NONE, previewImageBool);
        ImageView imageView2 = createGridImageView(context, imageList, 2, itemWidth, itemWidth, ORIENTATION_RIGHT, previewImageBool);

        firstRow.addView(imageView);
        firstRow.addView(imageView1);
        firstRow.addView(imageView2);
        LinearLayout.LayoutParams firstRowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        firstRowParams.setMargins(0, 0, 0, verticalSpacing);
        imageHolderLl.addView(firstRow, firstRowParams);

        LinearLayout secondRow = new LinearLayout(context);
        secondRow.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView3 = createGridImageView(context, imageList, 3, itemWidth, itemWidth, ORIENTATION_LEFT, previewImageBool);
        ImageView imageView4 = createGridImageView(context, imageList, 4, itemWidth, itemWidth, ORIENTATION_NONE, previewImageBool);
        ImageView imageView5 = createGridImageView(context, imageList, 5, itemWidth, itemWidth, ORIENTATION_RIGHT, previewImageBool);
        secondRow.addView(imageView3);
        secondRow.addView(imageView4);
        secondRow.addView(imageView5);

        LinearLayout.LayoutParams secondRowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        secondRowParams.setMargins(0, 0, 0, verticalSpacing);
        imageHolderLl.addView(secondRow, secondRowParams);

        LinearLayout thirdRow = new LinearLayout(context);
        thirdRow.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView6 = createGridImageView(context, imageList, 6, itemWidth, itemWidth, ORIENTATION_LEFT, previewImageBool);
        ImageView imageView7 = createGridImageView(context, imageList, 7, itemWidth, itemWidth, ORIENTATION_NONE, previewImageBool);
        ImageView imageView8 = createGridImageView(context, imageList, 8, itemWidth, itemWidth, ORIENTATION_RIGHT, previewImageBool);

        thirdRow.addView(imageView6);
        thirdRow.addView(imageView7);
        thirdRow.addView(imageView8);
        imageHolderLl.addView(thirdRow);
    }

    /**
     * Makes one cropped grid cell of the given size. The LEFT cell gets no margin so the row
     * starts flush with the holder; NONE and RIGHT cells get a start margin of one gap, so gaps
     * appear only between cells. Each branch sets a matching shape style and loader call for the
     * corners. imageList.get(index) throws when index is past the end, which the callers avoid by
     * matching the layout to the list size.
     */
    private static ImageView createGridImageView(Context context, List<String> imageList, int index, int width, int height, @IntRange(from = -1, to = 1) int orientation, boolean previewImageBool) {
        ShapeableImageView imageView1 = new ShapeableImageView(context);
        // CENTER_CROP fills the fixed square and trims the overflow, so images of any aspect ratio
        // keep the grid aligned.
        imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(width, height);
        if (orientation == ORIENTATION_LEFT) {

            imageView1.setShapeAppearanceModel(
                    ShapeAppearanceModel.builder(context, R.style.ShapeImageStyleLEFT, -1).build());
            ImageLoaderHelper.loadRoundedImageLeft(context, imageView1, imageList.get(index), cornerRadius);

        } else if (orientation == ORIENTATION_NONE) {

            layoutParams1.setMarginStart(horizontalSpacing);
            imageView1.setShapeAppearanceModel(
                    ShapeAppearanceModel.builder(context, R.style.ShapeImageStyleNONE, -1).build());
            ImageLoaderHelper.loadRoundedImageNone(context, imageView1, imageList.get(index));

        } else if (orientation == ORIENTATION_RIGHT) {

            layoutParams1.setMarginStart(horizontalSpacing);
            imageView1.setShapeAppearanceModel(
                    ShapeAppearanceModel.builder(context, R.style.ShapeImageStyleRIGHT, -1)
                            .build());
            ImageLoaderHelper.loadRoundedImageRight(context, imageView1, imageList.get(index), cornerRadius);

        }
        // Applied after the branches so the start margin set for NONE and RIGHT cells is part of
        // the params.
        imageView1.setLayoutParams(layoutParams1);
        if (previewImageBool) {
            // The listener captures the whole list and this cell's index, so a tap opens the
            // viewer on this image with the others of the post available.
            imageView1.setOnClickListener(view -> {
                previewImage(context, imageList, index);
            });
        }

        return imageView1;
    }


    /**
     * Dispatches on the list size from one to nine. Any other size, including zero, matches no
     * branch and leaves whatever views the holder already has, because clearing happens inside the
     * layout methods; a null list throws at size().
     */
    public static void processImageLayout(LinearLayout imageHolderLl, List<String> imageList, int restWidth, boolean previewImageBool) {
        // The context comes from the holder, so the new views share the theme and lifecycle of the
        // screen they are added to.
        Context context = imageHolderLl.getContext();
        if (imageList.size() == 1) {
            layoutSingleImage(context, imageHolderLl, imageList, restWidth, previewImageBool);
        } else if (imageList.size() == 2) {

            layoutTwoImages(context, imageHolderLl, imageList, restWidth, previewImageBool);

        } else if (imageList.size() == 3) {

            layoutThreeImages(context, imageHolderLl, imageList, restWidth, previewImageBool);

        } else if (imageList.size() == 4) {

            layoutFourImages(context, imageHolderLl, imageList, restWidth, previewImageBool);

        } else if (imageList.size() == 5) {

            layoutFiveImages(context, imageHolderLl, imageList, restWidth, previewImageBool);

        } else if (imageList.size() == 6) {

            layoutSixImages(context, imageHolderLl, imageList, restWidth, previewImageBool);

        } else if (imageList.size() == 7) {

            layoutSevenImages(context, imageHolderLl, imageList, restWidth, previewImageBool);

        } else if (imageList.size() == 8) {

            layoutEightImages(context, imageHolderLl, imageList, restWidth, previewImageBool);

        } else if (imageList.size() == 9) {

            layoutNineImages(context, imageHolderLl, imageList, restWidth, previewImageBool);

        }
    }

    /**
     * A single image gets a fixed 216 by 163 dp box with all corners rounded, not a size taken
     * from the available width.
     */
    private static void layoutSingleImage(Context context, LinearLayout imageHolderLl, List<String> imageList, int restWidth, boolean previewImageBool) {
        imageHolderLl.removeAllViews();
        ShapeableImageView imageView = new ShapeableImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        imageView.setShapeAppearanceModel(
                ShapeAppearanceModel.builder(context, R.style.ShapeImageStyleALL, -1).build());

        // Both sides are converted from dp at call time, so the box keeps the same physical size
        // on any screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(216), ConvertUtils.dp2px(163));

        imageView.setLayoutParams(layoutParams);
        ImageLoaderHelper.loadRoundedImageAll(context, imageView, imageList.get(0), cornerRadius);
        if (previewImageBool) {
            imageView.setOnClickListener(view -> {
                previewImage(context, imageList, 0);
            });
        }

        imageHolderLl.addView(imageView);
    }

    /**
     * Lays out one to three images as a single row of equal third-width cells; other sizes leave
     * the holder as it is. These cells get no tap listener and no shape model, so any rounding
     * comes only from the loader calls.
     */
    public static void processImageNews(LinearLayout imageHolderLl, List<String> imageList, int restWidth) {
        Context context = imageHolderLl.getContext();
        if (imageList.size() == 1) {
            layoutNewsSingleImage(context, imageHolderLl, imageList, restWidth);
        } else if (imageList.size() == 2) {
            layoutNewsTwoImages(context, imageHolderLl, imageList, restWidth);
        } else if (imageList.size() == 3) {
            layoutNewsThreeImages(context, imageHolderLl, imageList, restWidth);
        }
    }


    /**
     * A lone image still takes a one-third-width square, so it lines up with the first cell of
     * two- and three-image rows; e.g. 327 px for restWidth 1000 and a 9 px gap.
     */
    private static void layoutNewsSingleImage(Context context, LinearLayout imageHolderLl, List<String> imageList, int restWidth) {
        imageHolderLl.removeAllViews();
        int itemWidth = (restWidth - horizontalSpacing * 2) / 3;
        imageHolderLl.setOrientation(LinearLayout.HORIZONTAL);

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        imageView.setLayoutParams(layoutParams);
        ImageLoaderHelper.loadRoundedImageLeft(context, imageView, imageList.get(0), cornerRadius);
        imageHolderLl.addView(imageView);
    }

    /**
     * Two third-width cells from the left edge with one gap between them, leaving the last third
     * of the row empty.
     */
    private static void layoutNewsTwoImages(Context context, LinearLayout imageHolderLl, List<String> imageList, int restWidth) {
        imageHolderLl.removeAllViews();
        int itemWidth = (restWidth - horizontalSpacing * 2) / 3;
        imageHolderLl.setOrientation(LinearLayout.HORIZONTAL);

        ImageView imageView1 = new ImageView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        imageView1.setLayoutParams(layoutParams1);
        ImageLoaderHelper.loadRoundedImageLeft(context, imageView1, imageList.get(0), cornerRadius);
        imageHolderLl.addView(imageView1);

        ImageView imageView2 = new ImageView(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        layoutParams2.setMarginStart(horizontalSpacing);
        imageView2.setLayoutParams(layoutParams2);
        // The second cell is loaded with the middle-cell call rather than the right-edge one, the
        // same as the middle cell in the three-image case.
        ImageLoaderHelper.loadRoundedImageNone(context, imageView2, imageList.get(1));
        imageHolderLl.addView(imageView2);
    }

    /**
     * Three third-width cells: left corners on the first, none on the middle, right corners on the
     * last, with one gap before each cell after the first.
     */
    private static void layoutNewsThreeImages(Context context, LinearLayout imageHolderLl, List<String> imageList, int restWidth) {
        imageHolderLl.removeAllViews();
        int itemWidth = (restWidth - horizontalSpacing * 2) / 3;
        imageHolderLl.setOrientation(LinearLayout.HORIZONTAL);

        ImageView imageView1 = new ImageView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        imageView1.setLayoutParams(layoutParams1);
        ImageLoaderHelper.loadRoundedImageLeft(context, imageView1, imageList.get(0), cornerRadius);
        imageHolderLl.addView(imageView1);

        ImageView imageView2 = new ImageView(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        layoutParams2.setMarginStart(horizontalSpacing);
        imageView2.setLayoutParams(layoutParams2);
        ImageLoaderHelper.loadRoundedImageNone(context, imageView2, imageList.get(1));
        imageHolderLl.addView(imageView2);

        ImageView imageView3 = new ImageView(context);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        layoutParams3.setMarginStart(horizontalSpacing);
        imageView3.setLayoutParams(layoutParams3);
        ImageLoaderHelper.loadRoundedImageRight(context, imageView3, imageList.get(2), cornerRadius);
        imageHolderLl.addView(imageView3);
    }

    /**
     * Shows a video cover sized so its longer side equals restPx and the other side follows the
     * video's aspect ratio. It inflates the wrapper without attaching it, loads the cover, sizes
     * the frame, then swaps it into the holder. A holder with no context returns at once and
     * leaves the holder unchanged.
     */
    public static void processVideoLayout(LinearLayout videoHolderLl, int restPx, String videoUrl, String videoCoverUrl, int videoWidth, int videoHeight) {
        Context context = videoHolderLl.getContext();
        if (context == null) {
            return;
        }
        // Passing the holder with attachToRoot false lets the inflated root take the holder's
        // layout param type without being added yet, so the old content stays until the swap at
        // the end.
        View videoWrapperView = LayoutInflater.from(context).inflate(R.layout.circle2_video_preview, videoHolderLl, false);
        QMUIFrameLayout shadowFL = videoWrapperView.findViewById(R.id.shadow_fl);

        ImageView videoCoverIv = videoWrapperView.findViewById(R.id.videoCoverIv);
        ImageLoaderHelper.loadUrlImage(context, videoCoverIv, videoCoverUrl);
        shadowFL.setRadius(ConvertUtils.dp2px(5));
        FrameLayout videoHolderFl = videoWrapperView.findViewById(R.id.videoHolderFl);
        // The video URL is kept on the frame as its view tag.
        videoHolderFl.setTag(videoUrl);

        float videoW = 0;
        float videoH = 0;

        // With a missing width or height the video is treated as a square of restPx, which avoids
        // dividing by zero in the ratios below.
        if (videoWidth == 0 || videoHeight == 0) {
            videoW = restPx * 1.0f / 1;
            videoH = videoW;
        } else {
            videoW = videoWidth;
            videoH = videoHeight;
        }


        // wh1 is width over height and hw1 is height over width; only one of them is used,
        // depending on which side is longer.
        float wh1 = videoW * 1.0f / videoH;

        float hw1 = videoH * 1.0f / videoW;

        // Landscape or square: width is restPx and height scales by hw1. For a 1920 by 1080 video
        // and restPx 900, hw1 = 0.5625 and the frame is 900 by 506.
        if (videoW >= videoH) {
            int minPx = (int) (restPx * 1.0f / 1);
            // The cast requires videoHolderFl to sit inside a FrameLayout in the inflated layout;
            // any other parent type throws ClassCastException here.
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) videoHolderFl.getLayoutParams();
            layoutParams2.width = minPx;
            layoutParams2.height = (int) (minPx * hw1);
            videoHolderFl.setLayoutParams(layoutParams2);
            // The same params object is set on both views, so the cover always matches the frame
            // size and must also sit in a FrameLayout.
            videoCoverIv.setLayoutParams(layoutParams2);

        } else {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) videoHolderFl.getLayoutParams();
            layoutParams2.width = (int) (restPx * wh1) ;
            layoutParams2.height = restPx;
            videoHolderFl.setLayoutParams(layoutParams2);
            videoCoverIv.setLayoutParams(layoutParams2);

        }
        // The holder is emptied only after the new view is fully built, so a failure above leaves
        // the previous content in place.
        videoHolderLl.removeAllViews();
        videoHolderLl.addView(videoWrapperView);
    }

    /**
     * Builds an inline player in a 16:9 box, whose height is restPx * 0.5625; e.g. 1000 px wide
     * gives 562 px tall. It starts playback as soon as the player is ready, can mute it, and lets
     * a tap on the cover overlay toggle pause and resume. Returns the player, or null when
     * VideoPlayerHelper gave none, so the caller can pause or release it later.
     */
    public static SimpleExoPlayer processVideo3(LinearLayout parentLl, String videoUrl, int restPx, boolean muteBool) {

        FrameLayout videoItemView = (FrameLayout) LayoutInflater.from(parentLl.getContext()).inflate(R.layout.circle2_video_preview3, parentLl, false);
        PlayerView videoView = videoItemView.findViewById(R.id.videoView);
        ImageView playIconIv = videoItemView.findViewById(R.id.playIconIv);
        FrameLayout playerCoverFl = videoItemView.findViewById(R.id.playerCoverFl);


        parentLl.removeAllViews();
        parentLl.addView(videoItemView);
        // Set after addView, so these params replace whatever default params the holder assigned
        // when the view was added.
        videoItemView.setLayoutParams(new LinearLayout.LayoutParams(restPx, (int) (restPx * 0.5625f)));


        SimpleExoPlayer exoPlayer = VideoPlayerHelper.getInstance()
                .prepareVideoResource(parentLl.getContext(), videoView, videoUrl);
        if (exoPlayer != null) {
            // prepare followed by setPlayWhenReady(true) makes playback begin on its own once
            // enough media is buffered, with no tap needed.
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
            if (muteBool) {
                VideoPlayerHelper.getInstance().setPlayerMute(exoPlayer);
            }
        }
        // The toggle reads isPlaying at tap time, so it still works after playback is paused
        // elsewhere. The play icon shows only while paused, and with a null player taps do
        // nothing.
        playerCoverFl.setOnClickListener(v -> {
            if (exoPlayer != null) {
                if (exoPlayer.isPlaying()) {
                    VideoPlayerHelper.getInstance().pauseExoPlayer(exoPlayer);
                    playIconIv.setVisibility(View.VISIBLE);
                } else {
                    VideoPlayerHelper.getInstance().resumeExoPlayer(exoPlayer);
                    playIconIv.setVisibility(View.INVISIBLE);

                }
            }

        });

        return exoPlayer;
    }

    /**
     * Same flow as processVideo3 with a different layout. The box is as wide as the screen while
     * its height is restWidth * 0.5625, so it keeps 16:9 only when restWidth equals the screen
     * width; e.g. restWidth 1000 gives 562 px tall. Taps go to the shadow frame instead of a cover
     * overlay.
     */
    public static SimpleExoPlayer processVideo2(LinearLayout videoHolderLl, String videoUrl,
                                                int restWidth, boolean muteBool) {

        videoHolderLl.removeAllViews();
        // The cast requires the inflated root to be a QMUIFrameLayout; any other root type throws
        // ClassCastException here.
        View videoWrapperView = (QMUIFrameLayout) LayoutInflater.from(
                        videoHolderLl.getContext())
                .inflate(R.layout.circle2_video_preview2, videoHolderLl, false);
        PlayerView videoView = videoWrapperView.findViewById(R.id.videoView);//视频播放界面
        ImageView videoCoverIv = videoWrapperView.findViewById(R.id.videoCoverIv);//视频封面
        ProgressBar progressBar = videoWrapperView.findViewById(R.id.progressBar);//加载进度条
        ImageView playIconIv = videoWrapperView.findViewById(R.id.playIconIv);//播放\暂停按钮
        FrameLayout shadowFL = videoWrapperView.findViewById(R.id.shadow_fl);//视频阴影


        // Explicit params are passed to addView, so the inflated root's own size attributes are
        // replaced by this width and height.
        videoHolderLl.addView(videoWrapperView,
                new LinearLayout.LayoutParams(NZPApplication.SCREEN_WIDTH, (int) ((restWidth * 0.5625f))));


        SimpleExoPlayer exoPlayer = VideoPlayerHelper.getInstance()
                .prepareVideoResource(videoHolderLl.getContext(), videoView, videoUrl);
        if (exoPlayer != null) {
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
            if (muteBool) {
                VideoPlayerHelper.getInstance().setPlayerMute(exoPlayer);
            }
        }
        // Toggles between pause and resume on each tap, showing the play icon only while paused;
        // does nothing if the helper returned no player.
        shadowFL.setOnClickListener(v -> {
            if (exoPlayer != null) {
                if (exoPlayer.isPlaying()) {
                    VideoPlayerHelper.getInstance().pauseExoPlayer(exoPlayer);
                    playIconIv.setVisibility(View.VISIBLE);
                } else {
                    VideoPlayerHelper.getInstance().resumeExoPlayer(exoPlayer);
                    playIconIv.setVisibility(View.INVISIBLE);

                }
            }

        });

        return exoPlayer;
    }


    /**
     * Shows up to three images in one row of cells one third of the width and 70% of that as
     * height; e.g. itemWidth 327 gives (int) 228.9 = 228 px. Every cell opens the viewer on tap,
     * and any images past the third are not shown. The corner radius comes from the caller as
     * cornerPx instead of the class constant.
     */
    public static void processImageHotThree(Context context, LinearLayout imageHolderLl, List<String> imageList, int restWidth, int cornerPx) {

        // Clearing before the null check means a null or empty list leaves the holder empty,
        // unlike processImageLayout, which leaves old views on unmatched sizes.
        imageHolderLl.removeAllViews();

        if (imageList == null || imageList.isEmpty()) {
            return;
        }
        int itemWidth = (restWidth - horizontalSpacing * 2) / 3;
        int itemHeight = (int) (itemWidth * 0.7f);
        imageHolderLl.setOrientation(LinearLayout.HORIZONTAL);

        ImageView imageView1 = new ImageView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        imageView1.setLayoutParams(layoutParams1);
        ImageLoaderHelper.loadRoundedImageLeft(context, imageView1, imageList.get(0), cornerPx);
        imageView1.setOnClickListener(v -> {
            previewImage(context, imageList, 0);
        });
        imageHolderLl.addView(imageView1);

        // With one image the row ends after the first cell, which keeps its one-third width rather
        // than stretching.
        if (imageList.size() < 2) {
            return;
        }
        ImageView imageView2 = new ImageView(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        layoutParams2.setMarginStart(horizontalSpacing);
        imageView2.setLayoutParams(layoutParams2);
        // The middle cell gets no corner rounding, so only the outer corners of the row are
        // rounded.
        ImageLoaderHelper.loadRoundedImageNone(context, imageView2, imageList.get(1));

        imageView2.setOnClickListener(v -> {
            previewImage(context, imageList, 1);
        });
        imageHolderLl.addView(imageView2);

        // The third cell is added only when a third image exists; it gets the right-edge rounding
        // with the caller's radius.
        if (imageList.size() >= 3) {
            ImageView imageView3 = new ImageView(context);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            layoutParams3.setMarginStart(horizontalSpacing);
            imageView3.setLayoutParams(layoutParams3);
            ImageLoaderHelper.loadRoundedImageRight(context, imageView3, imageList.get(2), cornerPx);
            imageView3.setOnClickListener(v -> {
                previewImage(context, imageList, 2);

            });
            imageHolderLl.addView(imageView3);
        }
    }

    /**
     * Shows only the first image as a full-width banner whose height is 52% of the width; e.g.
     * restWidth 1000 gives 520 px. A null holder or a null or empty list returns before anything
     * is cleared, so the holder keeps its old views.
     */
    public static void processImagesOneInAd(LinearLayout imageHolderLl, List<String> imageList, int restWidth, boolean previewImageBool) {
        if (imageHolderLl == null || imageList == null || imageList.isEmpty()) return;
        Context context = imageHolderLl.getContext();
        imageHolderLl.removeAllViews();

        ShapeableImageView imageView1 = new ShapeableImageView(context);
        imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);

        imageView1.setShapeAppearanceModel(
                ShapeAppearanceModel.builder(context, R.style.ShapeImageStyleALL, -1).build());
        // The banner width is restWidth itself, with no gap subtracted, since a single cell has no
        // neighbours.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(restWidth, (int) (restWidth * 0.52f));

        imageView1.setLayoutParams(layoutParams);
        ImageLoaderHelper.loadRoundedImageAll(context, imageView1, imageList.get(0), cornerRadius);
        if (previewImageBool){
            // The viewer still gets the whole list, opened at position 0, even though only the
            // first image is shown here.
            imageView1.setOnClickListener(view -> {
                previewImage(context, imageList, 0);
            });
        }

        imageHolderLl.addView(imageView1);
    }
}
