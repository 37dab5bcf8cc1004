/*
 * Carries four 32-bit integers (score, rank, scoreLast and rankLast) and serializes them as a
 * Thrift struct with ids 1 to 4. Each field has a slot in __isset_vector. read, the setters and
 * the private constructor raise the flag, while unset and clear lower it. The copy constructor
 * carries the flags over. Of the comparison methods only compareTo looks at them; equals,
 * isSameAs, write and toString use the numbers alone. As a result, every field is written on each
 * call, and a cleared instance equals a new one.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TTransportException;

public class MSRE_Submit
implements TBase {
    private static final TStruct STRUCT_DESC = new TStruct("MSRE_Submit");
    private static final TField SCORE_FIELD_DESC = new TField("score", TType.I32, (short) 1);
    private static final TField RANK_FIELD_DESC = new TField("rank", TType.I32, (short) 2);
    private static final TField SCORE_LAST_FIELD_DESC = new TField("scoreLast", TType.I32, (short) 3);
    private static final TField RANK_LAST_FIELD_DESC = new TField("rankLast", TType.I32, (short) 4);
    /**
     * One slot per field in id order. The array length of 4 below must stay in step with these
     * indexes.
     */
    private static final int SCORE_ISSET_ID = 0;
    private static final int RANK_ISSET_ID = 1;
    private static final int SCORE_LAST_ISSET_ID = 2;
    private static final int RANK_LAST_ISSET_ID = 3;
    /**
     * Flags only. The int fields always hold a number, 0 until assigned.
     */
    private boolean[] __isset_vector = new boolean[4];
    private int score;
    private int rank;
    private int scoreLast;
    private int rankLast;

    public MSRE_Submit() {
    }

    /**
     * Raises all four flags, so a value of 0 passed here still counts as set in compareTo.
     */
    private MSRE_Submit(int score, int rank, int scoreLast, int rankLast) {
        this();
        this.score = score;
        this.__isset_vector[SCORE_ISSET_ID] = true;
        this.rank = rank;
        this.__isset_vector[RANK_ISSET_ID] = true;
        this.scoreLast = scoreLast;
        this.__isset_vector[SCORE_LAST_ISSET_ID] = true;
        this.rankLast = rankLast;
        this.__isset_vector[RANK_LAST_ISSET_ID] = true;
    }

    /**
     * Copies the flags and all four numbers, so the new object shares nothing mutable with other.
     * A null other throws NullPointerException at the arraycopy.
     */
    public MSRE_Submit(MSRE_Submit other) {
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.score = other.score;
        this.rank = other.rank;
        this.scoreLast = other.scoreLast;
        this.rankLast = other.rankLast;
    }

    private static void validate() {
    }

    private MSRE_Submit copy() {
        return new MSRE_Submit(this);
    }

    /**
     * Zeroes every number and lowers every flag, matching a freshly constructed instance.
     */
    private void clear() {
        this.__isset_vector[SCORE_ISSET_ID] = false;
        this.score = 0;
        this.__isset_vector[RANK_ISSET_ID] = false;
        this.rank = 0;
        this.__isset_vector[SCORE_LAST_ISSET_ID] = false;
        this.scoreLast = 0;
        this.__isset_vector[RANK_LAST_ISSET_ID] = false;
        this.rankLast = 0;
    }

    /**
     * Compares in id order: score, rank, scoreLast, rankLast. At each step an unset field sorts
     * before a set one, and the values count only when both are set. Example: both scores set at
     * 10, then rank 3 against 5, gives a negative result at the rank step. Objects of another
     * class are ordered by class name, and a null argument throws NullPointerException.
     */
    @Override
    public int compareTo(Object object) {
        int result;
        if (!this.getClass().equals(object.getClass())) {
            return this.getClass().getName().compareTo(object.getClass().getName());
        }
        MSRE_Submit other = (MSRE_Submit) object;
        int comparison = TBaseHelper.compareTo(this.__isset_vector[SCORE_ISSET_ID], other.__isset_vector[SCORE_ISSET_ID]);
        if (comparison == 0) {
            if (this.__isset_vector[SCORE_ISSET_ID]) {
                comparison = TBaseHelper.compareTo(this.score, other.score);
                if (comparison != 0) {
                    return comparison;
                }
            }
            comparison = TBaseHelper.compareTo(this.__isset_vector[RANK_ISSET_ID], other.__isset_vector[RANK_ISSET_ID]);
            if (comparison == 0) {
                if (this.__isset_vector[RANK_ISSET_ID]) {
                    comparison = TBaseHelper.compareTo(this.rank, other.rank);
                    if (comparison != 0) {
                        return comparison;
                    }
                }
                comparison = TBaseHelper.compareTo(this.__isset_vector[SCORE_LAST_ISSET_ID], other.__isset_vector[SCORE_LAST_ISSET_ID]);
                if (comparison == 0) {
                    if (this.__isset_vector[SCORE_LAST_ISSET_ID]) {
                        comparison = TBaseHelper.compareTo(this.scoreLast, other.scoreLast);
                        if (comparison != 0) {
                            return comparison;
                        }
                    }
                    // Last field. result takes the flag comparison, then the rankLast value
                    // comparison when both are set. It is returned either way, so 0 means all four
                    // fields tied.
                    result = TBaseHelper.compareTo(this.__isset_vector[RANK_LAST_ISSET_ID], other.__isset_vector[RANK_LAST_ISSET_ID]);
                    if (result == 0) {
                        result = 0;
                        if (this.__isset_vector[RANK_LAST_ISSET_ID]) {
                            comparison = TBaseHelper.compareTo(this.rankLast, other.rankLast);
                            result = comparison;
                            if (comparison == 0) return result;
                            result = comparison;
                        }
                    } else {
                        return result;
                    }
                } else {
                    return comparison;
                }
            } else {
                return comparison;
            }
        } else {
            // A score flag mismatch skips every later field and returns that flag comparison.
            result = comparison;
        }
        return result;
    }

    /**
     * Matches the four numbers only, so a field set to 0 equals the same field unset at 0.
     * compareTo, by contrast, also weighs the flags.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        if (!(object instanceof MSRE_Submit)) return false;
        MSRE_Submit other = (MSRE_Submit) object;
        if (other == null) return false;
        if (this.score != other.score) return false;
        if (this.rank != other.rank) return false;
        if (this.scoreLast != other.scoreLast) return false;
        if (this.rankLast != other.rankLast) return false;
        return true;
    }

    public int getRank() {
        return this.rank;
    }

    private int getRankLast() {
        return this.rankLast;
    }

    private int getScore() {
        return this.score;
    }

    private int getScoreLast() {
        return this.scoreLast;
    }

    /**
     * Gives every instance the same constant, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Same test as equals, but takes a typed argument and returns false for null.
     */
    private boolean isSameAs(MSRE_Submit other) {
        if (other == null) return false;
        if (this.score != other.score) return false;
        if (this.rank != other.rank) return false;
        if (this.scoreLast != other.scoreLast) return false;
        if (this.rankLast != other.rankLast) return false;
        return true;
    }

    private boolean isSetRank() {
        return this.__isset_vector[RANK_ISSET_ID];
    }

    private boolean isSetRankLast() {
        return this.__isset_vector[RANK_LAST_ISSET_ID];
    }

    private boolean isSetScore() {
        return this.__isset_vector[SCORE_ISSET_ID];
    }

    private boolean isSetScoreLast() {
        return this.__isset_vector[SCORE_LAST_ISSET_ID];
    }

    /**
     * Loops until STOP. Ids 1 to 4 that arrive as I32 set both value and flag, while a wrong wire
     * type or an unknown id is skipped. Fields absent from the input keep their earlier value and
     * flag.
     */
    @Override
    public void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        do {
            TField field;
            if ((field = protocol.readFieldBegin()).type == TType.STOP) break;
            switch (field.id) {
                default: {
                    TProtocolUtil.skip(protocol, field.type);
                    break;
                }
                case 4: {
                    if (field.type != TType.I32) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.rankLast = protocol.readI32();
                    this.__isset_vector[RANK_LAST_ISSET_ID] = true;
                    break;
                }
                case 3: {
                    if (field.type != TType.I32) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.scoreLast = protocol.readI32();
                    this.__isset_vector[SCORE_LAST_ISSET_ID] = true;
                    break;
                }
                case 2: {
                    if (field.type != TType.I32) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.rank = protocol.readI32();
                    this.__isset_vector[RANK_ISSET_ID] = true;
                    break;
                }
                case 1: {
                    if (field.type != TType.I32) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    // Last case, so leaving the switch needs no break.
                    this.score = protocol.readI32();
                    this.__isset_vector[SCORE_ISSET_ID] = true;
                }
            }
            protocol.readFieldEnd();
        } while (true);
        protocol.readStructEnd();
    }

    private void setRank(int rank) {
        this.rank = rank;
        this.__isset_vector[RANK_ISSET_ID] = true;
    }

    /**
     * Changes only the flag. rank keeps its number, so true after unsetRank makes the old value
     * present again.
     */
    private void setRankIsSet(boolean value) {
        this.__isset_vector[RANK_ISSET_ID] = value;
    }

    private void setRankLast(int rankLast) {
        this.rankLast = rankLast;
        this.__isset_vector[RANK_LAST_ISSET_ID] = true;
    }

    private void setRankLastIsSet(boolean value) {
        this.__isset_vector[RANK_LAST_ISSET_ID] = value;
    }

    private void setScore(int score) {
        this.score = score;
        this.__isset_vector[SCORE_ISSET_ID] = true;
    }

    private void setScoreIsSet(boolean value) {
        this.__isset_vector[SCORE_ISSET_ID] = value;
    }

    private void setScoreLast(int scoreLast) {
        this.scoreLast = scoreLast;
        this.__isset_vector[SCORE_LAST_ISSET_ID] = true;
    }

    private void setScoreLastIsSet(boolean value) {
        this.__isset_vector[SCORE_LAST_ISSET_ID] = value;
    }

    /**
     * Lowers the flag only. The number stays, and write still sends it.
     */
    private void unsetRank() {
        this.__isset_vector[RANK_ISSET_ID] = false;
    }

    private void unsetRankLast() {
        this.__isset_vector[RANK_LAST_ISSET_ID] = false;
    }

    private void unsetScore() {
        this.__isset_vector[SCORE_ISSET_ID] = false;
    }

    private void unsetScoreLast() {
        this.__isset_vector[SCORE_LAST_ISSET_ID] = false;
    }

    /**
     * Writes all four fields in id order whatever their flags, then STOP. A reader therefore
     * always sees every field present; for example, a new instance encodes all four as 0.
     */
    @Override
    public void write(TProtocol protocol) throws TException {
        // begins the struct
        protocol.writeStructBegin(STRUCT_DESC);
        protocol.writeFieldBegin(SCORE_FIELD_DESC);
        protocol.writeI32(this.score);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(RANK_FIELD_DESC);
        protocol.writeI32(this.rank);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(SCORE_LAST_FIELD_DESC);
        protocol.writeI32(this.scoreLast);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(RANK_LAST_FIELD_DESC);
        protocol.writeI32(this.rankLast);
        protocol.writeFieldEnd();
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public String toString() {
        // Produces, for example, MSRE_Submit(score:10, rank:3, scoreLast:8, rankLast:5); the flags
        // are not shown.
        return new StringBuffer("MSRE_Submit(").append("score:").append(this.score).append(", ").append("rank:")
                .append(this.rank).append(", ").append("scoreLast:").append(this.scoreLast).append(", ")
                .append("rankLast:").append(this.rankLast).append(")").toString();
    }
}
