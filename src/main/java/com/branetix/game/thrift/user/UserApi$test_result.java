/*
 * Carries the test reply, with field 0 holding the String returned by the service; a null success
 * means there is no result. The processor sets success and writes the struct; the client reads it
 * and returns success, or throws MISSING_RESULT when it is absent.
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

public class UserApi$test_result implements TBase {
	private static final TStruct STRUCT_DESC = new TStruct("test_result");

	private static final TField SUCCESS_FIELD_DESC = new TField("success",
			TType.STRING, (short) 0);
	String success;

	public UserApi$test_result() {
	}

	/**
	 * Shares the String instead of copying it; Strings are immutable, so the shared value cannot
	 * change under either instance.
	 */
	private UserApi$test_result(UserApi$test_result other) {
		if (other.isSetSuccess()) {
			this.success = other.success;
		}
	}

	private UserApi$test_result(String success) {
		this();
		this.success = success;
	}

	private UserApi$test_result deepCopy() {
		return new UserApi$test_result(this);
	}

	private void clear() {
		this.success = null;
	}

	private String getSuccess() {
		return this.success;
	}

	private void setSuccess(String success) {
		this.success = success;
	}

	private void unsetSuccess() {
		this.success = null;
	}

	public final boolean isSetSuccess() {
		return this.success != null;
	}

	/**
	 * Only false has an effect, clearing success.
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
		while (true) {
			field = iprot.readFieldBegin();
			if (field.type == TType.STOP) {
				break;
			}
			switch (field.id) {
			case 0:
				// Field 0 must arrive as STRING; any other type is skipped and success stays as it
				// was, which is null on a fresh instance.
				if (field.type == TType.STRING) {
					this.success = iprot.readString();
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

		// A null success writes no field, only STOP.
		if (isSetSuccess()) {
			oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
			oprot.writeString(this.success);
			oprot.writeFieldEnd();
		}

		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("test_result(");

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
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		UserApi$test_result typedOther = (UserApi$test_result) other;

		int lastComparison = 0;
		// An unset value sorts before a set one; set values are ordered by TBaseHelper's String
		// comparison, so "a" comes before "b".
		lastComparison = TBaseHelper
				.compareTo(isSetSuccess(), typedOther.isSetSuccess());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSuccess()) {
			lastComparison = TBaseHelper.compareTo(this.success, typedOther.success);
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
		if (!(otherObj instanceof UserApi$test_result)) {
			return false;
		}
		UserApi$test_result other = (UserApi$test_result) otherObj;
		if (other == null) {
			return false;
		}

		boolean this_present_success = isSetSuccess();
		boolean other_present_success = other.isSetSuccess();
		if ((this_present_success || other_present_success)
				&& !(this_present_success && other_present_success)) {
			return false;
		}
		// This point is reached only with both values present, since a mismatch in presence
		// returned above; the values are compared with String.equals, so case matters.
		if (this_present_success || other_present_success) {
			if (!this.success.equals(other.success)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * This typed overload applies the same checks as equals(Object).
	 */
	private boolean equals(UserApi$test_result other) {
		if (other == null) {
			return false;
		}

		boolean this_present_success = isSetSuccess();
		boolean other_present_success = other.isSetSuccess();
		if ((this_present_success || other_present_success)
				&& !(this_present_success && other_present_success)) {
			return false;
		}
		if (this_present_success || other_present_success) {
			if (!this.success.equals(other.success)) {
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
