/*
 * Carries the live state of one dragon tiger table on top of TableInfo: four limit sets, the two
 * cards, the result, three bet pools and the road counts. Each limit setter stores its
 * DragonTigerLimit and writes the "min - max" whole-bet text into the matching TableInfo slot, so
 * both forms of the limit stay in step. DrawLuziBean.setDragonTigerCount fills iDragon, iTiger,
 * iTie and iAll together from one road string.
 */
package ca.ct.bean;

public class DragonTigerTableInfo extends TableInfo {
	/**
	 * Slots 1..4 stay null until a non-null limit is set for them.
	 */
	private DragonTigerLimit dragonTigerLimit1;
	private DragonTigerLimit dragonTigerLimit2;
	private DragonTigerLimit dragonTigerLimit3;
	private DragonTigerLimit dragonTigerLimit4;

	/**
	 * Card, result and pool strings start as "0", so they are not null before the first update.
	 */
	private String pkDragon = "0";
	private String pkTiger = "0";
	private String result = "0";
	private String pool_dragon = "0";
	private String pool_tiger = "0";
	private String pool_tie = "0";
	/**
	 * Road counts; after setDragonTigerCount, iDragon + iTiger + iTie equals iAll.
	 */
	private int iAll;
	private int iDragon;
	private int iTiger;
	private int iTie;

	public DragonTigerLimit getDragonTigerLimit1() {
		return dragonTigerLimit1;
	}

	/**
	 * Null is ignored, so slot 1 and limitIndex1 keep their values. Example: whole-bet limits 20
	 * and 2000 give limitIndex1 "20 - 2000".
	 */
	public void setDragonTigerLimit1(DragonTigerLimit dragonTigerLimit) {
		if (dragonTigerLimit != null) {
			this.dragonTigerLimit1 = dragonTigerLimit;
			String limit = dragonTigerLimit.getBetAllMinLimit() + " - "
					+ dragonTigerLimit.getBetAllMaxLimit();
			super.setLimitIndex1(limit);
		}
	}

	public DragonTigerLimit getDragonTigerLimit2() {
		return dragonTigerLimit2;
	}

	/**
	 * Slot 2 form of setDragonTigerLimit1, writing limitIndex2.
	 */
	public void setDragonTigerLimit2(DragonTigerLimit dragonTigerLimit) {
		if (dragonTigerLimit != null) {
			this.dragonTigerLimit2 = dragonTigerLimit;
			String limit = dragonTigerLimit.getBetAllMinLimit() + " - "
					+ dragonTigerLimit.getBetAllMaxLimit();
			super.setLimitIndex2(limit);
		}
	}

	public DragonTigerLimit getDragonTigerLimit3() {
		return dragonTigerLimit3;
	}

	/**
	 * Slot 3 form of setDragonTigerLimit1, writing limitIndex3.
	 */
	public void setDragonTigerLimit3(DragonTigerLimit dragonTigerLimit) {
		if (dragonTigerLimit != null) {
			this.dragonTigerLimit3 = dragonTigerLimit;
			String limit = dragonTigerLimit.getBetAllMinLimit() + " - "
					+ dragonTigerLimit.getBetAllMaxLimit();
			super.setLimitIndex3(limit);
		}
	}

	public DragonTigerLimit getDragonTigerLimit4() {
		return dragonTigerLimit4;
	}

	/**
	 * Slot 4 form of setDragonTigerLimit1, writing limitIndex4.
	 */
	public void setDragonTigerLimit4(DragonTigerLimit dragonTigerLimit) {
		if (dragonTigerLimit != null) {
			this.dragonTigerLimit4 = dragonTigerLimit;
			String limit = dragonTigerLimit.getBetAllMinLimit() + " - "
					+ dragonTigerLimit.getBetAllMaxLimit();
			super.setLimitIndex4(limit);
		}
	}

	public String getPkDragon() {
		return pkDragon;
	}

	public void setPkDragon(String pkDragon) {
		this.pkDragon = pkDragon;
	}

	public String getPkTiger() {
		return pkTiger;
	}

	public void setPkTiger(String pkTiger) {
		this.pkTiger = pkTiger;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getPool_dragon() {
		return pool_dragon;
	}

	public void setPool_dragon(String pool_dragon) {
		this.pool_dragon = pool_dragon;
	}

	public String getPool_tiger() {
		return pool_tiger;
	}

	public void setPool_tiger(String pool_tiger) {
		this.pool_tiger = pool_tiger;
	}

	public String getPool_tie() {
		return pool_tie;
	}

	public void setPool_tie(String pool_tie) {
		this.pool_tie = pool_tie;
	}

	public int getiAll() {
		return iAll;
	}

	public void setiAll(int iAll) {
		this.iAll = iAll;
	}

	public int getiDragon() {
		return iDragon;
	}

	public void setiDragon(int iDragon) {
		this.iDragon = iDragon;
	}

	public int getiTiger() {
		return iTiger;
	}

	public void setiTiger(int iTiger) {
		this.iTiger = iTiger;
	}

	public int getiTie() {
		return iTie;
	}

	public void setiTie(int iTie) {
		this.iTie = iTie;
	}

}
