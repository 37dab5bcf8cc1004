/*
 * Serves the score interface. process reads one message header from the input protocol, looks up
 * the method name in functionMap, and lets the matching function object read the args, call the
 * handler and write a REPLY carrying the caller's sequence number. An unknown name has its body
 * skipped and is answered with an EXCEPTION message of type UNKNOWN_METHOD. Each function object
 * reaches the handler through the processor it was built with, so the handler is read at call
 * time, not when the map is filled.
 */
package com.branetix.game.thrift;

import java.util.Hashtable;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * One processor serves one handler. process handles exactly one message per call and returns true
 * on both the known-method and unknown-method paths.
 */
public class MobileScoreApi$Processor implements TProcessor {
    /**
     * Dispatches each call to the given handler, the server side of the interface.
     */
    public MobileScoreApi$Processor(MobileScoreApi$Iface iface)
    {

	  // Keys must equal the names the client writes in writeMessageBegin; a name spelled
	  // differently would fall to the unknown-method reply. Insertion order does not matter.
	  functionMap.put("submit", new SubmitFunction(this));
	  functionMap.put("getNearby", new GetNearbyFunction(this));
	  functionMap.put("getRank", new GetRankFunction(this));
	  functionMap.put("getRanking", new GetRankingFunction(this));
	  functionMap.put("getRankingByPage", new GetRankingByPageFunction(this));
	  functionMap.put("getSetting", new GetSettingFunction(this));
	  functionMap.put("test", new TestFunction(this));
	
	  // Assigned after the map is filled. This works because the function objects read
	  // processor.handler only inside process, never in their constructors.
	  this.handler = iface;
    }

    /**
     * Each function class repeats the same steps: read args, close the input message, call the
     * handler, write a REPLY with the incoming seqid, then flush.
     */
    private class SubmitFunction implements MobileScoreApi$Processor$ProcessFunction {
      private MobileScoreApi$Processor processor;
      private SubmitFunction(MobileScoreApi$Processor processor) {
		this.processor = processor;
      }
      
      public void process(int seqid, TProtocol iprot, TProtocol oprot) throws TException 
      {
        MobileScoreApi$submit_args args = new MobileScoreApi$submit_args();
        args.read(iprot);
        // The input message is closed before the handler runs, so the request is fully consumed
        // even if the handler then throws.
        iprot.readMessageEnd();
        MobileScoreApi$submit_result result = new MobileScoreApi$submit_result();
	    // An exception from the handler leaves this method before writeMessageBegin, so no reply
	    // is written and the exception propagates out of the processor's process.
	    result.success = processor.handler.submit(args.header,args.data,args.tag,args.token,args.device);
        // Echoing seqid is what lets the client's recv_submit pass its sequence check.
        oprot.writeMessageBegin(new TMessage("submit", TMessageType.REPLY, seqid)); 
        result.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
      }
	  
    }
    
    private class GetNearbyFunction implements MobileScoreApi$Processor$ProcessFunction {
      private MobileScoreApi$Processor processor;
      private GetNearbyFunction(MobileScoreApi$Processor processor) {
		this.processor = processor;
      }
      
      public void process(int seqid, TProtocol iprot, TProtocol oprot) throws TException 
      {
        MobileScoreApi$getNearby_args args = new MobileScoreApi$getNearby_args();
        args.read(iprot);
        iprot.readMessageEnd();
        MobileScoreApi$getNearby_result result = new MobileScoreApi$getNearby_result();
	    // args.sort is handed to the handler as its filter argument, matching the client, which
	    // put filter into sort.
	    result.success = processor.handler.getNearby(args.header,args.rId,args.latitude,args.longitude,args.sort);
        oprot.writeMessageBegin(new TMessage("getNearby", TMessageType.REPLY, seqid)); 
        result.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
      }
	  
    }
    
    private class GetRankFunction implements MobileScoreApi$Processor$ProcessFunction {
      private MobileScoreApi$Processor processor;
      private GetRankFunction(MobileScoreApi$Processor processor) {
		this.processor = processor;
      }
      
      public void process(int seqid, TProtocol iprot, TProtocol oprot) throws TException 
      {
        MobileScoreApi$getRank_args args = new MobileScoreApi$getRank_args();
        args.read(iprot);
        iprot.readMessageEnd();
        MobileScoreApi$getRank_result result = new MobileScoreApi$getRank_result();
	    result.success = processor.handler.getRank(args.header,args.rIds);
        oprot.writeMessageBegin(new TMessage("getRank", TMessageType.REPLY, seqid)); 
        result.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
      }
	  
    }
    
    private class GetRankingFunction implements MobileScoreApi$Processor$ProcessFunction {
      private MobileScoreApi$Processor processor;
      private GetRankingFunction(MobileScoreApi$Processor processor) {
		this.processor = processor;
      }
      
      public void process(int seqid, TProtocol iprot, TProtocol oprot) throws TException 
      {
        MobileScoreApi$getRanking_args args = new MobileScoreApi$getRanking_args();
        args.read(iprot);
        iprot.readMessageEnd();
        MobileScoreApi$getRanking_result result = new MobileScoreApi$getRanking_result();
	    // args.rId becomes the handler's id, reversing the client's renaming.
	    result.success = processor.handler.getRanking(args.header,args.rId,args.tops,args.arounds);
        oprot.writeMessageBegin(new TMessage("getRanking", TMessageType.REPLY, seqid)); 
        result.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
      }
	  
    }
    
    private class GetRankingByPageFunction implements MobileScoreApi$Processor$ProcessFunction {
      private MobileScoreApi$Processor processor;
      private GetRankingByPageFunction(MobileScoreApi$Processor processor) {
		this.processor = processor;
      }
      
      public void process(int seqid, TProtocol iprot, TProtocol oprot) throws TException 
      {
        MobileScoreApi$getRankingByPage_args args = new MobileScoreApi$getRankingByPage_args();
        args.read(iprot);
        iprot.readMessageEnd();
        MobileScoreApi$getRankingByPage_result result = new MobileScoreApi$getRankingByPage_result();
	    result.success = processor.handler.getRankingByPage(args.header,args.rId,args.page,args.pageSize);
        oprot.writeMessageBegin(new TMessage("getRankingByPage", TMessageType.REPLY, seqid)); 
        result.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
      }
	  
    }
    
    private class GetSettingFunction implements MobileScoreApi$Processor$ProcessFunction {
      private MobileScoreApi$Processor processor;
      private GetSettingFunction(MobileScoreApi$Processor processor) {
		this.processor = processor;
      }
      
      public void process(int seqid, TProtocol iprot, TProtocol oprot) throws TException 
      {
        MobileScoreApi$getSetting_args args = new MobileScoreApi$getSetting_args();
        args.read(iprot);
        iprot.readMessageEnd();
        MobileScoreApi$getSetting_result result = new MobileScoreApi$getSetting_result();
	    result.success = processor.handler.getSetting(args.header);
        oprot.writeMessageBegin(new TMessage("getSetting", TMessageType.REPLY, seqid)); 
        result.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
      }
	  
    }
    
    private class TestFunction implements MobileScoreApi$Processor$ProcessFunction {
      private MobileScoreApi$Processor processor;
      private TestFunction(MobileScoreApi$Processor processor) {
		this.processor = processor;
      }
      
      public void process(int seqid, TProtocol iprot, TProtocol oprot) throws TException 
      {
        MobileScoreApi$test_args args = new MobileScoreApi$test_args();
        args.read(iprot);
        iprot.readMessageEnd();
        MobileScoreApi$test_result result = new MobileScoreApi$test_result();
	    // The test args struct carries no fields, yet it is still read so the input is positioned
	    // at the message end.
	    result.success = processor.handler.test();
        oprot.writeMessageBegin(new TMessage("test", TMessageType.REPLY, seqid)); 
        result.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
      }
	  
    }
    
    @Override
    public final boolean process(TProtocol iprot, TProtocol oprot) throws TException
    {
      // The header is read here, so each function's process starts reading at the args struct.
      TMessage msg = iprot.readMessageBegin();
      // Hashtable is raw, hence the cast. get returns null for any name not registered in the
      // constructor.
      MobileScoreApi$Processor$ProcessFunction fn = (MobileScoreApi$Processor$ProcessFunction)functionMap.get(msg.name);
      if (fn == null) {
        // Skipping the args as one struct keeps the input aligned with the next message even
        // though the body is never parsed.
        TProtocolUtil.skip(iprot, TType.STRUCT);
        iprot.readMessageEnd();
        TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '"+msg.name+"'");
        // The reply reuses the unknown name and the request's seqid, so the client's sequence
        // check passes and it reads the TApplicationException.
        oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
        x.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
        return true;
      }
      fn.process(msg.seqid, iprot, oprot);
      return true;
    }

    /**
     * Filled once in the constructor and only read by process afterwards.
     */
    protected final Hashtable functionMap = new Hashtable();
    /**
     * Package-private, so the inner function classes and other classes in this package can reach
     * it.
     */
    MobileScoreApi$Iface handler;
    
    
  }
