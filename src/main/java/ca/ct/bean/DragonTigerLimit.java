/*
 * Holds one dragon tiger limit set, fixed at construction: a slot index, dragon and tie min/max
 * stakes, and the whole-bet min/max that DragonTigerTableInfo shows.
 */
package ca.ct.bean;

public class DragonTigerLimit {
	private int index;
	private int dragon_Min;
	private int dragon_Max;
	private int tie_Min;
	private int tie_Max;
	private int betAllMinLimit;
	private int betAllMaxLimit;

	/**
	 * limit: dragonMin,dragonMax,tieMin,tieMax,allMin,allMax
	 */
	public DragonTigerLimit(int index, int[] limit) {
		// Needs at least 6 entries in the documented order; a shorter array throws
		// ArrayIndexOutOfBoundsException.
		this.index = index;
		dragon_Min = limit[0];
		dragon_Max = limit[1];
		tie_Min = limit[2];
		tie_Max = limit[3];
		betAllMinLimit = limit[4];
		betAllMaxLimit = limit[5];
	}

	public int getIndex() {
		return index;
	}

	public int getDragon_Min() {
		return dragon_Min;
	}

	public int getDragon_Max() {
		return dragon_Max;
	}

	public int getTie_Min() {
		return tie_Min;
	}

	public int getTie_Max() {
		return tie_Max;
	}

	public int getBetAllMinLimit() {
		return betAllMinLimit;
	}

	public int getBetAllMaxLimit() {
		return betAllMaxLimit;
	}

}
