/*
 * Holds a user record of five Thrift fields (userName, nickName, gender, birthday, area) and
 * converts it to and from a Thrift protocol. A string field counts as set when it is not null,
 * while gender, a primitive int, keeps its set state in the one-slot setFields array. read fills
 * fields from whatever ids arrive and skips the rest, write emits the non-null strings plus gender
 * in id order, and equals and compareTo walk the fields in that same order.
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

public class MARE_GetUserInfo implements TBase
{
	private static final TStruct STRUCT_DESC = new TStruct("MARE_GetUserInfo");
	private static final TField USER_NAME_FIELD_DESC = new TField("userName",TType.STRING,(short)1);
	private static final TField NICK_NAME_FIELD_DESC = new TField("nickName",TType.STRING,(short)2);
	private static final TField GENDER_FIELD_DESC = new TField("gender",TType.I32,(short)3);
	private static final TField BIRTHDAY_FIELD_DESC = new TField("birthday",TType.STRING,(short)4);
	private static final TField AREA_FIELD_DESC = new TField("area",TType.STRING,(short)5);
	private String userName;
	private String nickName;
	private int gender;
	private String birthday;
	private String area;
	private static final int DEFAULT_MARKER = 0;
	/**
	 * Slot 0 is the only flag and tracks whether gender has been assigned; the string fields need
	 * no flag because null means unset.
	 */
	private boolean[] setFields = new boolean[1];
	
	public MARE_GetUserInfo() {
	}
	
	/**
	 * Every field is assigned here, so gender is marked as set even when it is 0.
	 */
	private MARE_GetUserInfo(final String userName, final String nickName, final int gender, final String birthday, final String area) {
		this();
		this.userName = userName;
		this.nickName = nickName;
		this.gender = gender;
		this.setFields[0] = true;
		this.birthday = birthday;
		this.area = area;
	}
	
	public MARE_GetUserInfo(final MARE_GetUserInfo other) {
		// The flag array is copied first so the new object reports gender as set exactly when the
		// source does; String values are immutable, so sharing their references gives an
		// independent copy.
		System.arraycopy(other.setFields, 0, this.setFields, 0, other.setFields.length);
		if (other.isSetUserName()) {
			this.userName = other.userName;
		}
		if (other.isSetNickName()) {
			this.nickName = other.nickName;
		}
		// Gender is copied unconditionally because an int has no null state.
		this.gender = other.gender;
		if (other.isSetBirthday()) {
			this.birthday = other.birthday;
		}
		if (other.isSetArea()) {
			this.area = other.area;
		}
	}
	
	private static void initialize() {
	}
	
	/**
	 * Passing true does nothing: a string field only becomes set by holding a non-null value, so
	 * only false has an effect, by clearing the value.
	 */
	private void setUserNameIsSet(final boolean value) {
		if (!value) {
			this.userName = null;
		}
	}
	
	private void setGenderIsSet(final boolean value) {
		this.setFields[0] = value;
	}
	
	private void setUserName(final String value) {
		this.userName = value;
	}
	
	private void setNickNameIsSet(final boolean value) {
		if (!value) {
			this.nickName = null;
		}
	}
	
	/**
	 * Assigning gender must also raise its flag, otherwise compareTo and the copy constructor
	 * would treat the value as absent.
	 */
	private void setGender(final int value) {
		this.gender = value;
		this.setFields[0] = true;
	}
	
	private void setNickName(final String value) {
		this.nickName = value;
	}
	
	private void setBirthday(final String value) {
		this.birthday = value;
	}
	
	private void setArea(final String value) {
		this.area = value;
	}
	
	@Override
	public final int compareTo(final Object object) {
		// Objects of different classes are ordered by class name alone; a null argument fails with
		// NullPointerException at getClass.
		int result;
		if (!this.getClass().equals(object.getClass())) {
			result = this.getClass().getName().compareTo(object.getClass().getName());
		}
		else {
			final MARE_GetUserInfo other = (MARE_GetUserInfo)object;
			// Each field is compared first by whether it is set, then by value when both are set,
			// in id order, and the first difference decides; an unset field sorts before a set
			// one, so a record lacking userName comes first.
			int cmp = TBaseHelper.compareTo(this.isSetUserName(), other.isSetUserName());
			if (cmp == 0) {
				if (this.isSetUserName() && (cmp = TBaseHelper.compareTo(this.userName, other.userName)) != 0) {
					return cmp;
				}
				cmp = TBaseHelper.compareTo(this.isSetNickName(), other.isSetNickName());
				if (cmp == 0) {
					if (this.isSetNickName() && (cmp = TBaseHelper.compareTo(this.nickName, other.nickName)) != 0) {
						return cmp;
					}
					// Gender's set state comes from the flag, not the value, so two records both
					// holding 0 still differ if only one has gender marked as set.
					cmp = TBaseHelper.compareTo(this.setFields[0], other.setFields[0]);
					if (cmp == 0) {
						if (this.setFields[0] && (cmp = TBaseHelper.compareTo(this.gender, other.gender)) != 0) {
							return cmp;
						}
						cmp = TBaseHelper.compareTo(this.isSetBirthday(), other.isSetBirthday());
						if (cmp == 0) {
							if (this.isSetBirthday() && (cmp = TBaseHelper.compareTo(this.birthday, other.birthday)) != 0) {
								return cmp;
							}
							cmp = TBaseHelper.compareTo(this.isSetArea(), other.isSetArea());
							if (cmp == 0) {
								if (this.isSetArea() && (cmp = TBaseHelper.compareTo(this.area, other.area)) != 0) {
									return cmp;
								}
								cmp = 0;
							}
						}
					}
				}
			}
			result = cmp;
		}
		return result;
	}
	
	private void setBirthdayIsSet(final boolean value) {
		if (!value) {
			this.birthday = null;
		}
	}
	
	private void setAreaIsSet(final boolean value) {
		if (!value) {
			this.area = null;
		}
	}
	
	private void unsetUserName() {
		this.userName = null;
	}
	
	private MARE_GetUserInfo copy() {
		return new MARE_GetUserInfo(this);
	}
	
	private boolean isSetUserName() {
		return this.userName != null;
	}
	
	private void unsetNickName() {
		this.nickName = null;
	}
	
	private boolean isSetNickName() {
		return this.nickName != null;
	}
	
	private void unsetGender() {
		this.setFields[0] = false;
	}
	
	/**
	 * Gender is reset to 0 as well as unflagged, so a cleared record writes 0 for it.
	 */
	private void clearAll() {
		this.userName = null;
		this.nickName = null;
		this.setFields[0] = false;
		this.gender = 0;
		this.birthday = null;
		this.area = null;
	}
	
	private boolean isSetGender() {
		return this.setFields[0];
	}
	
	private void unsetBirthday() {
		this.birthday = null;
	}
	
	private boolean isSetBirthday() {
		return this.birthday != null;
	}
	
	private void unsetArea() {
		this.area = null;
	}
	
	private boolean isSetArea() {
		return this.area != null;
	}
	
	@Override
	public boolean equals(final Object object) {
		// Equality is delegated to matches, which, unlike compareTo, ignores the gender set flag.
		return object != null && object instanceof MARE_GetUserInfo && this.matches((MARE_GetUserInfo)object);
	}
	
	@Override
	public int hashCode() {
		// Every instance returns the same hash, so any two equal records always hash alike.
		return 0;
	}
	
	public final String getUserName() {
		return this.userName;
	}
	
	@Override
	public final void read(final TProtocol in) throws TException {
		in.readStructBegin();
		// Fields are read until the STOP marker; a known id whose wire type differs from the
		// expected one, or an unknown id, is skipped so the stream stays aligned for the next
		// field.
		while (true) {
			final TField field = in.readFieldBegin();
			if (field.type == TType.STOP) {
				break;
			}
			// Fields absent from the input keep whatever value the object already had, since
			// nothing is cleared before reading, and no field is required.
			switch (field.id) {
			case 1:
				if (field.type == TType.STRING) {
					this.userName = in.readString();
					break;
				}
				TProtocolUtil.skip(in, field.type);
				break;
			case 2:
				if (field.type == TType.STRING) {
					this.nickName = in.readString();
					break;
				}
				TProtocolUtil.skip(in, field.type);
				break;
			case 3:
				if (field.type == TType.I32) {
					this.gender = in.readI32();
					this.setFields[0] = true;
					break;
				}
				TProtocolUtil.skip(in, field.type);
				break;
			case 4:
				if (field.type == TType.STRING) {
					this.birthday = in.readString();
					break;
				}
				TProtocolUtil.skip(in, field.type);
				break;
			case 5:
				if (field.type == TType.STRING) {
					this.area = in.readString();
					break;
				}
				TProtocolUtil.skip(in, field.type);
				break;
			default:
				TProtocolUtil.skip(in, field.type);
				break;
			}
			in.readFieldEnd();
		}
		in.readStructEnd();
	}
	
	public final boolean matches(final MARE_GetUserInfo other) {
		boolean result = false;
		if (other != null) {
			int thisSet = this.isSetUserName() ? 1 : 0;
			int otherSet = other.isSetUserName() ? 1 : 0;
			// Two string fields match when both are null, or both are non-null and equal; if
			// exactly one is set the records differ, for example userName "a" against null.
			if ((thisSet != 0 || otherSet != 0) && (thisSet == 0 || otherSet == 0 || !this.userName.equals(other.userName))) {
				return result;
			}
			thisSet = (this.isSetNickName() ? 1 : 0);
			final int otherNickSet = (other.isSetNickName() ? 1 : 0);
			if ((thisSet != 0 || otherNickSet != 0) && (thisSet == 0 || otherNickSet == 0 || !this.nickName.equals(other.nickName))) {
				return result;
			}
			// Gender is compared by value only, so an unset gender of 0 equals a set gender of 0.
			if (this.gender != other.gender) {
				return result;
			}
			thisSet = (this.isSetBirthday() ? 1 : 0);
			otherSet = (other.isSetBirthday() ? 1 : 0);
			if ((thisSet != 0 || otherSet != 0) && (thisSet == 0 || otherSet == 0 || !this.birthday.equals(other.birthday))) {
				return result;
			}
			thisSet = (this.isSetArea() ? 1 : 0);
			otherSet = (other.isSetArea() ? 1 : 0);
			if ((thisSet != 0 || otherSet != 0) && (thisSet == 0 || otherSet == 0 || !this.area.equals(other.area))) {
				return result;
			}
			result = true;
		}
		return result;
	}
	
	public final String getNickName() {
		return this.nickName;
	}
	
	@Override
	public final void write(final TProtocol out) throws TException {
		out.writeStructBegin(STRUCT_DESC);
		// Null string fields are left out of the output entirely, so the reader on the other side
		// sees them as unset.
		if (this.userName != null) {
			out.writeFieldBegin(MARE_GetUserInfo.USER_NAME_FIELD_DESC);
			out.writeString(this.userName);
			out.writeFieldEnd();
		}
		if (this.nickName != null) {
			out.writeFieldBegin(MARE_GetUserInfo.NICK_NAME_FIELD_DESC);
			out.writeString(this.nickName);
			out.writeFieldEnd();
		}
		// Gender is written whether or not its flag is set, so a record without a gender still
		// sends 0.
		out.writeFieldBegin(MARE_GetUserInfo.GENDER_FIELD_DESC);
		out.writeI32(this.gender);
		out.writeFieldEnd();
		if (this.birthday != null) {
			out.writeFieldBegin(MARE_GetUserInfo.BIRTHDAY_FIELD_DESC);
			out.writeString(this.birthday);
			out.writeFieldEnd();
		}
		if (this.area != null) {
			out.writeFieldBegin(MARE_GetUserInfo.AREA_FIELD_DESC);
			out.writeString(this.area);
			out.writeFieldEnd();
		}
		out.writeFieldStop();
		out.writeStructEnd();
	}
	
	public final int getGender() {
		return this.gender;
	}
	
	public final String getBirthday() {
		return this.birthday;
	}
	
	public final String getArea() {
		return this.area;
	}
	
	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("MARE_GetUserInfo(");
		sb.append("userName:");
		if (this.userName == null) {
			sb.append("null");
		}
		else {
			sb.append(this.userName);
		}
		sb.append(", ");
		sb.append("nickName:");
		if (this.nickName == null) {
			sb.append("null");
		}
		else {
			sb.append(this.nickName);
		}
		sb.append(", ");
		sb.append("gender:");
		sb.append(this.gender);
		sb.append(", ");
		sb.append("birthday:");
		if (this.birthday == null) {
			sb.append("null");
		}
		else {
			sb.append(this.birthday);
		}
		sb.append(", ");
		sb.append("area:");
		if (this.area == null) {
			sb.append("null");
		}
		else {
			sb.append(this.area);
		}
		sb.append(")");
		return sb.toString();
	}
}
