/*
 * Carries the getUserInfo call arguments: header as field 1 (a struct) and uId as field 2 (a
 * 32-bit int). The client fills it through setHeader and setUId and writes it; the processor reads
 * it and passes the fields to the service. Header presence is tracked by the field being non-null,
 * and uId presence by a flag in issetBitVector.
 */
package com.branetix.game.thrift.user;

import com.branetix.game.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class UserApi$getUserInfo_args implements TBase {
    private static final TStruct STRUCT_DESC = new TStruct("getUserInfo_args");

    private static final TField HEADER_FIELD_DESC = new TField("header",
            TType.STRUCT, (short) 1);
    UserApiHeader header;
    private static final TField UID_FIELD_DESC = new TField("uId",
            TType.I32, (short) 2);
    int uId;

    private static final int UID_ISSET_ID = 0;
    /**
     * Holds one flag per primitive field, indexed by UID_ISSET_ID; it is needed because an int
     * cannot be null to mark absence.
     */
    private boolean[] issetBitVector = new boolean[1];

    public UserApi$getUserInfo_args() {
    }

    private UserApi$getUserInfo_args(UserApiHeader header, int uId) {
        this();
        this.header = header;
        this.uId = uId;
        setUIdIsSet(true);
    }

    /**
     * Copies the isset flags first so that the copy reports the same presence for uId; header is
     * rebuilt through UserApiHeader's copy constructor only when it is set.
     */
    private UserApi$getUserInfo_args(UserApi$getUserInfo_args other) {
        System.arraycopy(other.issetBitVector, 0, issetBitVector, 0,
                other.issetBitVector.length);
        if (other.isSetHeader()) {
            this.header = new UserApiHeader(other.header);
        }
        this.uId = other.uId;
    }

    private UserApi$getUserInfo_args deepCopy() {
        return new UserApi$getUserInfo_args(this);
    }

    /**
     * Resets the struct to the state of a fresh instance: no header, and uId 0 and unset.
     */
    private void clear() {
        this.header = null;
        this.issetBitVector[UID_ISSET_ID] = false;
        this.uId = 0;
    }

    private UserApiHeader getHeader() {
        return this.header;
    }

    public final void setHeader(UserApiHeader header) {
        this.header = header;
    }

    private void unsetHeader() {
        this.header = null;
    }

    private boolean isSetHeader() {
        return this.header != null;
    }

    private void setHeaderIsSet(boolean value) {
        if (!value) {
            this.header = null;
        }
    }

    private int getUId() {
        return this.uId;
    }

    public final void setUId(int uId) {
        this.uId = uId;
        setUIdIsSet(true);
    }

    private void unsetUId() {
        this.issetBitVector[UID_ISSET_ID] = false;
    }

    private boolean isSetUId() {
        return this.issetBitVector[UID_ISSET_ID];
    }

    private void setUIdIsSet(boolean value) {
        this.issetBitVector[UID_ISSET_ID] = value;
    }

    @Override
    public final void read(TProtocol iprot) throws TException {
        // Fields absent from the input keep their previous values, since nothing is reset before
        // reading.
        TField field = null;
        iprot.readStructBegin();
        // Reads fields until STOP. An id other than 1 or 2, or a known id with the wrong wire
        // type, is skipped rather than failing, so the stream stays aligned.
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
            case 1:
                if (field.type == TType.STRUCT) {
                    this.header = new UserApiHeader();
                    this.header.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2:
                if (field.type == TType.I32) {
                    this.uId = iprot.readI32();
                    setUIdIsSet(true);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            default:
                TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        // A null header is left out of the message entirely.
        if (this.header != null && isSetHeader()) {
            oprot.writeFieldBegin(HEADER_FIELD_DESC);
            this.header.write(oprot);
            oprot.writeFieldEnd();
        }

        // uId is written every time, whatever its isset flag, so an unset uId goes out as 0.
        oprot.writeFieldBegin(UID_FIELD_DESC);
        oprot.writeI32(this.uId);
        oprot.writeFieldEnd();

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("getUserInfo_args(");

        sb.append("header:");
        if (this.header == null)
            sb.append("null");
        else {
            sb.append(this.header);
        }
        sb.append(", ");
        sb.append("uId:");
        sb.append(this.uId);

        sb.append(")");
        return sb.toString();
    }

    private static void validate() {
    }

    @Override
    public final int compareTo(Object other) {
        // Instances of different classes are ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        UserApi$getUserInfo_args typedOther = (UserApi$getUserInfo_args) other;

        int lastComparison = 0;
        // Presence is compared first with Boolean ordering, so an instance without a header sorts
        // before one with it; the values are compared only when both have one.
        lastComparison = TBaseHelper.compareTo(isSetHeader(), typedOther.isSetHeader());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHeader()) {
            lastComparison = this.header.compareTo(typedOther.header);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // uId is ordered by its isset flag and then by value, so an unset uId holding 5 compares
        // as 0 against an unset uId holding 9.
        lastComparison = TBaseHelper.compareTo(this.issetBitVector[UID_ISSET_ID],
                typedOther.issetBitVector[UID_ISSET_ID]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUId()) {
            lastComparison = TBaseHelper.compareTo(this.uId, typedOther.uId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object otherObj) {
        if (otherObj == null) {
            return false;
        }
        if (!(otherObj instanceof UserApi$getUserInfo_args)) {
            return false;
        }

        UserApi$getUserInfo_args other = (UserApi$getUserInfo_args) otherObj;
        if (other == null) {
            return false;
        }

        boolean this_present_header = isSetHeader();
        boolean other_present_header = other.isSetHeader();
        if ((this_present_header || other_present_header)
                && !(this_present_header && other_present_header)) {
            return false;
        }
        if ((this_present_header || other_present_header)) {
            // Header values are compared through UserApiHeader.matches once both are known to be
            // present.
            if (!this.header.matches(other.header)) {
                return false;
            }
        }

        // uId is treated as always present, so equals compares the raw values whatever the isset
        // flag; unlike compareTo, unset 5 and unset 9 are unequal here.
        boolean this_present_uId = true;
        boolean other_present_uId = true;
        if ((this_present_uId || other_present_uId)
                && !(this_present_uId && other_present_uId)) {
            return false;
        }
        if ((this_present_uId || other_present_uId)
                && this.uId != other.uId) {
            return false;
        }
        return true;
    }

    /**
     * This private typed overload reaches the same verdict as equals(Object) for a non-null
     * argument.
     */
    private boolean equals(UserApi$getUserInfo_args other) {
        if (other == null) {
            return false;
        }

        boolean this_present_header = isSetHeader();
        boolean other_present_header = other.isSetHeader();
        if ((this_present_header || other_present_header)
                && !(this_present_header && other_present_header)) {
            return false;
        }
        if ((this_present_header || other_present_header)) {
            if (!this.header.matches(other.header)) {
                return false;
            }
        }

        return this.uId == other.uId;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, because equal instances always share it.
        return 0;
    }
}
