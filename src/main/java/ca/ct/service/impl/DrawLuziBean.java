/*
 * Builds the game pictures as child views of FrameLayouts the screens pass in: baccarat, dragon
 * tiger and roulette roads, chips, amounts and overlays. It also writes road counts into the table
 * beans and sends intents to the two sound services. Road strings are '#'-separated entries whose
 * first '-'-separated field is a code 1..12; getCodes and getCode turn them into the int arrays
 * that drawing and counting share. Every view goes through addView, which places it by margins
 * from the top left and tags it LUZI_TAG, so removeLuziById and removeLastView touch only these
 * views.
 */
package ca.ct.service.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ca.ct.bean.BaccaratTableInfo;
import ca.ct.bean.DragonTigerTableInfo;
import ca.ct.service.DrawLuzi;
import cambodia.ct.phone_855crown.R;

/**
 * Draws the roads, chips and overlays into the FrameLayouts the screens give it, and sends the sound
 * intents to FrontMuzicService / BackgroudMuzicService.
 * Every view added here carries LUZI_TAG, so removeLuziById removes only these views.
 */
public class DrawLuziBean implements DrawLuzi {

	// tag of every view this bean adds to a FrameLayout
	public static final String LUZI_TAG = "draw_luzi";

	// road code 1..12 -> road mark picture
	private static final int[] LUZI_RES = { R.drawable.bjl_luzi_1,
			R.drawable.bjl_luzi_2, R.drawable.bjl_luzi_3,
			R.drawable.bjl_luzi_4, R.drawable.bjl_luzi_5,
			R.drawable.bjl_luzi_6, R.drawable.bjl_luzi_7,
			R.drawable.bjl_luzi_8, R.drawable.bjl_luzi_9,
			R.drawable.bjl_luzi_10, R.drawable.bjl_luzi_11,
			R.drawable.bjl_luzi_12 };

	// chip values of the chip bar, in the order of its buttons
	private static final int[] CHIP_VALUES = { 1, 5, 10, 50, 100, 500, 1000,
			5000 };

	// red numbers of the roulette wheel
	private static final int[] LP_RED = { 1, 3, 5, 7, 9, 12, 14, 16, 18, 19,
			21, 23, 25, 27, 30, 32, 34, 36 };

	// rows of the roulette roads
	private static final int LP_DATING_ROWS = 4;
	/**
	 * Lobby roads use LP_DATING_ROWS per column and table screens use LP_ROWS; drawLpRoad fills
	 * each column top to bottom before moving right.
	 */
	private static final int LP_ROWS = 6;

	/**
	 * Roulette number backgrounds; the tie count text shares the green.
	 */
	private static final int COLOR_LP_RED = 0xFFCC0000;
	private static final int COLOR_LP_BLACK = 0xFF000000;
	private static final int COLOR_LP_GREEN = 0xFF008800;
	private static final int COLOR_TIE = 0xFF008800;
	private static final int COLOR_TIPS_BG = 0xAA000000;
	private static final int COLOR_SHUFFLE_BG = 0xCC000000;

	public DrawLuziBean() {
	}

	// ---------------------pictures---------------------------

	public Bitmap readBitMapRotate(Context context, int resId, float degree) {
		// Decodes the resource at full size, then returns a rotated, filtered copy; returns null
		// when decoding fails.
		Bitmap bitmap = readBitMap(context, resId);
		if (bitmap == null)
			return null;
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}

	public Bitmap readBitMap(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	/**
	 * Index of the chip button (1, 5, 10, 50, 100, 500, 1k, 5k, 10k) for the table's minimum bet:
	 * the smallest chip not below it.
	 * */
	public int getScrollDistance(int minBet) {
		// Linear scan for the first chip value at or above minBet. Example: minBet 20 skips 1, 5
		// and 10 and returns 3, the index of 50; a minBet above every value returns the array
		// length.
		for (int i = 0; i < CHIP_VALUES.length; i++) {
			if (minBet <= CHIP_VALUES[i])
				return i;
		}
		return CHIP_VALUES.length;
	}

	// ---------------------roads---------------------------

	/**
	 * One picture res at (layoutX_scrollDistance, layoutY_firstRow), picWidth x picHeight.
	 * */
	public void show_Pic_Luzi(int res, FrameLayout InnerScrollView,
			Context context, int color, int type, int layoutX_scrollDistance,
			int layoutY_firstRow, int picWidth, int picHeight, int temp,
			int xiaoluSuoFang, int luziRowSize) {
		// Goes through addImage, so the picture is tagged and removeLuziById or removeLastView can
		// remove it.
		addImage(InnerScrollView, context, res, layoutX_scrollDistance,
				layoutY_firstRow, picWidth, picHeight);
	}

	/**
	 * Removes the last view this bean added to the layout.
	 * */
	public void removeLastView(FrameLayout InnerScrollView) {
		// Walks from the newest child backwards and removes only the first tagged one, leaving
		// untagged children and older tagged views.
		for (int i = InnerScrollView.getChildCount() - 1; i >= 0; i--) {
			if (LUZI_TAG.equals(InnerScrollView.getChildAt(i).getTag())) {
				InnerScrollView.removeViewAt(i);
				return;
			}
		}
	}

	/**
	 * Big road. Callers pass (road, layout, context, x, y, rows, xSpace, ySpace, picWidth, picHeight):
	 * the mark of column c, row r is at (x + c * xSpace, y + r * ySpace).
	 * A banker/player result after the other side starts a new column; a full column goes on in the
	 * next column; a tie takes the next cell of the current column.
	 * */
	public void show_Bjl_Luzi(String shuBan, FrameLayout InnerScrollView,
			Context context, int x, int y, int rows, int xSpace, int ySpace,
			int picWidth, int picHeight) {
		drawBigRoad(shuBan, InnerScrollView, context, x, y, rows, xSpace,
				ySpace, picWidth, picHeight);
	}

	/**
	 * Bead road: entry i at column i / rows, row i % rows, with the same arguments as show_Bjl_Luzi.
	 * */
	public void show_Bjl_ZZ_Luzi(String zhuzhuLuzi,
			FrameLayout InnerScrollView, Context context, int x, int y,
			int rows, int xSpace, int ySpace, int picWidth, int picHeight) {
		int[] codes = getCodes(zhuzhuLuzi);
		// A rows value of 0 would make i / rows throw ArithmeticException, so nothing is drawn
		// instead.
		if (rows <= 0)
			return;
		for (int i = 0; i < codes.length; i++) {
			// Codes index LUZI_RES from 0, so code 1 is element 0. Example: with rows 6, entry i =
			// 7 goes to column 1, row 1.
			addImage(InnerScrollView, context, LUZI_RES[codes[i] - 1], x
					+ (i / rows) * xSpace, y + (i % rows) * ySpace, picWidth,
					picHeight);
		}
	}

	/**
	 * Dragon tiger road (codes 1 dragon, 5 tiger, 9 tie), drawn like the big road.
	 * */
	public void show_LH_Luzi(String longhuLuzi, FrameLayout InnerScrollView,
			Context context, int x, int y, int rows, int xSpace, int ySpace,
			int picWidth, int picHeight) {
		drawBigRoad(longhuLuzi, InnerScrollView, context, x, y, rows, xSpace,
				ySpace, picWidth, picHeight);
	}

	/**
	 * The number of ties, in green, at (layoutX_scrollDistance, layoutY_firstRow).
	 * */
	public void show_Tie_Luzi(FrameLayout InnerScrollView, int tietime,
			Context context, int layoutX_scrollDistance, int layoutY_firstRow) {
		TextView text = new TextView(context);
		text.setText(String.valueOf(tietime));
		text.setTextColor(COLOR_TIE);
		// WRAP_CONTENT lets the text size itself; only its top-left position is fixed.
		addView(InnerScrollView, text, layoutX_scrollDistance,
				layoutY_firstRow, FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Roulette road of a table screen: numbers in columns of 6, cells of cellWidth x cellHeight
	 * from the layout's top left corner.
	 * */
	public void show_LP_Luzi(String lpLuzi, FrameLayout InnerScrollView,
			Context context, int cellWidth, int cellHeight) {
		drawLpRoad(lpLuzi, InnerScrollView, context, cellWidth,
				cellHeight, 0, 0, LP_ROWS);
	}

	/**
	 * Roulette road of the lobby: numbers in columns of 4, cells of cellWidth x cellHeight, from
	 * (left, top). MainActivity passes (30, 30, 5, 5) dp.
	 * */
	public void show_LP_DaTing_Luzi(String lpLuzi,
			FrameLayout InnerScrollView, Context context, int cellWidth,
			int cellHeight, int top, int left) {
		// drawLpRoad takes left before top, the reverse of this method's parameter order, so the
		// two are passed swapped here.
		drawLpRoad(lpLuzi, InnerScrollView, context, cellWidth,
				cellHeight, left, top, LP_DATING_ROWS);
	}

	// ---------------------chips---------------------------

	/**
	 * The chip of a bet area: removes this bean's views from the area, then, when num > 0, draws the
	 * chip picture (chipX, chipY, chipWidth x chipHeight) and the amount (txtX, txtY, txtWidth x
	 * txtHeight). Returns num.
	 * */
	public int showChip(int num, FrameLayout InnerScrollView, Context context,
			int chipX, int chipY, int chipWidth, int chipHeight, int txtX,
			int txtY, int txtWidth, int txtHeight) {
		// Clears every tagged view in the area first, so repeated calls replace the chip instead
		// of stacking it; a num of 0 or less leaves the area empty.
		removeLuziById(InnerScrollView);
		if (num <= 0)
			return num;
		addImage(InnerScrollView, context, R.drawable.draw_chip, chipX, chipY,
				chipWidth, chipHeight);
		// The amount is added after the chip picture, so it is drawn on top of it.
		addView(InnerScrollView, moneyText(context, num, txtHeight), txtX,
				txtY, txtWidth, txtHeight);
		return num;
	}

	/**
	 * A chip picture with the amount on it.
	 * */
	public void showChipView(FrameLayout InnerScrollView, Context context,
			int chipWidth, int chipHeight, int layoutX_scrollDistance,
			int layoutY_firstRow, int num, int chipType) {
		addImage(InnerScrollView, context, R.drawable.draw_chip,
				layoutX_scrollDistance, layoutY_firstRow, chipWidth,
				chipHeight);
		// The text box takes the chip's own position and size, so the amount sits centred over the
		// picture at 0.7 of the chip height.
		addView(InnerScrollView, moneyText(context, num, chipHeight),
				layoutX_scrollDistance, layoutY_firstRow, chipWidth,
				chipHeight);
	}

	/**
	 * The amount alone, in a chipWidth x chipHeight box.
	 * */
	public void showChipMoneyTips(FrameLayout InnerScrollView,
			Context context, int chipWidth, int chipHeight,
			int layoutX_scrollDistance, int layoutY_firstRow, int num,
			int lastQian) {
		// Nothing is removed first, so repeated calls stack amounts in the same place.
		addView(InnerScrollView, moneyText(context, num, chipHeight),
				layoutX_scrollDistance, layoutY_firstRow, chipWidth,
				chipHeight);
	}

	// ---------------------messages---------------------------

	public void showToast(String msg, Context context, int times) {
		// There are only two lengths: 3000 or more picks LENGTH_LONG and anything less picks
		// LENGTH_SHORT, so 2000 gives a short toast.
		Toast.makeText(context, msg,
				times >= 3000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * Removes every view this bean added to the layout (those tagged LUZI_TAG); the layout's own
	 * children stay.
	 * */
	public void removeLuziById(FrameLayout InnerScrollView) {
		if (InnerScrollView == null)
			return;
		// Iterates from the last child down, so removing index i does not shift the children still
		// to be checked.
		for (int i = InnerScrollView.getChildCount() - 1; i >= 0; i--) {
			if (LUZI_TAG.equals(InnerScrollView.getChildAt(i).getTag()))
				InnerScrollView.removeViewAt(i);
		}
	}

	/**
	 * The text, centred on a dark background, over placeWidth x placeHeight at the layout's top left.
	 * */
	public void showShuffleView(FrameLayout mInnerScrollView, Context context,
			int placeWidth, int placeHeight, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(COLOR_SHUFFLE_BG);
		// Added last, so it covers the views already in the layout until removed.
		addView(mInnerScrollView, view, 0, 0, placeWidth, placeHeight);
	}

	// ---------------------counts---------------------------

	/**
	 * Counts of a dragon tiger road: code 1 dragon, 5 tiger, 9 tie.
	 * */
	public void setDragonTigerCount(String s,
			DragonTigerTableInfo dragonTigerTableInfo) {
		// Uses the same code decoding as the roads, skipping invalid entries, so iAll counts only
		// codes 1..12.
		int[] codes = getCodes(s);
		int dragon = 0, tiger = 0, tie = 0;
		for (int i = 0; i < codes.length; i++) {
			// Codes come in groups of four: 1..4 give side 0 (dragon), 5..8 side 1 (tiger), 9..12
			// side 2 (tie). Example: code 6 gives (6 - 1) / 4 = 1, a tiger.
			int side = (codes[i] - 1) / 4;
			if (side == 0)
				dragon++;
			else if (side == 1)
				tiger++;
			else
				tie++;
		}
		dragonTigerTableInfo.setiDragon(dragon);
		dragonTigerTableInfo.setiTiger(tiger);
		dragonTigerTableInfo.setiTie(tie);
		dragonTigerTableInfo.setiAll(codes.length);
	}

	/**
	 * Counts of a baccarat road "code-cards-points#...": code 1..4 banker, 5..8 player, 9..12 tie,
	 * (code - 1) % 4: 1 banker pair, 2 player pair, 3 both; cards 4 small, else big.
	 * */
	public void setBankerPlayerCount(String s,
			BaccaratTableInfo baccaratTableInfo) {
		int banker = 0, player = 0, tie = 0, bankerPair = 0, playerPair = 0, small = 0, big = 0, all = 0;
		// An empty or "null" road leaves every count at 0, and the zeros are still written, so old
		// counts are cleared.
		if (!isEmptyLuzi(s)) {
			String[] luziInfo = s.split("\\#");
			for (int i = 0; i < luziInfo.length; i++) {
				String[] detail = luziInfo[i].split("\\-");
				// Entries whose code is not 1..12 are skipped and do not add to all.
				int code = getCode(detail[0]);
				if (code == 0)
					continue;
				all++;
				// Example: code 7 gives side (7 - 1) / 4 = 1, a player, and pair (7 - 1) % 4 = 2,
				// a player pair; code 4 gives pair 3 and counts both pairs.
				int side = (code - 1) / 4;
				int pair = (code - 1) % 4;
				if (side == 0)
					banker++;
				else if (side == 1)
					player++;
				else
					tie++;
				if (pair == 1 || pair == 3)
					bankerPair++;
				if (pair == 2 || pair == 3)
					playerPair++;
				// Entries without a second field count as neither small nor big, so small + big
				// can be less than all.
				if (detail.length > 1) {
					if ("4".equals(detail[1].trim()))
						small++;
					else
						big++;
				}
			}
		}
		baccaratTableInfo.setiBanker(banker);
		baccaratTableInfo.setiPlayer(player);
		baccaratTableInfo.setiTie(tie);
		baccaratTableInfo.setiBankerPair(bankerPair);
		baccaratTableInfo.setiPlayerPair(playerPair);
		baccaratTableInfo.setiSmall(small);
		baccaratTableInfo.setiBig(big);
		baccaratTableInfo.setiAll(all);
	}

	// ---------------------sounds---------------------------

	/**
	 * Extras of the sound intents: "name" (TIMER, PLAY_CHIP, ... or PLAY_CHANGE_VOLUME), "type" (the
	 * sound), "volume" (0..100).
	 * */
	public void startFrontMuzicService(String muzicName, int type,
			ComponentName service, Context context, int volume) {
		if (service == null)
			return; // no service named (a screen before or after it has one): nothing to play
		Intent intent = new Intent();
		// The explicit component sends the intent only to that service, which reads "name", "type"
		// and "volume" in onStartCommand.
		intent.setComponent(service);
		intent.putExtra("name", muzicName);
		intent.putExtra("type", type);
		intent.putExtra("volume", volume);
		context.startService(intent);
	}

	public void startBackgroudMuzicService(int type, ComponentName service,
			Context context, int volume) {
		Intent intent = new Intent();
		intent.setComponent(service);
		// Any name other than PLAY_CHANGE_VOLUME makes BackgroudMuzicService start its player if
		// it has none.
		intent.putExtra("name", "PLAY_BACKGROUND");
		intent.putExtra("type", type);
		intent.putExtra("volume", volume);
		context.startService(intent);
	}

	public void changeMuzicVolumeService(ComponentName service,
			Context context, int volume, String name) {
		// With PLAY_CHANGE_VOLUME as name, either service only updates its volume; no "type" is
		// sent, so no new sound starts.
		Intent intent = new Intent();
		intent.setComponent(service);
		intent.putExtra("name", name);
		intent.putExtra("volume", volume);
		context.startService(intent);
	}

	public void closeMuzicService(Context context, Class<?> service) {
		// Stops the service by its class; the service's onDestroy releases its player.
		context.stopService(new Intent(context, service));
	}

	// ---------------------helpers---------------------------

	private void drawBigRoad(String luzi, FrameLayout InnerScrollView,
			Context context, int x, int y, int rows, int xSpace, int ySpace,
			int picWidth, int picHeight) {
		// Entries without a valid code are dropped before layout, so they take no cell.
		int[] codes = getCodes(luzi);
		// lastSide -1 means no banker/player mark yet, so leading ties stay in column 0.
		int col = 0, row = 0, lastSide = -1;
		for (int i = 0; i < codes.length; i++) {
			int side = (codes[i] - 1) / 4; // 0 banker/dragon, 1 player/tiger, 2 tie
			// Example with rows 6 and codes 1, 1, 5, 9: the two banker marks fill column 0 rows 0
			// and 1, the player mark starts column 1 at row 0, and the tie goes below it at row 1.
			if (side != 2 && lastSide != -1 && side != lastSide) {
				col++;
				row = 0;
			} else if (row >= rows) {
				col++;
				row = 0;
			}
			addImage(InnerScrollView, context, LUZI_RES[codes[i] - 1], x + col
					* xSpace, y + row * ySpace, picWidth, picHeight);
			row++;
			// Ties never change lastSide, so the result after a tie is compared with the last
			// non-tie side.
			if (side != 2)
				lastSide = side;
		}
	}

	private void drawLpRoad(String luzi, FrameLayout InnerScrollView,
			Context context, int cellWidth, int cellHeight, int left, int top,
			int rows) {
		if (isEmptyLuzi(luzi))
			return;
		String[] luziInfo = luzi.split("\\#");
		int i = 0;
		// Each number box is 90% of its cell by integer division: a 30-pixel cell gives 30 - 3 =
		// 27, leaving a gap between neighbours.
		int w = cellWidth - cellWidth / 10;
		int h = cellHeight - cellHeight / 10;
		for (int k = 0; k < luziInfo.length; k++) {
			int num;
			try {
				num = Integer.parseInt(luziInfo[k].trim());
			} catch (NumberFormatException e) {
				// Non-numeric entries, and below any number outside 0..36, are skipped and take no
				// cell.
				continue;
			}
			if (num < 0 || num > 36)
				continue;
			TextView text = new TextView(context);
			text.setText(String.valueOf(num));
			text.setTextColor(Color.WHITE);
			text.setGravity(Gravity.CENTER);
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, h / 2);
			text.setBackgroundColor(getLpColor(num));
			// i counts only drawn numbers. Example: with rows 4, the sixth drawn number (i = 5)
			// goes to column 1, row 1.
			addView(InnerScrollView, text, left + (i / rows) * cellWidth, top
					+ (i % rows) * cellHeight, w, h);
			i++;
		}
	}

	private int getLpColor(int num) {
		// 0 is green; numbers in LP_RED are red and every other number is black.
		if (num == 0)
			return COLOR_LP_GREEN;
		return isLpRed(num) ? COLOR_LP_RED : COLOR_LP_BLACK;
	}

	// a red number of the roulette wheel
	public static boolean isLpRed(int num) {
		// Linear search of the red numbers; 0 and values outside 1..36 return false.
		for (int i = 0; i < LP_RED.length; i++) {
			if (LP_RED[i] == num)
				return true;
		}
		return false;
	}

	private TextView moneyText(Context context, int num, int height) {
		TextView text = new TextView(context);
		text.setText(String.valueOf(num));
		text.setTextColor(Color.WHITE);
		text.setGravity(Gravity.CENTER);
		// Text size is 70% of the box height in pixels, so it scales with the given layout.
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.7f);
		text.setBackgroundColor(COLOR_TIPS_BG);
		return text;
	}

	private boolean isEmptyLuzi(String luzi) {
		// Treats null, empty, "null" and "null#" as a road with no entries.
		return luzi == null || "".equals(luzi) || "null".equals(luzi)
				|| "null#".equals(luzi);
	}

	// road string -> codes 1..12 of its entries (entries without a valid code are skipped)
	private int[] getCodes(String luzi) {
		if (isEmptyLuzi(luzi))
			return new int[0];
		String[] luziInfo = luzi.split("\\#");
		// Sized for every entry, then trimmed to the n valid ones. Example: "3-4-8#x#13" gives
		// [3], since x is not a number and 13 is out of range.
		int[] codes = new int[luziInfo.length];
		int n = 0;
		for (int i = 0; i < luziInfo.length; i++) {
			int code = getCode(luziInfo[i].split("\\-")[0]);
			if (code != 0)
				codes[n++] = code;
		}
		int[] result = new int[n];
		System.arraycopy(codes, 0, result, 0, n);
		return result;
	}

	// field 0 of an entry -> 1..12, or 0 when it is not a road code
	private int getCode(String field) {
		try {
			// trim() allows surrounding spaces; a parse failure or a value outside 1..12 returns
			// 0.
			int code = Integer.parseInt(field.trim());
			return code >= 1 && code <= 12 ? code : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private void addImage(FrameLayout InnerScrollView, Context context,
			int res, int x, int y, int width, int height) {
		ImageView image = new ImageView(context);
		image.setImageResource(res);
		// FIT_XY stretches the picture to exactly width x height, ignoring its aspect ratio.
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(InnerScrollView, image, x, y, width, height);
	}

	private void addView(FrameLayout InnerScrollView, View view, int x, int y,
			int width, int height) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
				height);
		// Top-left gravity makes the margins act as x and y offsets inside the FrameLayout.
		params.gravity = Gravity.TOP | Gravity.LEFT;
		params.leftMargin = x;
		params.topMargin = y;
		// removeLuziById and removeLastView match this tag, so every view added here must go
		// through this method.
		view.setTag(LUZI_TAG);
		InnerScrollView.addView(view, params);
	}
}
