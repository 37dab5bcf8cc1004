/*
 * Decodes the getSetting arguments, passes the request header to the processor's handler and
 * writes the handler's returned value back as a reply bearing the caller's sequence id, or writes
 * an exception message under that id when decoding fails.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Serves one "getSetting" call, which takes only the request header.
 */
final class ProcessGetSetting implements MobileScoreApi$Processor$ProcessFunction
{
	final MobileScoreApi$Processor processor;
	
	ProcessGetSetting(final MobileScoreApi$Processor processor, final byte ignored) {
		this(processor);
	}
	
	private ProcessGetSetting(final MobileScoreApi$Processor processor) {
		this.processor = processor;
	}

	@Override
	public final void process(final int seqId, final TProtocol in, final TProtocol out) throws TException {
		final MobileScoreApi$getSetting_args args = new MobileScoreApi$getSetting_args();
		// Only a TProtocolException is turned into an error reply; any other TException raised
		// while reading, for example from the transport, propagates out with nothing written.
		try {
			args.read(in);
		}
		catch (TProtocolException e) {
			in.readMessageEnd();
			// 7 is a protocol error, sent back as message type 3 (exception)
			TApplicationException error = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
			out.writeMessageBegin(new TMessage("getSetting", TMessageType.EXCEPTION, seqId));
			error.write(out);
			out.writeMessageEnd();
			out.getTransport().flush();
			return;
		}
		// The incoming message is closed before the handler runs, so the reply is written only
		// after the request has been read in full.
		in.readMessageEnd();
		final MobileScoreApi$getSetting_result result = new MobileScoreApi$getSetting_result();
		result.success = this.processor.handler.getSetting(args.header);
		out.writeMessageBegin(new TMessage("getSetting", TMessageType.REPLY, seqId));
		result.write(out);
		out.writeMessageEnd();
		out.getTransport().flush();
	}
}
