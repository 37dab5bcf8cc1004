/*
 * Answers one getUserInfo call on a Thrift server by reading the argument struct from the input
 * protocol and ending the input message. If decoding throws a protocol exception, it replies with
 * an EXCEPTION message that carries a PROTOCOL_ERROR application exception under the caller's
 * sequence id. Otherwise it passes the header and user id to the processor's service
 * implementation and writes the returned value as a REPLY. The transport is flushed after either
 * kind of answer.
 */
package com.branetix.game.thrift.user;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;

final class GetUserInfoProcessFunction implements UserApi$Processor$ProcessFunction {

  final UserApi$Processor processor;

  private GetUserInfoProcessFunction(final UserApi$Processor processor) {
    this.processor = processor;
  }

  /**
   * The byte argument is ignored. This constructor only exposes the private one to the rest of the
   * package.
   */
  GetUserInfoProcessFunction(final UserApi$Processor processor, byte unused) {
    this(processor);
  }

  @Override
  public final void process(final int seqid, final TProtocol iprot, final TProtocol oprot)
      throws TException {

    UserApi$getUserInfo_args args = new UserApi$getUserInfo_args();

    try {
      args.read(iprot);
    } catch (TProtocolException exc) {
      // The input message is closed before replying, so the input protocol sits at a message
      // boundary for the next call.
      iprot.readMessageEnd();
      TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, exc.getMessage());
      oprot.writeMessageBegin(new TMessage("getUserInfo", TMessageType.EXCEPTION, seqid));
      x.write(oprot);
      oprot.writeMessageEnd();
      oprot.getTransport().flush();
      return;
    }

    iprot.readMessageEnd();

    UserApi$getUserInfo_result result = new UserApi$getUserInfo_result();

    // Any exception from the implementation is not caught here. It leaves process, and no reply is
    // written for this call.
    result.success = processor.iface.getUserInfo(args.header, args.uId);

    // The reply reuses seqid so the client can match it to its request.
    oprot.writeMessageBegin(new TMessage("getUserInfo", TMessageType.REPLY, seqid));
    result.write(oprot);
    oprot.writeMessageEnd();
    oprot.getTransport().flush();
  }

}
