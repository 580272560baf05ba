/*
 * Carousel view: a RelativeLayout holding a LoopViewPager and a bottom-centred row of indicator
 * dots. Pages come either from a caller's PagerAdapter through setAdapter, or from resource ids,
 * layout ids or views, which the other setters wrap into pageViews and serve through PageAdapter.
 * Each page setter replaces the single-thread scheduler that runs AutoPlayRunnable, whose
 * background loop posts tick messages to PagerHandler; the handler then advances or rewinds the
 * pager on its Looper thread. The helper listener classes read and write this view's
 * package-private fields (currentPage, pageCount, touching, indicators), so autoChange,
 * friendlyLoop and the dot drawables must be set before the page setter that reads them.
 */
package com.fenlatec.devtool.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CusViewPager extends RelativeLayout {
	private Context context;
	/**
	 * Index of the selected page, written by PageChangeListener on selection and by its
	 * friendly-loop wrap, and read by the handler, TouchListener and autoScrollNext.
	 */
	int currentPage;
	/**
	 * Page count, set by every page setter; the autoplay tick, the swipe wrap and the
	 * friendly-loop wrap all compare currentPage with it.
	 */
	int pageCount = 0;
	OnPageChangedListener pageChangeListener;
	OnPageSelectedListener pageSelectedListener;
	/**
	 * One dot per page, rebuilt by createIndicators; it stays null until dots are first built,
	 * which PageChangeListener checks before recolouring.
	 */
	ImageView[] indicators;
	/**
	 * Position of the last ACTION_DOWN, kept by TouchListener to measure the drag on ACTION_UP.
	 */
	float downX = 0;
	float downY = 0;
	/**
	 * Sleep between AutoPlayRunnable's ticks; the scheduler's 3-second initial delay comes first,
	 * since the loop does not return until interrupted.
	 */
	int intervalMillis = 5000;
	/**
	 * Scratch reference reused for each page built in setResId; the pages themselves are kept in
	 * pageViews.
	 */
	private RelativeLayout pageLayout;
	// 点击页面时是否翻到下一页
	private boolean clickChangePage = false;
	/**
	 * TouchListener posts this 3000 ms after a lift or cancel, and removes any pending post on the
	 * next ACTION_DOWN.
	 */
	Runnable resumeTask = new ResumeRunnable(this);
	private Runnable autoPlayTask = new AutoPlayRunnable(this);

	/**
	 * Replaced by each page setter while autoChange is true; shut down on detach, and recreated on
	 * reattach only if it already existed.
	 */
	private ScheduledExecutorService scheduler;
	// viewpager是否自动滑动
	boolean autoChange = true;
	/**
	 * Written by TouchListener and ResumeRunnable, read by AutoPlayRunnable's background thread,
	 * hence volatile; while it is true, no tick moves the pager.
	 */
	volatile Boolean touching = false;
	// 是否是友好式轮播
	boolean friendlyLoop = false;
	/**
	 * Pages served by PageAdapter, rebuilt by each resource setter; setAdapter resets it to an
	 * empty list.
	 */
	ArrayList pageViews;
	LoopViewPager pager;
	/**
	 * Starts INVISIBLE; the resource setters build dots only while it is VISIBLE, and
	 * PageChangeListener recolours them only then.
	 */
	ViewGroup indicatorContainer;

	/**
	 * Dot drawables, given defaults in init and read when dots are built and on every page change.
	 */
	int selectedIndicatorRes;
	int unselectedIndicatorRes;
	private int indicatorMargin = 5;

	OnPageClickListener pageClickListener;

	/**
	 * Created during field initialisation, so it is bound to the constructing thread's Looper; the
	 * autoplay thread reaches the pager only through messages to it.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new PagerHandler(this);

	public CusViewPager(Context context) {
		super(context);
		// Stored before init, because createIndicators and the page setters build views from this
		// field.
		this.context = context;
		init(context);
	}

	public CusViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(context);
	}

	/**
	 * Both rules are switched on.
	 */
	private RelativeLayout.LayoutParams createLayoutParams(int rule,
			int anotherRule) {
		RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		llp.addRule(rule, RelativeLayout.TRUE);
		llp.addRule(anotherRule, RelativeLayout.TRUE);
		return llp;
	}

	/**
	 * 页面被点击：通知点击监听器，允许时翻到下一页
	 */
	final void autoScrollNext() {
		// The click listener hears every click, even when no page change follows.
		if (pageClickListener != null) {
			pageClickListener.onPageClick(currentPage);
		}

		// Clicks never wrap: with 4 pages and currentPage 3, 3 >= 3 returns. getAdapter() must be
		// non-null, which holds because page click listeners are attached only by setters that
		// also set an adapter.
		if (currentPage >= pager.getAdapter().getCount() - 1 || !clickChangePage) {
			return;
		}
		pager.arrowScroll(View.FOCUS_FORWARD);
	}

	/**
	 * 初始化圆点
	 * 
	 * @param count
	 *            图片数量
	 */
	private void createIndicators(int count) {
		// The page setters set pageCount too, so autoplay and the wrap logic in TouchListener and
		// PageChangeListener read the page count whether or not dots are built.
		pageCount = count;
		indicators = new ImageView[count];
		// Pages set again replace the old dots.
		indicatorContainer.removeAllViews();
		// 新建count个圆点
		for (int i = 0; i < count; i++) {
			ImageView imageView = new ImageView(context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Each dot gets indicatorMargin px on both sides, so neighbouring dots sit 2 ×
			// indicatorMargin apart (10 px with the default 5).
			layoutParams.setMargins(indicatorMargin, 0, indicatorMargin, 0);
			imageView.setLayoutParams(layoutParams);
			indicators[i] = imageView;
			// Normal mode adds every dot, with the first one selected.
			if (!friendlyLoop) {
				if (i == 0) {
					indicators[i].setBackgroundResource(selectedIndicatorRes);
				} else {
					indicators[i].setBackgroundResource(unselectedIndicatorRes);
				}
				// 放进容器里去
				indicatorContainer.addView(indicators[i]);
			}
		}
		// Friendly mode shows only count-2 dots, because the first and last pages are jumped away
		// from when scrolling stops. Example: 5 pages give 3 dots for pages 1–3, and
		// PageChangeListener selects dot currentPage-1.
		if (friendlyLoop) {
			for (int i = 0; i < count - 2; i++) {
				if (i == 0) {
					indicators[i].setBackgroundResource(selectedIndicatorRes);
				} else {
					indicators[i].setBackgroundResource(unselectedIndicatorRes);
				}
				indicatorContainer.addView(indicators[i]);
			}
		}
	}

	/**
	 * 初始化画面
	 * 
	 * @param context
	 */
	public void init(Context context) {
		this.pager = new LoopViewPager(this, context);
		pager.setSoundEffectsEnabled(false);
		indicatorContainer = new LinearLayout(context);
		indicatorContainer.setVisibility(View.INVISIBLE);
		RelativeLayout.LayoutParams llp = createLayoutParams(
				RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.CENTER_HORIZONTAL);
		// Dots sit 15 px above the bottom until setDotMarginBottom replaces these params.
		llp.bottomMargin = 15;
		indicatorContainer.setLayoutParams(llp);
		indicatorContainer.setBackgroundDrawable(null);
		// The pager is added first, so the dots added after it draw on top.
		addView(pager);
		addView(indicatorContainer);
		selectedIndicatorRes = com.fenlatec.devtool.DrawableIds.dotsel;
		unselectedIndicatorRes = com.fenlatec.devtool.DrawableIds.dotunsel;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Autoplay ended by a detach starts again when the view is back.
		if (scheduler != null && scheduler.isShutdown()) {
			// A new executor is needed because a shut-down one rejects new tasks.
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleWithFixedDelay(autoPlayTask, 3, 3, TimeUnit.SECONDS);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Ends the autoplay thread, so it no longer holds this view.
		if (scheduler != null) {
			// shutdownNow interrupts the worker, and AutoPlayRunnable returns on the resulting
			// InterruptedException.
			scheduler.shutdownNow();
		}
		super.onDetachedFromWindow();
	}

	public int getCurIndex() {
		return this.currentPage;
	}

	/**
	 * 设置适配器
	 * 
	 * @param adapter
	 */
	public void setAdapter(PagerAdapter adapter) {
		// The caller's adapter holds the pages, so pageViews is only reset to empty.
		pageViews = new ArrayList();
		pageCount = adapter.getCount();
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new PageChangeListener(this));
		// Unlike the resource setters, this also installs TouchListener, which pauses autoplay
		// while touched and wraps swipes past either end.
		pager.setOnTouchListener(new TouchListener(this));
		if (autoChange) {
			if (scheduler != null) {
				scheduler.shutdownNow(); // ends the previous pages' autoplay
			}
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleWithFixedDelay(autoPlayTask, 3, 3, TimeUnit.SECONDS);
		}
	}

	/**
	 * 设置页面是否自动滚动（默认true）
	 * 
	 * @param autoChange
	 *            是否自动滚动
	 */
	public void setAutoChangePage(boolean autoChange) {
		// Read by the page setters when scheduling and by TouchListener; changing it after pages
		// are set leaves a running scheduler as it is.
		this.autoChange = autoChange;
	}

	/**
	 * 设置当前页面
	 * 
	 * @param index
	 */
	public void setCurrentPage(int index) {
		// No range check here, unlike setPagerCurrentItem.
		pager.setCurrentItem(index);
	}

	/**
	 * 设置圆点底部距离
	 * @param margin 距离底部的像素
	 */
	public void setDotMarginBottom(int margin) {
		RelativeLayout.LayoutParams llp = createLayoutParams(
				RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.CENTER_HORIZONTAL);
		// New params each time, so both positioning rules are applied again along with the margin.
		llp.bottomMargin = margin;
		indicatorContainer.setLayoutParams(llp);
		requestLayout();
	}

	/**
	 * 设置是否是友好式轮播
	 * 
	 * @param friendly
	 *            是否是友好式轮播，默认false
	 */
	public void setFriendlyLoopTouch(boolean friendly) {
		// Read when dots are built and on every page event, so set it before the page setter.
		friendlyLoop = friendly;
	}

	/**
	 * 圆点背景
	 * @param res drawable资源id
	 */
	public void setIndicatorBackground(int res) {
		indicatorContainer.setBackgroundResource(res);
	}
	/**
	 * 圆点背景
	 * @param drawable drawable对象
	 */
	public void setIndicatorBackground(Drawable drawable) {
		indicatorContainer.setBackgroundDrawable(drawable);
	}

	/**
	 * 设置点击页面时是否翻到下一页（默认false）
	 * 
	 * @param clickChangePage
	 *            点击页面时是否翻页
	 */
	public void setIsClickChangePage(boolean clickChangePage) {
		this.clickChangePage = clickChangePage;
	}

	/**
	 * 设置翻页监听器
	 * 
	 * @param listener
	 */
	public void setOnPageChangeListener(OnPageChangedListener listener) {
		pageChangeListener = listener;
	}

	/**
	 * 设置点击监听器
	 * 
	 * @param listener
	 */
	public void setOnPageClickListener(OnPageClickListener listener) {
		pageClickListener = listener;
	}

	/**
	 * 设置页面选中监听器（含到达最后一页事件）
	 * 
	 * @param listener
	 */
	public void setOnPageSelectedListener(OnPageSelectedListener listener) {
		pageSelectedListener = listener;
	}

	/**
	 * 滚动使能
	 * @param scanEnable
	 */
	public void setPagerCanScroll(boolean scanEnable) {
		if (pager != null) {
			pager.setScanScroll(scanEnable);
		}
	}

	/**
	 * 设置页面进行的位置
	 * @param currentItem 页面位置，从0开始
	 */
	public void setPagerCurrentItem(int currentItem) {
		// Only indices below pageCount are passed on.
		if (pager != null && currentItem < pageCount) {
			pager.setCurrentItem(currentItem);
		}
	}

	/**
	 * 设置轮播图片的资源id
	 * 
	 * @param resIds
	 *            drawable资源id数组
	 */
	public void setResId(int[] resIds) {
		this.resIds = resIds;
		// Each resource becomes the background of its own RelativeLayout page, and a click on that
		// page runs autoScrollNext.
		pageViews = new ArrayList();

		for (int i = 0; i < resIds.length; i++) {
			pageLayout = new RelativeLayout(context);
			pageLayout.setBackgroundResource(resIds[i]);
			pageLayout.setOnClickListener(new PageClickListener(this));
			pageViews.add(pageLayout);
		}
		pageCount = pageViews.size();
		// PageAdapter reads pageViews live, so the list must be filled before the adapter is set.
		PageAdapter adapter = new PageAdapter(this);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new PageChangeListener(this));
		if (autoChange) {
			if (scheduler != null) {
				scheduler.shutdownNow(); // ends the previous pages' autoplay
			}
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleWithFixedDelay(autoPlayTask, 3, 3, TimeUnit.SECONDS);
		}

		// When the container is hidden, indicators keeps its previous array, or null.
		if (indicatorContainer.getVisibility() == View.VISIBLE) {
			createIndicators(resIds.length);
		}

	}
	private int[] resIds;

	public void setResLayoutId(int[] ids) {
		pageViews = new ArrayList();
		for (int i = 0; i < ids.length; i++) {
			// Inflated without a parent, so the root's XML layout params are not applied.
			View view = LayoutInflater.from(context).inflate(ids[i], null);
			view.setOnClickListener(new ItemClickListener(this));
			pageViews.add(view);
		}
		pageCount = pageViews.size();
		PageAdapter adapter = new PageAdapter(this);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new PageChangeListener(this));
		if (autoChange) {
			if (scheduler != null) {
				scheduler.shutdownNow(); // ends the previous pages' autoplay
			}
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleWithFixedDelay(autoPlayTask, 3, 3, TimeUnit.SECONDS);
		}
		if (indicatorContainer.getVisibility() == View.VISIBLE) {
			createIndicators(ids.length);
		}
	}

	/**
	 * 显示View的方式去轮播
	 * 
	 * @param views
	 *            要轮播View集合
	 */
	public void setResLayoutView(ArrayList views) {
		pageViews = new ArrayList();
		for (int i = 0; i < views.size(); i++) {
			View view = (View) views.get(i);
			// The caller's view instances become the pages themselves, and any click listener they
			// had is replaced.
			view.setOnClickListener(new ViewClickListener(this));
			pageViews.add(view);
		}
		pageCount = pageViews.size();
		PageAdapter adapter = new PageAdapter(this);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new PageChangeListener(this));
		if (autoChange) {
			if (scheduler != null) {
				scheduler.shutdownNow(); // ends the previous pages' autoplay
			}
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleWithFixedDelay(autoPlayTask, 3, 3, TimeUnit.SECONDS);
		}
		if (indicatorContainer.getVisibility() == View.VISIBLE) {
			createIndicators(views.size());
		}
	}
}
