/*
 * Carries the live state of one baccarat table on top of TableInfo: four limit sets, the dealt
 * cards, the round result, bet pools, road counts and betting-box state. The limit setters are the
 * only members with logic. Each stores a BaccaratLimit and writes its "min - max" whole-bet text
 * into the matching TableInfo slot, which keeps limitIndex1..4 in step with the objects.
 * DrawLuziBean.setBankerPlayerCount fills the i* counts together from one road string, and every
 * other field is a plain holder.
 */
package ca.ct.bean;

public class BaccaratTableInfo extends TableInfo {
	/**
	 * Limit slots 1..4 stay null until the matching setter gets a non-null value, so readers must
	 * check for null.
	 */
	private BaccaratLimit baccaratLimit1;
	private BaccaratLimit baccaratLimit2;
	private BaccaratLimit baccaratLimit3;
	private BaccaratLimit baccaratLimit4;

	/**
	 * Card values start as "0", not null; the setters accept any string, null included.
	 */
	private String player1 = "0";
	private String player2 = "0";
	private String player3 = "0";
	private String banker1 = "0";
	private String banker2 = "0";
	private String banker3 = "0";
	/**
	 * The result starts as the four-character "0000", unlike the single "0" of the other string
	 * fields.
	 */
	private String result = "0000";
	/**
	 * Bet pool totals are kept as text, each starting at "0".
	 */
	private String pool_Banker = "0";
	private String pool_Player = "0";
	private String pool_Tie = "0";
	private String pool_BankerPair = "0";
	private String pool_PlayerPair = "0";
	private String pool_Big = "0";
	private String pool_Small = "0";
	/**
	 * Road counts written as one set by setBankerPlayerCount: iBanker + iPlayer + iTie equals
	 * iAll, the pair counts overlap the side counts, and iSmall + iBig is at most iAll.
	 */
	private int iAll;
	private int iBanker;
	private int iPlayer;
	private int iTie;
	private int iBankerPair;
	private int iPlayerPair;
	private int iSmall;
	private int iBig;
	/**
	 * Betting-box state: bxStartBet starts false and the string fields start as "0".
	 */
	private String bxTimer = "0";
	private boolean bxStartBet;
	private String bxState = "0";
	private String bxPayNum = "0";

	public BaccaratLimit getBaccaratLimit1() {
		return baccaratLimit1;
	}

	/**
	 * A null argument is ignored and keeps the previous limit and text. Example: whole-bet limits
	 * 100 and 5000 set TableInfo.limitIndex1 to "100 - 5000".
	 */
	public void setBaccaratLimit1(BaccaratLimit baccaratLimit) {
		if (baccaratLimit != null) {
			this.baccaratLimit1 = baccaratLimit;
			String limit = baccaratLimit.getBetAllMinLimit() + " - "
					+ baccaratLimit.getBetAllMaxLimit();
			super.setLimitIndex1(limit);
		}
	}

	public BaccaratLimit getBaccaratLimit2() {
		return baccaratLimit2;
	}

	/**
	 * Same as setBaccaratLimit1, for slot 2 and limitIndex2.
	 */
	public void setBaccaratLimit2(BaccaratLimit baccaratLimit) {
		if (baccaratLimit != null) {
			this.baccaratLimit2 = baccaratLimit;
			String limit = baccaratLimit.getBetAllMinLimit() + " - "
					+ baccaratLimit.getBetAllMaxLimit();
			super.setLimitIndex2(limit);
		}
	}

	public BaccaratLimit getBaccaratLimit3() {
		return baccaratLimit3;
	}

	/**
	 * Same as setBaccaratLimit1, for slot 3 and limitIndex3.
	 */
	public void setBaccaratLimit3(BaccaratLimit baccaratLimit) {
		if (baccaratLimit != null) {
			this.baccaratLimit3 = baccaratLimit;
			String limit = baccaratLimit.getBetAllMinLimit() + " - "
					+ baccaratLimit.getBetAllMaxLimit();
			super.setLimitIndex3(limit);
		}
	}

	public BaccaratLimit getBaccaratLimit4() {
		return baccaratLimit4;
	}

	/**
	 * Same as setBaccaratLimit1, for slot 4 and limitIndex4.
	 */
	public void setBaccaratLimit4(BaccaratLimit baccaratLimit) {
		if (baccaratLimit != null) {
			this.baccaratLimit4 = baccaratLimit;
			String limit = baccaratLimit.getBetAllMinLimit() + " - "
					+ baccaratLimit.getBetAllMaxLimit();
			super.setLimitIndex4(limit);
		}
	}

	public String getPlayer1() {
		return player1;
	}

	public void setPlayer1(String player1) {
		this.player1 = player1;
	}

	public String getPlayer2() {
		return player2;
	}

	public void setPlayer2(String player2) {
		this.player2 = player2;
	}

	public String getPlayer3() {
		return player3;
	}

	public void setPlayer3(String player3) {
		this.player3 = player3;
	}

	public String getBanker1() {
		return banker1;
	}

	public void setBanker1(String banker1) {
		this.banker1 = banker1;
	}

	public String getBanker2() {
		return banker2;
	}

	public void setBanker2(String banker2) {
		this.banker2 = banker2;
	}

	public String getBanker3() {
		return banker3;
	}

	public void setBanker3(String banker3) {
		this.banker3 = banker3;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getPool_Banker() {
		return pool_Banker;
	}

	public void setPool_Banker(String pool_Banker) {
		this.pool_Banker = pool_Banker;
	}

	public String getPool_Player() {
		return pool_Player;
	}

	public void setPool_Player(String pool_Player) {
		this.pool_Player = pool_Player;
	}

	public String getPool_Tie() {
		return pool_Tie;
	}

	public void setPool_Tie(String pool_Tie) {
		this.pool_Tie = pool_Tie;
	}

	public String getPool_BankerPair() {
		return pool_BankerPair;
	}

	public void setPool_BankerPair(String pool_BankerPair) {
		this.pool_BankerPair = pool_BankerPair;
	}

	public String getPool_PlayerPair() {
		return pool_PlayerPair;
	}

	public void setPool_PlayerPair(String pool_PlayerPair) {
		this.pool_PlayerPair = pool_PlayerPair;
	}

	public String getPool_Big() {
		return pool_Big;
	}

	public void setPool_Big(String pool_Big) {
		this.pool_Big = pool_Big;
	}

	public String getPool_Small() {
		return pool_Small;
	}

	public void setPool_Small(String pool_Small) {
		this.pool_Small = pool_Small;
	}

	public int getiAll() {
		return iAll;
	}

	public void setiAll(int iAll) {
		this.iAll = iAll;
	}

	public int getiBanker() {
		return iBanker;
	}

	public void setiBanker(int iBanker) {
		this.iBanker = iBanker;
	}

	public int getiPlayer() {
		return iPlayer;
	}

	public void setiPlayer(int iPlayer) {
		this.iPlayer = iPlayer;
	}

	public int getiTie() {
		return iTie;
	}

	public void setiTie(int iTie) {
		this.iTie = iTie;
	}

	public int getiBankerPair() {
		return iBankerPair;
	}

	public void setiBankerPair(int iBankerPair) {
		this.iBankerPair = iBankerPair;
	}

	public int getiPlayerPair() {
		return iPlayerPair;
	}

	public void setiPlayerPair(int iPlayerPair) {
		this.iPlayerPair = iPlayerPair;
	}

	public int getiSmall() {
		return iSmall;
	}

	public void setiSmall(int iSmall) {
		this.iSmall = iSmall;
	}

	public int getiBig() {
		return iBig;
	}

	public void setiBig(int iBig) {
		this.iBig = iBig;
	}

	public String getBxTimer() {
		return bxTimer;
	}

	public void setBxTimer(String bxTimer) {
		this.bxTimer = bxTimer;
	}

	public boolean isBxStartBet() {
		return bxStartBet;
	}

	public void setBxStartBet(boolean bxStartBet) {
		this.bxStartBet = bxStartBet;
	}

	public String getBxState() {
		return bxState;
	}

	public void setBxState(String bxState) {
		this.bxState = bxState;
	}

	public String getBxPayNum() {
		return bxPayNum;
	}

	public void setBxPayNum(String bxPayNum) {
		this.bxPayNum = bxPayNum;
	}

}
