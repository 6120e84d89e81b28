/*
 * Draws a popup's pointer triangle as a filled shape with a 1-pixel outline in a second color,
 * pointing up or down according to the stored gravity. setColor and setGravity only store values
 * and call invalidate, so onDraw rebuilds both paths on every draw from the view's current width
 * and height.
 */
package com.elrolia.basic.base.card.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;

import com.flyco.dialog.view.TriangleView;

/**
 * 自定义三角形,弹出窗三角形
 */
public class TriangleView1 extends TriangleView {
	private Paint mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint mPaint2=new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path mPath=new Path();
	private Path mPath2=new Path();
	/**
	 * mColor fills the triangle and mColor2 strokes its outline; both default to 0 until setColor
	 * is called.
	 */
	private int mColor;
	private int mColor2;
	private int mGravity;//三角向上向下

	public TriangleView1(Context context) {
		super(context);
	}

	public TriangleView1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public void setColor(int color,int color2) {
		mColor = color;
		mColor2 = color2;
		invalidate();
	}

	@Override
	public void setGravity(int  gravity){
		mGravity = gravity;
		invalidate();
	}
	@Override
	public int getColor() {
		return mColor;
	}

	@Override
	public int getGravity() {
		return mGravity;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		mPaint.setColor(mColor);
		mPaint2.setStyle(Paint.Style.STROKE);
		mPaint2.setStrokeWidth(1);
		mPaint2.setColor(mColor2);
		mPath.reset();
		mPath2.reset();
		// With Gravity.TOP the apex sits at the top center, e.g. a 20x10 view gives points (10,0),
		// (0,10), (20,10); BOTTOM mirrors this to (0,0), (20,0), (10,10). Any other gravity leaves
		// both paths empty after reset, so nothing is drawn.
		if (mGravity == Gravity.TOP) {
			mPath.moveTo(width / 2, 0);
			mPath.lineTo(0, height);
			mPath.lineTo(width, height);
			mPath.close();
		} else if (mGravity == Gravity.BOTTOM) {
			mPath.moveTo(0, 0);
			mPath.lineTo(width, 0);
			mPath.lineTo(width / 2, height);
			mPath.close();

		}

		// The outline path is a copy of the filled path, so the stroke traces exactly the same
		// triangle.
		mPath2.set(mPath);
		canvas.drawPath(mPath, mPaint);
		canvas.drawPath(mPath2, mPaint2);

	}
}
