/*
 * Measures an ImageView so its drawable keeps its intrinsic aspect ratio, optionally capping the
 * usable space at a fraction of a chosen ancestor's size. The constructor reads the mode bits,
 * ancestor id and ratios from XML once. onMeasure first shrinks the available size using that
 * ancestor, then derives exact specs from the drawable's intrinsic size and passes them to
 * ImageView.onMeasure. With no drawable, no mode bit or a non-positive intrinsic dimension, the
 * incoming specs pass through unchanged.
 */
package com.mivorio.dev877865.app1032035;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {

    private final boolean useWidthRatio;
    private final boolean useHeightRatio;

    private final double widthRatio;
    private final double heightRatio;

    private final int parentViewId;
    
    public AspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView, defStyle, 0);
        // The adjust attribute is a bit mask defaulting to 0: bit 1 derives height from width, bit
        // 2 derives width from height, and both (3) fit the image inside the available box.
        useWidthRatio = (a.getInt(R.styleable.AspectRatioImageView_imageAspectRatioAdjust, 0) & 1) == 1;
        useHeightRatio = (a.getInt(R.styleable.AspectRatioImageView_imageAspectRatioAdjust, 0) & 2) == 2;
        parentViewId = a.getResourceId(R.styleable.AspectRatioImageView_parentViewId, View.NO_ID);
        widthRatio = a.getFloat(R.styleable.AspectRatioImageView_parentWidthRatio, 1.0f);
        heightRatio = a.getFloat(R.styleable.AspectRatioImageView_parentHeightRatio, 1.0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        final int paddingWidth = getPaddingLeft() + getPaddingRight();
        final int paddingHeight = getPaddingTop() + getPaddingBottom();

        // Spec size minus padding can go negative when padding exceeds the spec size.
        double availableWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingWidth;
        double availableHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingHeight;

        // With both ratios at 1.0 the ancestor cap is skipped even if an ancestor id is set.
        if (parentViewId != View.NO_ID && (widthRatio != 1. || heightRatio != 1.)) {
            // Find constraint size
            double pw = 0;
            double ph = 0;

            View pv;
            final ViewParent vp = getParent();
            for (pv = (vp instanceof View) ? (View) vp : null; pv != null; ) {
                if (pv.getId() == parentViewId) {
                    final ViewGroup.LayoutParams lp = pv.getLayoutParams();
                    if (lp != null) {
                        // A positive layout size is used as given; MATCH_PARENT and WRAP_CONTENT
                        // are negative and fall back to the measured size. E.g. width 600, ratio
                        // 0.5, padding 20 gives pw = 280.
                        pw = lp.width > 0 ? lp.width : pv.getMeasuredWidth();
                        pw = pw * widthRatio - paddingWidth;
                        ph = lp.height > 0 ? lp.height : pv.getMeasuredHeight();
                        ph = ph * heightRatio - paddingHeight;

                        // The cap only narrows the available space and is ignored when it comes
                        // out non-positive.
                        if (pw > 0 && availableWidth > pw)
                            availableWidth = pw;
                        if (ph > 0 && availableHeight > ph)
                            availableHeight = ph;
                    }
                    // The walk stops at the first ancestor with the id, even without layout
                    // params; if none matches it ends at the root and nothing is capped.
                    break;
                }

                final ViewParent vp1 = pv.getParent();
                pv = (vp1 instanceof View) ? (View) vp1 : null;
            }
        }

        Drawable d = getDrawable();
        if (d != null)
        {
            if (useWidthRatio && useHeightRatio) {
                double originalWidth = d.getIntrinsicWidth();
                double originalHeight = d.getIntrinsicHeight();

                if (originalWidth > 0 && originalHeight > 0) {
                    // abs keeps the scale non-negative when padding made the available size
                    // negative.
                    double ratioWidth = Math.abs(availableWidth / originalWidth);
                    double ratioHeight = Math.abs(availableHeight / originalHeight);

                    double finalChartWidth = 0, finalChartHeight = 0;

                    finalChartWidth = originalWidth;
                    finalChartHeight = originalHeight;

                    // The smaller scale fits both ways. E.g. available 300x400, drawable 100x50:
                    // ratios 3 and 8, scale 3, content 300x150, then padding is added back.
                    double scale = Math.min(ratioWidth, ratioHeight);
                    finalChartWidth *= scale;
                    finalChartHeight *= scale;

                    final int w = (int) (finalChartWidth + 0.5) + paddingWidth;
                    final int h = (int) (finalChartHeight + 0.5) + paddingHeight;
                    super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                } else
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else if (useWidthRatio) {
                double originalWidth = d.getIntrinsicWidth();
                if (originalWidth > 0) {
                    double originalHeight = d.getIntrinsicHeight();
                    // Width keeps its spec and height becomes exact, e.g. drawable 100x50 at
                    // available width 300 gives height 150 plus padding.
                    double finalChartHeight = originalHeight * availableWidth / originalWidth;

                    final int h = (int) (finalChartHeight + 0.5) + paddingHeight;
                    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                } else
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else if (useHeightRatio) {
                double originalHeight = d.getIntrinsicHeight();
                if (originalHeight > 0) {
                    double originalWidth = d.getIntrinsicWidth();
                    // Mirror case: drawable 100x50 at available height 200 gives width 400 plus
                    // padding.
                    double finalChartWidth = originalWidth * availableHeight / originalHeight;

                    final int w = (int) (finalChartWidth + 0.5) + paddingWidth;
                    super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), heightMeasureSpec);
                } else
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
