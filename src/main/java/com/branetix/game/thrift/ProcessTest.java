/*
 * Serves one test call, which passes no arguments to the handler: the argument struct is still
 * read, the handler's test result is stored in a result struct, and that is written back as a
 * reply carrying the incoming sequence id, with an exception reply sent instead if decoding fails.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;

final class ProcessTest implements MobileScoreApi$Processor$ProcessFunction
{
	final MobileScoreApi$Processor processor;
	
	ProcessTest(final MobileScoreApi$Processor processor, final byte ignored) {
		this(processor);
	}
	
	private ProcessTest(final MobileScoreApi$Processor processor) {
		this.processor = processor;
	}
	
	@Override
	public final void process(final int seqId, final TProtocol in, final TProtocol out) throws TException {
		final MobileScoreApi$test_args args = new MobileScoreApi$test_args();

		try {
			// Reading the argument struct is still required even though none of its contents is
			// used, because the input must be advanced to the message end.
			args.read(in);
		}
		catch (TProtocolException e) {
			in.readMessageEnd();
			// 7 is a protocol error, sent back as message type 3 (exception)
			TApplicationException error = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
			out.writeMessageBegin(new TMessage("test", TMessageType.EXCEPTION, seqId));
			error.write(out);
			out.writeMessageEnd();
			out.getTransport().flush();
			return;
		}
		in.readMessageEnd();
		final MobileScoreApi$test_result result = new MobileScoreApi$test_result();
		result.success = this.processor.handler.test();
		out.writeMessageBegin(new TMessage("test", TMessageType.REPLY, seqId));
		result.write(out);
		out.writeMessageEnd();
		out.getTransport().flush();
	}
}
