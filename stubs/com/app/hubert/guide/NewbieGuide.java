/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), not served by any registry: only the members
 * this app calls. Shows a guide once per label: the screen is dimmed except the highlighted views,
 * the page layout is drawn on top, and a tap goes to the next page or closes the guide.
 */
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/** Entry point: NewbieGuide.with(activity).setLabel(..).addGuidePage(..).show(). */
public final class NewbieGuide {
    private static final String PREFS = "NewbieGuide";

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity mActivity;
        private final List<GuidePage> mPages = new ArrayList<>();
        private String mLabel = "";

        Builder(Activity activity) {
            mActivity = activity;
        }

        /** Name under which "already shown" is remembered. */
        public Builder setLabel(String label) {
            mLabel = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            mPages.add(page);
            return this;
        }

        /** Shows the pages unless this label was shown before; remembers that it was shown. */
        public void show() {
            final SharedPreferences prefs = mActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (mPages.isEmpty() || prefs.getBoolean(mLabel, false)) {
                return;
            }
            final ViewGroup content = mActivity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            prefs.edit().putBoolean(mLabel, true).apply();
            // After layout, so the highlighted views have their positions.
            content.post(new Runnable() {
                @Override
                public void run() {
                    if (!mActivity.isFinishing()) {
                        content.addView(new Overlay(mActivity, new ArrayList<>(mPages)),
                                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                }
            });
        }
    }

    /** Dimmed full-screen layer with holes over the highlighted views. */
    private static final class Overlay extends FrameLayout {
        private final List<GuidePage> mPages;
        private final Paint mDim = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private int mIndex;

        Overlay(Context context, List<GuidePage> pages) {
            super(context);
            mPages = pages;
            mDim.setColor(0xB3000000);
            setWillNotDraw(false);
            setClickable(true);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIndex++;
                    if (mIndex < mPages.size()) {
                        showPage();
                    } else if (getParent() instanceof ViewGroup) {
                        ((ViewGroup) getParent()).removeView(Overlay.this);
                    }
                }
            });
            showPage();
        }

        private void showPage() {
            removeAllViews();
            int layout = mPages.get(mIndex).getLayoutRes();
            if (layout != 0) {
                LayoutInflater.from(getContext()).inflate(layout, this, true);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            int[] me = new int[2];
            int[] it = new int[2];
            getLocationInWindow(me);
            for (View v : mPages.get(mIndex).getHighLights()) {
                if (v.getVisibility() == VISIBLE && v.getWidth() > 0) {
                    v.getLocationInWindow(it);
                    float l = it[0] - me[0];
                    float t = it[1] - me[1];
                    mPath.addRect(l, t, l + v.getWidth(), t + v.getHeight(), Path.Direction.CW);
                }
            }
            canvas.drawPath(mPath, mDim);
        }
    }
}
