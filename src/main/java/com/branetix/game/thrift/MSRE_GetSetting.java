/*
 * Holds one ranking tier setting, made of an id, two names and a score range, and moves it over a
 * Thrift protocol as fields 1 to 5. The three int fields track presence in the __isset_vector
 * flags, while the two strings count as present when non-null. read sets a flag whenever it reads
 * an int, and the public setters for those ints set it too. compareTo looks at the flags, but
 * matches, write and toString use the int values alone, so the flags affect ordering but not
 * equality or what is sent.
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
 * 获取段位排名设置实体
 */
public class MSRE_GetSetting implements TBase{
	private static final TStruct structDesc = new TStruct("MSRE_GetSetting");
	/**
	 * Indices 0, 1 and 2 into __isset_vector for id, scoreMax and scoreMin. The array length of
	 * three must cover the highest index.
	 */
	private static final int __ID_ISSET_ID = 0;
	private static final TField idField = new TField("id",TType.I32,(short)1);
	private static final TField rankingNameField = new TField("rankingName",TType.STRING,(short)2);
	private static final TField scoreNameField = new TField("scoreName",TType.STRING,(short)3);
	private static final TField scoreMaxField = new TField("scoreMax",TType.I32,(short)4);
	private static final TField scoreMinField = new TField("scoreMin",TType.I32,(short)5);
	private static final int __SCOREMAX_ISSET_ID = 1;
	private static final int __SCOREMIN_ISSET_ID = 2;
	private boolean[] __isset_vector = new boolean[3];

	/**
	 * id
	 */
	private int id;
	/**
	 * 段位名称
	 */
	private String rankingName;
	/**
	 * 分数名称
	 */
	private String scoreName;
	/**
	 * 分数上限
	 */
	private int scoreMax;
	/**
	 * 分数下限
	 */
	private int scoreMin;

	public MSRE_GetSetting() {
	}

	public final int getId() {
		return this.id;
	}

	private void setIdSet(boolean value) {
		this.__isset_vector[__ID_ISSET_ID] = value;
	}

	/**
	 * Walks the fields in id order. For each field, an absent value sorts before a present one,
	 * present values then compare by value, and the first non-zero result is returned. For
	 * example, with equal ids but rankingName null in one object and set in the other, presence
	 * alone decides and the names are never compared.
	 */
	@Override
	public final int compareTo(Object other) {
		int result;
		if(!this.getClass().equals(other.getClass())) {
			result = this.getClass().getName().compareTo(other.getClass().getName());
		} else {
			MSRE_GetSetting that = (MSRE_GetSetting)other;
			boolean thisSet = this.__isset_vector[__ID_ISSET_ID];
			boolean thatSet = that.__isset_vector[__ID_ISSET_ID];
			if((result = TBaseHelper.compareTo(thisSet, thatSet)) == 0) {
				if(this.__isset_vector[__ID_ISSET_ID]) {
					result = TBaseHelper.compareTo(this.id, that.id);
					if(result != 0) {
						return result;
					}
				}

				thisSet = this.isSetRankingName();
				thatSet = that.isSetRankingName();
				if((result = TBaseHelper.compareTo(thisSet, thatSet)) == 0) {
					if(this.isSetRankingName()) {
						result = TBaseHelper.compareTo(this.rankingName, that.rankingName);
						if(result != 0) {
							return result;
						}
					}

					thisSet = this.isSetScoreName();
					thatSet = that.isSetScoreName();
					if((result = TBaseHelper.compareTo(thisSet, thatSet)) == 0) {
						if(this.isSetScoreName()) {
							result = TBaseHelper.compareTo(this.scoreName, that.scoreName);
							if(result != 0) {
								return result;
							}
						}

						thisSet = this.__isset_vector[__SCOREMAX_ISSET_ID];
						thatSet = that.__isset_vector[__SCOREMAX_ISSET_ID];
						if((result = TBaseHelper.compareTo(thisSet, thatSet)) == 0) {
							if(this.__isset_vector[__SCOREMAX_ISSET_ID]) {
								result = TBaseHelper.compareTo(this.scoreMax, that.scoreMax);
								if(result != 0) {
									return result;
								}
							}

							thisSet = this.__isset_vector[__SCOREMIN_ISSET_ID];
							thatSet = that.__isset_vector[__SCOREMIN_ISSET_ID];
							if((result = TBaseHelper.compareTo(thisSet, thatSet)) == 0) {
								if(this.__isset_vector[__SCOREMIN_ISSET_ID]) {
									result = TBaseHelper.compareTo(this.scoreMin, that.scoreMin);
									if(result != 0) {
										return result;
									}
								}

								result = 0;
							}
						}
					}
				}
			}
		}

		return result;
	}

	public final void setId(int id) {
		this.id = id;
		this.setIdSet(true);
	}

	public final String getRankingName() {
		return this.rankingName;
	}

	/**
	 * Reads fields until STOP, skipping unknown ids and wrong wire types. Nothing is reset first,
	 * so fields missing from the stream keep their earlier values and flags.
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

			switch(field.id) {
				case 1:
					// The flag is set only after a value of the expected I32 type is read. A
					// mismatched type leaves both the value and the flag untouched.
					if(field.type == TType.I32) {
						this.id = protocol.readI32();
						this.setIdSet(true);
					} else {
						TProtocolUtil.skip(protocol, field.type);
					}
					break;
				case 2:
					if(field.type == TType.STRING) {
						// Strings need no flag, because a non-null value is itself the mark of
						// presence.
						this.rankingName = protocol.readString();
					} else {
						TProtocolUtil.skip(protocol, field.type);
					}
					break;
				case 3:
					if(field.type == TType.STRING) {
						this.scoreName = protocol.readString();
					} else {
						TProtocolUtil.skip(protocol, field.type);
					}
					break;
				case 4:
					if(field.type == TType.I32) {
						this.scoreMax = protocol.readI32();
						this.setScoreMaxSet(true);
					} else {
						TProtocolUtil.skip(protocol, field.type);
					}
					break;
				case 5:
					if(field.type == TType.I32) {
						this.scoreMin = protocol.readI32();
						this.setScoreMinSet(true);
					} else {
						TProtocolUtil.skip(protocol, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(protocol, field.type);
			}

			protocol.readFieldEnd();
		}
	}

	public final void setRankingName(String rankingName) {
		this.rankingName = rankingName;
	}

	/**
	 * Marks all three int flags as present whatever the values are, so even zeros count as set.
	 */
	private MSRE_GetSetting(int id, String rankingName, String scoreName, int scoreMax, int scoreMin) {
		this();
		this.id = id;
		this.setIdSet(true);
		this.rankingName = rankingName;
		this.scoreName = scoreName;
		this.scoreMax = scoreMax;
		this.setScoreMaxSet(true);
		this.scoreMin = scoreMin;
		this.setScoreMinSet(true);
	}

	public final String getScoreName() {
		return this.scoreName;
	}

	public final void setScoreMax(int scoreMax) {
		this.scoreMax = scoreMax;
		this.setScoreMaxSet(true);
	}

	public final int getScoreMax() {
		return this.scoreMax;
	}

	public final void setScoreName(String scoreName) {
		this.scoreName = scoreName;
	}

	/**
	 * id, scoreMax and scoreMin are written every time, set or not. An untouched object therefore
	 * sends 0 for each, and the reader then flags them as present. The names are sent only when
	 * non-null.
	 */
	@Override
	public final void write(TProtocol protocol) throws TException {
		protocol.writeStructBegin(structDesc);
		protocol.writeFieldBegin(MSRE_GetSetting.idField);
		protocol.writeI32(this.id);
		protocol.writeFieldEnd();
		if(this.rankingName != null) {
			protocol.writeFieldBegin(MSRE_GetSetting.rankingNameField);
			protocol.writeString(this.rankingName);
			protocol.writeFieldEnd();
		}

		if(this.scoreName != null) {
			protocol.writeFieldBegin(MSRE_GetSetting.scoreNameField);
			protocol.writeString(this.scoreName);
			protocol.writeFieldEnd();
		}

		protocol.writeFieldBegin(MSRE_GetSetting.scoreMaxField);
		protocol.writeI32(this.scoreMax);
		protocol.writeFieldEnd();
		protocol.writeFieldBegin(MSRE_GetSetting.scoreMinField);
		protocol.writeI32(this.scoreMin);
		protocol.writeFieldEnd();
		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}

	public final void setScoreMin(int scoreMin) {
		this.scoreMin = scoreMin;
		this.setScoreMinSet(true);
	}

	private MSRE_GetSetting copy() {
		return new MSRE_GetSetting(this);
	}

	/**
	 * Only false has an effect, clearing the string; true leaves it as it is.
	 */
	private void setRankingNameSet(boolean value) {
		if(!value) {
			this.rankingName = null;
		}

	}

	private void setScoreNameSet(boolean value) {
		if(!value) {
			this.scoreName = null;
		}

	}

	private void setScoreMaxSet(boolean value) {
		this.__isset_vector[__SCOREMAX_ISSET_ID] = value;
	}

	private void setScoreMinSet(boolean value) {
		this.__isset_vector[__SCOREMIN_ISSET_ID] = value;
	}

	public final int getScoreMin() {
		return this.scoreMin;
	}

	/**
	 * Returns the object to its freshly built state: all flags false, ints zero and strings null.
	 */
	private void reset() {
		this.__isset_vector[__ID_ISSET_ID] = false;
		this.id = 0;
		this.rankingName = null;
		this.scoreName = null;
		this.__isset_vector[__SCOREMAX_ISSET_ID] = false;
		this.scoreMax = 0;
		this.__isset_vector[__SCOREMIN_ISSET_ID] = false;
		this.scoreMin = 0;
	}

	private void unsetId() {
		this.__isset_vector[__ID_ISSET_ID] = false;
	}

	private boolean isSetId() {
		return this.__isset_vector[__ID_ISSET_ID];
	}

	private void unsetRankingName() {
		this.rankingName = null;
	}

	private boolean isSetRankingName() {
		return this.rankingName != null;
	}

	private void unsetScoreName() {
		this.scoreName = null;
	}

	/**
	 * Copying the flag array first keeps each int's presence in step with the values copied below.
	 * The strings are shared by reference, which is harmless because Java strings are immutable.
	 */
	public MSRE_GetSetting(MSRE_GetSetting other) {
		System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
		this.id = other.id;
		if(other.isSetRankingName()) {
			this.rankingName = other.rankingName;
		}

		if(other.isSetScoreName()) {
			this.scoreName = other.scoreName;
		}

		this.scoreMax = other.scoreMax;
		this.scoreMin = other.scoreMin;
	}

	private boolean isSetScoreName() {
		return this.scoreName != null;
	}

	private void unsetScoreMax() {
		this.__isset_vector[__SCOREMAX_ISSET_ID] = false;
	}

	private boolean isSetScoreMax() {
		return this.__isset_vector[__SCOREMAX_ISSET_ID];
	}

	private void unsetScoreMin() {
		this.__isset_vector[__SCOREMIN_ISSET_ID] = false;
	}

	private boolean isSetScoreMin() {
		return this.__isset_vector[__SCOREMIN_ISSET_ID];
	}

	private static void noop() {
	}

	@Override
	public boolean equals(Object other) {
		return other != null && other instanceof MSRE_GetSetting?this.matches((MSRE_GetSetting)other):false;
	}

	/**
	 * Equality checks values only: the id, both names with null treated as a value of its own,
	 * then scoreMax and scoreMin. For example, an object given setId(0) matches a fresh one, since
	 * both ids are 0. Only one of them has the id flag set, though, so compareTo orders them
	 * apart.
	 */
	private boolean matches(MSRE_GetSetting other) {
		if(other == null) {
			return false;
		} else if(this.id != other.id) {
			return false;
		} else {
			boolean thisSet = this.isSetRankingName();
			boolean thatSet = other.isSetRankingName();
			if((thisSet || thatSet) && (!thisSet || !thatSet || !this.rankingName.equals(other.rankingName))) {
				return false;
			} else {
				thisSet = this.isSetScoreName();
				thatSet = other.isSetScoreName();
				// If the scoreNames differ in presence or content the result is false; otherwise
				// both score limits must be equal.
				return !(thisSet || thatSet) || thisSet && thatSet && this.scoreName.equals(other.scoreName)?(this.scoreMax != other.scoreMax?false:this.scoreMin == other.scoreMin):false;
			}
		}
	}

	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Prints the ints whatever their flags say, so an unset field and a field set to 0 look the
	 * same.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer("MSRE_GetSetting(");
		buffer.append("id:");
		buffer.append(this.id);
		buffer.append(", ");
		buffer.append("rankingName:");
		if(this.rankingName == null) {
			buffer.append("null");
		} else {
			buffer.append(this.rankingName);
		}

		buffer.append(", ");
		buffer.append("scoreName:");
		if(this.scoreName == null) {
			buffer.append("null");
		} else {
			buffer.append(this.scoreName);
		}

		buffer.append(", ");
		buffer.append("scoreMax:");
		buffer.append(this.scoreMax);
		buffer.append(", ");
		buffer.append("scoreMin:");
		buffer.append(this.scoreMin);
		buffer.append(")");
		return buffer.toString();
	}
}
