/*
 * Holds one ranking entry (uId, userName, score, rank, timestamp and area) and moves it to and
 * from a Thrift protocol as a struct with field ids 1 to 6. read fills fields by id from the wire,
 * and write emits them back in id order. The copy constructor, compareTo and isSet helpers decide
 * presence in two ways: a String field counts as set when non-null, while score and rank have
 * their own flags in __isset_vector that the int setters, read and the private constructor raise.
 * equals and isSameAs use nullness for the strings but compare score and rank by value alone.
 * Instances are mutable and hold no locks.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Field ids in the descriptors below are the wire contract, and read switches on the same numbers.
 * Renumbering one side alone would send each value into the wrong field.
 */
public class MSRE_RankingItem
implements TBase {
    private static final TStruct STRUCT_DESC = new TStruct("MSRE_RankingItem");
    /**
     * write uses the name, type and id here. read matches only on the numeric id and wire type, so
     * the names never drive decoding.
     */
    private static final TField UID_FIELD_DESC = new TField("uId", TType.STRING, (short) 1);
    private static final TField USER_NAME_FIELD_DESC = new TField("userName", TType.STRING, (short) 2);
    private static final TField SCORE_FIELD_DESC = new TField("score", TType.I32, (short) 3);
    private static final TField RANK_FIELD_DESC = new TField("rank", TType.I32, (short) 4);
    private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", TType.STRING, (short) 5);
    private static final TField AREA_FIELD_DESC = new TField("area", TType.STRING, (short) 6);
    /**
     * Indexes into __isset_vector. Primitives can't be null, so score and rank record presence
     * here, while the String fields use null for "unset".
     */
    private static final int SCORE_ISSET_ID = 0;
    private static final int RANK_ISSET_ID = 1;
    /**
     * Length 2 matches the two indexes above. A further primitive field would need its own index
     * and a longer array, or writing its flag would go out of bounds.
     */
    private boolean[] __isset_vector = new boolean[2];
    private String uId;
    private String userName;
    private int score;
    private int rank;
    private String timestamp;
    private String area;

    /**
     * Starts with every field unset: strings null, score and rank 0 with both flags false.
     */
    public MSRE_RankingItem() {
    }

    /**
     * Raises both flags even when score or rank is passed as 0, so compareTo still treats those
     * zeros as present.
     */
    private MSRE_RankingItem(String uId, String userName, int score, int rank, String timestamp, String area) {
        this();
        this.uId = uId;
        this.userName = userName;
        this.score = score;
        this.__isset_vector[SCORE_ISSET_ID] = true;
        this.rank = rank;
        this.__isset_vector[RANK_ISSET_ID] = true;
        this.timestamp = timestamp;
        this.area = area;
    }

    /**
     * Copies the flag array first, then the values. The Strings are the same references as in
     * other, and since they are immutable the two objects stay independent. A null other throws
     * NullPointerException at the arraycopy.
     */
    public MSRE_RankingItem(MSRE_RankingItem other) {
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        if (other.isSetUId()) {
            this.uId = other.uId;
        }
        if (other.isSetUserName()) {
            this.userName = other.userName;
        }
        // Copied without a check, because their presence already came across with the flag array.
        this.score = other.score;
        this.rank = other.rank;
        if (other.isSetTimestamp()) {
            this.timestamp = other.timestamp;
        }
        if (other.isSetArea()) {
            this.area = other.area;
        }
    }

    private static void validate() {
    }

    private MSRE_RankingItem copy() {
        return new MSRE_RankingItem(this);
    }

    /**
     * Returns the object to the same state as a freshly built one: strings null, score and rank 0
     * with flags false.
     */
    private void clear() {
        this.uId = null;
        this.userName = null;
        this.__isset_vector[SCORE_ISSET_ID] = false;
        this.score = 0;
        this.__isset_vector[RANK_ISSET_ID] = false;
        this.rank = 0;
        this.timestamp = null;
        this.area = null;
    }

    /**
     * Objects of another class are ordered by class name. Otherwise fields are compared in id
     * order 1 to 6, presence first (unset sorts before set, as false < true) and values only when
     * both sides are set. Example: uIds "a" and "b" give a negative result at the first field, and
     * score is never looked at. A null argument throws NullPointerException at getClass.
     */
    @Override
    public int compareTo(Object object) {
        if (!this.getClass().equals(object.getClass())) {
            return this.getClass().getName().compareTo(object.getClass().getName());
        }
        MSRE_RankingItem other = (MSRE_RankingItem) object;
        int result = TBaseHelper.compareTo(this.isSetUId(), other.isSetUId());
        if (result != 0) return result;
        if (this.isSetUId()) {
            result = TBaseHelper.compareTo(this.uId, other.uId);
            if (result != 0) return result;
        }
        result = TBaseHelper.compareTo(this.isSetUserName(), other.isSetUserName());
        if (result != 0) return result;
        if (this.isSetUserName()) {
            result = TBaseHelper.compareTo(this.userName, other.userName);
            if (result != 0) return result;
        }
        // Presence here comes from the flags, so two items both holding score 0 still differ if
        // only one has its flag raised.
        result = TBaseHelper.compareTo(this.__isset_vector[SCORE_ISSET_ID], other.__isset_vector[SCORE_ISSET_ID]);
        if (result != 0) return result;
        if (this.__isset_vector[SCORE_ISSET_ID]) {
            result = TBaseHelper.compareTo(this.score, other.score);
            if (result != 0) return result;
        }
        result = TBaseHelper.compareTo(this.__isset_vector[RANK_ISSET_ID], other.__isset_vector[RANK_ISSET_ID]);
        if (result != 0) return result;
        if (this.__isset_vector[RANK_ISSET_ID]) {
            result = TBaseHelper.compareTo(this.rank, other.rank);
            if (result != 0) return result;
        }
        result = TBaseHelper.compareTo(this.isSetTimestamp(), other.isSetTimestamp());
        if (result != 0) return result;
        if (this.isSetTimestamp()) {
            result = TBaseHelper.compareTo(this.timestamp, other.timestamp);
            if (result != 0) return result;
        }
        result = TBaseHelper.compareTo(this.isSetArea(), other.isSetArea());
        if (result != 0) return result;
        if (this.isSetArea()) {
            result = TBaseHelper.compareTo(this.area, other.area);
            if (result != 0) return result;
        }
        return 0;
    }

    /**
     * Each String must be null on both sides or equal. score and rank must match in value, and
     * their flags play no part.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        if (!(object instanceof MSRE_RankingItem)) return false;
        MSRE_RankingItem other = (MSRE_RankingItem) object;
        if (other == null) return false;
        if (this.isSetUId() || other.isSetUId()) {
            if (!this.isSetUId()) return false;
            if (!other.isSetUId()) return false;
            if (!this.uId.equals(other.uId)) return false;
        }
        if (this.isSetUserName() || other.isSetUserName()) {
            if (!this.isSetUserName()) return false;
            if (!other.isSetUserName()) return false;
            if (!this.userName.equals(other.userName)) return false;
        }
        if (this.score != other.score) return false;
        if (this.rank != other.rank) {
            return false;
        }
        if (this.isSetTimestamp() || other.isSetTimestamp()) {
            if (!this.isSetTimestamp()) return false;
            if (!other.isSetTimestamp()) {
                return false;
            }
            if (!this.timestamp.equals(other.timestamp)) return false;
        }
        // If both areas are null the check ends with true. Past this point, a null on either side
        // means a mismatch.
        if (!this.isSetArea()) {
            if (!other.isSetArea()) return true;
        }
        if (!this.isSetArea()) return false;
        if (!other.isSetArea()) return false;
        if (!this.area.equals(other.area)) return false;
        return true;
    }

    public String getArea() {
        return this.area;
    }

    public int getRank() {
        return this.rank;
    }

    private String getTimestamp() {
        return this.timestamp;
    }

    public int getScore() {
        return this.score;
    }

    public String getUId() {
        return this.uId;
    }

    public String getUserName() {
        return this.userName;
    }

    /**
     * Returns the same constant for every instance, which keeps it consistent with equals, since
     * equal items always share a hash.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Runs the same checks as equals. same stays false, so every failed check returns false, and
     * only passing all checks reaches a true return.
     */
    private boolean isSameAs(MSRE_RankingItem other) {
        boolean same = false;
        if (other == null) return same;
        if (this.isSetUId() || other.isSetUId()) {
            if (!this.isSetUId()) return same;
            if (!other.isSetUId()) return same;
            if (!this.uId.equals(other.uId)) return same;
        }
        if (this.isSetUserName() || other.isSetUserName()) {
            if (!this.isSetUserName()) return same;
            if (!other.isSetUserName()) return same;
            if (!this.userName.equals(other.userName)) return same;
        }
        if (this.score != other.score) return same;
        if (this.rank != other.rank) {
            return same;
        }
        if (this.isSetTimestamp() || other.isSetTimestamp()) {
            if (!this.isSetTimestamp()) return same;
            if (!other.isSetTimestamp()) return same;
            if (!this.timestamp.equals(other.timestamp)) return same;
        }
        if (!this.isSetArea()) {
            if (!other.isSetArea()) return true;
        }
        if (!this.isSetArea()) return same;
        if (!other.isSetArea()) return same;
        if (this.area.equals(other.area)) return true;
        return same;
    }

    /**
     * For the String fields presence is nullness alone. The matching setXIsSet(false) and unsetX
     * methods clear a field by nulling it.
     */
    private boolean isSetArea() {
        if (this.area == null) return false;
        return true;
    }

    private boolean isSetRank() {
        return this.__isset_vector[RANK_ISSET_ID];
    }

    private boolean isSetScore() {
        return this.__isset_vector[SCORE_ISSET_ID];
    }

    private boolean isSetTimestamp() {
        if (this.timestamp == null) return false;
        return true;
    }

    private boolean isSetUId() {
        if (this.uId == null) return false;
        return true;
    }

    private boolean isSetUserName() {
        if (this.userName == null) return false;
        return true;
    }

    /**
     * Reads fields until STOP, in whatever order they arrive, so absent fields are tolerated.
     * Unknown ids, and known ids with an unexpected wire type, are skipped rather than rejected.
     * Fields missing from the input keep the value the object already had, so read into a new or
     * cleared instance.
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
                case 6: {
                    if (field.type != TType.STRING) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.area = protocol.readString();
                    break;
                }
                case 5: {
                    if (field.type != TType.STRING) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.timestamp = protocol.readString();
                    break;
                }
                case 4: {
                    if (field.type != TType.I32) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    // Raising the flag beside the value is what makes a received rank of 0 count
                    // as present in compareTo.
                    this.rank = protocol.readI32();
                    this.__isset_vector[RANK_ISSET_ID] = true;
                    break;
                }
                case 3: {
                    if (field.type != TType.I32) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.score = protocol.readI32();
                    this.__isset_vector[SCORE_ISSET_ID] = true;
                    break;
                }
                case 2: {
                    if (field.type != TType.STRING) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    this.userName = protocol.readString();
                    break;
                }
                case 1: {
                    if (field.type != TType.STRING) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                    // This is the last case, so leaving the switch needs no break.
                    this.uId = protocol.readString();
                }
            }
            protocol.readFieldEnd();
        } while (true);
        protocol.readStructEnd();
    }

    private void setArea(String area) {
        this.area = area;
    }

    /**
     * Passing true changes nothing, because a String field only becomes set when a non-null value
     * is assigned.
     */
    private void setAreaIsSet(boolean value) {
        if (!value) {
            this.area = null;
        }
    }

    private void setRank(int rank) {
        this.rank = rank;
        this.__isset_vector[RANK_ISSET_ID] = true;
    }

    /**
     * Changes only the flag and leaves the stored rank in place. Setting it back to true after
     * unsetRank therefore revives the old number as present.
     */
    private void setRankIsSet(boolean value) {
        this.__isset_vector[RANK_ISSET_ID] = value;
    }

    private void setScore(int score) {
        this.score = score;
        this.__isset_vector[SCORE_ISSET_ID] = true;
    }

    private void setScoreIsSet(boolean value) {
        this.__isset_vector[SCORE_ISSET_ID] = value;
    }

    private void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    private void setTimestampIsSet(boolean value) {
        if (!value) {
            this.timestamp = null;
        }
    }

    private void setUId(String uId) {
        this.uId = uId;
    }

    private void setUIdIsSet(boolean value) {
        if (!value) {
            this.uId = null;
        }
    }

    private void setUserName(String userName) {
        this.userName = userName;
    }

    private void setUserNameIsSet(boolean value) {
        if (!value) {
            this.userName = null;
        }
    }

    private void unsetArea() {
        this.area = null;
    }

    /**
     * Lowers only the flag. rank keeps its number, and write still sends it.
     */
    private void unsetRank() {
        this.__isset_vector[RANK_ISSET_ID] = false;
    }

    private void unsetScore() {
        this.__isset_vector[SCORE_ISSET_ID] = false;
    }

    private void unsetTimestamp() {
        this.timestamp = null;
    }

    private void unsetUId() {
        this.uId = null;
    }

    private void unsetUserName() {
        this.userName = null;
    }

    /**
     * Writes fields in id order, leaving out null strings, then the STOP marker that ends read's
     * loop. score and rank go out every time whatever their flags say. For example, an item with
     * only uId "u1" is written as field 1, then fields 3 and 4 as 0.
     */
    @Override
    public void write(TProtocol protocol) throws TException {
        // begins the struct
        protocol.writeStructBegin(STRUCT_DESC);
        if (this.uId != null) {
            protocol.writeFieldBegin(UID_FIELD_DESC);
            protocol.writeString(this.uId);
            protocol.writeFieldEnd();
        }
        if (this.userName != null) {
            protocol.writeFieldBegin(USER_NAME_FIELD_DESC);
            protocol.writeString(this.userName);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(SCORE_FIELD_DESC);
        protocol.writeI32(this.score);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(RANK_FIELD_DESC);
        protocol.writeI32(this.rank);
        protocol.writeFieldEnd();
        if (this.timestamp != null) {
            protocol.writeFieldBegin(TIMESTAMP_FIELD_DESC);
            protocol.writeString(this.timestamp);
            protocol.writeFieldEnd();
        }
        if (this.area != null) {
            protocol.writeFieldBegin(AREA_FIELD_DESC);
            protocol.writeString(this.area);
            protocol.writeFieldEnd();
        }
        // Without this STOP a reader's loop would keep consuming the bytes that follow as further
        // fields.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    /**
     * Builds MSRE_RankingItem(uId:..., userName:..., score:..., rank:..., timestamp:...,
     * area:...), printing null for unset strings. score and rank always print their number, so a
     * new item shows score:0, rank:0.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("MSRE_RankingItem(");
        buffer.append("uId:");
        if (this.uId == null) {
            buffer.append("null");
        } else {
            buffer.append(this.uId);
        }
        buffer.append(", ");
        buffer.append("userName:");
        if (this.userName == null) {
            buffer.append("null");
        } else {
            buffer.append(this.userName);
        }
        buffer.append(", ");
        buffer.append("score:");
        buffer.append(this.score);
        buffer.append(", ");
        buffer.append("rank:");
        buffer.append(this.rank);
        buffer.append(", ");
        buffer.append("timestamp:");
        if (this.timestamp == null) {
            buffer.append("null");
        } else {
            buffer.append(this.timestamp);
        }
        buffer.append(", ");
        buffer.append("area:");
        if (this.area == null) {
            buffer.append("null");
        } else {
            buffer.append(this.area);
        }
        return buffer.append(")").toString();
    }
}
