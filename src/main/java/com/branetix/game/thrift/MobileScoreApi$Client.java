/*
 * Implements the score service's client side over Thrift. Each public call writes a CALL message
 * named after the method with a fresh sequence number, fills that method's args struct, flushes,
 * then blocks reading the reply from the input protocol. Replies are checked in a fixed order. A
 * server EXCEPTION message is read and thrown, a sequence number that differs from the last one
 * sent fails with BAD_SEQUENCE_ID, and a result without its success field fails with
 * MISSING_RESULT. Every call shares the two protocols and the counter seqid_, so one call must
 * finish receiving before the next is sent.
 */
package com.branetix.game.thrift;

import java.util.Vector;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;

/**
 * 接口客户端
 */
public class MobileScoreApi$Client implements MobileScoreApi$Iface,TServiceClient {
    /**
     * Reads replies from and writes requests to the same protocol object.
     */
    public MobileScoreApi$Client(TProtocol prot)
    {
      this(prot, prot);
    }

    /**
     * Kept private, so callers can only build a client whose input and output protocols are the
     * same object.
     */
    private MobileScoreApi$Client(TProtocol iprot, TProtocol oprot)
    {
      iprot_ = iprot;
      oprot_ = oprot;
    }

    /**
     * Replies are read from iprot_ and requests are written to oprot_.
     */
    protected TProtocol iprot_;
    protected TProtocol oprot_;

    /**
     * Holds the number of the last request sent. Each send_ method pre-increments it, so the first
     * call carries 1, and the matching recv_ method compares the reply against it. After
     * Integer.MAX_VALUE it wraps to Integer.MIN_VALUE, and matching still works because the
     * processor echoes back the value it received.
     */
    protected int seqid_;

    @Override
    public final TProtocol getInputProtocol()
    {
      return this.iprot_;
    }

    @Override
    public final TProtocol getOutputProtocol()
    {
      return this.oprot_;
    }

    /**
     * Exceptions from sending or receiving are rethrown unchanged, so checked TException can
     * escape, as the interface declares.
     */
    @Override
    public final MSR_GetSetting getSetting(ApiHeader header) throws TException
    {
      try
      {
        // Sending first fixes seqid_ for this call. recv_getSetting must run next on the same
        // client so the reply it reads is the one for this request.
        send_getSetting(header);
        return recv_getSetting();
      } 
      catch (Throwable e)
      {
        throw rethrow(e);
      }


    }

    private void send_getSetting(ApiHeader header) throws org.apache.thrift.TException
    {
      // Pre-increment means a client whose last request was 4 sends this one as 5, and
      // recv_getSetting expects 5 back.
      oprot_.writeMessageBegin(new TMessage("getSetting", TMessageType.CALL, ++seqid_));
      MobileScoreApi$getSetting_args _args = new MobileScoreApi$getSetting_args();
      _args.setHeader(header);
      // Only the header field is set, so the args struct carries nothing else as the message body.
      _args.write(oprot_);
      oprot_.writeMessageEnd();
      // Flush hands any buffered bytes to the transport. The reply read that follows depends on
      // the server having received the whole request.
      oprot_.getTransport().flush();
    }

    private MSR_GetSetting recv_getSetting() throws org.apache.thrift.TException
    {
      TMessage msg = iprot_.readMessageBegin();
      // A server-side application error arrives as an EXCEPTION message. Its body is read and the
      // message closed before throwing, so the input stream is left at the start of the next
      // message.
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      // A reply numbered for another request, for example 4 while seqid_ is 5, is rejected before
      // its body is read.
      if (msg.seqid != seqid_) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getSetting failed: out of sequence response");
      }
      MobileScoreApi$getSetting_result result = new MobileScoreApi$getSetting_result();
      result.read(iprot_);
      iprot_.readMessageEnd();
      // An unset success means the reply carried no return value, so the caller gets
      // MISSING_RESULT rather than a result that was never filled in.
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "getSetting failed: unknown result");
    }

    @Override
    public final MSR_GetRank getRank(ApiHeader header, Vector rIds) throws TException
    {
      try
      {
        send_getRank(header, rIds);
        return recv_getRank();
      } 
      catch (Throwable e)
      {
        // rethrow never returns; its RuntimeException return type only lets this be written as a
        // throw statement the compiler accepts. A checked TException passes through as itself, not
        // wrapped.
        throw rethrow(e);
      }


    }

    private void send_getRank(ApiHeader header, Vector rIds) throws org.apache.thrift.TException
    {
      // Uses the same framing as send_getSetting, with the rIds Vector placed in the args struct
      // as given.
      oprot_.writeMessageBegin(new TMessage("getRank", TMessageType.CALL, ++seqid_));
      MobileScoreApi$getRank_args _args = new MobileScoreApi$getRank_args();
      _args.setHeader(header);
      _args.setRIds(rIds);
      _args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();
    }

    private MSR_GetRank recv_getRank() throws org.apache.thrift.TException
    {
      TMessage msg = iprot_.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid_) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getRank failed: out of sequence response");
      }
      MobileScoreApi$getRank_result result = new MobileScoreApi$getRank_result();
      result.read(iprot_);
      iprot_.readMessageEnd();
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "getRank failed: unknown result");
    }

    @Override
    public final MSR_Submit submit(ApiHeader header, Vector data, int tag, String token, String device) throws TException
    {
      try
      {
        send_submit(header, data, tag, token, device);
        return recv_submit();
      } 
      catch (Throwable e)
      {
        throw rethrow(e);
      }


    }

    private void send_submit(ApiHeader header, Vector data, int tag, String token, String device) throws org.apache.thrift.TException
    {
      // Each of the five arguments is copied into its own field of the args struct in the order
      // given, then the struct is written as the message body.
      oprot_.writeMessageBegin(new TMessage("submit", TMessageType.CALL, ++seqid_));
      MobileScoreApi$submit_args _args = new MobileScoreApi$submit_args();
      _args.setHeader(header);
      _args.setData(data);
      _args.setTag(tag);
      _args.setToken(token);
      _args.setDevice(device);
      _args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();
    }

    private MSR_Submit recv_submit() throws org.apache.thrift.TException
    {
      TMessage msg = iprot_.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid_) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "submit failed: out of sequence response");
      }
      MobileScoreApi$submit_result result = new MobileScoreApi$submit_result();
      result.read(iprot_);
      iprot_.readMessageEnd();
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "submit failed: unknown result");
    }

    @Override
    public final MSR_GetNearby getNearby(ApiHeader header, int rId, String latitude, String longitude, int filter) throws TException
    {
      try
      {
        send_getNearby(header, rId, latitude, longitude, filter);
        return recv_getNearby();
      } 
      catch (Throwable e)
      {
        throw rethrow(e);
      }


    }

    private void send_getNearby(ApiHeader header, int rId, String latitude, String longitude, int filter) throws org.apache.thrift.TException
    {
      oprot_.writeMessageBegin(new TMessage("getNearby", TMessageType.CALL, ++seqid_));
      MobileScoreApi$getNearby_args _args = new MobileScoreApi$getNearby_args();
      _args.setHeader(header);
      _args.setRId(rId);
      _args.setLatitude(latitude);
      _args.setLongitude(longitude);
      // The filter argument travels in the args struct's sort field. The processor reads it back
      // from that field and passes it to the handler as filter.
      _args.setSort(filter);
      _args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();
    }

    private MSR_GetNearby recv_getNearby() throws org.apache.thrift.TException
    {
      TMessage msg = iprot_.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid_) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getNearby failed: out of sequence response");
      }
      MobileScoreApi$getNearby_result result = new MobileScoreApi$getNearby_result();
      result.read(iprot_);
      iprot_.readMessageEnd();
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "getNearby failed: unknown result");
    }

    @Override
    public final MSR_GetRanking getRanking(ApiHeader header, int id, int tops, int arounds) throws TException
    {
      try
      {
        send_getRanking(header, id, tops, arounds);
        return recv_getRanking();
      } 
      catch (Throwable e)
      {
        throw rethrow(e);
      }


    }

    private void send_getRanking(ApiHeader header, int id, int tops, int arounds) throws org.apache.thrift.TException
    {
      oprot_.writeMessageBegin(new TMessage("getRanking", TMessageType.CALL, ++seqid_));
      MobileScoreApi$getRanking_args _args = new MobileScoreApi$getRanking_args();
      _args.setHeader(header);
      // The id argument is stored as rId in the args struct, and the processor passes args.rId
      // back to the handler as id.
      _args.setRId(id);
      _args.setTops(tops);
      _args.setArounds(arounds);
      _args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();
    }

    private MSR_GetRanking recv_getRanking() throws org.apache.thrift.TException
    {
      TMessage msg = iprot_.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid_) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getRanking failed: out of sequence response");
      }
      MobileScoreApi$getRanking_result result = new MobileScoreApi$getRanking_result();
      result.read(iprot_);
      iprot_.readMessageEnd();
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "getRanking failed: unknown result");
    }

    @Override
    public final MSR_GetRankingByPage getRankingByPage(ApiHeader header, int id, int page, int pageSize) throws TException
    {
      try
      {
        send_getRankingByPage(header, id, page, pageSize);
        return recv_getRankingByPage();
      } 
      catch (Throwable e)
      {
        throw rethrow(e);
      }


    }

    private void send_getRankingByPage(ApiHeader header, int id, int page, int pageSize) throws org.apache.thrift.TException
    {
      oprot_.writeMessageBegin(new TMessage("getRankingByPage", TMessageType.CALL, ++seqid_));
      MobileScoreApi$getRankingByPage_args _args = new MobileScoreApi$getRankingByPage_args();
      _args.setHeader(header);
      // Uses the same renaming of id to rId as send_getRanking.
      _args.setRId(id);
      _args.setPage(page);
      _args.setPageSize(pageSize);
      _args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();
    }

    private MSR_GetRankingByPage recv_getRankingByPage() throws org.apache.thrift.TException
    {
      TMessage msg = iprot_.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid_) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getRankingByPage failed: out of sequence response");
      }
      MobileScoreApi$getRankingByPage_result result = new MobileScoreApi$getRankingByPage_result();
      result.read(iprot_);
      iprot_.readMessageEnd();
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "getRankingByPage failed: unknown result");
    }

    @Override
    public final String test() throws TException
    {
      try
      {
        send_test();
        return recv_test();
      } 
      catch (Throwable e)
      {
        throw rethrow(e);
      }


    }

    private void send_test() throws org.apache.thrift.TException
    {
      // test sends an args struct with no fields set, so only the method name and sequence number
      // identify the call.
      oprot_.writeMessageBegin(new TMessage("test", TMessageType.CALL, ++seqid_));
      MobileScoreApi$test_args _args = new MobileScoreApi$test_args();
      _args.write(oprot_);
      oprot_.writeMessageEnd();
      oprot_.getTransport().flush();
    }

    private String recv_test() throws org.apache.thrift.TException
    {
      TMessage msg = iprot_.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid_) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "test failed: out of sequence response");
      }
      MobileScoreApi$test_result result = new MobileScoreApi$test_result();
      result.read(iprot_);
      iprot_.readMessageEnd();
      if (result.isSetSuccess()) {
        // The String result is returned only when success is set; otherwise MISSING_RESULT is
        // thrown, as for every other call.
        return result.success;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "test failed: unknown result");
    }

    /**
     * 原样抛出异常（包括未声明的受检异常）
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
      // The cast to T is unchecked and erased, so the Throwable is thrown as its own class.
      // Because T is inferred as RuntimeException at each call site, the compiler demands no
      // throws clause for it.
      throw (T) thrown;
    }

  }
