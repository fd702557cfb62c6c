/*
 * Extends the shared table bean with four game-specific limit objects and one bet-info object.
 * Each limit setter stores its object and also pushes a display string into the matching inherited
 * limit index slot, so the object and its text for a slot always change together.
 */
package ca.ct.bean;

public class FanTanTableInfo extends TableInfo {
	private FanTanLimit fanTanLimit1;
	private FanTanLimit fanTanLimit2;
	private FanTanLimit fanTanLimit3;
	private FanTanLimit fanTanLimit4;

	private FanTanBetInfo fanTanBetInfo;


	public FanTanLimit getFanTanLimit1() {
		return fanTanLimit1;
	}

	/**
	 * A null argument is ignored, so the earlier limit and its display text both stay; a limit
	 * with min 10 and max 500 is stored and sent up as "10 - 500".
	 */
	public void setFanTanLimit1(FanTanLimit fanTanLimit) {
		if (fanTanLimit != null) {
			this.fanTanLimit1 = fanTanLimit;
			String limit = fanTanLimit.getBetAllMinLimit() + " - "
					+ fanTanLimit.getBetAllMaxLimit();
			super.setLimitIndex1(limit);
		}
	}

	public FanTanLimit getFanTanLimit2() {
		return fanTanLimit2;
	}

	public void setFanTanLimit2(FanTanLimit fanTanLimit) {
		if (fanTanLimit != null) {
			this.fanTanLimit2 = fanTanLimit;
			String limit = fanTanLimit.getBetAllMinLimit() + " - "
					+ fanTanLimit.getBetAllMaxLimit();
			super.setLimitIndex2(limit);
		}
	}

	public FanTanLimit getFanTanLimit3() {
		return fanTanLimit3;
	}

	public void setFanTanLimit3(FanTanLimit fanTanLimit) {
		if (fanTanLimit != null) {
			this.fanTanLimit3 = fanTanLimit;
			String limit = fanTanLimit.getBetAllMinLimit() + " - "
					+ fanTanLimit.getBetAllMaxLimit();
			super.setLimitIndex3(limit);
		}
	}

	public FanTanLimit getFanTanLimit4() {
		return fanTanLimit4;
	}

	public void setFanTanLimit4(FanTanLimit fanTanLimit) {
		if (fanTanLimit != null) {
			this.fanTanLimit4 = fanTanLimit;
			String limit = fanTanLimit.getBetAllMinLimit() + " - "
					+ fanTanLimit.getBetAllMaxLimit();
			super.setLimitIndex4(limit);
		}
	}

	public FanTanBetInfo getFanTanBetInfo() {
		return fanTanBetInfo;
	}

	/**
	 * Unlike the limit setters, this stores null as given.
	 */
	public void setFanTanBetInfo(FanTanBetInfo fanTanBetInfo) {
		this.fanTanBetInfo = fanTanBetInfo;
	}

}
