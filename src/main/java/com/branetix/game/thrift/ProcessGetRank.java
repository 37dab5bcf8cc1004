/*
 * Serves one getRank call: it reads the call's argument struct from the input protocol, hands its
 * header and rIds to the handler held by the shared processor, stores the returned value in a
 * result struct and writes that as a reply tagged with the caller's sequence id. When the
 * arguments fail to decode, the caller gets an exception message under the same sequence id and
 * the handler is never reached.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;

final class ProcessGetRank implements MobileScoreApi$Processor$ProcessFunction
{
	final MobileScoreApi$Processor processor;
	
	/**
	 * The byte argument is never read.
	 */
	ProcessGetRank(final MobileScoreApi$Processor processor, final byte ignored) {
		this(processor);
	}
	
	private ProcessGetRank(final MobileScoreApi$Processor processor) {
		this.processor = processor;
	}
	
	@Override
	public final void process(final int seqId, final TProtocol in, final TProtocol out) throws TException {
		final MobileScoreApi$getRank_args args = new MobileScoreApi$getRank_args();

		try {
			args.read(in);
		}
		catch (TProtocolException e) {
			in.readMessageEnd();
			// 7 is a protocol error, sent back as message type 3 (exception)
			TApplicationException error = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
			out.writeMessageBegin(new TMessage("getRank", TMessageType.EXCEPTION, seqId));
			error.write(out);
			out.writeMessageEnd();
			out.getTransport().flush();
			return;
		}
		in.readMessageEnd();
		final MobileScoreApi$getRank_result result = new MobileScoreApi$getRank_result();
		result.success = this.processor.handler.getRank(args.header, args.rIds);
		out.writeMessageBegin(new TMessage("getRank", TMessageType.REPLY, seqId));
		result.write(out);
		out.writeMessageEnd();
		out.getTransport().flush();
	}
}
