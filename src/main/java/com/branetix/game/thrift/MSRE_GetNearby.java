/*
 * Carries a six-field record, five optional strings and an int score, and serialises it through a
 * Thrift TProtocol. A string counts as present when it is non-null. Score has no null state, so
 * its presence is kept in the isSetFlags slot, which the all-fields constructor, setScore, read
 * and setScoreIsSet can raise and which unsetScore, setScoreIsSet and reset can clear. write emits
 * the strings only when non-null but writes score on every call, and read fills fields until the
 * stop marker. compareTo ranks all six fields on presence and then value, using the flag for
 * score, while deepEquals compares score by value alone.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class MSRE_GetNearby implements TBase {
    private static final int VERSION = 0;
    private static final TStruct STRUCT_DESC = new TStruct("MSRE_GetNearby");
    /**
     * Ids 1 to 6 and their wire types must match the case labels and type checks in read; score is
     * the only I32 field, and the first field goes on the wire under the name uId.
     */
    private static final TField UID_FIELD_DESC = new TField("uId", TType.STRING, (short)1);
    private static final TField USER_NAME_FIELD_DESC = new TField("userName", TType.STRING, (short)2);
    private static final TField SCORE_FIELD_DESC = new TField("score", TType.I32, (short)3);
    private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", TType.STRING, (short)4);
    private static final TField DIS_FIELD_DESC = new TField("dis", TType.STRING, (short)5);
    private static final TField AREA_FIELD_DESC = new TField("area", TType.STRING, (short)6);
    // isSetFlags[0] tracks whether score has been assigned
    private boolean[] isSetFlags = new boolean[1];
    private String uId;
    private String userName;
    private int score;
    private String timestamp;
    private String dis;
    private String area;

    public MSRE_GetNearby() {
    }

    /**
     * Copies the flag array first, so the copy reports score as set exactly when the source does.
     * Score is copied on every call because an int has no null, while strings are copied only when
     * non-null. A null argument throws NullPointerException at the arraycopy.
     */
    public MSRE_GetNearby(MSRE_GetNearby other) {
        System.arraycopy(other.isSetFlags, 0, this.isSetFlags, 0, other.isSetFlags.length);
        if(other.isSetUId()) {
            this.uId = other.uId;
        }

        if(other.isSetUserName()) {
            this.userName = other.userName;
        }

        this.score = other.score;
        if(other.isSetTimestamp()) {
            this.timestamp = other.timestamp;
        }

        if(other.isSetDis()) {
            this.dis = other.dis;
        }

        if(other.isSetArea()) {
            this.area = other.area;
        }

    }

    /**
     * Marks score as set whatever value is passed, so even 0 counts as present for compareTo.
     */
    private MSRE_GetNearby(String uId, String userName, int score, String timestamp, String dis, String area) {
        this();
        this.uId = uId;
        this.userName = userName;
        this.score = score;
        this.isSetFlags[0] = true;
        this.timestamp = timestamp;
        this.dis = dis;
        this.area = area;
    }

    /**
     * Setting any value, including 0, also raises the flag, which is what separates a deliberately
     * stored 0 from the default.
     */
    private void setScore(int score) {
        this.score = score;
        this.isSetFlags[0] = true;
    }

    private void setUId(String uId) {
        this.uId = uId;
    }

    /**
     * Only false has an effect, clearing uId; true does nothing because string presence is derived
     * from a non-null value.
     */
    private void setUIdIsSet(boolean value) {
        if(!value) {
            this.uId = null;
        }

    }

    /**
     * Each string matches when both sides are absent, or when both are present and equal. Score is
     * compared by value only, so two records that both hold score 0, one flagged and one not, are
     * equal here even though compareTo ranks them apart. The method returns at the first mismatch,
     * checking fields in id order.
     */
    private boolean deepEquals(MSRE_GetNearby other) {
        if(other == null) {
            return false;
        } else {
            boolean thisPresent = this.isSetUId();
            boolean thatPresent = other.isSetUId();
            if(thisPresent || thatPresent) {
                if(!thisPresent || !thatPresent) {
                    return false;
                }

                if(!this.uId.equals(other.uId)) {
                    return false;
                }
            }

            thisPresent = this.isSetUserName();
            thatPresent = other.isSetUserName();
            if(thisPresent || thatPresent) {
                if(!thisPresent || !thatPresent) {
                    return false;
                }

                if(!this.userName.equals(other.userName)) {
                    return false;
                }
            }

            if(this.score != other.score) {
                return false;
            }
            thisPresent = this.isSetTimestamp();
            thatPresent = other.isSetTimestamp();
            if(thisPresent || thatPresent) {
                if(!thisPresent || !thatPresent) {
                    return false;
                }

                if(!this.timestamp.equals(other.timestamp)) {
                    return false;
                }
            }

            thisPresent = this.isSetDis();
            thatPresent = other.isSetDis();
            if(thisPresent || thatPresent) {
                if(!thisPresent || !thatPresent) {
                    return false;
                }

                if(!this.dis.equals(other.dis)) {
                    return false;
                }
            }

            thisPresent = this.isSetArea();
            thatPresent = other.isSetArea();
            if(thisPresent || thatPresent) {
                if(!thisPresent || !thatPresent) {
                    return false;
                }

                if(!this.area.equals(other.area)) {
                    return false;
                }
            }

            return true;
        }
    }

    private void setUserName(String userName) {
        this.userName = userName;
    }

    private void setUserNameIsSet(boolean value) {
        if(!value) {
            this.userName = null;
        }

    }

    private void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Unlike the string variants, true does mark score present here, because score's presence
     * lives in the flag and not in the value.
     */
    private void setScoreIsSet(boolean value) {
        this.isSetFlags[0] = value;
    }

    private void setDis(String dis) {
        this.dis = dis;
    }

    private void setTimestampIsSet(boolean value) {
        if(!value) {
            this.timestamp = null;
        }

    }

    private void setArea(String area) {
        this.area = area;
    }

    private void setDisIsSet(boolean value) {
        if(!value) {
            this.dis = null;
        }

    }

    private MSRE_GetNearby duplicate() {
        return new MSRE_GetNearby(this);
    }

    private void setAreaIsSet(boolean value) {
        if(!value) {
            this.area = null;
        }

    }

    /**
     * Clears every string, lowers the score flag and zeroes score, so compareTo then sees all six
     * fields as absent.
     */
    private void reset() {
        this.uId = null;
        this.userName = null;
        this.isSetFlags[0] = false;
        this.score = 0;
        this.timestamp = null;
        this.dis = null;
        this.area = null;
    }

    private void unsetUId() {
        this.uId = null;
    }

    private boolean isSetUId() {
        return this.uId != null;
    }

    private void unsetUserName() {
        this.userName = null;
    }

    private boolean isSetUserName() {
        return this.userName != null;
    }

    /**
     * Only lowers the flag and leaves the stored number in place; write, toString and deepEquals
     * still use that number.
     */
    private void unsetScore() {
        this.isSetFlags[0] = false;
    }

    private boolean isSetScore() {
        return this.isSetFlags[0];
    }

    private void unsetTimestamp() {
        this.timestamp = null;
    }

    private boolean isSetTimestamp() {
        return this.timestamp != null;
    }

    private void unsetDis() {
        this.dis = null;
    }

    private boolean isSetDis() {
        return this.dis != null;
    }

    private String getArea() {
        return this.area;
    }

    private void unsetArea() {
        this.area = null;
    }

    private boolean isSetArea() {
        return this.area != null;
    }

    private static void validate() {
    }

    public final String getUId() {
        return this.uId;
    }

    /**
     * Reads field headers until a STOP field ends the struct. Fields that do not appear in the
     * stream keep their previous values, and the score flag stays as it was, so an instance that
     * already holds data is not cleared first.
     */
    @Override
    public final void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();

        while(true) {
            TField field = protocol.readFieldBegin();
            if(field.type == TType.STOP) {
                protocol.readStructEnd();
                return;
            }

            switch (field.id) {
                case 1:
                    if (field.type == TType.STRING) {
                        this.uId = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        this.userName = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    // Score is accepted only as I32, and the flag is raised together with the
                    // value, so a received 0 counts as present; any other wire type is skipped and
                    // leaves both score and the flag untouched.
                    if (field.type == TType.I32) {
                        this.score = protocol.readI32();
                        this.isSetFlags[0] = true;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.STRING) {
                        this.timestamp = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 5:
                    if (field.type == TType.STRING) {
                        this.dis = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 6:
                    if (field.type == TType.STRING) {
                        this.area = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                // Ids other than 1 to 6 are skipped whole, which keeps the reader aligned with the
                // next field header.
                default:
                    TProtocolUtil.skip(protocol, field.type);
            }

            // Runs after every non-STOP field, including skipped ones, to pair with
            // readFieldBegin.
            protocol.readFieldEnd();
        }
    }

    public final String getUserName() {
        return this.userName;
    }

    /**
     * Strings are written only when non-null, but field 3 goes out on every call, as 0 when score
     * was never set. As a result, read on the receiving side always raises the score flag,
     * whatever the sender's flag was.
     */
    @Override
    public final void write(TProtocol protocol) throws TException {
        protocol.writeStructBegin(STRUCT_DESC);
        if(this.uId != null) {
            protocol.writeFieldBegin(UID_FIELD_DESC);
            protocol.writeString(this.uId);
            protocol.writeFieldEnd();
        }

        if(this.userName != null) {
            protocol.writeFieldBegin(USER_NAME_FIELD_DESC);
            protocol.writeString(this.userName);
            protocol.writeFieldEnd();
        }

        protocol.writeFieldBegin(SCORE_FIELD_DESC);
        protocol.writeI32(this.score);
        protocol.writeFieldEnd();
        if(this.timestamp != null) {
            protocol.writeFieldBegin(TIMESTAMP_FIELD_DESC);
            protocol.writeString(this.timestamp);
            protocol.writeFieldEnd();
        }

        if(this.dis != null) {
            protocol.writeFieldBegin(DIS_FIELD_DESC);
            protocol.writeString(this.dis);
            protocol.writeFieldEnd();
        }

        if(this.area != null) {
            protocol.writeFieldBegin(AREA_FIELD_DESC);
            protocol.writeString(this.area);
            protocol.writeFieldEnd();
        }

        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    public final int getScore() {
        return this.score;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final String getDis() {
        return this.dis;
    }

    /**
     * Score is printed as a plain number even when unset, so a never-set score shows as 0 and an
     * unset one shows its last stored value.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("MSRE_GetNearby(");
        buffer.append("uId:");
        if(this.uId == null) {
            buffer.append("null");
        } else {
            buffer.append(this.uId);
        }

        buffer.append(", ");
        buffer.append("userName:");
        if(this.userName == null) {
            buffer.append("null");
        } else {
            buffer.append(this.userName);
        }

        buffer.append(", ");
        buffer.append("score:");
        buffer.append(this.score);
        buffer.append(", ");
        buffer.append("timestamp:");
        if(this.timestamp == null) {
            buffer.append("null");
        } else {
            buffer.append(this.timestamp);
        }

        buffer.append(", ");
        buffer.append("dis:");
        if(this.dis == null) {
            buffer.append("null");
        } else {
            buffer.append(this.dis);
        }

        buffer.append(", ");
        buffer.append("area:");
        if(this.area == null) {
            buffer.append("null");
        } else {
            buffer.append(this.area);
        }

        buffer.append(")");
        return buffer.toString();
    }

    /**
     * When the classes differ, the result comes from comparing class names; otherwise fields 1 to
     * 6 are ranked in order on presence and then value. For score, the presence step reads
     * isSetFlags[0], so a flagged score of 0 sorts after an unflagged score of any value. For
     * example, with uId "a" on both sides and userName null on one side and "b" on the other, the
     * side without a userName gets a negative result. A null argument throws NullPointerException
     * at getClass.
     */
    @Override
    public final int compareTo(Object other) {
        int result;
        if(!this.getClass().equals(other.getClass())) {
            result = this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            MSRE_GetNearby nearby = (MSRE_GetNearby)other;
            result = TBaseHelper.compareTo(this.isSetUId(), nearby.isSetUId());
            if(result == 0) {
                if(this.isSetUId()) {
                    result = TBaseHelper.compareTo(this.uId, nearby.uId);
                    if(result != 0) {
                        return result;
                    }
                }

                result = TBaseHelper.compareTo(this.isSetUserName(), nearby.isSetUserName());
                if(result == 0) {
                    if(this.isSetUserName()) {
                        result = TBaseHelper.compareTo(this.userName, nearby.userName);
                        if(result != 0) {
                            return result;
                        }
                    }

                    result = TBaseHelper.compareTo(this.isSetFlags[0], nearby.isSetFlags[0]);
                    if(result == 0) {
                        if(this.isSetFlags[0]) {
                            result = TBaseHelper.compareTo(this.score, nearby.score);
                            if(result != 0) {
                                return result;
                            }
                        }

                        result = TBaseHelper.compareTo(this.isSetTimestamp(), nearby.isSetTimestamp());
                        if(result == 0) {
                            if(this.isSetTimestamp()) {
                                result = TBaseHelper.compareTo(this.timestamp, nearby.timestamp);
                                if(result != 0) {
                                    return result;
                                }
                            }

                            result = TBaseHelper.compareTo(this.isSetDis(), nearby.isSetDis());
                            if(result == 0) {
                                if(this.isSetDis()) {
                                    result = TBaseHelper.compareTo(this.dis, nearby.dis);
                                    if(result != 0) {
                                        return result;
                                    }
                                }

                                result = TBaseHelper.compareTo(this.isSetArea(), nearby.isSetArea());
                                if(result == 0) {
                                    if(this.isSetArea()) {
                                        result = TBaseHelper.compareTo(this.area, nearby.area);
                                        if(result != 0) {
                                            return result;
                                        }
                                    }

                                    // All six fields tied, so the two records rank as equal.
                                    result = 0;
                                }
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Passes any MSRE_GetNearby, including subclasses because of instanceof, to deepEquals, and
     * returns false for null or any other type.
     */
    @Override
    public boolean equals(Object other) {
        return other != null && other instanceof MSRE_GetNearby?this.deepEquals((MSRE_GetNearby)other):false;
    }

    /**
     * Returns the same value for every instance, so it is consistent with equals whatever the
     * fields hold.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
