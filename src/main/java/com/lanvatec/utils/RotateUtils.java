/*
 * Animates an ImageView through a quarter turn about its centre, in either direction, and keeps
 * the final angle.
 */
package com.lanvatec.utils;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * 播放器界面工具类
 */

public class RotateUtils {


	private RotateUtils() {
	}

	/**
	 * 旋转
	 *
	 * @param flag true：从0到90旋转，false：从90到0旋转
	 */
	public static void rotateArrow(ImageView iv, boolean flag) {
		// The pivot uses the current size, so before layout both are 0 and the view turns about
		// its corner.
		float pivotX = iv.getWidth() / 2f;
		float pivotY = iv.getHeight() / 2f;

		float fromDegrees = 90f;
		float toDegrees = 0f;
		if (flag) {
			fromDegrees = 0f;
			toDegrees = 90f;
		}

		RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
				pivotX, pivotY);
		animation.setDuration(200);
		animation.setFillAfter(true);
		iv.startAnimation(animation);
	}
}
