package com.zalsavio.zalsavio.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain RecyclerView that can also report the scroll direction, which the driver lists use to
 * collapse and restore the toolbar. Used from layouts, so it keeps the three view constructors.
 */
public class CustomRecyclerView extends RecyclerView {

    /**
     * The direction listener set last. Kept so that setting it again replaces it instead of adding
     * a second copy that would fire twice per scroll.
     */
    private OnScrollListener onRvScrollListener;

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces the direction listener. Other scroll listeners added with addOnScrollListener are
     * left alone. A null listener only removes the previous one.
     */
    public void setOnRvScrollListener(@Nullable OnScrollListener listener) {
        if (onRvScrollListener != null) {
            removeOnScrollListener(onRvScrollListener);
        }
        onRvScrollListener = listener;
        if (listener != null) {
            addOnScrollListener(listener);
        }
    }

    /**
     * Turns scroll events into directions. onGoDown runs while the list moves on towards its end
     * (dy > 0), onGoUp while it moves back towards its start (dy < 0). It runs on every scroll
     * event, so implementations must ignore repeats themselves. A pure horizontal scroll calls
     * neither.
     */
    public abstract static class OnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                onGoDown();
            } else if (dy < 0) {
                onGoUp();
            }
        }

        protected abstract void onGoUp();

        protected abstract void onGoDown();
    }
}
