/*
 * Checks DrawLuziBean under Robolectric, which supplies Android views off-device: '#'-separated
 * road records of the form code-cards-point go into the baccarat and dragon tiger count setters,
 * the big-road marks land in a FrameLayout at set margins and are removed again, and a table
 * minimum maps to a chip index.
 */
package ca.ct.service.impl;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import ca.ct.bean.BaccaratTableInfo;
import ca.ct.bean.DragonTigerTableInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The road rules: counts, the big road's columns, the chip for a table minimum. */
@RunWith(RobolectricTestRunner.class)
public class DrawLuziBeanTest {
	private final DrawLuziBean draw = new DrawLuziBean();

	@Test
	public void baccaratCountsSidesPairsAndSize() {
		BaccaratTableInfo info = new BaccaratTableInfo();
		// banker 4 cards; banker with banker pair 5 cards; player with both pairs 4 cards; tie 6 cards
		draw.setBankerPlayerCount("1-4-8#2-5-7#8-4-9#9-6-5", info);
		assertEquals(4, info.getiAll());
		assertEquals(2, info.getiBanker());
		assertEquals(1, info.getiPlayer());
		assertEquals(1, info.getiTie());
		// Codes 2 and 8 both carry a banker pair; only code 8 carries the player pair.
		assertEquals(2, info.getiBankerPair());
		assertEquals(1, info.getiPlayerPair());
		// Small counts the two 4-card rounds, Big the 5- and 6-card ones.
		assertEquals(2, info.getiSmall());
		assertEquals(2, info.getiBig());
		// The info still holds totals of 4, so this 0 shows the counts are overwritten, not added
		// to.
		draw.setBankerPlayerCount("null#", info);
		assertEquals(0, info.getiAll());
	}

	@Test
	public void dragonTigerCountsEachSide() {
		DragonTigerTableInfo info = new DragonTigerTableInfo();
		draw.setDragonTigerCount("1-0-12#5-0-3#5-0-9#9-0-7", info);
		assertEquals(4, info.getiAll());
		assertEquals(1, info.getiDragon());
		assertEquals(2, info.getiTiger());
		assertEquals(1, info.getiTie());
	}

	@Test
	public void bigRoadStartsAColumnWhenTheSideChangesAndKeepsTiesInIt() {
		FrameLayout road = new FrameLayout(RuntimeEnvironment.getApplication());
		draw.show_Bjl_Luzi("1-4-1#1-4-2#9-4-3#5-4-4#1-4-5#1-4-6#1-4-7", road, RuntimeEnvironment.getApplication(),
				0, 0, 2, 10, 20, 8, 8);
		int[][] cells = {{0, 0}, {0, 20}, {10, 0}, {20, 0}, {30, 0}, {30, 20}, {40, 0}};
		assertEquals(cells.length, road.getChildCount());
		for (int i = 0; i < cells.length; i++) {
			// The cast holds only if the bean gives each mark FrameLayout.LayoutParams.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) road.getChildAt(i).getLayoutParams();
			assertEquals("mark " + i, cells[i][0], params.leftMargin);
			assertEquals("mark " + i, cells[i][1], params.topMargin);
		}
		draw.removeLuziById(road);
		assertEquals(0, road.getChildCount());
	}

	@Test
	public void chipForTheTableMinimumIsTheSmallestNotBelowIt() {
		// Chip indexes: 1 picks the first chip, 20 the fourth, 100 the fifth.
		assertEquals(0, draw.getScrollDistance(1));
		assertEquals(3, draw.getScrollDistance(20));
		assertEquals(4, draw.getScrollDistance(100));
	}
}
