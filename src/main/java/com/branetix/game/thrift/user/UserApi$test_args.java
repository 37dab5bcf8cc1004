/*
 * Argument struct for the parameterless test call. It writes an empty struct, just STOP, and when
 * reading it skips every field it meets until STOP. Having no state, all instances compare equal
 * and hash alike.
 */
package com.branetix.game.thrift.user;

import com.branetix.game.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TTransportException;

public class UserApi$test_args implements TBase {
    private static final TStruct STRUCT_DESC = new TStruct("test_args");

    public UserApi$test_args() {
    }

    /**
     * The byte argument is ignored; deepCopy uses this constructor, and the copy holds nothing.
     */
    private UserApi$test_args(byte marker) {
    }

    private static UserApi$test_args deepCopy() {
        return new UserApi$test_args((byte) 0);
    }

    /**
     * Any non-null instance counts as equal, because there are no fields to compare.
     */
    private static boolean equals(UserApi$test_args other) {
        return other != null;
    }

    private static void clear() {
    }

    @Override
    public final void read(TProtocol iprot) throws TException {
        TField field = null;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            // Every field is skipped, so extra fields from a sender leave nothing behind and the
            // stream stays aligned.
            switch (field.id) {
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
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("test_args(");

        sb.append(")");
        return sb.toString();
    }

    private static void validate() {
    }

    @Override
    public final int compareTo(Object other) {
        // Instances of different classes are ordered by class name; two instances of this class
        // always compare as 0.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        return 0;
    }

    @Override
    public boolean equals(Object otherObj) {
        if (otherObj == null) {
            return false;
        }
        if (!(otherObj instanceof UserApi$test_args)) {
            return false;
        }
        UserApi$test_args other = (UserApi$test_args) otherObj;
        if (other == null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash matches equals, which treats all instances as equal.
        return 0;
    }
}
