/*
 * Horizontal pager that lays its children side by side, follows the finger while dragging, and
 * settles on a page when the touch ends. Touch handling moves the scroll position directly.
 * scrollToPage starts a Scroller animation, and computeScroll advances it frame by frame until it
 * finishes. The page arithmetic assumes each page is exactly getWidth() wide. The listener hears
 * only about page changes made by scrollToPage.
 */
package com.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 横向分页滚动的View。如果想监听页面改变，使用
 * setPageChangeListener 设置 PageChangeListener
 * 
 */
public class NavScrollLayout extends ViewGroup {

	/**当前页*/
	private int currentPage;
	
	private Scroller scroller;
	
	private VelocityTracker velocityTracker;
	
	/**
	 * X of the last touch point that was applied as a scroll. A move blocked at an edge leaves it
	 * unchanged, so the blocked distance carries into the next move.
	 */
	private float lastTouchX;
	
	private int scrollOffset = 0;
	
	private PageChangeListener pageChangeListener;

	/**
	 * 当你想用一些独特参数定义view的时，调用该构造方法
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public NavScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 当View 从XML 被实例化时会调用该构造方法
	 * 
	 * @param context
	 * @param attrs
	 */
	public NavScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * 编程添加view时调用
	 * 
	 * @param context
	 *            上下文
	 */
	public NavScrollLayout(Context context) {
		super(context);
		init(context);
	}

	/**
	 * 初始化变量
	 * 
	 * @param context
	 */
	private void init(Context context) {
		currentPage = 0;
		scroller = new Scroller(context);
	}

	/**
	 * 设置页面改变监听器
	 */
	public final void setPageChangeListener(PageChangeListener listener) {
		pageChangeListener = listener;
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset stays true while the animation runs; each frame scrolls to the
		// computed position and asks for another redraw.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Children are laid out on every layout pass, in a single row with no gaps.
		int offset = 0;
		int childcount = getChildCount();
		for (int i = 0; i < childcount; ++i) {
			View child = getChildAt(i);
			// Gone children take no width, so later pages shift left.
			if (child.getVisibility() != View.GONE) {
				int width = child.getMeasuredWidth();
				child.layout(offset, 0, offset + width, child.getMeasuredHeight());
				offset += width;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int childCount = getChildCount();
		for (int i = 0; i < childCount; ++i) {
			View child = getChildAt(i);
			child.measure(widthMeasureSpec, heightMeasureSpec);
		}
		// Re-applies the current page on every measure pass, so a width change keeps the same
		// page: page 2 at a width of 480 px scrolls to 960.
		scrollTo(currentPage * widthSize, 0);
	}

	 @Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		final float touchX = event.getX();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// The tracker is obtained once per gesture and recycled on ACTION_UP or ACTION_CANCEL.
			if (velocityTracker == null) {
				velocityTracker = VelocityTracker.obtain();
				velocityTracker.addMovement(event);
			}
			// Touching during a settle animation stops it where it is, and the drag continues from
			// there.
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastTouchX = touchX;
			break;
		case MotionEvent.ACTION_MOVE:
			// deltaX is positive when the finger moves left, which scrolls toward later pages.
			int deltaX = (int) (lastTouchX - touchX);
			boolean canScroll = true;
			// Drags past the first page's left edge or past the last page's right edge are
			// ignored.
			if (getScrollX() <= 0 && deltaX < 0) {
				canScroll = false;
			} else if (getScrollX() >= (getChildCount() - 1) * getWidth() && deltaX > 0) {
				canScroll = false;
			}
			if (canScroll) {
				if (velocityTracker != null) {
					velocityTracker.addMovement(event);
				}
				lastTouchX = touchX;
				scrollBy(deltaX, 0);
			}

			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			int velocityX = 0;
			if (velocityTracker != null) {
				velocityTracker.addMovement(event);
				velocityTracker.computeCurrentVelocity(1000);
				velocityX = (int) velocityTracker.getXVelocity();
			}
			// A fling faster than 600 px per second moves exactly one page: a rightward fling goes
			// to the previous page and a leftward fling to the next.
			if (velocityX > 600 && currentPage > 0) {
				scrollToPage(currentPage - 1);
			} else if (velocityX < -600 && currentPage < getChildCount() -1) {
				scrollToPage(currentPage + 1);
			} else {
				// Otherwise snaps to the nearest page: with a width of 480 and scrollX 700, (700 +
				// 240) / 480 = 1.
				int width = getWidth();
				int page = (getScrollX() + (width / 2)) / width;
				scrollToPage(page);
			}
			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;
		default:
			break;
		}
		return true;
	}

	private void scrollToPage(int page){
		// Clamps to a valid page; with no children the upper bound is -1, and max then gives page
		// 0.
		page = Math.max(0, Math.min(page, getChildCount() - 1));
		// When the view is already exactly at the target, currentPage and the listener are left
		// untouched.
		if (getScrollX() != (page * getWidth())) {
			final int delta = (page * getWidth()) - getScrollX();
			// The animation lasts twice the distance in milliseconds, so a 480 px move takes 960
			// ms.
			scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) << 1);
			currentPage = page;
			invalidate();
			if (this.pageChangeListener != null) {
				pageChangeListener.onPageSelected(currentPage);
			}
		}

	}
}
