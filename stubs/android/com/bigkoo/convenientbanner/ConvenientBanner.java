// Stands in for the banner library's ConvenientBanner: a ViewPager of holder pages, dot indicator, clicks, auto turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT(RelativeLayout.ALIGN_PARENT_LEFT),
        ALIGN_PARENT_RIGHT(RelativeLayout.ALIGN_PARENT_RIGHT),
        CENTER_HORIZONTAL(RelativeLayout.CENTER_HORIZONTAL);

        final int rule;

        PageIndicatorAlign(int rule) {
            this.rule = rule;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = data.size();
            if (count > 0) {
                int next = pager.getCurrentItem() + 1;
                // In this stub canLoop affects only auto turning, which jumps back to page 0 after
                // the last page, and swiping never wraps; the library's looping pager lets pages
                // wrap past the end both by hand and when turning.
                pager.setCurrentItem(next < count ? next : canLoop ? 0 : count - 1);
            }
            handler.postDelayed(this, turnMs);
        }
    };
    private ViewPager pager;
    private LinearLayout indicator;
    private List<T> data = new ArrayList<>();
    private int[] indicatorIds;
    private OnItemClickListener listener;
    private boolean canLoop = true;
    private boolean manualPageable = true;
    private boolean turning;
    private long turnMs;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touches do not pause auto turning here, unlike the library's banner, which stops turning
        // on touch down and restarts it on release.
        pager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return manualPageable && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return manualPageable && super.onTouchEvent(ev);
            }
        };
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator);
        setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    public ConvenientBanner<T> setPages(final CBViewHolderCreator<T> creator, List<T> pages) {
        data = pages;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                Holder<T> holder = creator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, data.get(position));
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        updateIndicator();
        return this;
    }

    public ConvenientBanner<T> setPageIndicator(int[] drawableIds) {
        indicatorIds = drawableIds;
        updateIndicator();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(align.rule);
        indicator.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setManualPageable(boolean manualPageable) {
        this.manualPageable = manualPageable;
    }

    public ConvenientBanner<T> startTurning(long ms) {
        stopTurning();
        turning = true;
        turnMs = ms;
        handler.postDelayed(turn, ms);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turn);
    }

    public boolean isTurning() {
        return turning;
    }

    private void updateIndicator() {
        indicator.removeAllViews();
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(6, 6, 6, 6);
            dot.setImageResource(indicatorIds[i == pager.getCurrentItem() ? 1 : 0]);
            indicator.addView(dot);
        }
    }
}
