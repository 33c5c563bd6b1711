/*
 * Carries a single int step code that is fixed at construction, since the class has no setter.
 */
package cn.telveza.recruit.event;

public class IndividuationEvent {
    /**
     * Codes fall in bands 0 to 1, 10 to 11 and 20 to 21, with -1 as invalid; the constructor
     * stores any int without checking it against these.
     */
    public static final int INVALID = -1;
    public static final int NOR_HOME_ONE = 0;
    public static final int NOR_HOME_TWO = 1;

    public static final int NOR_FIND_ONE = 10;
    public static final int NOR_FIND_TWO = 11;

    public static final int CMP_HOME_ONE = 20;
    public static final int CMP_HOME_TWO = 21;

    private int step;

    public IndividuationEvent(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
