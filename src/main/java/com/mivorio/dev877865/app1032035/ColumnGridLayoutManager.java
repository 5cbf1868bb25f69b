/*
 * Grid layout manager that, in auto-fit mode, picks a column count from the RecyclerView's real
 * width while remembering the count last requested through setSpanCount. It holds only a weak
 * reference to the attached RecyclerView. On attach, and again after layout when the width was
 * still zero, it applies the computed count through super.setSpanCount, so requestedSpanCount
 * stays unchanged and each recompute starts from it.
 */
package com.mivorio.dev877865.app1032035;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class ColumnGridLayoutManager extends GridLayoutManager {

    protected WeakReference<RecyclerView> recyclerViewRef = new WeakReference<>(null);
    protected int requestedSpanCount;

    public ColumnGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    protected int computeSpanCount(int defaultSpanCount) {
        final RecyclerView recyclerView = recyclerViewRef.get();

        if (recyclerView == null)
            return defaultSpanCount;

        // Width is zero before layout; a one-shot listener retries after the next global layout,
        // and the default count is used meanwhile.
        if (recyclerView.getWidth() == 0) {
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new SpanRetryListener(recyclerView));
            return defaultSpanCount;
        }


        final Context context = recyclerView.getContext();

        if (LayoutUtils.isAutoFit(context)) {
            // Auto-fill mode
            int totalWidth = recyclerView.getWidth();
            int targetViewWidth = LayoutUtils.getReferenceWidth(context) / defaultSpanCount;
            int columnCount = defaultSpanCount;
            int minDiff = Integer.MAX_VALUE;
            int lastDiff = Integer.MAX_VALUE;
            // Tries at most nine counts from the default upward, keeping the one whose column
            // width is closest to the target. E.g. width 1000, reference 600, default 2: target
            // 300; 2 gives diff 200, 3 gives 33, 4 gives 50, worse than the last, so the loop
            // stops and 3 is returned.
            for (int spans = defaultSpanCount; spans < defaultSpanCount + 9; ++spans) {
                int columnWidth = totalWidth / spans;
                int diff = Math.abs(columnWidth - targetViewWidth);
                if (diff < minDiff) {
                    minDiff = diff;
                    columnCount = spans;
                } else if (diff > lastDiff) {
                    break;
                }

                lastDiff = diff;
            }

            return columnCount;
        } else {
            // Fixed count
            return defaultSpanCount;
        }
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerViewRef = new WeakReference<>(view);

        // The computed count is applied without replacing requestedSpanCount, so later
        // recomputes start from the requested count.
        super.setSpanCount(computeSpanCount(requestedSpanCount));
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // With the reference cleared, computeSpanCount returns the default while detached.
        recyclerViewRef = new WeakReference<>(null);
    }

    @Override
    public void setSpanCount(int spanCount) {
        super.setSpanCount(spanCount);

        this.requestedSpanCount = spanCount;
    }

    protected final class SpanRetryListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private RecyclerView recyclerView;

        public SpanRetryListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onGlobalLayout() {
            // The listener removes itself before recomputing so it fires once; releases before
            // Jelly Bean only offer the older method name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            // Applied like onAttachedToWindow does, keeping requestedSpanCount.
            ColumnGridLayoutManager.super.setSpanCount(computeSpanCount(requestedSpanCount));
        }
    }
}
