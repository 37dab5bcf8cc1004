/*
 * Carries the five arguments of a submit call to and from a Thrift protocol. The caller fills
 * fields through the setters, then write emits each set field in id order between the struct
 * markers and closes with a stop field. read does the reverse: it loops over incoming fields until
 * the stop marker, keeps only those whose id and wire type both match, and skips the rest, so a
 * field missing from the stream keeps its current value.
 */
package com.branetix.game.thrift;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Thrift argument struct for a submit call, numbered in the order of MobileScoreApi$Iface.submit:
 * header (1, struct), data (2, list of i32 ids), tag (3), token (4) and device (5).
 */
public class MobileScoreApi$submit_args {
   /**
    * Each descriptor pairs a field's name, wire type and id for write; read checks id and type, so
    * both must agree with the peer.
    */
   private static final TStruct STRUCT_DESC = new TStruct("submit_args");
   private static final TField HEADER_FIELD_DESC = new TField("header", TType.STRUCT, (short)1);
   private static final TField DATA_FIELD_DESC = new TField("data", TType.LIST, (short)2);
   private static final TField TAG_FIELD_DESC = new TField("tag", TType.I32, (short)3);
   private static final TField TOKEN_FIELD_DESC = new TField("token", TType.STRING, (short)4);
   private static final TField DEVICE_FIELD_DESC = new TField("device", TType.STRING, (short)5);
   ApiHeader header;
   /**
    * Elements must be Integer objects, since write casts each one before writing it.
    */
   Vector data;
   /**
    * A primitive has no unset state, so write always sends it, as 0 when setTag was never called.
    */
   int tag;
   String token;
   String device;

   public MobileScoreApi$submit_args() {
   }

   public final void setHeader(ApiHeader header) {
      this.header = header;
   }

   public final void setData(Vector data) {
      this.data = data;
   }

   public final void setTag(int tag) {
      this.tag = tag;
   }

   public final void setToken(String token) {
      this.token = token;
   }

   public final void setDevice(String device) {
      this.device = device;
   }

   public final void read(TProtocol protocol) throws TException {
      protocol.readStructBegin();
      while(true) {
         TField field = protocol.readFieldBegin();
         if(field.type == TType.STOP) {
            protocol.readStructEnd();
            return;
         }
         // An expected id arriving with another wire type, say id 3 sent as a string, is skipped
         // rather than read.
         if(field.id == 1 && field.type == TType.STRUCT) {
            this.header = new ApiHeader();
            this.header.read(protocol);
         } else if(field.id == 2 && field.type == TType.LIST) {
            TList list = protocol.readListBegin();
            // A fresh Vector sized from the list header replaces any earlier data instead of
            // adding to it.
            this.data = new Vector(list.size);
            for(int i = 0; i < list.size; ++i) {
               this.data.addElement(new Integer(protocol.readI32()));
            }
            protocol.readListEnd();
         } else if(field.id == 3 && field.type == TType.I32) {
            this.tag = protocol.readI32();
         } else if(field.id == 4 && field.type == TType.STRING) {
            this.token = protocol.readString();
         } else if(field.id == 5 && field.type == TType.STRING) {
            this.device = protocol.readString();
         } else {
            // Skipping consumes the whole unknown value, nested structs included, so the next
            // readFieldBegin starts on a field boundary.
            TProtocolUtil.skip(protocol, field.type);
         }
         protocol.readFieldEnd();
      }
   }

   public final void write(TProtocol protocol) throws TException {
      protocol.writeStructBegin(STRUCT_DESC);
      // Null fields are left off the wire entirely rather than written empty.
      if(this.header != null) {
         protocol.writeFieldBegin(HEADER_FIELD_DESC);
         this.header.write(protocol);
         protocol.writeFieldEnd();
      }
      if(this.data != null) {
         protocol.writeFieldBegin(DATA_FIELD_DESC);
         // The list header gives element type and count up front; the loop then writes one i32 per
         // element.
         protocol.writeListBegin(new TList(TType.I32, this.data.size()));
         for(Enumeration elements = this.data.elements(); elements.hasMoreElements(); ) {
            protocol.writeI32(((Integer)elements.nextElement()).intValue());
         }
         protocol.writeListEnd();
         protocol.writeFieldEnd();
      }
      protocol.writeFieldBegin(TAG_FIELD_DESC);
      protocol.writeI32(this.tag);
      protocol.writeFieldEnd();
      if(this.token != null) {
         protocol.writeFieldBegin(TOKEN_FIELD_DESC);
         protocol.writeString(this.token);
         protocol.writeFieldEnd();
      }
      if(this.device != null) {
         protocol.writeFieldBegin(DEVICE_FIELD_DESC);
         protocol.writeString(this.device);
         protocol.writeFieldEnd();
      }
      // The stop field is what ends the read loop on the receiving side.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
   }
}
