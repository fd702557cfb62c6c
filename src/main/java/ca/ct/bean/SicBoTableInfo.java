/*
 * Keeps four limit objects and a bet-info object on top of the shared table bean. Every limit
 * setter mirrors its object's all-bet minimum and maximum into the parent's numbered limit index
 * as a "min - max" string. The parent text and the object here only stay in step if limits are
 * always set through these setters.
 */
package ca.ct.bean;

public class SicBoTableInfo extends TableInfo {

    private SicBoLimit sicBoLimit1;
    private SicBoLimit sicBoLimit2;
    private SicBoLimit sicBoLimit3;
    private SicBoLimit sicBoLimit4;


    private SicBoBetInfo sicBoBetInfo;


    public SicBoLimit getSicBoLimit1() {
        return sicBoLimit1;
    }

    /**
     * A null argument is skipped entirely; otherwise min 50 and max 2000 are stored and the parent
     * receives "50 - 2000".
     */
    public void setSicBoLimit1(SicBoLimit sicBoLimit) {
        if (sicBoLimit != null) {
            this.sicBoLimit1 = sicBoLimit;
            String limit = sicBoLimit.getBetAllMinLimit() + " - "
                    + sicBoLimit.getBetAllMaxLimit();
            super.setLimitIndex1(limit);
        }
    }

    public SicBoLimit getSicBoLimit2() {
        return sicBoLimit2;
    }

    public void setSicBoLimit2(SicBoLimit sicBoLimit) {
        if (sicBoLimit != null) {
            this.sicBoLimit2 = sicBoLimit;
            String limit = sicBoLimit.getBetAllMinLimit() + " - "
                    + sicBoLimit.getBetAllMaxLimit();
            super.setLimitIndex2(limit);
        }
    }

    public SicBoLimit getSicBoLimit3() {
        return sicBoLimit3;
    }

    public void setSicBoLimit3(SicBoLimit sicBoLimit) {
        if (sicBoLimit != null) {
            this.sicBoLimit3 = sicBoLimit;
            String limit = sicBoLimit.getBetAllMinLimit() + " - "
                    + sicBoLimit.getBetAllMaxLimit();
            super.setLimitIndex3(limit);
        }
    }

    /**
     * Stays null until the fourth setter gets a non-null limit, even if the parent's fourth index
     * was set directly.
     */
    public SicBoLimit getSicBoLimit4() {
        return sicBoLimit4;
    }

    public void setSicBoLimit4(SicBoLimit sicBoLimit) {
        if (sicBoLimit != null) {
            this.sicBoLimit4 = sicBoLimit;
            String limit = sicBoLimit.getBetAllMinLimit() + " - "
                    + sicBoLimit.getBetAllMaxLimit();
            super.setLimitIndex4(limit);
        }
    }

    public SicBoBetInfo getSicBoBetInfo() {
        return sicBoBetInfo;
    }

    /**
     * No null check here, so passing null replaces any earlier bet info.
     */
    public void setSicBoBetInfo(SicBoBetInfo sicBoBetInfo) {
        this.sicBoBetInfo = sicBoBetInfo;
    }

}
