/*
 * Unchecked SDK exception that carries an integer error code next to its message. Constructors
 * that take a code store the message twice: in the superclass and in errorMessage.
 */
package com.branetix.util.exception;

public class YJSDKException extends RuntimeException{

	
	private static final long serialVersionUID = -2678135132657546517L;

    public static final int ERROR_CODE_10001 = 10001; 
    
    public static final int ERROR_CODE_10002 = 10002;
    
    public static final int ERROR_CODE_10003 = 10003;
    
    public static final int ERROR_CODE_10004 = 10004;
    
    public static final int ERROR_CODE_10005 = 10005;
    
    public static final int ERROR_CODE_10010 = 10010;
	
	
	/**
	 * Stays 0 when the exception is built from a message or a cause alone.
	 */
	private int errorCode;
	
	/**
	 * Null unless a code-taking constructor or the setter assigns it, even when the superclass
	 * message is set.
	 */
	private String errorMessage;

	private YJSDKException(String detailMessage) {
		super(detailMessage);
	}

	private YJSDKException(Throwable throwable) {
		super(throwable);
	}

	private YJSDKException(int errorCode, String errorMessage) {
		super(errorMessage);
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}
	
	private YJSDKException(int errorCode, String errorMessage,Throwable throwable) {
		super(errorMessage,throwable);
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}



	private int getErrorCode() {
		return errorCode;
	}

	private void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	private void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	private String getErrorMessage() {
		return errorMessage;
	}

	@Override
	public String toString() {
		
		// Replaces Throwable's class-name form and leaves out the cause. Code 10002 with message
		// "timeout" prints errorCode:10002 , errorMessage:timeout on a new line.
		return "\nerrorCode:"+errorCode+" , errorMessage:"+errorMessage;
	}
	
	
	
	
	
}
