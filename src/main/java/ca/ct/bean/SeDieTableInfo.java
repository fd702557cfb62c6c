/*
 * Adds four independent limit slots and a bet-info holder to the shared table bean. A limit setter
 * keeps the object and writes a "min - max" string into the parent's matching limit index, so
 * callers read ranges as text from the parent and the full limit object from here. Setting one
 * slot never touches the other three.
 */
package ca.ct.bean;

public class SeDieTableInfo extends TableInfo {

    private SeDieLimit seDieLimit1;
    private SeDieLimit seDieLimit2;
    private SeDieLimit seDieLimit3;
    private SeDieLimit seDieLimit4;


    private SeDieBetInfo seDieBetInfo;


    public SeDieLimit getSeDieLimit1() {
        return seDieLimit1;
    }

    /**
     * Null leaves both the stored limit and the parent's text unchanged, so a slot cannot be
     * cleared through this setter; min 20 and max 1000 become "20 - 1000".
     */
    public void setSeDieLimit1(SeDieLimit seDieLimit) {
        if (seDieLimit != null) {
            this.seDieLimit1 = seDieLimit;
            String limit = seDieLimit.getBetAllMinLimit() + " - "
                    + seDieLimit.getBetAllMaxLimit();
            super.setLimitIndex1(limit);
        }
    }

    public SeDieLimit getSeDieLimit2() {
        return seDieLimit2;
    }

    public void setSeDieLimit2(SeDieLimit seDieLimit) {
        if (seDieLimit != null) {
            this.seDieLimit2 = seDieLimit;
            String limit = seDieLimit.getBetAllMinLimit() + " - "
                    + seDieLimit.getBetAllMaxLimit();
            super.setLimitIndex2(limit);
        }
    }

    public SeDieLimit getSeDieLimit3() {
        return seDieLimit3;
    }

    public void setSeDieLimit3(SeDieLimit seDieLimit) {
        if (seDieLimit != null) {
            this.seDieLimit3 = seDieLimit;
            String limit = seDieLimit.getBetAllMinLimit() + " - "
                    + seDieLimit.getBetAllMaxLimit();
            super.setLimitIndex3(limit);
        }
    }

    /**
     * Returns null until this slot's setter has been called with a non-null limit.
     */
    public SeDieLimit getSeDieLimit4() {
        return seDieLimit4;
    }

    public void setSeDieLimit4(SeDieLimit seDieLimit) {
        if (seDieLimit != null) {
            this.seDieLimit4 = seDieLimit;
            String limit = seDieLimit.getBetAllMinLimit() + " - "
                    + seDieLimit.getBetAllMaxLimit();
            super.setLimitIndex4(limit);
        }
    }

    public SeDieBetInfo getSeDieBetInfo() {
        return seDieBetInfo;
    }

    /**
     * Accepts null, which clears the bet info.
     */
    public void setSeDieBetInfo(SeDieBetInfo seDieBetInfo) {
        this.seDieBetInfo = seDieBetInfo;
    }

}
