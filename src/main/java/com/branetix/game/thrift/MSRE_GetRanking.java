/*
 * Carries the two ranking lists of a ranking query reply and moves them over a Thrift protocol.
 * read fills the tops and arounds vectors from fields 1 and 2, each a list of MSRE_RankingItem
 * that reads itself, and write emits the same fields in that order, so the two methods form a
 * round trip. A list counts as present exactly when its vector is non-null. The presence checks,
 * the comparison, equality and write all rely on that, so an empty vector is still a present
 * field.
 */
package com.branetix.game.thrift;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * 获取段位排名接口返回数据
 */
public class MSRE_GetRanking implements TBase{
	/**
	 * write uses these field descriptors. Their ids 1 and 2 must match the case labels in read, or
	 * the receiver skips the data.
	 */
	private static final TStruct structDesc = new TStruct("MSRE_GetRanking");
	private static final TField topsField = new TField("tops",TType.LIST,(short)1);
	private static final TField aroundsField = new TField("arounds",TType.LIST,(short)2);

	/**
	 * 前列的排名
	 */
	private Vector tops;
	/**
	 * 自己周围的排名
	 */
	private Vector arounds;

	public MSRE_GetRanking() {
	}

	/**
	 * A null list in the source stays null here, so the copy keeps each list's presence.
	 */
	public MSRE_GetRanking(MSRE_GetRanking other) {
		// 逐项深拷贝排名条目
		if(other.isSetTops()) {
			Vector copied = new Vector();
			Enumeration elements = other.tops.elements();
			while(elements.hasMoreElements()) {
				MSRE_RankingItem item = (MSRE_RankingItem)elements.nextElement();
				copied.addElement(new MSRE_RankingItem(item));
			}
			this.tops = copied;
		}

		if(other.isSetArounds()) {
			Vector copied = new Vector();
			Enumeration elements = other.arounds.elements();
			while(elements.hasMoreElements()) {
				MSRE_RankingItem item = (MSRE_RankingItem)elements.nextElement();
				copied.addElement(new MSRE_RankingItem(item));
			}
			this.arounds = copied;
		}
	}

	/**
	 * When the classes differ, orders by class name. Otherwise it compares field by field:
	 * presence first, where an absent list sorts before a present one, then contents, and the
	 * first non-zero step decides. A null argument fails at getClass with a NullPointerException.
	 */
	@Override
	public final int compareTo(Object other) {
		int result;
		if(!this.getClass().equals(other.getClass())) {
			result = this.getClass().getName().compareTo(other.getClass().getName());
		} else {
			MSRE_GetRanking that = (MSRE_GetRanking)other;
			boolean thisSet = this.isSetTops();
			boolean thatSet = that.isSetTops();
			if((result = TBaseHelper.compareTo(thisSet, thatSet)) == 0) {
				if(this.isSetTops()) {
					result = TBaseHelper.compareTo(this.tops, that.tops);
					if(result != 0) {
						return result;
					}
				}

				thisSet = this.isSetArounds();
				thatSet = that.isSetArounds();
				if((result = TBaseHelper.compareTo(thisSet, thatSet)) == 0) {
					if(this.isSetArounds()) {
						result = TBaseHelper.compareTo(this.arounds, that.arounds);
						if(result != 0) {
							return result;
						}
					}

					result = 0;
				}
			}
		}

		return result;
	}

	/**
	 * Reads fields until the STOP marker, and fields may arrive in any order. Nothing is reset
	 * first, so a list missing from the stream keeps whatever value this object held before.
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
					if(field.type == TType.LIST) {
						TList list = protocol.readListBegin();
						// The list header's size serves as the initial capacity and as the exact
						// number of items to read. Each item consumes its own bytes from the
						// protocol.
						this.tops = new Vector(list.size);

						for(int i = 0; i < list.size; ++i) {
							MSRE_RankingItem item = new MSRE_RankingItem();
							item.read(protocol);
							this.tops.addElement(item);
						}

						protocol.readListEnd();
					} else {
						// A field with the right id but another wire type is skipped whole, so the
						// stream stays aligned for the next field header.
						TProtocolUtil.skip(protocol, field.type);
					}
					break;
				case 2:
					if(field.type == TType.LIST) {
						TList list = protocol.readListBegin();
						this.arounds = new Vector(list.size);

						for(int i = 0; i < list.size; ++i) {
							MSRE_RankingItem item = new MSRE_RankingItem();
							item.read(protocol);
							this.arounds.addElement(item);
						}

						protocol.readListEnd();
					} else {
						TProtocolUtil.skip(protocol, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(protocol, field.type);
			}

			// Closes the field opened by readFieldBegin, including fields that were skipped.
			protocol.readFieldEnd();
		}
	}

	/**
	 * Stores the given vectors as they are, without copying, so later changes to them show through
	 * this object.
	 */
	private MSRE_GetRanking(Vector tops, Vector arounds) {
		this();
		this.tops = tops;
		this.arounds = arounds;
	}

	private MSRE_GetRanking copy() {
		return new MSRE_GetRanking(this);
	}

	private void addTop(MSRE_RankingItem item) {
		if(this.tops == null) {
			this.tops = new Vector();
		}

		this.tops.addElement(item);
	}

	private void setTops(Vector tops) {
		this.tops = tops;
	}

	/**
	 * Passing true changes nothing; only false clears the list.
	 */
	private void setTopsSet(boolean value) {
		if(!value) {
			this.tops = null;
		}

	}

	public final boolean matches(MSRE_GetRanking other) {
		if(other == null) {
			return false;
		} else {
			boolean thisSet = this.isSetTops();
			boolean thatSet = other.isSetTops();
			// Returns false when exactly one list is present, or when both are present with
			// unequal contents. For example, an empty tops vector against a null one gives false.
			if((thisSet || thatSet) && (!thisSet || !thatSet || !this.tops.equals(other.tops))) {
				return false;
			} else {
				thisSet = this.isSetArounds();
				thatSet = other.isSetArounds();
				return (!thisSet && !thatSet) || thisSet && thatSet && this.arounds.equals(other.arounds);
			}
		}
	}

	private void reset() {
		this.tops = null;
		this.arounds = null;
	}

	/**
	 * A null list is left out entirely, so the reader sees it as absent, while an empty vector is
	 * still written as a list of size zero.
	 */
	@Override
	public final void write(TProtocol protocol) throws TException {
		protocol.writeStructBegin(structDesc);
		if(this.tops != null) {
			protocol.writeFieldBegin(MSRE_GetRanking.topsField);
			// The element type is always declared STRUCT and the count comes from the vector. The
			// items follow in vector order.
			protocol.writeListBegin(new TList(TType.STRUCT, this.tops.size()));
			Enumeration elements = this.tops.elements();

			while(elements.hasMoreElements()) {
				MSRE_RankingItem item = (MSRE_RankingItem)elements.nextElement();
				item.write(protocol);
			}

			protocol.writeListEnd();
			protocol.writeFieldEnd();
		}

		if(this.arounds != null) {
			protocol.writeFieldBegin(MSRE_GetRanking.aroundsField);
			protocol.writeListBegin(new TList(TType.STRUCT, this.arounds.size()));
			Enumeration elements = this.arounds.elements();

			while(elements.hasMoreElements()) {
				MSRE_RankingItem item = (MSRE_RankingItem)elements.nextElement();
				item.write(protocol);
			}

			protocol.writeListEnd();
			protocol.writeFieldEnd();
		}

		// The stop marker ends the reader's field loop.
		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}

	private void addAround(MSRE_RankingItem item) {
		if(this.arounds == null) {
			this.arounds = new Vector();
		}

		this.arounds.addElement(item);
	}

	private void setArounds(Vector arounds) {
		this.arounds = arounds;
	}

	private void setAroundsSet(boolean value) {
		if(!value) {
			this.arounds = null;
		}

	}

	private int getTopsSize() {
		return this.tops == null?0:this.tops.size();
	}

	/**
	 * Gives null rather than an empty enumeration when the list is absent, so callers must check
	 * before iterating.
	 */
	private Enumeration getTopsIterator() {
		return this.tops == null?null:this.tops.elements();
	}

	private Vector getTops() {
		return this.tops;
	}

	private void unsetTops() {
		this.tops = null;
	}

	private boolean isSetTops() {
		return this.tops != null;
	}

	private int getAroundsSize() {
		return this.arounds == null?0:this.arounds.size();
	}

	private Enumeration getAroundsIterator() {
		return this.arounds == null?null:this.arounds.elements();
	}

	private Vector getArounds() {
		return this.arounds;
	}

	private void unsetArounds() {
		this.arounds = null;
	}

	private boolean isSetArounds() {
		return this.arounds != null;
	}

	private static void noop() {
	}

	@Override
	public boolean equals(Object other) {
		return other != null && other instanceof MSRE_GetRanking?this.matches((MSRE_GetRanking)other):false;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Present lists print through Vector's own toString, which shows each item's toString in
	 * brackets.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer("MSRE_GetRanking(");
		buffer.append("tops:");
		if(this.tops == null) {
			buffer.append("null");
		} else {
			buffer.append(this.tops);
		}

		buffer.append(", ");
		buffer.append("arounds:");
		if(this.arounds == null) {
			buffer.append("null");
		} else {
			buffer.append(this.arounds);
		}

		buffer.append(")");
		return buffer.toString();
	}
}
