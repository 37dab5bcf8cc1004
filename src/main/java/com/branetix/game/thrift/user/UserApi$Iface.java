/*
 * Declares the two service operations that the client implements and the processor dispatches to.
 */
package com.branetix.game.thrift.user;

import org.apache.thrift.TException;

public interface UserApi$Iface {  
        public MAR_GetUserInfo getUserInfo(UserApiHeader header, int uId) throws TException;  
  
        public String test() throws TException;  
  
}
