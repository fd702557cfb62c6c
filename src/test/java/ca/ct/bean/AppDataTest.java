/*
 * Feeds hand-made reply strings to AppData's split methods and checks the fields they set on
 * AppData and on its baccarat, dragon-tiger and roulette beans. The application Robolectric
 * provides is the AppData instance itself, so each split fills the beans that its getters return.
 * Replies separate fields with '^', limit sets with '~' and the values inside a set with ','.
 */
package ca.ct.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The parsing of the server's replies into AppData and the table beans. */
@RunWith(RobolectricTestRunner.class)
public class AppDataTest {
	private final AppData appData = (AppData) RuntimeEnvironment.getApplication();

	/**
	 * Builds a table-info reply: balance, currency and 1, then for each id a record of id, 1,
	 * status (8 for table 2, else 1), 200000, the video dir t plus id, the limits, and a road
	 * given only for table 1.
	 */
	private static String tableInfo(String balance) {
		StringBuilder r = new StringBuilder("Results=ok^" + balance + "^USD^1");
		for (int id : new int[] {1, 2, 3, 13, 14, 11, 12, 41, 21, 22}) {
			// Table 41 gets three pairs per set, ids above 20 one pair, the rest six pairs; each
			// has two sets, read as limits 1 and 2.
			String limits = id == 41 ? "10,1000,10,125,20,2000~50,5000,50,625,60,6000"
					: id > 20 ? "10,1000~50,5000"
					: "10,1000,11,100,12,125,13,500,14,1000,15,1500~50,5000,50,500,50,625,50,2500,50,5000,50,5000";
			r.append("^" + id + "^1^" + (id == 2 ? 8 : 1) + "^200000^t" + id + "^" + limits + "^" + (id == 1 ? "1-4-8#5-5-3" : "null"));
		}
		return r.toString();
	}

	@Test
	public void tableInfoFillsBalanceLimitsAndRoadsOfEveryKindOfTable() {
		appData.splitTableInfo(tableInfo("1234.5"));
		assertEquals(1234.5, appData.getBalance(), 0.001);
		assertEquals("USD", appData.getCurrency());
		BaccaratTableInfo b01 = appData.getBaccaratTableInfo1();
		assertEquals("1-4-8#5-5-3", b01.getLuzi());
		assertEquals("t1", b01.getFmsUrl_dir());
		assertEquals(8, appData.getBaccaratTableInfo2().getGameStatus());
		BaccaratLimit limit = b01.getBaccaratLimit1();
		// In baccarat limit set 1 the pair minimum is the third value (11), the tie maximum the
		// sixth (125), the small minimum the seventh (13) and the bet-all maximum the twelfth
		// (1500).
		assertEquals(11, limit.getPairMinLimit());
		assertEquals(125, limit.getTieMaxLimit());
		assertEquals(13, limit.getSmallMinLimit());
		assertEquals(1500, limit.getBetAllMaxLimit());
		assertEquals(2, b01.getBaccaratLimit2().getIndex());
		DragonTigerLimit dragonTiger = appData.getDragonTigerTableInfo().getDragonTigerLimit2();
		assertEquals(625, dragonTiger.getTie_Max());
		assertEquals(60, dragonTiger.getBetAllMinLimit());
		// Roulette limits come back as one "min - max" string, so set 2's 50,5000 reads "50 -
		// 5000".
		assertEquals("50 - 5000", appData.getRouletteTableInfo22().getLimitIndex2());
	}

	@Test
	public void repliesThatAreNotOkOrTooShortChangeNothing() {
		appData.splitTableInfo(tableInfo("100"));
		// After a good reply sets the balance to 100, a not-ok reply, an ok reply with too few
		// fields and a bare error string all leave it at 100.
		appData.splitTableInfo("Results=no");
		appData.splitTableInfo("Results=ok^5^USD^1^1^1^1");
		appData.splitTableInfo("netError");
		assertEquals(100, appData.getBalance(), 0.001);
		BaccaratTableInfo b03 = appData.getBaccaratTableInfo3();
		// Neither status reply changes b03's play id from 0: the first is too short and the second
		// is not ok.
		appData.splitBaccaratStatus("Results=ok^3^5^1^0^7^9^2026-12-15 10:00:00^1^2^0", b03);
		appData.splitBaccaratStatus("Results=no", b03);
		assertEquals(0, b03.getPlayId());
	}

	@Test
	public void timersAndStatusRepliesFillTheGivenBeanInPlace() {
		// Timer records are id,timer,status: 1,12,1 gives B01 timer 12, 41,0,2 the dragon-tiger
		// table status 2, and 21,0,5 roulette table 21 status 5.
		appData.splitTimer("Results=ok^1,12,1^41,0,2^21,0,5");
		assertEquals(12, appData.getBaccaratTableInfo1().getTimer());
		assertEquals(2, appData.getDragonTigerTableInfo().getGameStatus());
		assertEquals(5, appData.getRouletteTableInfo21().getGameStatus());

		BaccaratTableInfo ib01 = appData.getBaccaratTableInfo11();
		// Reading in order: status 5, shoe 7, play 9, the player then banker cards 1,2,0,3,4,5,
		// result 1100, pools 10 to 70, then Bx timer 4, start flag 1, state 2 and pay number 2.5.
		appData.splitIBaccaratStatus("Results=ok^11^5^1^0^7^9^2026-12-15 10:00:00^1^2^0^3^4^5^1100^10^20^30^40^50^60^70^4^1^2^2.5", ib01);
		assertEquals(5, ib01.getGameStatus());
		assertEquals(7, ib01.getShoeId());
		assertEquals(9, ib01.getPlayId());
		assertEquals("2", ib01.getPlayer2());
		assertEquals("0", ib01.getPlayer3());
		assertEquals("5", ib01.getBanker3());
		assertEquals("1100", ib01.getResult());
		assertEquals("10", ib01.getPool_Banker());
		assertEquals("70", ib01.getPool_Small());
		assertEquals("4", ib01.getBxTimer());
		assertTrue(ib01.isBxStartBet());
		assertEquals("2", ib01.getBxState());
		assertEquals("2.5", ib01.getBxPayNum());

		DragonTigerTableInfo d01 = appData.getDragonTigerTableInfo();
		// The dragon-tiger reply ends with dragon card 13, tiger card 40, result 2 and pools 100,
		// 200, 300, the last being tie.
		appData.splitDragonTigerStatus("Results=ok^41^5^1^0^3^4^2026-12-15 10:00:00^13^40^2^100^200^300", d01);
		assertEquals("13", d01.getPkDragon());
		assertEquals("40", d01.getPkTiger());
		assertEquals("2", d01.getResult());
		assertEquals("300", d01.getPool_tie());

		RouletteTableInfo r01 = appData.getRouletteTableInfo21();
		// The roulette reply carries a single extra field, the result 17.
		appData.splitRouletteStatus("Results=ok^21^5^1^0^3^4^2026-12-15 10:00:00^17", r01);
		assertEquals("17", r01.getResult());
	}

	@Test
	public void videoLineGivesTheLineAndItsAddress() {
		appData.selectVideoLineBavet(3);
		assertEquals(3, appData.getiCurrentBavetLine());
		assertTrue(appData.getsCurrentBavetLine().endsWith("/live3"));
	}
}
