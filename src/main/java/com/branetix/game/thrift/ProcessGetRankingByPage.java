/*
 * Serves one getRankingByPage call: the decoded header, rId, page and pageSize go to the
 * processor's handler, and its result is written as a reply carrying the caller's sequence id. If
 * reading the argument struct raises a protocol error, an exception message is sent back under
 * that id and the handler is skipped.
 */
package com.branetix.game.thrift;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;

final class ProcessGetRankingByPage implements MobileScoreApi$Processor$ProcessFunction
{
	final MobileScoreApi$Processor processor;
	
	ProcessGetRankingByPage(final MobileScoreApi$Processor processor, final byte ignored) {
		this(processor);
	}
	
	private ProcessGetRankingByPage(final MobileScoreApi$Processor processor) {
		this.processor = processor;
	}
	
	@Override
	public final void process(final int seqId, final TProtocol in, final TProtocol out) throws TException {
		final MobileScoreApi$getRankingByPage_args args = new MobileScoreApi$getRankingByPage_args();
		try {
			args.read(in);
		}
		catch (TProtocolException e) {
			in.readMessageEnd();
			// 7 is a protocol error, sent back as message type 3 (exception)
			TApplicationException error = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
			out.writeMessageBegin(new TMessage("getRankingByPage", TMessageType.EXCEPTION, seqId));
			error.write(out);
			out.writeMessageEnd();
			out.getTransport().flush();
			return;
		}
		in.readMessageEnd();
		final MobileScoreApi$getRankingByPage_result result = new MobileScoreApi$getRankingByPage_result();
		// Page and pageSize reach the handler exactly as decoded; nothing here checks them.
		result.success = this.processor.handler.getRankingByPage(args.header, args.rId, args.page, args.pageSize);
		out.writeMessageBegin(new TMessage("getRankingByPage", TMessageType.REPLY, seqId));
		result.write(out);
		out.writeMessageEnd();
		// Flushing pushes the complete reply out through the transport so the caller receives it.
		out.getTransport().flush();
	}
}
