/*
 * Robolectric tests of how AspectRatioImageView measures itself against its drawable's intrinsic
 * size. The attribute imageAspectRatioAdjust selects the mode: "1" derives the height from a fixed
 * width, "2" the width from a fixed height, and "3" fits the drawable inside both limits. Another
 * test caps the width at a ratio of a named ancestor's width, less padding. A drawable with no
 * size falls back to ordinary measuring.
 */
package com.mivorio.dev877865.app1032035;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AspectRatioImageViewTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Builds the view with only the adjust attribute set, then gives it a drawable of the given
     * size.
     */
    private AspectRatioImageView view(String adjust, int drawableWidth, int drawableHeight) {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, adjust)
                .build();
        return withDrawable(new AspectRatioImageView(activity, attrs), drawableWidth, drawableHeight);
    }

    /**
     * ShapeDrawable lets the intrinsic size be set directly, so the ratio is exact.
     */
    private static AspectRatioImageView withDrawable(AspectRatioImageView view, int width, int height) {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(width);
        drawable.setIntrinsicHeight(height);
        view.setImageDrawable(drawable);
        return view;
    }

    private static void measure(AspectRatioImageView view, int widthMode, int width, int heightMode, int height) {
        view.measure(MeasureSpec.makeMeasureSpec(width, widthMode), MeasureSpec.makeMeasureSpec(height, heightMode));
    }

    @Test
    public void sizesOneSideFromTheOtherAtTheDrawablesRatio() {
        // 300 wide at 100:50 gives 300 * 50 / 100 = 150 high, within the AT_MOST 1000.
        AspectRatioImageView byWidth = view("1", 100, 50);
        measure(byWidth, MeasureSpec.EXACTLY, 300, MeasureSpec.AT_MOST, 1000);
        assertEquals(150, byWidth.getMeasuredHeight());

        // 200 high at 100:50 gives 200 * 100 / 50 = 400 wide, within the AT_MOST 1000.
        AspectRatioImageView byHeight = view("2", 100, 50);
        measure(byHeight, MeasureSpec.AT_MOST, 1000, MeasureSpec.EXACTLY, 200);
        assertEquals(400, byHeight.getMeasuredWidth());

        // A 200:100 drawable in a 300 by 300 box is bound by the width: 300 wide, then 300 * 100 /
        // 200 = 150 high.
        AspectRatioImageView inside = view("3", 200, 100);
        measure(inside, MeasureSpec.AT_MOST, 300, MeasureSpec.AT_MOST, 300);
        assertEquals(300, inside.getMeasuredWidth());
        assertEquals(150, inside.getMeasuredHeight());
    }

    @Test
    public void theNamedAncestorCapsTheRoomLessPadding() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "1")
                .addAttribute(R.attr.parentViewId, "@id/contentAdLayout")
                .addAttribute(R.attr.parentWidthRatio, "0.5")
                .build();
        // The 20 px of horizontal padding is taken off the room, and the named ancestor sits two
        // levels up, not as the direct parent.
        AspectRatioImageView view = withDrawable(new AspectRatioImageView(activity, attrs), 100, 50);
        view.setPadding(10, 0, 10, 0);
        FrameLayout ancestor = new FrameLayout(activity);
        ancestor.setId(R.id.contentAdLayout);
        ancestor.setLayoutParams(new FrameLayout.LayoutParams(400, 400));
        FrameLayout parent = new FrameLayout(activity);
        ancestor.addView(parent);
        parent.addView(view);

        // 400 * 0.5 - 20 leaves 180 wide, so the height is 90 plus no vertical padding.
        measure(view, MeasureSpec.EXACTLY, 300, MeasureSpec.AT_MOST, 1000);
        assertEquals(90, view.getMeasuredHeight());
    }

    @Test
    public void aDrawableWithNoSizeMeasuresAsUsual() {
        // A ColorDrawable reports an intrinsic size of -1, so there is no ratio and the exact
        // specs, 300 by 77, stand.
        AspectRatioImageView view = view("3", 1, 1);
        view.setImageDrawable(new ColorDrawable(0xff00ff00));
        measure(view, MeasureSpec.EXACTLY, 300, MeasureSpec.EXACTLY, 77);
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(77, view.getMeasuredHeight());
    }
}
