/*
 * Answers one test call on a Thrift server. It reads the empty argument struct and ends the input
 * message. A protocol exception during that read becomes an EXCEPTION reply carrying
 * PROTOCOL_ERROR. Otherwise it calls the service implementation's test method and writes its
 * result as a REPLY under the same sequence id, then flushes the transport.
 */
package com.branetix.game.thrift.user;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;

final class TestProcessFunction implements UserApi$Processor$ProcessFunction {

  final UserApi$Processor processor;

  private TestProcessFunction(final UserApi$Processor processor) {
    this.processor = processor;
  }

  /**
   * The byte argument is ignored. It only gives package code a way to reach the private
   * constructor.
   */
  TestProcessFunction(final UserApi$Processor processor, byte unused) {
    this(processor);
  }

  @Override
  public final void process(final int seqid, final TProtocol iprot, final TProtocol oprot)
      throws TException {

    UserApi$test_args args = new UserApi$test_args();

    try {
      // The args are read even though test takes no parameters. This consumes the request body so
      // the message end can be read after it.
      args.read(iprot);
    } catch (TProtocolException exc) {
      iprot.readMessageEnd();
      TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, exc.getMessage());
      oprot.writeMessageBegin(new TMessage("test", TMessageType.EXCEPTION, seqid));
      x.write(oprot);
      oprot.writeMessageEnd();
      oprot.getTransport().flush();
      return;
    }

    iprot.readMessageEnd();

    UserApi$test_result result = new UserApi$test_result();

    // Exceptions from test are not caught here, so no reply is written when they occur.
    result.success = processor.iface.test();

    oprot.writeMessageBegin(new TMessage("test", TMessageType.REPLY, seqid));
    result.write(oprot);
    oprot.writeMessageEnd();
    oprot.getTransport().flush();
  }

}
