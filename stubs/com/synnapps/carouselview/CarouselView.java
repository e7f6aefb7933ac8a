/*
 * Stand-in for the carousel view library, which no registry here serves: written from the calls
 * of PremiumUpgrBillingFragment. It shows all its pages side by side instead of sliding them.
 */
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CarouselView extends LinearLayout {

    public interface ImageListener {
        void setImageForPage(int position, ImageView imageView);
    }

    private int pageCount;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Makes one ImageView a page and lets the listener fill each.
     */
    public void setImageListener(ImageListener listener) {
        removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(getContext());
            addView(imageView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            listener.setImageForPage(i, imageView);
        }
    }

    /**
     * Radius in dp of the page indicator dots below the pages.
     */
    public float getRadius() {
        return 4f;
    }
}
