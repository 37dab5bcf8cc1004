/*
 * Carries the getUserInfo reply, with field 0 holding the MAR_GetUserInfo returned by the service.
 * The processor sets success and writes the struct; the client reads it and returns success,
 * treating a missing field as MISSING_RESULT. Presence simply means that success is non-null.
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

public class UserApi$getUserInfo_result implements TBase {
    private static final TStruct STRUCT_DESC = new TStruct("getUserInfo_result");

    private static final TField SUCCESS_FIELD_DESC = new TField("success",
            TType.STRUCT, (short) 0);
    MAR_GetUserInfo success;

    public UserApi$getUserInfo_result() {
    }

    private UserApi$getUserInfo_result(MAR_GetUserInfo success) {
        this();
        this.success = success;
    }

    /**
     * Rebuilds success through the MAR_GetUserInfo copy constructor only when it is set; otherwise
     * the copy stays null.
     */
    private UserApi$getUserInfo_result(UserApi$getUserInfo_result other) {
        if (other.isSetSuccess()) {
            this.success = new MAR_GetUserInfo(other.success);
        }
    }

    private UserApi$getUserInfo_result deepCopy() {
        return new UserApi$getUserInfo_result(this);
    }

    private void clear() {
        this.success = null;
    }

    private MAR_GetUserInfo getSuccess() {
        return this.success;
    }

    private void setSuccess(MAR_GetUserInfo success) {
        this.success = success;
    }

    private void unsetSuccess() {
        this.success = null;
    }

    public final boolean isSetSuccess() {
        return this.success != null;
    }

    /**
     * Passing true has no effect; only false changes state, by dropping success.
     */
    private void setSuccessIsSet(boolean value) {
        if (!value) {
            this.success = null;
        }
    }

    @Override
    public final void read(TProtocol iprot) throws TException {
        TField field = null;
        iprot.readStructBegin();
        // Field 0 with STRUCT type fills success. Anything else, including field 0 with another
        // type, is skipped, so a reply holding only such fields reads as having no result.
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
            case 0:
                if (field.type == TType.STRUCT) {
                    this.success = new MAR_GetUserInfo();
                    this.success.read(iprot);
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
        // When success is null no field is written, only STOP, which the reading side sees as an
        // absent result.
        if (isSetSuccess()) {
            oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
            this.success.write(oprot);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("getUserInfo_result(");

        sb.append("success:");
        if (this.success == null)
            sb.append("null");
        else {
            sb.append(this.success);
        }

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

        UserApi$getUserInfo_result typedOther = (UserApi$getUserInfo_result) other;

        int lastComparison = 0;
        // An unset value sorts before a set one; two set values are ordered by
        // MAR_GetUserInfo.compareTo.
        lastComparison = TBaseHelper.compareTo(isSetSuccess(),
                typedOther.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            lastComparison = this.success.compareTo(typedOther.success);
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
        if (!(otherObj instanceof UserApi$getUserInfo_result)) {
            return false;
        }
        UserApi$getUserInfo_result other = (UserApi$getUserInfo_result) otherObj;
        if (other == null) {
            return false;
        }

        boolean this_present_success = isSetSuccess();
        boolean other_present_success = other.isSetSuccess();
        // If exactly one side is set, the two are unequal. If both are set, they are compared
        // through MAR_GetUserInfo.isEqualTo, and if both are unset they count as equal.
        if ((this_present_success || other_present_success)
                && !(this_present_success && other_present_success)) {
            return false;
        }
        if ((this_present_success || other_present_success)) {
            if (!this.success.isEqualTo(other.success)) {
                return false;
            }
        }

        return true;
    }

    /**
     * This typed overload applies the same checks as equals(Object).
     */
    private boolean equals(UserApi$getUserInfo_result other) {
        if (other == null) {
            return false;
        }

        boolean this_present_success = isSetSuccess();
        boolean other_present_success = other.isSetSuccess();
        if ((this_present_success || other_present_success)
                && !(this_present_success && other_present_success)) {
            return false;
        }
        if ((this_present_success || other_present_success)) {
            if (!this.success.isEqualTo(other.success)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals.
        return 0;
    }
}
