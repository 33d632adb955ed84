/*
 * A horizontal row of small dot images used as a page indicator. reset rebuilds the dots for a
 * given count and marks the starting one. select then swaps drawables so only one dot shows the
 * selected image. Both methods work on the dot list built by the latest reset.
 */
package com.lanvatec.ui.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends LinearLayout {

	private final List<ImageView> dotList = new ArrayList<ImageView>();	
	private final int size;

	public IndicatorView(Context context) {
		this(context, null);
	}

	@SuppressWarnings("deprecation")
	public IndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);		
		DisplayMetrics dm = new DisplayMetrics();
		 ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
		 .getDefaultDisplay().getMetrics(dm);
		// The dot size is 6dp in pixels, rounded. At density 2 this gives 12.5, which becomes 12
		// pixels. That value serves as each dot's width, height and right margin, and as the row's
		// left padding.
		size = (int) (3 * 2 * dm.density + 0.5);
		this.setPadding(size, 0, 0, 0);
	}

	public void reset(int count, int startIdx, int idleDrawable,
			int selectDrawable) {
		
		if (count < 0)
			count = 0;
		// A startIdx equal to count matches no dot, so after clamping no dot starts selected.
		if (startIdx > count)
			startIdx = count;		
		dotList.clear();
		removeAllViewsInLayout();
		 // With zero or one page no dots are added and dotList stays empty, so select later
		 // returns at once.
		 if(count > 1){
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(0, 0, size, 0);
			for (int i = 0; i < count; ++i) {
				ImageView view = new ImageView(getContext());
				view.setLayoutParams(params);
				view.setImageResource(i == startIdx ? selectDrawable : idleDrawable);
				dotList.add(view);
				addView(view);
			}
		 }
	}

	public void select(int idx, int idleDrawable, int selectDrawable) {
		if (dotList.size() == 0)
			return;		
		// The index wraps around the dot count. With 5 dots, idx 7 selects dot 2.
		idx = idx % dotList.size();
		for (int i = 0; i < dotList.size(); ++i) {
			dotList.get(i).setImageResource(i == idx ? selectDrawable : idleDrawable);
		}
	}
}
