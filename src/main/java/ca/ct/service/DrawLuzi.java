/*
 * Declares the drawing and media contract used by table screens: loading bitmaps from resource
 * ids, placing road marks, tie markers, chips and shuffle notices as child views of a FrameLayout
 * at given positions, showing toasts, starting, stopping and adjusting music services, and filling
 * baccarat or dragon-tiger table beans from a string. Every drawing call takes its container,
 * context and geometry as arguments.
 */
package ca.ct.service;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import ca.ct.bean.BaccaratTableInfo;
import ca.ct.bean.DragonTigerTableInfo;

public interface DrawLuzi {


	/**
	 * Takes the same resource id as readBitMap plus a rotation angle in degrees.
	 */
	public Bitmap readBitMapRotate(Context context, int resId, float degree);

	public Bitmap readBitMap(Context context, int resId);

	public int getScrollDistance(int minBet);

	// ---------------------绘制百家乐大眼仔【小路，曱甴路】的路子---------------------------

	/**
	 * 绘制大眼仔路的路子
	 * */

	public void show_Pic_Luzi(int res, FrameLayout InnerScrollView, Context context, int color, int type, int layoutX_scrollDistance, int layoutY_firstRow, int picWidth, int picHeight, int temp, int xiaoluSuoFang, int luziRowSize);
	
	public void removeLastView(FrameLayout InnerScrollView) ;

	/**
	 * 绘制大眼仔路的路子
	 * */

	public void show_Bjl_Luzi(String shuBan, FrameLayout InnerScrollView,
			Context context, int x, int y, int rows, int xSpace, int ySpace,
			int picWidth, int picHeight);

	// ---------------------百家乐【珠珠】的路子---------------------------
	public void show_Bjl_ZZ_Luzi(String zhuzhuLuzi,
			FrameLayout InnerScrollView, Context context, int x, int y,
			int rows, int xSpace, int ySpace, int picWidth, int picHeight);

	/**
	 * 龙虎
	 * */
	public void show_LH_Luzi(String longhuLuzi, FrameLayout InnerScrollView,
			Context context, int x, int y, int rows, int xSpace, int ySpace,
			int picWidth, int picHeight);

	/**
	 * 和
	 * */

	public void show_Tie_Luzi(FrameLayout InnerScrollView, int tietime,
			Context context, int layoutX_scrollDistance, int layoutY_firstRow);

	// ---------------------筹码路子---------------------------
	// 筹码带金钱
	public int showChip(int num,FrameLayout InnerScrollView
			,Context context,int chipX,int chipY,int chipWidth, int chipHeight,
			int txtX,int txtY,int txtWidth,int txtHeight);
	
	/**
	 * show_LP_DaTing_Luzi below takes the same road string and cell size plus top and left
	 * offsets.
	 */
	public void show_LP_Luzi(String lpLuzi, FrameLayout InnerScrollView,
			Context context, int cellWidth, int cellHeight);

	public void show_LP_DaTing_Luzi(String lpLuzi,
									FrameLayout InnerScrollView, Context context,
									int cellWidth, int cellHeight, int top,int left);

	/**
	 * Unlike showChip, this returns nothing and takes a chipType instead of separate text box
	 * geometry; showChipMoneyTips takes lastQian in the same position.
	 */
	public void showChipView(FrameLayout InnerScrollView, Context context,
			int chipWidth, int chipHeight, int layoutX_scrollDistance,
			int layoutY_firstRow, int num, int chipType);

	// ---------------------简单toast消息提示方法，自定义提示框---------------------------
	public void showToast(String msg, Context context, int times);

	public void removeLuziById(FrameLayout InnerScrollView);

	public void showShuffleView(FrameLayout mInnerScrollView, Context context,
			int placeWidth, int placeHeight, String text);
	
	/**
	 * Music calls name the service by ComponentName for start and volume changes but by Class for
	 * closeMuzicService, so callers need both forms.
	 */
	public void  changeMuzicVolumeService(
			ComponentName service, Context context,
			int volume,String name);

	
	/**
	 * Both count setters take a raw string and the bean to fill, so the string's format is set by
	 * the implementation and the caller only supplies the target.
	 */
	public void setDragonTigerCount(String s, DragonTigerTableInfo dragonTigerTableInfo);

	public void setBankerPlayerCount(String s, BaccaratTableInfo baccaratTableInfo);
	public void closeMuzicService(Context context,
			Class<?> service);
	// 筹码带金钱大小
	public void showChipMoneyTips(FrameLayout InnerScrollView, Context context,
			int chipWidth, int chipHeight, int layoutX_scrollDistance,
			int layoutY_firstRow, int num, int lastQian);
	

	public void startFrontMuzicService(String muzicName, int type, ComponentName service, Context context, int volume);
	
	public void startBackgroudMuzicService(
			int type, ComponentName service,
			Context context,int volume);

}
